package com.pelmedor.audiorecordinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Entry points for opening the local-audio list and the recorder screens.
 */
public interface IStartAudioRecordActivity {
    /**
     * Lookup key matching the simple interface name; keep the two in step.
     */
    String InterfaceName = "IStartAudioRecordActivity";

    /**
     * 跳转到本地音频页面
     *
     * @param activity
     */
    public void startLocalAudiosActivity(Activity activity);

    /**
     * Opens the recorder with no upload settings; the overload below carries token, URL, title and
     * time limits.
     */
    public void startAudioRecordActivity(Context context);

    /**
     * @param activity
     * @param requestCode
     */
    public void startLocalAudiosActivityForResult(Activity activity, int requestCode);

    /**
     * @param fragment
     * @param activity
     * @param requestCode
     */
    public void startLocalAudiosActivityForResult(DialogFragment fragment, Activity activity, int requestCode);

    /**
     * 跳转到本地音频页面（带参数）
     *
     * @param context
     * @param accessToken      用于上传文件到文件中心的凭证
     * @param submitServerUrl  用于从前端传数据
     * @param moduleTitle      栏目的名称
     * @param minRecordTime    最小录制时间
     * @param maxRecordTime    最大录制时间
     * @param callBackFileType 录制完得到的格式（单个还是多个）
     */
    public void startLocalAudiosActivity(Activity context, String accessToken, String submitServerUrl, String moduleTitle, int minRecordTime,
                                         int maxRecordTime, String callBackFileType);

    /**
     * @param context
     * @param accessToken      用于上传文件到文件中心的凭证
     * @param submitServerUrl  用于从前端传数据
     * @param moduleTitle      栏目的名称
     * @param maxRecordTime    最大录制时间
     * @param minRecordTime    最小录制时间
     * @param callBackFileType 录制完得到的格式（单个还是多个）
     */
    public void startAudioRecordActivity(Context context, String accessToken, String submitServerUrl, String moduleTitle, int maxRecordTime, int minRecordTime,
                                         String callBackFileType);
}
