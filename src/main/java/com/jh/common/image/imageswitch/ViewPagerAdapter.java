package com.jh.common.image.imageswitch;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** One page a path, each made from the item layout; the screen fills the page's view (getView) itself. */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<String> paths;
    private final Context context;
    private final int layoutId;
    /**
     * views holds only attached pages, by position. recycleViews keeps every view ever made, never
     * shrinks, and grows with paging.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final List<View> recycleViews = new ArrayList<View>();

    public ViewPagerAdapter(List<String> paths, Context context, int layoutId) {
        this.paths = paths;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Inflated unattached, so the returned view is the item itself; it is added by hand below.
        View view = LayoutInflater.from(context).inflate(layoutId, (ViewGroup) container, false);
        ((ViewGroup) container).addView(view);
        views.put(position, view);
        recycleViews.add(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
        // The position is removed only while it still maps to this view, since a newer view for
        // the same position may already have replaced it.
        if (views.get(position) == object) {
            views.remove(position);
        }
    }

    /** The page's view, or null while the pager has not made it. */
    public View getView(int position) {
        return views.get(position);
    }

    /** Every page view made so far. */
    public List<View> getRecycleViews() {
        return recycleViews;
    }
}
