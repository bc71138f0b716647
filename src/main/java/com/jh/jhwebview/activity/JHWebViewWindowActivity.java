package com.jh.jhwebview.activity;

import android.app.Activity;
import android.content.Intent;

import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

/** A web page opened for a result: the caller learns when the page's screen has closed (RESULT_OK). */
public class JHWebViewWindowActivity extends JHWebViewActivity {

    public static void startActivity(Activity context, JHWebViewData jhWebViewData, int requestCode) {
        Intent intent = new Intent(context, JHWebViewWindowActivity.class);
        intent.putExtra(JHWebviewConstants.PASSDATA, jhWebViewData);
        // The caller's onActivityResult gets requestCode back.
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        // Every finish reports RESULT_OK, so the caller learns only that the page closed, not how.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
