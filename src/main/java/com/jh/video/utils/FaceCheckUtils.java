package com.jh.video.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.facerecognit.inter.IFindCheckCameraVP;
import com.jh.facerecognit.persent.CameraCheckFacePersent;

/**
 * Checks a photo against the user's registered face: the face check presenter saves, uploads
 * and checks it, and the listener gets the answer (null on any failure).
 */
public class FaceCheckUtils {

    public interface OnFindFaceListener {
        void onFaceCallBack(ResFaceFind result);
    }

    public static void upLoadImg(Context context, Bitmap bitmap, final OnFindFaceListener listener) {
        // A new presenter for each call; its answer goes straight to the listener, which must not
        // be null.
        new CameraCheckFacePersent(new IFindCheckCameraVP.IFindView() {
            @Override
            public void setFindFaceState(ResFaceFind resFaceFind) {
                listener.onFaceCallBack(resFaceFind);
            }
        }, context, 0, null, null).upLoadImg(bitmap);
    }
}
