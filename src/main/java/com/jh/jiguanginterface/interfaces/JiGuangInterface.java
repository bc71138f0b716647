package com.jh.jiguanginterface.interfaces;

import android.app.Activity;

/**
 * The one-tap (carrier) login component ("JiGuangLib" in the component lookup).
 */
public interface JiGuangInterface {
    void initFastLogin(boolean autoFinish, FastLoginBackInterface back);

    void startFastlogin(Activity activity, String businessMsg, int businessType);

    void onDestory();
}
