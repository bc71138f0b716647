package com.jh.startpage.net.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AppSystem;
import com.jh.exception.JHException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the start page picture from the address saved under FACEIMGURL; mBitmap stays null when
 * none is saved or it can't be read.
 */
public class GetFirstPageBitmapTask extends BaseTask {
    protected Bitmap mBitmap;

    @Override
    public void doTask() throws JHException {
        String url = AppSystem.getInstance().getContext().getSharedPreferences("FACEIMGURL", Context.MODE_PRIVATE)
                .getString("startPageActivityBackgroundUrl", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            InputStream is = conn.getInputStream();
            mBitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            mBitmap = null;
        }
    }

    @Override
    public void success() {
    }

    @Override
    public void fail(String errorMsg) {
    }
}
