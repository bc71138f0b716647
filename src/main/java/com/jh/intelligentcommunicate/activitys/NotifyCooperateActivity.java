/*
 * Shows the people cooperating on one release in a two-column grid, with pull-to-refresh for the
 * first page and load-more for later ones. The release id comes from the launching intent.
 * onRefresh resets pageNo to 1 and onLoadMore advances it; both then call getNetData, which asks
 * the presenter for that page of pageSize rows. Results come back through getCooperateListSuccess
 * and getCooperateListFail, which read the shared pageNo to decide whether to replace or append
 * rows, which spinner to stop, and whether to show the full-screen state view.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.NotifyCooperateAdapter;
import com.jh.intelligentcommunicate.dto.result.GetCooperateListRes;
import com.jh.intelligentcommunicate.interfaces.INotifyCooperateCallback;
import com.jh.intelligentcommunicate.presenter.NotifyCooperatePresenter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.views.FullyGridLayoutManager;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.themecomponent.uitls.UniversalImageUtils;

/**
 * Describe: 通知协同人
 */
public class NotifyCooperateActivity extends JHFragmentActivity implements INotifyCooperateCallback {

    private ImageView iv_return;
    private TextView tv_title;
    private RecyclerView mRecyclerView;
    private TwinklingRefreshLayout mRefresh;
    private PbStateView view_pb_state;
    private String releaseId;
    /**
     * 1-based page index shared between the request and its callbacks; page 1 always means a
     * refresh, so it decides between replacing and appending rows.
     */
    private int pageNo = 1;
    /**
     * Rows per request, also the threshold below which a page is taken as the last one.
     */
    private int pageSize = 20;
    private NotifyCooperatePresenter presenter;
    private NotifyCooperateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_cooperate);
        initView();
        intData();
        setListener();
        // Begins the first load through the refresh listener, so setListener must already have
        // run.
        mRefresh.startRefresh();
    }

    /**
     * With an empty or missing releaseId the presenter stays null, and getNetData ends the
     * refresh with the no-data state instead of requesting.
     */
    private void intData() {
        releaseId = getIntent().getStringExtra("releaseId");
        if (TextUtils.isEmpty(releaseId)) {
            return;
        }
        presenter = new NotifyCooperatePresenter(this);
    }

    private void setListener() {
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so the success callback replaces
                // the grid's rows.
                pageNo = 1;
                getNetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; a failed load-more steps it back, so the next
                // load-more asks for the same page again.
                pageNo++;
                getNetData();
            }
        });

        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getNetData() {
        // Without a release id there is nothing to request, so the failure path ends the spinner
        // and, on page 1, shows the no-data state.
        if (presenter == null) {
            getCooperateListFail(null, false);
            return;
        }
        presenter.GetConveyNergyList(this, releaseId, pageNo, pageSize);
    }

    private void initView() {
        mRefresh = (TwinklingRefreshLayout) this.findViewById(R.id.mRefresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        iv_return = (ImageView) this.findViewById(R.id.iv_return);
        iv_return.setImageResource(UniversalImageUtils.getInstance().getIconBackDark());
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("协同人");
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        adapter = new NotifyCooperateAdapter(R.layout.item_notify_cooperate, null);
        mRecyclerView.setAdapter(adapter);
    }

    public static void startActivity(Context context, String releaseId) {
        Intent intent = new Intent(context, NotifyCooperateActivity.class);
        intent.putExtra("releaseId", releaseId);
        context.startActivity(intent);
    }

    @Override
    public void getCooperateListSuccess(GetCooperateListRes data) {
        // The spinner to stop depends on which gesture started the request, read from pageNo.
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        // An empty page 1 shows the no-data state, then still sets an empty list and the
        // end-of-data footer; a null body or null list returns right after stopping the spinner,
        // leaving the rows as they were.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            if (pageNo == 1) {
                setState(true, false);
            }
            if (data == null || data.getData() == null) {
                return;
            }
        }
        if (pageNo == 1) {
            adapter.setNewData(data.getData());
        } else {
            adapter.addData(data.getData());
        }
        // With pageSize 20, a 45-row list loads as 20, 20 and 5: the first two pages keep the
        // loading footer and the short third one switches to the no-more-data footer.
        if (data.getData().size() < pageSize) {
            mRefresh.setBottomView(new LoadNonDataView(this));
        } else {
            mRefresh.setBottomView(new BallPulseView(this));
        }
    }

    @Override
    public void getCooperateListFail(String errorMsg, boolean isNet) {
        // A failed first page replaces the grid with the no-network view when isNet is true, else
        // the no-data view; a failed later page keeps the rows already shown.
        if (pageNo == 1) {
            mRefresh.finishRefreshing();
            setState(true, isNet);
        } else {
            pageNo--;
            mRefresh.finishLoadmore();
        }
    }

    /**
     * isState true hides the refresh layout, and with it the grid, behind the state view; false
     * restores the grid.
     */
    public void setState(boolean isState, boolean isNet) {
        if (isState) {
            view_pb_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNet) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(true);
            }
        } else {
            view_pb_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }
}
