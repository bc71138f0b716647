/*
 * Hosts the inherited web view in a zero-size window that records "isOpenWebLocation" as true in
 * shared preferences and closes itself after five seconds or on Back. Only the timeout writes the
 * flag back to false. Callers open it with startActivity and a request code. On closing it always
 * returns RESULT_OK.
 */
package com.jh.jhwebview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

public class JHWebViewTransparentActivity extends JHWebViewActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("WebLocation","定位打开");
        getSharedPreferences("isOpenWebLocation", Context.MODE_PRIVATE).edit().putBoolean("isOpenWebLocation",true).commit();
        // Shrinks the window to zero width and height so the page runs with nothing visible.
        getWindow().setLayout(0,0);
        // Five seconds (5000 ms) after creation, the runnable clears the flag and closes the
        // activity.
        handler.postDelayed(runnable, 5000);
    }

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        public void run () {
            getSharedPreferences("isOpenWebLocation", Context.MODE_PRIVATE).edit().putBoolean("isOpenWebLocation",false).commit();
            Log.e("WebLocation","定位自动关闭");
            finish();
        }
    };

    @Override
    public void finish() {
        // Drops a pending timeout so it cannot run again after Back has already closed the
        // activity.
        handler.removeCallbacks(runnable);
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    public static void startActivity(Activity context, JHWebViewData jhwebviewdata , int requestCode) {
        Intent intent = new Intent(context,JHWebViewTransparentActivity.class);
        intent.putExtra(JHWebviewConstants.PASSDATA, jhwebviewdata);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
