package com.jh.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.gongchengnew.R;
import com.jh.ui.interfaces.IWidget;

/**
 * 旧式标题栏: 控件 0 为标题文字, 控件 1 为左边的返回按钮.
 */
public class JHTopTitle extends RelativeLayout {
    /**
     * The only action setOnDefaultClickListener handles. Any other value leaves the click as it
     * was.
     */
    public static final int DEFAULT_CLICK_BACK = 0;

    private final TextView titleView;
    private final ImageView returnView;

    public JHTopTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, which is 96 px at density 2. The square back button uses the same size.
        int height = Math.round(48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        titleView = new TextView(context);
        // A size given without a unit is in sp.
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColor(R.color.jhtitlebar_text));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);
        returnView = new ImageView(context);
        returnView.setImageResource(R.drawable.jhtitlebar_back);
        returnView.setContentDescription(context.getString(R.string.jhtitlebar_back));
        returnView.setScaleType(ImageView.ScaleType.CENTER);
        // The back button is a square as tall as the bar, at the left edge and centred vertically.
        // CENTER leaves the image unscaled.
        lp = new LayoutParams(height, height);
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(returnView, lp);
    }

    /**
     * @param index 0 标题
     */
    public void setText(int index, String text) {
        // Any index other than 0 is ignored.
        if (index == 0) {
            titleView.setText(text);
        }
    }

    /**
     * @param index 0 标题, 1 返回按钮
     */
    public IWidget getWidget(int index) {
        // Every index other than 0 gives the back button. A new wrapper is made on each call,
        // around the same view.
        return new Widget(index == 0 ? titleView : returnView);
    }

    private static class Widget implements IWidget {
        private final View view;

        Widget(View view) {
            this.view = view;
        }

        @Override
        public void setVisible(int visibility) {
            // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
            view.setVisibility(visibility);
        }

        @Override
        public void setOnDefaultClickListener(int action) {
            if (action == DEFAULT_CLICK_BACK) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes only when the view's context is itself an Activity. With a
                        // wrapping context the click does nothing.
                        Context context = v.getContext();
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
            }
        }
    }
}
