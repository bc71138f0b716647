/*
 * A DrawerLayout that, while the end-side drawer is open, does not intercept a press landing on
 * the content child, so the touch reaches the content instead of the drawer handling.
 * findTopChildUnder finds the topmost child under the press, and isContentView tells content from
 * drawers by layout gravity.
 */
package com.jh.amapcomponent.supermap.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class CustomDrawerLayout extends DrawerLayout {
    public CustomDrawerLayout(Context context) {
        this(context, null);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 右侧侧拉栏已展开时，按在内容控件(contentView)上的事件不拦截，
     * 避免多个DrawerLayout之间出现触摸穿透。
     * @param event
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Event coordinates are relative to this layout, which matches the child bounds
            // checked in findTopChildUnder.
            View child = findTopChildUnder((int) event.getX(), (int) event.getY());
            if (child != null && isContentView(child)) {
                if (isDrawerOpen(Gravity.END)) {
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
    public View findTopChildUnder(final int x, final int y) {
        final int childCount = this.getChildCount();
        // Later children draw over earlier ones, so scanning backwards returns the one on top.
        // Bounds are half-open, so x equal to getRight() misses that child. Returns null when the
        // point is over no child.
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = this.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    boolean isContentView(View child) {
        // DrawerLayout treats a child with no layout gravity as its content; drawers carry an edge
        // gravity.
        return ((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY;
    }
    boolean isDrawerView(View child) {
        // Resolves start/end into left/right using the child's layout direction, so an end drawer
        // counts as a right drawer in left-to-right layouts and as a left one in right-to-left
        // layouts.
        final int absGravity = GravityCompat.getAbsoluteGravity(
                ((LayoutParams) child.getLayoutParams()).gravity, ViewCompat.getLayoutDirection(child));
        if ((absGravity & Gravity.LEFT) != 0) {
            // This child is a left-edge drawer
            return true;
        }
        if ((absGravity & Gravity.RIGHT) != 0) {
            // This child is a right-edge drawer
            return true;
        }
        return false;
    }
}
