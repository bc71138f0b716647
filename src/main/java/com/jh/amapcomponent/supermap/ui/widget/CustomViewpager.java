/*
 * Sizes a ViewPager to the natural height of whichever page the caller marks as current. Callers
 * register page views by position with setObjectForPosition and pick a page with resetHeight(int).
 * That call sets current and pushes the last measured height into the layout params, which
 * triggers a new measure. onMeasure then measures the chosen view without a height limit, stores
 * the result in height and forces the pager to exactly that height, using 100dp as a fallback.
 * Paging by touch can be turned off with setScrollble.
 */
package com.jh.amapcomponent.supermap.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.jh.util.DensityUtil;
import com.jh.util.LogUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 自定义viewpager
 */
public class CustomViewpager extends ViewPager {
    /**
     * Last height applied, in px. It is kept across measures, so a page that measures 0 keeps the
     * previous height.
     */
    private int height = 0;
    /**
     * Page views by adapter position, filled by setObjectForPosition; a later put for the same
     * position replaces the earlier view.
     */
    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<>();
    /**
     * Position whose view decides the height; it is set only by resetHeight(int).
     */
    private int current;
    private View mCurItemView;
    private boolean scrollble = true;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtil.println("club:onMeasure:" + mChildrenViews.size() + "--" + current);
        View view = mChildrenViews.get(current);
        if (view != null) {
            // An UNSPECIFIED height spec lets the child report its full content height, while the
            // width stays as the parent gave it.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // 高度防止重复设置
            if (view.getMeasuredHeight() > 0) {
                height = view.getMeasuredHeight();
            } else {
                if (height <= 0) {
                    height = DensityUtil.dip2px(getContext(), 100);
                }
            }
        } else {
            if (height <= 0) {
                height = DensityUtil.dip2px(getContext(), 100);
            }
        }
        // 必须添加, 不然ViewPager内容不显示.
        int widthSpec = MeasureSpec
                .makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthSpec);
    }

    public void resetHeight(int current) {
        this.current = current;
        // The cast requires a parent whose params are FrameLayout.LayoutParams; any other kind
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        setLayoutParams(layoutParams);
    }

    public void resetHeight(View view) {
        this.mCurItemView = view;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        setLayoutParams(layoutParams);
    }

    public void setObjectForPosition(View view, int position) {
        LogUtil.println("club:onMeasure:" + mChildrenViews.size() + "***" + position);
        mChildrenViews.put(position, view);
    }

    /**
     * Until views are registered again, measuring uses the stored height, or 100dp if none has
     * been set.
     */
    public void clearChildrenViews() {
        mChildrenViews.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch without passing it to ViewPager, so the pager never pages by drag
        // while this is false.
        if (!scrollble) {//viewpager 不滚动，让下边的view滚动
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }
}
