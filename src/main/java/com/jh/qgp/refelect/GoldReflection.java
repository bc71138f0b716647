/*
 * Routes calls to an optional gold component without linking to it directly. Each method first
 * checks Components.hasGold(), then asks ImplerControl for the implementation held under component
 * "gold" and an interface name, casts it and calls it. Any failure logs one line and returns
 * quietly, so callers need no checks of their own.
 */
package com.jh.qgp.refelect;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.util.LogUtil;
import com.norradex.goldappInterface.interfaces.IClearGoldNotifcation;
import com.norradex.goldappInterface.interfaces.IStartGoldPage;

public class GoldReflection {
    public static void registClearGoldNotifcationReceiver(LocalBroadcastManager mLocalBroadcastManager){
        if(hasGold()){
            IClearGoldNotifcation iClearGoldNotifcation = (IClearGoldNotifcation) ImplerControl.
                    getInstance().getImpl("gold", "IClearGoldNotifcation", null);
            if(iClearGoldNotifcation!=null) {
                IntentFilter filter = new IntentFilter();
                // Only broadcasts with this login action reach the clear receiver, which the gold
                // component registers on the given manager.
                filter.addAction("com.jh.login.broadcast");
                iClearGoldNotifcation.registerClearReceiver(mLocalBroadcastManager, filter);
                return;
            }
        }
        // Reached when gold is absent or its lookup returns null; the early return above keeps
        // success silent.
        LogUtil.println("--GoldReflection.java registClearGoldNotifcationReceiver error");
    }

    public static void executeStartGoldApp(Context context){
        if(hasGold()){
            IStartGoldPage iStartGoldPage = (IStartGoldPage) ImplerControl.getInstance().
                    getImpl("gold", "IStartGoldPage", null);
            if (null != iStartGoldPage) {
                iStartGoldPage.startGoldPage(context);
                return;
            }
        }
        LogUtil.println("--GoldReflection.java StartGoldApp error");
    }


    public static boolean hasGold(){
        return Components.hasGold();
    }
}
