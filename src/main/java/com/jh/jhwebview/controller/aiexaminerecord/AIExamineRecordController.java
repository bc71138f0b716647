/*
 * Keeps a key-renamed copy of the page's JSON in a static field, then posts RefreshAIReform so
 * listeners can fetch it through getJson; clearJson and onDestory reset it to null.
 */
package com.jh.jhwebview.controller.aiexaminerecord;

import android.app.Activity;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.liveinterface.dto.RefreshAIReform;

public class AIExamineRecordController implements IBusinessDeal {
    private static String json;
    public static String getJson() {
        return json;
    }

    public static void clearJson() {
        json = null;
    }

    @Override
    public void onStart(Activity activity, String strJson, String businessID) {
        // Plain substring replacement over the whole text, in this order, so
        // {"id":1,"value":"a","Level1":2} becomes {"Code":1,"Name":"a","level":2}; matching text
        // inside values is renamed too.
        json = strJson.replace("value", "Name").replace("id", "Code").replace("Level1", "level");
        EventControler.getDefault().post(new RefreshAIReform());
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {
        json=null;
    }
}
