package com.jh.jhtool.baseapi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;

/**
 * A screen with a title bar above the content that getContentView gives; the bar's clicks come
 * to onLeftClick, onCenterClick and onRightClick. initActView and then initActData run once the
 * content is in place.
 */
public abstract class JHBaseTitleActivity extends JHBaseSkinFragmentActivity implements JHTitleBar.OnViewClickListener {
    private JHTitleBar titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar keeps its natural height. The content gets height 0 with weight 1, so it
        // fills the rest of the screen.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new JHTitleBar(this);
        titleView.setOnViewClick(this);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(getContentView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // These run after setContentView, so both hooks find the views of getContentView in place.
        // The view hook always runs before the data hook.
        initActView();
        initActData();
    }

    public JHTitleBar getTitleView() {
        return titleView;
    }

    /** Closes the loading dialog. */
    public void dismissProgress() {
        hideLoading();
    }

    protected abstract View getContentView();

    protected abstract void initActView();

    protected abstract void initActData();
}
