package com.jh.jhwebview.userlogin.bean;

/** The logged-in user as a page gets it: the user's data as JSON, or the id alone after a logout. */
public class UserInfoResDTO {
    /**
     * A string either way: the user's data comes as JSON text, not as an object.
     */
    private String objInfo;

    public void setObjInfo(String objInfo) {
        this.objInfo = objInfo;
    }
}
