package com.jh.liveinterface.interfaces;

import android.content.Context;

import com.jh.liveinterface.dto.ImgAndVideo;

import java.util.ArrayList;

/**
 * The live component's full-screen viewer of pictures and videos.
 */
public interface ImgAndVideoCallback {
    void startImgAndVideoActivity(Context context, ArrayList<ImgAndVideo> list, boolean showDelete);
}
