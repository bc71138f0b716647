package com.jh.common.control;

import com.jh.common.dto.ShareInfoDto;

/** A share's steps: the text for its target, asked first, and its end. */
public interface SnsTaskCallBack {
    /**
     * App shares pass null here. Square shares pass the ShareInfoDto they posted.
     */
    void onFinish(ShareInfoDto infoDto);

    /**
     * Asked before anything is sent, so its text is what gets shared.
     */
    String onGetShareContent();
}
