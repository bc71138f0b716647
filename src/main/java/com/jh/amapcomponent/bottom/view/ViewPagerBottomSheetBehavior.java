package com.jh.amapcomponent.bottom.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet of the map's store lists, whose pages sit in a ViewPager: the sheet looks again
 * for the scrolling page when the page changes, keeps a minimum height, and reports its state
 * with the slide offset in percent.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private V mSheet;
    private int mMinHeight;

    /** The sheet's behavior; a view whose layout names none gets one. */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
        if (!(coordinatorParams.getBehavior() instanceof ViewPagerBottomSheetBehavior)) {
            coordinatorParams.setBehavior(new ViewPagerBottomSheetBehavior<V>());
        }
        ViewPagerBottomSheetBehavior<V> behavior = (ViewPagerBottomSheetBehavior<V>) coordinatorParams.getBehavior();
        behavior.mSheet = view;
        return behavior;
    }

    public void setBottomSheetCallback(final BottomSheetCallback callback) {
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            private float mLastSlideOffset;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState, Math.round(mLastSlideOffset * 100));
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                mLastSlideOffset = slideOffset;
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }

    /** The sheet never collapses below this height. */
    public void setMinHeight(int minHeight) {
        mMinHeight = minHeight;
        if (getPeekHeight() < minHeight) {
            setPeekHeight(minHeight);
        }
    }

    @Override
    public void setPeekHeight(int peekHeight) {
        super.setPeekHeight(Math.max(peekHeight, mMinHeight));
    }

    /** Lays the sheet out again, so that it finds the scrolling view of the page now shown. */
    public void updateScrollingChild() {
        if (mSheet != null) {
            mSheet.requestLayout();
        }
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState, int slideOffset);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
