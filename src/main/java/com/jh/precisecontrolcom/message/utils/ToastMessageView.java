/*
 * Lays out the banner used by ToastManager: a logo, a title and a content line inside a container
 * sized to the screen width less 16 dp. setText stores the title and URL that a later touch reads.
 * A touch on the container notifies the listener at once. When the URL is non-empty, it also opens
 * the URL 200 ms later through the IStartJHWebViewActivity component that ImplerControl supplies.
 */
package com.jh.precisecontrolcom.message.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

public class ToastMessageView extends LinearLayout {


    private View view;
    private TextView titleView;
    private TextView contentView;
    private LinearLayout messageContainer;
    private ImageView logoView;
    private String url;
    private OnToastMessageViewListener listener;
    private Context context;
    private String title;
    private String content;
    public ToastMessageView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        this.context = context;

        Log.e("msgtoast", "init");
        view = LayoutInflater.from(context).inflate(R.layout.patrol_message_float_view, this);
        messageContainer = view.findViewById(R.id.message_content_container);
        logoView = view.findViewById(R.id.logo_view);
        titleView = view.findViewById(R.id.title_view);
        contentView = view.findViewById(R.id.content_view);


        // Returns false, so the touch is not consumed. The listener runs before the delayed launch
        // below.
        messageContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("msgtoast", "onTouch");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // url and title are read when the runnable runs, not when the touch
                        // occurs. A null or empty url opens nothing.
                        if (!TextUtils.isEmpty(url)) {
                            JHWebViewData jhWebViewData = new JHWebViewData();
                            jhWebViewData.setUrl(url);
                            jhWebViewData.setTitle(title);
                            IStartJHWebViewActivity iStartJHWebViewActivity = ((IStartJHWebViewActivity) ImplerControl.getInstance()
                                    .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null));
                            // When no web view component is registered, the touch only triggers
                            // the listener.
                            if (iStartJHWebViewActivity != null) {
                                iStartJHWebViewActivity.startJHWebViewActivity(ToastMessageView.this.context, jhWebViewData, false);
                            }
                        }
                    }
                },200);

                if (listener != null) {
                    listener.onToastMessageView();
                }

                return false;
            }
        });

        // The cast requires the container's parent in the layout to be a LinearLayout. At density
        // 3.0, the margin is (int)(3.0*16) = 48 px, so a 1080 px screen gives a width of 1032.
        LayoutParams layoutParams = (LayoutParams) messageContainer.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int density = (int) (context.getResources().getDisplayMetrics().density * 16);
        layoutParams.width = width - density;
        messageContainer.setLayoutParams(layoutParams);
    }

    /**
     * Each call resets the logo to R.drawable.icon and replaces the stored URL that the next touch
     * opens.
     */
    public void setText(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
        logoView.setBackgroundResource(R.drawable.icon);
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setOnToastMessageViewListener(OnToastMessageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each touch of the container. ToastManager uses it to dismiss the dialog.
     */
    public interface OnToastMessageViewListener {
        void onToastMessageView();
    }


}
