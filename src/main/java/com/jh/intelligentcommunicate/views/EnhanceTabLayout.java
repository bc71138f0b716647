package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jh.intelligentcommunicate.R;

/**
 * A tab row whose tabs show a title over a count (the notice detail's receivers: all, confirmed,
 * read, unread), kept in step with a ViewPager.
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        // Fixed mode spreads the tabs evenly across the full width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title, String info) {
        // Passing false keeps the inflated view unattached, so the tab alone holds it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_enhance, tabLayout, false);
        ((TextView) view.findViewById(R.id.tab_item_text)).setText(title);
        ((TextView) view.findViewById(R.id.tab_item_text_info)).setText(info);
        // Tabs keep the order they were added in, and tab i shows page i, so add them in page
        // order.
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    public void clearTab() {
        // Removes the tabs but keeps the listeners added earlier.
        tabLayout.removeAllTabs();
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /** Tapping a tab shows its page and paging selects its tab; the tabs themselves stay. */
    public void setupWithViewPager(ViewPager viewPager) {
        // Selecting tab i calls setCurrentItem(i) on the pager. The tabs are not rebuilt from the
        // pager's adapter.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
