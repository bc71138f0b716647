package com.jh.common.login;

/**
 * Told the user's identity in the app (apptype) with the server's two texts.
 */
public interface LoginAppTypeCallBack {
    /**
     * caution and dataUrl may be ""; LoginAPPTypeManager passes "" for both.
     */
    void apptype(int apptype, String caution, String dataUrl);
}
