/*
 * Lists the stores linked to one notice for one read type, loads them page by page through
 * NoticeDetailsStoreListPresenter and lets the user tick stores to resend the notice to.
 * getInstance packs the arguments, onViewCreated unpacks them before building the presenter and
 * adapter, and onLazyLoad starts the first-page request whose result comes back through
 * getNoticeDetailsStoreList or its Fail method. The fragment listens on EventControler between
 * onViewCreated and onDestroy. An event for its own read type sets isAllPick, and then either
 * reapplies the selection or sends the resend request. setPeopleNum turns the row ticks into a
 * count and posts it for the parent screen.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.NoticeDetailsStoreListFragmentAdapter;
import com.jh.intelligentcommunicate.dto.request.ReSendNoticeToStoreReq;
import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshDataEventBusBean;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshFragmentDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.IGetNoticeDetailsStoreListView;
import com.jh.intelligentcommunicate.model.OnNoticeNumberRefreshEvent;
import com.jh.intelligentcommunicate.presenter.NoticeDetailsStoreListPresenter;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

public class NoticeDetailsStoreListFragment extends BaseFragment implements IGetNoticeDetailsStoreListView {

    private PbStateView view_pb_state;
    private RecyclerView mRecyclerView;
    private NoticeDetailsStoreListFragmentAdapter adapter;
    private NoticeDetailsStoreListPresenter mPresenter;

    /**
     * Total reported by the server, not the number of loaded rows; setPeopleNum uses it to count
     * rows that are not loaded yet while all-pick is on.
     */
    private int totleCount = 0;                  //总数
    private int pageNo=1;                       //页数
    private int pageSize=100;                   //每页加载数量
    private String releaseId = "";              //上个页面的通知id   uuid
    private NoticeTypeEnum readType;            //阅读类型
    private List<String> locationId;            //地图选中区域  未选中为全部的区域
    /**
     * While true, unticked rows are the exclusions from the whole set; while false, only ticked
     * rows count as chosen.
     */
    private boolean isAllPick = true;           //是否全选

    @Override
    public void onLazyLoad() {
        // Clears the base class loading flag, closes any pending load-more footer and restarts
        // from page 1 so each lazy load shows fresh data.
        isLoadData = false;
        if (adapter != null){
            adapter.loadMoreComplete();
        }
        pageNo = 1;
        showDialogProgress();
        getNetData();
    }

    public static NoticeDetailsStoreListFragment getInstance(NoticeTypeEnum readType, String releaseId,  List<String> locationId) {
        NoticeDetailsStoreListFragment fragment = new NoticeDetailsStoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("readType",readType);
        bundle.putString("releaseId", releaseId);
        // The cast needs locationId to be an ArrayList or null; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("locationId",(ArrayList<String>) locationId);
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
        EventControler.getDefault().register(this);
        // Arguments must be read before initRecyclerView, because the adapter and the bottom
        // margin both depend on readType.
        initIntent();
        mPresenter = new NoticeDetailsStoreListPresenter(this);
        initView(view);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    private void initRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_EEEEEE)));
        adapter = new NoticeDetailsStoreListFragmentAdapter(getActivity(),null, readType);
        mRecyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, and the result handler uses it to
                // decide between appending rows and replacing them.
                pageNo++;
                getNetData();
            }
        }, mRecyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the pick icon toggles selection: the icon's new state is copied into the
                // row bean, then the count is recomputed and posted.
                if (R.id.iv_is_pick == view.getId()){
                    view.setSelected(!view.isSelected());
                    ((NoticeDetailsStoreListRes.RelaListBean)adapter.getData().get(position)).setSelect(view.isSelected());
                    setPeopleNum();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only UNSURE and UNREAD lists keep 61dp free below the list; all other read types fill
        // the parent.
        if (readType == NoticeTypeEnum.UNSURE || readType ==NoticeTypeEnum.UNREAD){
            params.setMargins(0,0,0,DisplayUtils.dip2px(getActivity(),61));
        }else{
            params.setMargins(0,0,0,0);
        }
        mRecyclerView.setLayoutParams(params);
    }

    private void initView(View view){
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        view_pb_state = view.findViewById(R.id.view_pb_state);
    }

    private void initIntent(){
        // getStringArrayList gives null when the key is absent, and that null is passed straight
        // to the presenter.
        locationId = getArguments().getStringArrayList("locationId");
        readType = (NoticeTypeEnum)getArguments().get("readType");
        releaseId = getArguments().getString("releaseId","");
    }

    private void getNetData(){
        // Hides the empty/no-network view before every request, so an error from a previous load
        // does not stay on screen.
        setState(false,false);
        mPresenter.getStoreList(releaseId, readType.getType(), pageNo, pageSize, 1, locationId);
    }

    private ReSendNoticeToStoreReq getSendNoticeReq(){
        ReSendNoticeToStoreReq req = new ReSendNoticeToStoreReq();
        ReSendNoticeToStoreReq.RequestDtoBean requestDtoBean = new ReSendNoticeToStoreReq.RequestDtoBean();
        requestDtoBean.setReleaseId(releaseId);
        // The state sent is 1 for UNSURE and 0 for every other read type.
        requestDtoBean.setState(readType == NoticeTypeEnum.UNSURE?1:0);
        requestDtoBean.setCheckFlag(isAllPick);
        List<NoticeDetailsStoreListRes.RelaListBean> relaListBeans = new ArrayList<>();

        for (NoticeDetailsStoreListRes.RelaListBean relaListBean:adapter.getData()){
            // Collects the rows whose tick differs from isAllPick. With all-pick on, the unticked
            // rows go out as exclusions together with checkFlag true; with all-pick off, the
            // ticked rows go out as the chosen stores.
            if (isAllPick == !relaListBean.isSelect()){
                relaListBeans.add(relaListBean);
            }
        }

        requestDtoBean.setConveyList(relaListBeans);
        req.setRequestDto(requestDtoBean);
        return req;
    }

    //点击发送已选人数
    public void onEventMainThread(NoticeDetailsRefreshFragmentDataEventBusBean eventBusBean){
        // Several fragments share this bus, one per read type, so events carrying a different read
        // type are ignored.
        if (eventBusBean != null && readType == eventBusBean.getReadType()){
            isAllPick = eventBusBean.isAllPickSelect();
            if (eventBusBean.isSendNotice()){
                int selectNum = setPeopleNum();
                // A count of zero, which also comes back when nothing has loaded yet, only shows a
                // toast and sends nothing.
                if (selectNum <= 0){
                    Toast.makeText(getActivity(), "未选择发送对象", Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    showDialogProgress();
                    mPresenter.reSendNotice(getSendNoticeReq());
                }
            }else{
                // A plain all-pick toggle reapplies the flag to every loaded row and then reposts
                // the count.
                setListSelect(isAllPick);
                setPeopleNum();
            }
        }
    }

    public void setState(boolean isShow,boolean isNotNet){
        if (isShow){
            view_pb_state.setVisibility(View.VISIBLE);
            if (isNotNet){
                view_pb_state.setNoNetWorkShow(true);
            }else{
                view_pb_state.setNoDataShow(true);
            }
        }else{
            view_pb_state.setVisibility(View.GONE);
        }
    }

    //一键将门店都选中或反选中
    private void setListSelect(boolean isSelect){
        for(NoticeDetailsStoreListRes.RelaListBean dataListBean:adapter.getData()){
            dataListBean.setSelect(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    private int setPeopleNum(){
        List<NoticeDetailsStoreListRes.RelaListBean> beans = adapter.getData();
        int selectPeopleNum = 0;
        int notSelectPeopleNum = 0;
        // Before any data arrives, or when the total is zero, it returns 0 and posts no count
        // event.
        if (beans == null || totleCount == 0){
            return  0;
        }else{
            for (NoticeDetailsStoreListRes.RelaListBean dataBean:adapter.getData()){
                if (dataBean.isSelect()){
                    selectPeopleNum++;
                }else{
                    notSelectPeopleNum++;
                }
            }
            // Example: totleCount 250, 100 rows loaded, 3 of them unticked with all-pick on gives
            // 250 − 3 = 247; with all-pick off, only the ticked loaded rows count.
            if (isAllPick){
                selectPeopleNum = totleCount - notSelectPeopleNum;
            }
            EventControler.getDefault().post(new NoticeDetailsRefreshDataEventBusBean(readType,selectPeopleNum,totleCount));
            return selectPeopleNum;
        }
    }

    @Override
    public void getNoticeDetailsStoreList(NoticeDetailsStoreListRes res) {
        disMissDialog();
        isLoadData = false;
        // On page 1, an empty or missing list shows the no-data view. A null response or null list
        // posts zero counts and stops here, but an empty non-null list falls through and still
        // updates the total and the adapter.
        if (res == null || res.getRelaList() == null || res.getRelaList().size() == 0){
            if(pageNo == 1){
                setState(true,false);
            }
            if (res == null || res.getRelaList() == null){
                EventControler.getDefault().post(new NoticeDetailsRefreshDataEventBusBean(readType,0,0));
                return;
            }
        }
        totleCount = res.getTotalCount();
        EventControler.getDefault().post(new OnNoticeNumberRefreshEvent(totleCount,readType));
        // New rows go through the presenter together with isAllPick before they are shown, so
        // their selection follows the current all-pick state.
        List<NoticeDetailsStoreListRes.RelaListBean> stringList = mPresenter.setAllDataSelect(res.getRelaList(), isAllPick);
        if (pageNo == 1){
            adapter.setNewData(stringList);
            // The first page replaces the data, and load-more is turned off when that page does
            // not fill the screen.
            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        }else{
            adapter.addData(stringList);
        }
        // A short page marks the end. For example, with a total of 250, page 3 returns 50 rows,
        // which is fewer than 100, so load-more ends.
        if (res.getRelaList().size() < pageSize){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
        setPeopleNum();
    }

    @Override
    public void getNoticeDetailsStoreListFail(String msg, boolean isNotNetWork) {
        disMissDialog();
        isLoadData = false;
        // A failed first page shows the error view; a failed later page only ends load-more and
        // leaves pageNo at the failed page.
        if (pageNo == 1){
            setState(true,isNotNetWork);
        }else{
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void reSendNoticeSuccess(ReSendNoticeToPeopleRes noticeToPeopleRes) {
        disMissDialog();
        Toast.makeText(getActivity(),"发送成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reSendNoticeFail(String msg, boolean isNotNetWork) {
        disMissDialog();
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }
}
