/*
 * Manages two dialogs: an UploadDialog that lists and uploads files, and a ProgressDialog for the
 * new upload style. Both are created together by initUploadDialog. Until that call, every other
 * method does nothing, or returns the Old type, because each checks for null. Listener, files,
 * URL, cancel and type settings are forwarded to the UploadDialog. dismissUploadDialog closes both
 * dialogs, but leaves the upload dialog open when the given Activity is finishing or destroyed.
 */
package com.jh.comupload.interfaceimpl;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.jh.common.dialog.ProgressDialog;
import com.jh.comupload.view.UploadDialog;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;

import java.util.List;

/**
 * 上传弹框管理
 */
public class UpLoadDialogManager implements IUpLoadDialogManager {
    
    private Context mContext;
    private ProgressDialog mProgressDialog;
    private UploadDialog uploadDialog;

    @Override
    public void initUploadDialog(Context context) {
        // The stored context is used later only by showUploadDialog, to skip showing over a
        // finishing Activity.
        mContext = context;
        uploadDialog = new UploadDialog(mContext);
        mProgressDialog = new ProgressDialog(context,"正在上传中...",true);
    }

    @Override
    public void setUploadResultListener(IUploadResultListener listener) {
        if (uploadDialog != null){
            uploadDialog.setUploadResultListener(listener);
        }
    }

    @Override
    public void addUploadFiles(List<UploadFileInfo> list) {
        if (uploadDialog != null){
            uploadDialog.addUploadFiles(list);
        }
    }

    @Override
    public void showUploadDialog() {
        if (uploadDialog != null && mContext != null){
            if ((mContext instanceof Activity) && ((Activity) mContext).isFinishing()) {
                return;
            }
            uploadDialog.show();
        }
    }

    @Override
    public void dismissUploadDialog(Context mContext) {
        if (uploadDialog != null && uploadDialog.isShowing()){

            boolean activityGone = false;

            // FragmentActivity is an Activity subclass, so both branches run the same check; any
            // other context leaves activityGone false.
            if (mContext instanceof FragmentActivity) {
                activityGone = isFinishedOrDestroyed((FragmentActivity) mContext);
            }
            else if (mContext instanceof Activity) {
                activityGone = isFinishedOrDestroyed((Activity) mContext);
            }
            
            // True means the activity is gone, so dismiss runs only while it is alive or when the
            // context is not an Activity.
            if (!activityGone){
                uploadDialog.dismiss();
            }
        }
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }

    /**
     * A null Activity counts as gone. Activity.isDestroyed needs API level 17 or later.
     */
    private boolean isFinishedOrDestroyed(Activity activity) {
        if (activity == null)
            return true;
        if (activity.isFinishing()) {
            return true;
        }
        if (activity.isDestroyed()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUploadUrl(String url) {
        if (uploadDialog != null){
            uploadDialog.setUpLoadUrl(url);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (uploadDialog != null){
            uploadDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * 设置上传方式，新上传或旧的上传方式
     */
    @Override
    public void setUploadType(UploadConstants.UploadType uploadType){
        if (uploadDialog != null){
            uploadDialog.setUploadType(uploadType);
        }
    }

    /**
     * 获取上传方式
     */
    @Override
    public UploadConstants.UploadType getUploadType(){
        if (uploadDialog != null){
            return uploadDialog.getUploadType();
        }
        // Without an initialised dialog, the type reported is Old.
        return UploadConstants.UploadType.Old;
    }

    /**
     * 显示新的弹出框
     */
    @Override
    public void showNewUploadDialog(){
        // Shows only the progress dialog, and only when it is not already showing, so repeated
        // calls leave one dialog.
        if (mProgressDialog != null && !mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }
}
