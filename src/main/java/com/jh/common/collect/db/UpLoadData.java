package com.jh.common.collect.db;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.callback.LoginCallback;

/**
 * 采集数据随登录状态上传: 登录后允许上传, 退出后停止.
 */
public class UpLoadData implements LoginCallback {

    /**
     * Only a real login turns uploading on. A temporary login leaves the upload state as it was.
     */
    @Override
    public void login(String loginInfo, boolean isTemp) {
        if (!isTemp) {
            CollectDBHelper.getInstance(AppSystem.getInstance().getContext()).setDataUploadState(true);
        }
    }

    @Override
    public void logout(String userId) {
        // Any logout stops uploading, whichever user it names.
        CollectDBHelper.getInstance(AppSystem.getInstance().getContext()).setDataUploadState(false);
    }

    @Override
    public void loginCancel() {
    }

    /**
     * 所有实例等同, 以便用新建的实例注销
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof UpLoadData;
    }

    @Override
    public int hashCode() {
        // Equal objects need equal hashes, so every instance returns the class's own hash.
        return UpLoadData.class.hashCode();
    }
}
