/*
 * Singleton, created on the first getInstance call, that reads the "note" entries of the
 * thirdloginkey.xml asset into an ordered map once. getThirdLoginView passes that same map to each
 * new ThirdLoginView.
 */
package com.pelmedor.thirdlogin.interfaces;

import android.app.Activity;

import com.jh.common.app.application.AppSystem;
import com.pelmedor.thirdlogin.third.ThirdLoginView;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginProvider;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginView;

import java.util.LinkedHashMap;

public class ThirdLoginProvider implements IThirdLoginProvider {

    private LinkedHashMap<String, String> maps;
    private static ThirdLoginProvider inst;

    public static ThirdLoginProvider getInstance(){
        if (inst == null) {
            inst = new ThirdLoginProvider();
        }
        return inst;
    }

    private ThirdLoginProvider() {
        maps = AppSystem.getInstance().readXMLListFromAssets("thirdloginkey.xml","note");
    }

    public boolean hasShowCondition() {
        // False when the asset read returned null or an empty map.
        return maps != null && maps.size() > 0;
    }

    public IThirdLoginView getThirdLoginView(Activity activity) {
        return new ThirdLoginView(activity,maps);
    }

}
