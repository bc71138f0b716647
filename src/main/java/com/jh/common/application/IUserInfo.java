package com.jh.common.application;

public interface IUserInfo {
    /**
     * Called with one user's id, name and head icon.
     */
    void userInfo(String userId, String name, String headIcon);
}
