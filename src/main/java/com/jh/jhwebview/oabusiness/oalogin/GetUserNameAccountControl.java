/*
 * Answers a web page's request for the signed-in user's account, display name and id by posting a
 * WebEvent whose script calls getUserInfoUserNameAccount in the page. onStart picks the display
 * name, sendData builds the script, and escapeJs prepares each value for a single-quoted literal.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.WebEvent;

public class GetUserNameAccountControl implements IBusinessDeal {

    @Override
    public void onStart(Activity context, String strJson, String lastPageId) {
        // With no nickname, the user name stands in for the display name, so the page receives the
        // same value twice.
        if (ContextDTO.getNickName() == null) {
            sendData(ContextDTO.getUserName(), ContextDTO.getUserName(), ContextDTO.getUserId());
        } else {
            sendData(ContextDTO.getUserName(), ContextDTO.getNickName(), ContextDTO.getUserId());
        }
    }

    private void sendData(String userAccount, String userName, String userId) {
        WebEvent event = new WebEvent();
        if (ILoginService.getIntance().isUserLogin()) {
            event.setJsToWeb("javascript:getUserInfoUserNameAccount('" + escapeJs(userAccount) + "','" + escapeJs(userName) + "','" + escapeJs(userId) + "')");
        } else {
            // A logged-out user gets three empty strings instead of the stored values.
            event.setJsToWeb("javascript:getUserInfoUserNameAccount('','','')");
        }
        EventControler.getDefault().post(event);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            // A null value comes back as null, which the string concatenation in sendData writes
            // as the text null.
            return null;
        }
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added before each quote would be doubled too. Example: a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onBack() {

    }
}
