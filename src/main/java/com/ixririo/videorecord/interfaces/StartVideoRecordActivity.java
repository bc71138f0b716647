/*
 * Starts the recording module's screens for callers that only know the IStartVideoRecordActivity
 * interface: the local video list, the recording camera and the player. Every launch except
 * playback first writes values into the shared RecordCache singleton before starting anything. The
 * recording launches then check free space on external storage against a fixed threshold, and show
 * a toast instead of opening the camera when too little is left. One lazily created instance is
 * handed out by getInstance. It keeps no per-call state, so all launch context passes through
 * RecordCache.
 */
package com.ixririo.videorecord.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.ixririo.publiccomponent.cache.RecordCache;
import com.ixririo.publiccomponent.util.Helpers;
import com.ixririo.videorecord.activity.LocalVideosActivity;
import com.ixririo.videorecord.activity.VideoCamera;
import com.ixririo.videorecord.activity.VideoPlayActivity;
import com.pelmedor.commonlib.mvpvideorecord.R;
import com.pelmedor.videorecordinterface.interfaces.IStartVideoRecordActivity;

public class StartVideoRecordActivity implements IStartVideoRecordActivity {

    /**
     * Minimum free space needed before recording: 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB).
     * The product fits in int range before it is widened to long.
     */
    private long RECORD_AVALIABLE_BYTES = 100 * 1024 * 1024;

    private static StartVideoRecordActivity inst;

    /**
     * Creates the instance on the first call and returns the same one afterwards. Sharing it is
     * harmless because its only field is the fixed threshold.
     */
    public static StartVideoRecordActivity getInstance() {
        if (inst == null)
            inst = new StartVideoRecordActivity();
        return inst;
    }

    @Override
    public void startLocalVideosActivity(Activity activity) {
        // Writes true to the cache flag, while the for-result list launches write false. The flag
        // is stored before the list screen is started.
        RecordCache.getInstance().saveFromMVP(true);
        LocalVideosActivity.startLocalVideosActivity(activity, 0, 0x62, null, true);
    }

    @Override
    public void startLocalVideosActivityForResult(Activity activity, int requestCode) {
        RecordCache.getInstance().saveFromMVP(false);
        LocalVideosActivity.startLocalVideosActivity(activity, 0, requestCode, null, false);
    }

