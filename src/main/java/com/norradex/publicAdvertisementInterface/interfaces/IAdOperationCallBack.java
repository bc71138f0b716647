/*
 * Declares an ad operation set up from an Activity or a Fragment with a load request and an
 * IThreeAdCallBack; loadAd takes no arguments.
 */
package com.norradex.publicAdvertisementInterface.interfaces;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.norradex.publicAdvertisementInterface.bean.LoadAdBean;

public interface IAdOperationCallBack {
    String InterfaceName = "IAdOperationCallBack";


    public void initAd(Activity activity, LoadAdBean loadAdBean, IThreeAdCallBack iThreeAdCallBack);

    public void initAd(Fragment fragment, LoadAdBean loadAdBean, IThreeAdCallBack iThreeAdCallBack);

    public void loadAd();
}
