package com.jh.permission;

import java.util.List;

/**
 * 权限申请回调
 */
public interface PermissionListener {

    /**
     * 全部权限已授予
     */
    void onGranted();

    /**
     * 有权限被拒绝
     *
     * @param permissions 被拒绝的权限
     */
    void onDenied(List<String> permissions);
}