    @Override
    public void startLocalVideosActivityForResult(DialogFragment fragment, Activity activity,  int requestCode) {
        RecordCache.getInstance().saveFromMVP(false);
        Intent intent = new Intent();
        intent.setClass(activity, LocalVideosActivity.class);
        intent.putExtra("uploadType", 0);
        intent.putExtra("videoLocalUrl", "");
        intent.putExtra("isFromMVP", false);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startVideoRecordActivity(Context context) {
        // Runs before the storage check, so the cache flag changes even when the check below
        // aborts the launch.
        RecordCache.getInstance().saveFromMVP(true);
        // Free space is read from the external storage root. For example, 50 MiB free is below
        // 104,857,600 bytes, so the toast is shown and the camera is never started.
        if (Helpers.getAvailableBytes(Environment.getExternalStorageDirectory()) < RECORD_AVALIABLE_BYTES) {
            Toast.makeText(context, R.string.record_check, Toast.LENGTH_SHORT).show();
            return;
        }
        VideoCamera.startVideoCamerActivity(context, true);
    }

    @Override
    public void startLocalVideosActivity(Activity activity, String firstPartId, String partId, String partName, int orderstatus, int identity, String paramUrl) {
        // Stores the category, order and identity context first. Unlike the single-argument
        // overload, this leaves the fromMVP flag false through saveRecordCache and passes false as
        // the last launch argument.
        saveRecordCache(firstPartId, partId, partName, orderstatus, identity, paramUrl);
        LocalVideosActivity.startLocalVideosActivity(activity, 0, 0x62, null, false);
    }

    @Override
    public void startVideoRecordActivity(Context context, String firstPartId, String partId, String partName, int orderstatus, int identity, String paramUrl) {
        // The cache is written before the space check, so a failed check still leaves these values
        // stored.
        saveRecordCache(firstPartId, partId, partName, orderstatus, identity, paramUrl);
        if (Helpers.getAvailableBytes(Environment.getExternalStorageDirectory()) < RECORD_AVALIABLE_BYTES) {
            Toast.makeText(context, R.string.record_check, Toast.LENGTH_SHORT).show();
            return;
        }
        VideoCamera.startVideoCamerActivity(context, false);
    }

    @Override
    public void startVideoRecordActivityForResult(Activity activity, int requestCode) {
        // Resets every cached field to empty strings and zeros, so context left by an earlier
        // seven-argument call does not carry into this recording.
        saveRecordCache("", "", "", 0, 0, "");

        if (Helpers.getAvailableBytes(Environment.getExternalStorageDirectory()) < RECORD_AVALIABLE_BYTES) {
            Toast.makeText(activity, R.string.record_check, Toast.LENGTH_SHORT).show();
            return;
        }
        VideoCamera.startActivityForResult(activity, requestCode);
    }

    @Override
    public void startVideoRecordActivityForResult(Activity activity, int requestCode, int videoMinLength, int videoMaxLength) {
        saveRecordCache("", "", "", 0, 0, "");

        if (Helpers.getAvailableBytes(Environment.getExternalStorageDirectory()) < RECORD_AVALIABLE_BYTES) {
            Toast.makeText(activity, R.string.record_check, Toast.LENGTH_SHORT).show();
            return;
        }
        // The min and max lengths are passed through unchanged; this class does no range check on
        // them.
        VideoCamera.startActivityForResult(activity, requestCode, videoMinLength, videoMaxLength);
    }

    @Override
    public void startVideoRecordActivityForResult(DialogFragment fragment, Activity activity, int requestCode, int videoMinLength, int videoMaxLength) {
        saveRecordCache("", "", "", 0, 0, "");

        if (Helpers.getAvailableBytes(Environment.getExternalStorageDirectory()) < RECORD_AVALIABLE_BYTES) {
            Toast.makeText(activity, R.string.record_check, Toast.LENGTH_SHORT).show();
            return;
        }
        // Built directly so the result returns to the fragment. isFromMVP false here matches the
        // flag saveRecordCache has just written.
        Intent intent = new Intent(activity, VideoCamera.class);
        intent.putExtra("isFromMVP", false);
        intent.putExtra("videoMinLength", videoMinLength);
        intent.putExtra("videoMaxLength", videoMaxLength);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 保存录像配置信息
     * @param firstPartId 分类ID
     * @param partId 二级分类id
     * @param partName 二级分类名称
     * @param orderstatus 订单状态
     * @param identity 录制身份
     * @param paramUrl 参数url
     */
    private void saveRecordCache(String firstPartId, String partId, String partName, int orderstatus, int identity, String paramUrl) {
        // Each value goes through its own setter on the singleton. The fromMVP flag is reset to
        // false at the end of every call, so a caller that needs true must set it after this
        // method returns.
        RecordCache.getInstance().saveFirstPartId(firstPartId);
        RecordCache.getInstance().saveIdentity(identity);
        RecordCache.getInstance().saveOrderstatus(orderstatus);
        RecordCache.getInstance().saveParamUrl(paramUrl);
        RecordCache.getInstance().savePartId(partId);
        RecordCache.getInstance().savePartName(partName);
        RecordCache.getInstance().saveFromMVP(false);
    }

    @Override
    public void startVideoPlayActivity(Activity activity, String videoUrl) {
        // Does not touch RecordCache, so playback runs without depending on any recording context
        // left in the cache.
        VideoPlayActivity.startPlayerActivityByMyAdd(activity, videoUrl,false);
    }

}
