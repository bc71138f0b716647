/*
 * Application start-up hook for the AppInit contract; initApp does nothing here.
 */
package com.pelmedor.thirdlogin.interfaces;

import android.app.Application;

import com.jh.component.AppInit;

public class ThirdLoginApp implements AppInit {


    @Override
    public void initApp(Application application, String s) {

    }
}
