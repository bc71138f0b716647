package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.IntelligentMemberMsgListAdapter;
import com.jh.intelligentcommunicate.dto.result.MemberMsgInfoBean;
import com.jh.intelligentcommunicate.interfaces.IIntelligentMemberMsgListView;
import com.jh.intelligentcommunicate.utils.TitleBarUtils;
import com.jh.intelligentcommunicate.presenter.IntelligentMemberMsgListPresenter;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.List;

/**
 * 智能沟通-会员消息列表: the messages sent to the store's members, ten a page, the next page
 * loading when the last row shows; a row opens its detail, its delete button removes it.
 */
public class IntelligentMemberMsgListActivity extends JHFragmentActivity implements IIntelligentMemberMsgListView {
    private IntelligentMemberMsgListPresenter presenter;
    private IntelligentMemberMsgListAdapter adapter;
    private RecyclerView recyclerView;
    private PbStateView stateView;
    /**
     * Page numbers start at 1. Page 1 replaces the rows and any later page is appended, so the
     * value must already be the page being answered when a result arrives.
     */
    private int pageIndex = 1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IntelligentMemberMsgListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_member_msg_list);
        TitleBarUtils.setBackTitle(this, getString(R.string.intelligent_member_msg_list));
        stateView = findViewById(R.id.stateview);
        recyclerView = findViewById(R.id.rv_member_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntelligentMemberMsgListAdapter(R.layout.item_intelligent_member_msg, null);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The number is raised before the request goes out. The result handlers then read
                // the page they are answering from this field.
                presenter.getMemberMsgList(++pageIndex);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        presenter = new IntelligentMemberMsgListPresenter(this);
        presenter.getMemberMsgList(pageIndex);
    }

    @Override
    public void getMemberMsgListSuccess(List<MemberMsgInfoBean> list) {
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A page of fewer than ten rows is taken as the last. For example, 7 rows stops loading
        // more. A full final page of 10 costs one more request, whose short answer (0 rows) ends
        // it.
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Emptiness is judged on all rows shown, not on this page alone. An empty later page
        // therefore keeps the list in view.
        boolean empty = adapter.getData().isEmpty();
        stateView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            stateView.setNoDataShow(true);
        }
    }

    @Override
    public void getMemberMsgListFail(String status) {
        // Loading more stops after any failure. Only a failed first page swaps the list for the
        // no-network view, so rows already shown stay.
        adapter.loadMoreEnd();
        if (pageIndex == 1) {
            recyclerView.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
            stateView.setNoNetWorkShow(true);
        }
    }
}
