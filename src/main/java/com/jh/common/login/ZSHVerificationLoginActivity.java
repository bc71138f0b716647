package com.jh.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.common.login.bean.Loginrequire;

/**
 * The login screen of the ZSH variant (BusinessUtil.isZSHPro): the login screen, which then shows
 * the variant's notice, opened with the same extras.
 */
public class ZSHVerificationLoginActivity extends LoginActivity {

    /**
     * An extra is added only when it carries a value: no loginRequire for null, no businessMsg for
     * empty, no businessType for -1.
     */
    public static void startLogin(Context context, boolean forcelogin, String message, Loginrequire loginrequire,
                                  String businessMsg, int businessType) {
        Intent intent = new Intent(context, ZSHVerificationLoginActivity.class);
        intent.putExtra("forcelogin", forcelogin);
        intent.putExtra("showMessage", message);
        if (loginrequire != null) {
            intent.putExtra("loginRequire", loginrequire);
        }
        if (!TextUtils.isEmpty(businessMsg)) {
            intent.putExtra("businessMsg", businessMsg);
        }
        if (businessType != -1) {
            intent.putExtra("businessType", businessType);
        }
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP reuses a login screen
        // already on the stack instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startLogin(Context context) {
        startLogin(context, false, "", null, "", -1);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. No extras are set here.
     */
    public static void startLoginForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, ZSHVerificationLoginActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
