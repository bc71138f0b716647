/*
 * Hands a built View back to the caller through getView.
 */
package com.norradex.publicAdvertisementInterface.interfaces;

import android.view.View;

public interface IViewCallBack {

    public void getView(View view);

}
