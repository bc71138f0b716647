package com.jh.common.regisiter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.JHOkHttpClient;
import com.jh.utils.PublicUrls;

import org.apache.http.Header;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

/**
 * The image code of a registration (PublicUrls.GetValidateCode): it loads a picture when it is
 * made and on getCaptchaPic, and keeps the cookies of the picture's answer (getResCookie), which
 * the SMS code request sends back.
 */
public class CaptchaViewNew extends ImageView {
    private Header[] resCookie;

    public CaptchaViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loading starts as soon as the view is built, so a picture shows without a call to
        // getCaptchaPic.
        getCaptchaPic();
    }

    public Header[] getResCookie() {
        return resCookie;
    }

    public void getCaptchaPic() {
        ConcurrenceExcutor.getInstance().addTask(new BaseTask() {
            private Bitmap picture;
            private Header[] cookies;

            @Override
            public void doTask() throws JHException {
                JHOkHttpClient client = new JHOkHttpClient();
                client.setHeaders(new HashMap<String, String>(), JHHttpClient.DATAFORMAT.JSON);
                // The timestamp makes every address differ, so no cache hands back an earlier
                // picture; try-with-resources closes the response either way.
                try (Response response = client.getContent(PublicUrls.GetValidateCode() + "?t=" + System.currentTimeMillis())) {
                    cookies = client.getResponseHeader(response, "Set-Cookie");
                    // decodeStream gives null for data it cannot decode, and setImageBitmap(null)
                    // then clears the view.
                    picture = BitmapFactory.decodeStream(response.body().byteStream());
                } catch (IOException e) {
                    throw new JHException(e.getMessage());
                }
            }

            @Override
            public void success() {
                // Cookies and picture change together, so getResCookie always belongs to the
                // picture on screen; before the first load it returns null.
                resCookie = cookies;
                setImageBitmap(picture);
            }
        });
    }
}
