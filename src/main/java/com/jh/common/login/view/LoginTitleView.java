package com.jh.common.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmedor.commonlib.publiccomponent.R;

/**
 * The login screens' title bar: a back item on the left, the title, and an item on the right
 * (loginRightText in the layout, hidden without it). Taps go to the listener.
 */
public class LoginTitleView extends LinearLayout implements View.OnClickListener {

    public interface OnLoginTitleViewClickListener {
        void onLeftClick();

        void onRightClick();
    }

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnLoginTitleViewClickListener listener;

    public LoginTitleView(Context context) {
        this(context, null);
    }

    public LoginTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Back and right items have weight 0 and wrap their text, while the title has weight 1 and
        // width 0, so it takes the space between them.
        leftView = item(context, 0);
        leftView.setText(R.string.login_title_back);
        titleView = item(context, 1);
        titleView.setGravity(Gravity.CENTER);
        rightView = item(context, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoginTitleView);
        setTitle(a.getString(R.styleable.LoginTitleView_loginTitle));
        String right = a.getString(R.styleable.LoginTitleView_loginRightText);
        // Both attributes are read before the TypedArray is recycled, because it may not be used
        // after that.
        a.recycle();
        rightView.setText(right);
        // INVISIBLE, not GONE, so the empty right item keeps its space and the title does not
        // move.
        rightView.setVisibility(TextUtils.isEmpty(right) ? INVISIBLE : VISIBLE);
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    private TextView item(Context context, float weight) {
        TextView view = new TextView(context);
        // This is 12 dp on every side, turned into pixels.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnLoginTitleViewListener(OnLoginTitleViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick();
        } else {
            listener.onRightClick();
        }
    }
}
