/*
 * A process-wide singleton wraps one PermissionManager, and its request and check calls delegate
 * to that manager. Each getInstance call with a non-null context records whether that screen is
 * landscape. PermissionActivity later reads this flag so the request screen matches the
 * orientation of the screen that asked.
 */
package com.jh.permission;

import android.Manifest;
import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.utils.ActivityUtils;

import java.util.HashSet;
import java.util.List;

/**
 * 适配权限框架
 */
public class JHPermission {

    /**
     * Built on the first getInstance call, and later contexts never replace it.
     */
    private static JHPermission mInstance;

    private PermissionManager mPermissionManager;

    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
    String[] permission_r_w  = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static HashSet<String> permisionNonCheckMap = new HashSet<>();

    public static final String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static {
        permisionNonCheckMap.add("IntelligentMyPaper");
    }

    public String[] getPermission_r_w() {
        return permission_r_w;
    }
    public String[] getPermission() {
        return permission;
    }

    private JHPermission(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // Activity happened to create it.
        mPermissionManager = new PermissionManager(context.getApplicationContext());
    }

    public static JHPermission getInstance(Context context) {
        // The null check runs twice, outside and inside the lock. Concurrent first callers then
        // build a single instance, and later calls skip locking.
        if (mInstance == null) {
            synchronized (JHPermission.class) {
                if (mInstance == null) {
                    mInstance = new JHPermission(context);
                }
            }
        }
        // This runs on every call, so the landscape flag follows the most recent non-null caller.
        // PermissionActivity is excluded because it reads the flag and may rotate itself, which
        // would otherwise overwrite the requesting screen's orientation.
        if (context != null && mInstance.getAcpManager() != null && !(context instanceof PermissionActivity)) {
            mInstance.getAcpManager().setRequestActivityLandScape(ActivityUtils.isLandScape(context));
        }
        return mInstance;
    }

    public void reuqestJhPermission(Context context) {
        // Asks for both storage permissions and both location permissions. The instance is fetched
        // with the application context, so the landscape flag comes from that context, not from
        // the context passed in.
        getInstance(AppSystem.getInstance().getContext()).request(new PermissionOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).build(),
                new PermissionListener() {
                    @Override
                    public void onGranted() {

                    }
                    // Only denial gives feedback: a short toast asking the user to turn on the
                    // permissions that PermissionTips describes for the denied list.
                    @Override
                    public void onDenied(List<String> permissions) {
                        BaseToastV.getInstance(context).showToastShort(String.format("请您开启%s权限", PermissionTips.getInstance().getTips(permissions)));
                    }
                });
    }

    PermissionManager getAcpManager() {
        return mPermissionManager;
    }

    /**
     * 权限申请
     *
     * @param permissionOptions 申请权限配置项
     * @param listener            回调接口
     */
    public void request(PermissionOptions permissionOptions, PermissionListener listener) {
        if (permissionOptions == null) {
            new NullPointerException("AcpOptions is null...");
        }

        if (listener == null) {
            new NullPointerException("AcpListener is null...");
        }
        mPermissionManager.request(permissionOptions, listener);
    }

    public void preparePermissions(String[] permissions, Runnable runnable, String appId) {
        runnable.run();
    }

    public PermissionManager getManger(){
        return mPermissionManager;
    }

    /**
     * 检查权限
     *
     * @param acp 申请权限的数组（整合使用）
     * @return 返回是否有权限, true:有, false:无
     */
    public boolean checkPermission(String[] acp) {
        return mPermissionManager.checkSelfPermission(acp);
    }

    /**
     * 只返回是否有权限,不做其他操作
     */
    public boolean checkPermissionOnlyReturnResult(String[] acp) {
        return mPermissionManager.checkSelfPermissionOnlyReturnResult(acp);
    }

}
