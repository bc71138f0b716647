/*
 * Contract for a login backend: initialise with a key and pass, log in and out, and report
 * outcomes to a listener.
 */
package com.pelmedor.thirdlogin.interfaces;

import android.app.Activity;

public interface IThirdLoginManager {

    void init(Activity activity, String key,String pass);

    void login(Activity activity);

    void loginOut(Activity activity);

    void setThirdLoginListener(IThirdLoginResult loginResult);
}
