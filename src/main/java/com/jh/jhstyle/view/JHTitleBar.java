package com.jh.jhstyle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.gongchengnew.R;

/**
 * 标题栏: 左边返回图标, 中间标题, 右边文字/图标/自定义视图, 底部分隔线; 点击交给 OnViewClickListener.
 */
public class JHTitleBar extends RelativeLayout {
    private final ImageView leftImg;
    private final TextView titleText;
    private final LinearLayout rightLayout;
    private final TextView rightText;
    private final ImageView rightImg;
    private final View bottomLine;
    private OnViewClickListener listener;
    private boolean fontSizeSettingOpen;

    public JHTitleBar(Context context) {
        this(context, null);
    }

    public JHTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp, e.g. 144 px at density 3. It is also the side of the square back button and the
        // height of the right area.
        int height = dp(48);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        leftImg = new ImageView(context);
        leftImg.setId(R.id.jhtitlebar_left);
        leftImg.setImageResource(R.drawable.jhtitlebar_back);
        leftImg.setContentDescription(context.getString(R.string.jhtitlebar_back));
        leftImg.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams lp = new LayoutParams(height, height);
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftImg, lp);

        titleText = new TextView(context);
        titleText.setId(R.id.jhtitlebar_title);
        titleText.setTextColor(getResources().getColor(R.color.jhtitlebar_text));
        titleText.setSingleLine(true);
        titleText.setGravity(Gravity.CENTER);
        // Runs before fontSizeSettingOpen is ever set, so the title starts at 18 dip and ignores
        // the system font scale.
        setTitleSize();
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleText, lp);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightText = new TextView(context);
        rightText.setVisibility(GONE);
        // 12 dp on each side widens the tap area of the right text and icon.
        rightText.setPadding(dp(12), 0, dp(12), 0);
        rightLayout.addView(rightText);
        rightImg = new ImageView(context);
        rightImg.setVisibility(GONE);
        rightImg.setPadding(dp(12), 0, dp(12), 0);
        rightLayout.addView(rightImg);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, lp);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(getResources().getColor(R.color.jhtitlebar_line));
        bottomLine.setVisibility(GONE);
        // 1 px tall, not 1 dp; hidden until setBottomLine(true).
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lp);

        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCenterClick();
                }
            }
        });
        // The whole right area takes the click, so the text, the icon and a view from setRightView
        // all call onRightClick, unless a child handles clicks itself.
        rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    public void setOnViewClick(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setLeftImg(int resId) {
        leftImg.setImageResource(resId);
    }

    public void setRightImg(int resId, boolean show) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightText(String text, int color, boolean show) {
        rightText.setText(text);
        // color is a colour value here, not a resource id as in setTitleTextColor.
        rightText.setTextColor(color);
        rightText.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 右边换成自定义视图
     */
    public void setRightView(LinearLayout view) {
        // Removes rightText and rightImg. setRightText and setRightImg still change them
        // afterwards, but they are no longer shown.
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }

    public void setBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * @param colorRes 颜色资源
     */
    public void setTitleBackgroundColor(int colorRes) {
        // Takes a colour resource id, not a colour value.
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * @param colorRes 颜色资源
     */
    public void setTitleTextColor(int colorRes) {
        titleText.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 打开后标题字号随系统字体大小设置变化
     */
    public void setFontSizeSettingOpen(boolean open) {
        fontSizeSettingOpen = open;
        // Applied again now, so the current title changes at once.
        setTitleSize();
    }

    /**
     * 换肤后按当前主题的主色重设标题栏背景
     */
    public void refrushSkinView(Context context) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        try {
            // The background stays as it is when the theme has no colorPrimary; ta is recycled
            // either way.
            if (ta.hasValue(0)) {
                setBackgroundColor(ta.getColor(0, Color.WHITE));
            }
        } finally {
            ta.recycle();
        }
    }

    private void setTitleSize() {
        // 18 sp follows the system font scale; 18 dip stays fixed.
        titleText.setTextSize(fontSizeSettingOpen ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP, 18);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Every method defaults to doing nothing, so a listener overrides only the clicks it needs.
     * With no listener set, clicks do nothing.
     */
    public interface OnViewClickListener {
        default void onLeftClick() {
        }

        default void onCenterClick() {
        }

        default void onRightClick() {
        }
    }
}
