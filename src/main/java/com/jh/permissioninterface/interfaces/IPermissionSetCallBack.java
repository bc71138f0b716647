package com.jh.permissioninterface.interfaces;

/** Told whether the user granted the permissions that a job asked for (refused: with the message to show). */
public interface IPermissionSetCallBack {
    void allowPermission();

    void refusePermission(String msg);
}
