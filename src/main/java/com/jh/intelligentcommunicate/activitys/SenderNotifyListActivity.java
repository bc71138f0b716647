/*
 * Shows a paged list of sender notifications with no search key. onCreate binds views, attaches
 * the refresh listener and the adapter, then starts a refresh; the listener sets pageNo and calls
 * getNetData, which asks the presenter for one page. Results return through
 * getSenderNotifyListSuccess or getSenderNotifyListFail, which finish the animation, replace or
 * append rows and switch between the list and the PbStateView. Header buttons close the screen or
 * open the new-notice and search screens, and a RefreshNoticeData event reloads page 1 while the
 * activity is registered with EventControler.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.SenderNotifyListAdapter;
import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;
import com.jh.intelligentcommunicate.eventbus.RefreshNoticeData;
import com.jh.intelligentcommunicate.interfaces.ISenderNotifyCallback;
import com.jh.intelligentcommunicate.presenter.SenderNotifyListPresenter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

public class SenderNotifyListActivity extends JHFragmentActivity implements View.OnClickListener, ISenderNotifyCallback {

    private TwinklingRefreshLayout mRefresh;

    private RecyclerView mRecyclerView;

    private SenderNotifyListAdapter adapter;

    private SenderNotifyListPresenter mPresenter;

    private PbStateView view_pb_state;

    private int pageNo = 1;

    /**
     * Page length and end-of-data test: a page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 100;

    private ImageView iv_sender_add;

    private ImageView iv_return;

    private TextView tv_title;

    private ImageView iv_sender_seach;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_notify_list);
        initView();
        setListener();
        initRecyclerView();
        // Runs last, because the success callback writes to the adapter created by
        // initRecyclerView.
        mRefresh.startRefresh();
    }

    private void setListener() {
        iv_return.setOnClickListener(this);
        iv_sender_add.setOnClickListener(this);
        iv_sender_seach.setOnClickListener(this);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull refresh always restarts at page 1, so the rows are replaced.
                pageNo = 1;
                getNetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNo is raised before the request and lowered again on failure.
                pageNo++;
                getNetData();
            }
        });
    }

    //获取后台数据
    private void getNetData() {
        // Always an empty key and type 0, so this screen never filters.
        mPresenter.getReceiveList("", pageNo, pageSize, 0);
    }

    private void initView() {
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("通知列表");
        iv_return = (ImageView) findViewById(R.id.iv_return);
        iv_return.setImageResource(UniversalImageUtils.getInstance().getIconBackDark());
        iv_sender_add = (ImageView) findViewById(R.id.iv_sender_add);
        iv_sender_add.setImageResource(UniversalImageUtils.getInstance().getIconAddDark());

        iv_sender_seach = (ImageView) findViewById(R.id.iv_sender_seach);
        iv_sender_seach.setImageResource(UniversalImageUtils.getInstance().getIconSearchDark());

        // The presenter is created here, before onCreate starts the first refresh that uses it.
        mPresenter = new SenderNotifyListPresenter(this);
        ProgressLayout headerView = new ProgressLayout(this);
        mRefresh.setHeaderView(headerView);
        mRefresh.setOverScrollRefreshShow(false);
        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task, UmengConstant.intelligent_communicate_notify_send_list);
        // Registered here and unregistered in onDestroy; onEventMainThread receives events only
        // between the two.
        EventControler.getDefault().register(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SenderNotifyListAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        } else if (v.getId() == R.id.iv_sender_add) {
            NewlyNoticeActivity.startActivity(this);
        } else if (v.getId() == R.id.iv_sender_seach) {
            NotifySeachActivity.startActivity(this);
        }
    }

    @Override
    public void getSenderNotifyListSuccess(GetSenderNotifyListRes res) {
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        if (res != null && res.getRelaList() != null && res.getRelaList().size() != 0) {
            // This screen's getNetData never hides the state view, so a non-empty page does it
            // here.
            setState(false, false);
        } else {
            // An empty later page leaves the loaded rows visible.
            if (pageNo == 1) {
                setState(true, false);
            }
            if (res == null || res.getRelaList() == null) {
                return;
            }
        }

        if (pageNo == 1) {
            adapter.setNewData(res.getRelaList());
        } else {
            adapter.addData(res.getRelaList());
        }

        // For example, 37 rows gets the no-more footer; exactly 100 gets the pulsing footer so
        // load-more can continue.
        if (res.getRelaList().size() < pageSize) {
            mRefresh.setBottomView(new LoadNonDataView(this));
        } else {
            mRefresh.setBottomView(new BallPulseView(this));
        }

    }

    @Override
    public void getSenderNotifyListFail(String msg, boolean isNoNetWork) {
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
            // Only a failed first page replaces the list with the error or no-network view.
            setState(true, isNoNetWork);
        } else {
            // Steps back so the next load-more asks for the same page again.
            pageNo--;
            mRefresh.finishLoadmore();
        }
    }

    public void setState(boolean isShow, boolean isNoNetWork) {
        if (isShow) {
            view_pb_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNoNetWork) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(true);
            }
        } else {
            view_pb_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each RefreshNoticeData event starts a page-1 refresh, so the list shows the current data.
     */
    public void onEventMainThread(RefreshNoticeData event) {
        mRefresh.startRefresh();
    }

    public static void startActivity(Context content) {
        Intent intent = new Intent(content, SenderNotifyListActivity.class);
        content.startActivity(intent);
    }
}
