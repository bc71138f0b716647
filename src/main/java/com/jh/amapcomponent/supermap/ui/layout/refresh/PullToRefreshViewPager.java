/*
 * Wraps a ViewPager in the pull-to-refresh base so that pulls run horizontally: a pull on the
 * first page can refresh, and a pull on the last page can load more. createRefreshableView builds
 * the pager with a 20dp gap between pages, and the two readiness checks read its adapter and
 * current item. controlLoadLayout passes the first-page check to the base class's header control
 * and a batch-size check to its footer control. ZoomOutPageTransformer shrinks and shifts each
 * page by its distance from the pager's centre.
 */
package com.jh.amapcomponent.supermap.ui.layout.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jh.amapcomponent.supermap.utils.StoresLiveUtils;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.amapcomponent.R;

public class PullToRefreshViewPager extends PullToRefreshBase<ViewPager> {

    public PullToRefreshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshViewPager(Context context) {
        super(context);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.HORIZONTAL;
    }

    /**
     * Scales each page by how far its centre sits from the pager's centre, measured in pager
     * widths times 0.15. A centred page has fx 0 and scale 1; a neighbour one width to the right
     * has fx 0.15, scale 0.85, and is moved 9 px further right.
     */
    public static class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private ViewPager viewPager;

        @Override
        public void transformPage(View view, float position) {

            // The pager is taken from the first page's parent and cached, so the transformer
            // expects every page to be a direct child of one ViewPager.
            if (viewPager == null) {
                viewPager = (ViewPager) view.getParent();
            }

            float fx = (view.getLeft() - viewPager.getScrollX() + view.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2) * 0.15f / viewPager.getMeasuredWidth();
            float scale = 1 - Math.abs(fx);
            // Scale only drops to zero or below when a page is about 6.7 widths away; such pages
            // keep their last transform.
            if (scale > 0) {
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationX(fx * 60);
            }
        }
    }

    @Override
    protected ViewPager createRefreshableView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_viewpager, null);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        viewPager.setPageMargin(DisplayUtils.dip2px(getContext(), 20));

        return viewPager;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ViewPager viewpager = getRefreshableView();
        PagerAdapter adapter = viewpager.getAdapter();
        // Ready only when an adapter is set and the first page is showing.
        if (adapter != null && viewpager.getCurrentItem() == 0) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ViewPager viewpager = getRefreshableView();
        PagerAdapter adapter = viewpager.getAdapter();
        int current = viewpager.getCurrentItem();

        // True on the last page: with 5 pages, current 4 gives 4+1-5 = 0. An empty adapter gives
        // 0+1-0 = 1, so it is never ready.
        if (adapter != null && (current + 1 - adapter.getCount()) == 0) {

            return true;
        }

        return false;
    }

    /**
     * 当前项为每批数据的最后一项时显示加载更多
     */
    protected boolean isShowLoadMoreView() {

        ViewPager viewPager = getRefreshableView();
        PagerAdapter adapter = viewPager.getAdapter();
        int current = viewPager.getCurrentItem();

        // With a batch size of 10, pages 9, 19 and 29 (zero-based) count as batch ends, whether or
        // not more data exists.
        if (adapter != null && (current + 1) % StoresLiveUtils.BASECOUNT == 0) {
            return true;
        }

        return false;
    }

    public void controlLoadLayout() {
        controlHeader(isReadyForPullStart());
        controlFooter(isShowLoadMoreView());
    }

}
