// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open.interfaces;

import android.view.View;

public interface AdNativeInteractionListener {
    void onAdClosed(View view);

    void onNativeViewClicked(View view);

    void onNativeViewDisplayed(View view);

    void onNativeViewRenderFailed(String error);

    void onNativeViewRendered(View view);
}
