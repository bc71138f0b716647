/*
 * Declares scanning, face comparison and photo clarity checks; clarity checks are overloaded for
 * File and Bitmap input, and both return a boolean verdict.
 */
package com.jh.opencvlibraryinterface.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.DialogFragment;

import com.jh.opencvlibraryinterface.dto.OpenCVAttrs;

import java.io.File;

public interface IOpenCVLibrary {

    /**
     * Lookup name equal to the interface's simple name, as in the other lookup interfaces here.
     */
    String IOpenCVLibraryInterface="IOpenCVLibrary";

    /**
     * 启动扫码
     * @param context
     * @param openCVAttrs
     * @param trackType
     */
    public void startScanActivityForResult(DialogFragment context, OpenCVAttrs openCVAttrs, int trackType);

    /**
     * 人脸对比
     */
    public ICheckFaceFragment getCheckFaceFragment(Context context);

    /**
     * 检测拍照是否清晰
     */
    public boolean checkPhotoClear(File file);

    /**
     * 检测拍照是否清晰
     */
    public boolean checkPhotoClear(Bitmap bitmap);
}
