/*
 * Base fragment for a paged list screen with a title bar, a pull-to-refresh list and an
 * empty-state panel. onViewCreated binds the shared views in initBaseView and then calls the
 * overridable hooks initView and initListener, so subclass hooks always find the base fields set.
 * A header pull resets pageNum to 1 and a footer pull increments it, and both then call loadData,
 * which subclasses override. A subclass ends a load with showList or hiddenList, which also stop
 * both refresh indicators. Title-bar and empty-panel clicks go to overridable hooks or start a
 * header refresh.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.about.view.PullToRefreshView;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.base.PatrolBaseFragment;
import com.jh.themecomponent.uitls.UniversalImageUtils;

public class PatrolBaseListFragment extends PatrolBaseFragment implements View.OnClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
        AdapterView.OnItemClickListener {
    public ListView patrol_list;
    public PullToRefreshView patrol_refresh_view;
    public ImageView patrol_title_cancel, patrol_title_rightimg;
    public LinearLayout patrol_list_empty;
    public TextView patrol_title, patrol_title_right, patrol_empty_frush;
    public ImageView patrol_empty_frush_image;

    public FrameLayout list_top_fragment;
    public LinearLayout list_top_layout;
    public FrameLayout list_bottom_fragment;
    public LinearLayout list_bottom_layout;
    public FrameLayout store_choice_fragment;

    /**
     * One-based page index that loadData implementations read. Example: it starts at 1, two footer
     * pulls make it 3, and a header pull sets it back to 1.
     */
    public int pageNum = 1;
    /**
     * Set only by getSysNum, so it stays 0 until that runs.
     */
    int width = 0;
    int height = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container as parent, so the view is not attached here and the
        // fragment framework adds it.
        return inflater.inflate(R.layout.fragment_precise_base_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Base views are bound first because initView and initListener in subclasses use these
        // public fields.
        initBaseView(view);
        initView(view);
        initListener();
    }

    private void initBaseView(View view) {
        patrol_title_cancel = (ImageView) view.findViewById(R.id.patrol_title_cancel);
        patrol_title_rightimg = (ImageView) view.findViewById(R.id.patrol_title_rightimg);
        patrol_empty_frush_image = (ImageView) view.findViewById(R.id.patrol_empty_frush_image);
        // The no-data image comes from the shared theme utility rather than from the layout.
        patrol_empty_frush_image.setImageResource(UniversalImageUtils.getInstance().getImgNoData());
        patrol_title = (TextView) view.findViewById(R.id.patrol_title);
        patrol_title_right = (TextView) view.findViewById(R.id.patrol_title_right);
        patrol_title_cancel.setOnClickListener(this);
        patrol_title_rightimg.setOnClickListener(this);
        patrol_title_right.setOnClickListener(this);
        patrol_empty_frush_image.setOnClickListener(this);
        // The right text starts hidden, and no method in this class shows it again.
        patrol_title_right.setVisibility(View.GONE);

        //list empty
        patrol_list_empty = (LinearLayout) view.findViewById(R.id.patrol_list_empty);
        patrol_empty_frush = (TextView) view.findViewById(R.id.patrol_empty_frush);

        patrol_refresh_view = (PullToRefreshView) view.findViewById(R.id.patrol_refresh_view);
        patrol_refresh_view.setOnHeaderRefreshListener(this);
        patrol_refresh_view.setOnFooterRefreshListener(this);
        patrol_list = (ListView) view.findViewById(R.id.patrol_list);
        patrol_list.setOnItemClickListener(this);
        // The screen starts in the empty state and stays there until a subclass calls showList.
        patrol_list_empty.setVisibility(View.VISIBLE);
        patrol_list.setVisibility(View.GONE);
        patrol_empty_frush.setOnClickListener(this);
        list_top_fragment = (FrameLayout) view.findViewById(R.id.list_top_fragment);
        list_top_layout = (LinearLayout) view.findViewById(R.id.list_top_layout);
        list_bottom_fragment = (FrameLayout) view.findViewById(R.id.list_bottom_fragment);
        list_bottom_layout = (LinearLayout) view.findViewById(R.id.list_bottom_layout);
    }


    public void setTitle(int resid) {
        patrol_title.setText(getResources().getString(resid));
    }

    public void setRightImage(int resid) {
        // Showing the view here is required because the layout's default visibility for the image
        // is not set anywhere in this class.
        patrol_title_rightimg.setVisibility(View.VISIBLE);
        patrol_title_rightimg.setImageResource(resid);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.patrol_title_rightimg) {
            rightImageClick();
        } else if (v.getId() == R.id.patrol_title_right) {
            rightTextClick();
        } else if (v.getId() == R.id.patrol_empty_frush_image) {
            // Tapping the no-data image or the refresh text starts the header refresh animation,
            // which retries the load.
            showHeadFrush();
        } else if (v.getId() == R.id.patrol_title_cancel) {
            // The back button closes the whole hosting activity, not just this fragment.
            getActivity().finish();
        } else if (v.getId() == R.id.patrol_empty_frush) {
            showHeadFrush();
        }
    }

    public void initView(View view) {


    }

    public void initListener() {

    }

    public void rightImageClick() {

    }

    public void rightTextClick() {

    }

    public void showList() {
        patrol_list_empty.setVisibility(View.GONE);
        patrol_list.setVisibility(View.VISIBLE);
        // Both indicators are stopped because the load may have come from either a header or a
        // footer pull.
        hiddenFrushUi();

    }

    public void hiddenList() {
        patrol_list_empty.setVisibility(View.VISIBLE);
        patrol_list.setVisibility(View.GONE);
        hiddenFrushUi();

    }

    public void hiddenFrushUi() {
        patrol_refresh_view.onHeaderRefreshComplete();
        patrol_refresh_view.onFooterRefreshComplete();
    }

    public void showHeadFrush() {
        patrol_refresh_view.headerRefreshing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page number is advanced before loadData runs, so loadData sees the next page.
        pageNum++;
        loadData();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNum = 1;
        loadData();
    }

    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void getSysNum(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    public void chearToSearch() {

    }

}
