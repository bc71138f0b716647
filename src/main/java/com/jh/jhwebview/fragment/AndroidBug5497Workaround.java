package com.jh.jhwebview.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * A full-screen page's soft keyboard: the window does not shrink for it, so the page's view is
 * given the height that the keyboard leaves visible, and its own height again when the keyboard goes.
 */
public class AndroidBug5497Workaround {
    private final View content;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity, View content) {
        // No reference needs to be kept, because the layout listener holds the new object for the
        // view's life.
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // bottom is used rather than height, so a status bar above the page does not cut it short.
        int usableHeight = visible.bottom;
        // Repeated layouts with no change are skipped, and so are sizes of 0 before the window is
        // laid out.
        if (usableHeight == usableHeightPrevious || usableHeight <= 0) {
            return;
        }
        // For example, a root of 1920 with usableHeight 1000 leaves 920, which is more than 480,
        // so the view gets 1000. At 1800 the gap is 120, so it fills again.
        int fullHeight = content.getRootView().getHeight();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params == null) {
            return;
        }
        // The keyboard takes more than a quarter of the screen: the page ends above it.
        params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        // The height is remembered only after it is applied, so an early return for missing params
        // retries on the next layout.
        usableHeightPrevious = usableHeight;
    }
}
