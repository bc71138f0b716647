package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.request.NoticeDetailsPeopleListReq;
import com.jh.intelligentcommunicate.dto.request.ReSendNoticeToStoreReq;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsPeopleListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshDataEventBusBean;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshFragmentDataEventBusBean;
import com.jh.intelligentcommunicate.model.OnNoticeNumberRefreshEvent;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * The people that a notice went to, in one read state (a tab of the notice detail), a hundred a
 * page; on the unread and unconfirmed tabs they can be ticked and sent the notice again.
 */
public class NoticeDetailsPeopleListFragment extends BaseFragment {
    /**
     * Also marks the last page: a reply with fewer than 100 rows ends load-more.
     */
    private static final int PAGE_SIZE = 100;
    private PbStateView viewState;
    private PeopleAdapter adapter;
    private NoticeTypeEnum readType;
    private String releaseId;
    /**
     * Starts at 1, and onLazyLoad resets it to 1.
     */
    private int pageNo = 1;
    private int totalCount;
    /**
     * Starts true, so rows arrive ticked and the people not yet loaded count as chosen.
     */
    private boolean isAllPick = true;

    public static NoticeDetailsPeopleListFragment getInstance(NoticeTypeEnum readType, String releaseId) {
        NoticeDetailsPeopleListFragment fragment = new NoticeDetailsPeopleListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("readType", readType);
        bundle.putString("releaseId", releaseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_details_store_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set by getInstance. Made any other way, getArguments() is null here.
        readType = (NoticeTypeEnum) getArguments().get("readType");
        releaseId = getArguments().getString("releaseId", "");
        viewState = view.findViewById(R.id.view_pb_state);
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the unread and unconfirmed tabs show the tick mark.
        adapter = new PeopleAdapter(readType == NoticeTypeEnum.UNREAD || readType == NoticeTypeEnum.UNSURE);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                NoticeDetailsPeopleListRes.RelaListBean bean = adapter.getData().get(position);
                bean.setSelect(!bean.isSelect());
                adapter.notifyItemChanged(position);
                setPeopleNum();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so showPage sees a number above 1 and appends the
                // rows.
                pageNo++;
                getNetData();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so events also arrive while the view is
        // gone.
        EventControler.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onLazyLoad() {
        pageNo = 1;
        showDialogProgress();
        getNetData();
    }

    private void getNetData() {
        NoticeDetailsPeopleListReq req = new NoticeDetailsPeopleListReq(releaseId, readType.getType(), pageNo, PAGE_SIZE, 2, null);
        HttpRequestUtils.postHttpData(req, HttpUtils.getNoticeDetailsPeopleList(), new ICallBack<NoticeDetailsPeopleListRes>() {
            @Override
            public void success(NoticeDetailsPeopleListRes res) {
                if (res == null || !res.isIsSuccess()) {
                    // A null or unsuccessful reply takes the fail path with isNoNetWork false,
                    // which shows the empty state on page 1.
                    fail(res == null ? "获取信息失败" : res.getMessage(), false);
                } else {
                    showPage(res);
                }
            }

            @Override
            public void fail(String s, boolean isNoNetWork) {
                disMissDialog();
                // Stops further load-more after any failure.
                adapter.loadMoreEnd();
                // Only a first-page failure shows the state view. A later failure keeps the rows
                // already loaded.
                if (pageNo == 1) {
                    viewState.setVisibility(View.VISIBLE);
                    if (isNoNetWork) {
                        viewState.setNoNetWorkShow(true);
                    } else {
                        viewState.setNoDataShow(true);
                    }
                }
            }
        }, NoticeDetailsPeopleListRes.class);
    }

    private void showPage(NoticeDetailsPeopleListRes res) {
        disMissDialog();
        // A null list is taken as an empty page.
        List<NoticeDetailsPeopleListRes.RelaListBean> page = res.getRelaList() == null ? new ArrayList<NoticeDetailsPeopleListRes.RelaListBean>() : res.getRelaList();
        totalCount = res.getTotalCount();
        // Posted with readType, so only listeners of this tab take the total.
        EventControler.getDefault().post(new OnNoticeNumberRefreshEvent(totalCount, readType));
        for (NoticeDetailsPeopleListRes.RelaListBean bean : page) {
            // New rows take the current all-ticked state, so a page loaded after "select all"
            // arrives ticked.
            bean.setSelect(isAllPick);
        }
        if (pageNo == 1) {
            adapter.setNewData(page);
        } else {
            adapter.addData(page);
        }
        viewState.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        if (adapter.getData().isEmpty()) {
            viewState.setNoDataShow(true);
        }
        // With 250 people the pages hold 100, 100 and 50, and the 50 ends loading. With exactly
        // 200, a third request returns 0 rows and ends it.
        if (page.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        setPeopleNum();
    }

    /** With all ticked, the people not loaded yet count as ticked too. */
    private int setPeopleNum() {
        int selected = 0;
        int notSelected = 0;
        for (NoticeDetailsPeopleListRes.RelaListBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                selected++;
            } else {
                notSelected++;
            }
        }
        if (isAllPick) {
            // Example: total 250, 100 loaded, 3 of them unticked gives 247. Without all ticked,
            // only ticked loaded rows count.
            selected = totalCount - notSelected;
        }
        EventControler.getDefault().post(new NoticeDetailsRefreshDataEventBusBean(readType, selected, totalCount));
        return selected;
    }

    public void onEventMainThread(NoticeDetailsRefreshFragmentDataEventBusBean event) {
        // Every people list gets the event, so each filters on its own tab.
        if (event == null || readType != event.getReadType()) {
            return;
        }
        // Taken even when sending, so the resend uses the all-ticked state that the event carries.
        isAllPick = event.isAllPickSelect();
        if (!event.isSendNotice()) {
            for (NoticeDetailsPeopleListRes.RelaListBean bean : adapter.getData()) {
                bean.setSelect(isAllPick);
            }
            adapter.notifyDataSetChanged();
            setPeopleNum();
        } else if (setPeopleNum() <= 0) {
            Toast.makeText(getActivity(), "未选择发送对象", Toast.LENGTH_SHORT).show();
        } else {
            reSend();
        }
    }

    private void reSend() {
        ReSendNoticeToStoreReq.RequestDtoBean dto = new ReSendNoticeToStoreReq.RequestDtoBean();
        dto.setReleaseId(releaseId);
        // 1 on the unconfirmed tab, 0 on the others.
        dto.setState(readType == NoticeTypeEnum.UNSURE ? 1 : 0);
        dto.setCheckFlag(isAllPick);
        List<NoticeDetailsPeopleListRes.RelaListBean> exceptions = new ArrayList<>();
        for (NoticeDetailsPeopleListRes.RelaListBean bean : adapter.getData()) {
            // With all ticked, the unticked rows go out as exceptions. Otherwise the ticked rows
            // go out. For 250 people with 3 unticked that is 3 rows and checkFlag true.
            if (isAllPick == !bean.isSelect()) {
                exceptions.add(bean);
            }
        }
        dto.setConveyList(exceptions);
        ReSendNoticeToStoreReq req = new ReSendNoticeToStoreReq();
        req.setRequestDto(dto);
        showDialogProgress();
        HttpRequestUtils.postHttpData(req, HttpUtils.reSendNoticeToPeople(), new ICallBack<ReSendNoticeToPeopleRes>() {
            @Override
            public void success(ReSendNoticeToPeopleRes res) {
                disMissDialog();
                // Success toasts "发送成功". A null reply gives a fixed text, otherwise the server's
                // message.
                Toast.makeText(getActivity(), res != null && res.isIsSuccess() ? "发送成功" : res == null ? "获取信息失败" : res.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail(String s, boolean b) {
                disMissDialog();
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
        }, ReSendNoticeToPeopleRes.class);
    }

    private static class PeopleAdapter extends BaseQuickAdapter<NoticeDetailsPeopleListRes.RelaListBean, BaseViewHolder> {
        private final boolean pickable;

        PeopleAdapter(boolean pickable) {
            super(R.layout.item_communicate_people_result);
            this.pickable = pickable;
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeDetailsPeopleListRes.RelaListBean item) {
            helper.setText(R.id.tv_people_name, item.getLinkName()).setText(R.id.tv_people_account, item.getLinkTel());
            // setGone shows the view when pickable is true and hides it otherwise.
            helper.setGone(R.id.iv_is_pick, pickable);
            helper.getView(R.id.iv_is_pick).setSelected(item.isSelect());
        }
    }
}
