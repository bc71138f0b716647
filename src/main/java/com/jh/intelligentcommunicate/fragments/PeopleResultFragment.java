/*
 * Lets the user pick people from a group chosen elsewhere, with search, pull-to-refresh paging and
 * an all-pick toggle, and then hand the choice to the new-notice screen. onLazyLoad does nothing,
 * so loading starts from a sticky SendChooseTypeDataEventBusBean of type 2. That event sets the
 * group, clears the list and loads page 1 through PeopleListPresenter, and the presenter calls
 * back getChoosePeopleListSuccess or getChoosePeopleListFail. Every fetch goes through getNetData,
 * which uses searchKey and pageNo. Selection works like a store list: the all-pick icon decides
 * whether ticks mean inclusion or exclusion, and setPeopleNum turns them into the label count. The
 * confirm button first posts an OnNoticeCreateNotcieEvent carrying the chosen people, then opens
 * NewlyNoticeActivity.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.NewlyNoticeActivity;
import com.jh.intelligentcommunicate.adapter.PeopleResultListAdapter;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.dto.result.PeopleListDetailsRes;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.IGetChoosePeopleListDetailsView;
import com.jh.intelligentcommunicate.model.OnNoticeCreateNotcieEvent;
import com.jh.intelligentcommunicate.presenter.PeopleListPresenter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

public class PeopleResultFragment extends BaseFragment implements View.OnClickListener, IGetChoosePeopleListDetailsView {

    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private PbStateView view_pb_state;
    private EditText et_search;
    private ImageView iv_search_clear;
    private TextView tv_cancle_search;
    private LinearLayout ll_all_pick;
    private ImageView iv_all_pick;
    private TextView text_store_size;
    private TextView btn_sure;

    private PeopleListPresenter peopleListPresenter;
    private PeopleResultListAdapter peopleResultListAdapter;

    /**
     * Set only by the type-2 event and sent with every page request.
     */
    private String peopleGroupId = "";         //父页面点击的人群分类id
    private String peopleGroupIdName = "";      //父页面点击的人群分类名称
    /**
     * Server-side total of the group's people; setPeopleNum relies on it to count unloaded rows
     * while all-pick is on.
     */
    private int totleCount = 0;                  //总数
    private int pageNo=1;                       //页数
    private int pageSize=100;                   //每页加载数量
    /**
     * Last submitted search, which is what requests use; the text in the box can differ from it
     * until getNetData writes it back.
     */
    private String searchKey = "";     //搜索关键字

    /**
     * No arguments are set; the group arrives later through the sticky event.
     */
    public static PeopleResultFragment getInstance() {
        return new PeopleResultFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_people_result, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setListener();
        initRecyclerView();
        // Registered last because the sticky handler uses the adapter, the refresh layout and the
        // search box, which the calls above create.
        EventControler.getDefault().registerSticky(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    public void onEventMainThread(SendChooseTypeDataEventBusBean eventBean){
        // Only type 2 events drive this list; other types are ignored.
        if (eventBean != null && eventBean.getType() == 2){
            peopleGroupId = eventBean.getPeopleGroupId();
            peopleGroupIdName = eventBean.getPeopleGroupType();
            peopleResultListAdapter.setPeopleGroupName(peopleGroupIdName);
            // Clears the previous group's rows before the first page of the new group loads.
            peopleResultListAdapter.setNewData(null);
            showDialogProgress();
            pageNo = 1;
            getNetData();
        }
    }

    private void initRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        peopleResultListAdapter = new PeopleResultListAdapter(null);
        mRecyclerView.setAdapter(peopleResultListAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles only the tapped row, redraws just that row and recounts, which may also
                // flip the all-pick icon.
                peopleResultListAdapter.getData().get(position).setSelect(!peopleResultListAdapter.getData().get(position).isSelect());
                peopleResultListAdapter.notifyItemChanged(position);
                setPeopleNum();
            }
        });
    }

    private void setListener(){
        iv_search_clear.setOnClickListener(this);
        tv_cancle_search.setOnClickListener(this);
        ll_all_pick.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing the box has no lasting effect, because getNetData writes searchKey back
                // into it; the refresh still uses the last submitted search.
                pageNo = 1;
                et_search.setText("");
                getNetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNo++;
                getNetData();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard(getActivity(),et_search);
                    // A blank query does nothing, but the search action is still consumed by
                    // returning true.
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        //此时应该执行搜索
                        searchKey = et_search.getText().toString().trim();
                        showDialogProgress();
                        pageNo = 1;
                        getNetData();
                    }
                    return true;
                }
                return false;
            }
        });

        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    tv_cancle_search.setVisibility(View.VISIBLE);
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds non-blank text.
                iv_search_clear.setVisibility(TextUtils.isEmpty(et_search.getText().toString().trim())?View.GONE:View.VISIBLE);
            }
        });
    }

    private void initView(View view){
        mRefresh = view.findViewById(R.id.mRefresh);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        view_pb_state = view.findViewById(R.id.view_pb_state);
        et_search = view.findViewById(R.id.et_search);
        iv_search_clear = view.findViewById(R.id.iv_search_clear);
        tv_cancle_search = view.findViewById(R.id.tv_cancle_search);
        ll_all_pick = view.findViewById(R.id.ll_all_pick);
        iv_all_pick = view.findViewById(R.id.iv_all_pick);
        text_store_size = view.findViewById(R.id.text_store_size);
        btn_sure = view.findViewById(R.id.btn_sure);

        ProgressLayout header = new ProgressLayout(getActivity());
        mRefresh.setHeaderView(header);
        mRefresh.setOverScrollRefreshShow(false);

        peopleListPresenter = new PeopleListPresenter(this);

        // All-pick starts on, so the first page goes to the presenter with all-pick true and the
        // count starts from the full total.
        iv_all_pick.setSelected(true);
    }

    @Override
    public void onLazyLoad() {

    }

    private void getNetData(){
        setState(false,false);
        String searchNow = et_search.getText().toString().trim();
        // Keeps the box showing the key that is actually queried. For example, if "ab" was typed
        // but not submitted and a load-more runs, the box is reset to searchKey.
        if (!searchKey.equals(searchNow)){
            et_search.setText(searchKey);
        }
        peopleListPresenter.getPeopleList(peopleGroupId, searchKey, pageNo, pageSize);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_search_clear == id){
            // Only empties the box and keeps searchKey, so the next request still searches the old
            // key. The cancel branch below also clears the key and reloads page 1.
            et_search.setText("");
        } else if (R.id.tv_cancle_search == id){
            et_search.setText("");
            searchKey = "";
            tv_cancle_search.setVisibility(View.GONE);
            hideKeyBoard(getActivity(),et_search);
            et_search.clearFocus();
            showDialogProgress();
            pageNo = 1;
            getNetData();
        }else if(R.id.ll_all_pick == id){
            // Flipping the icon pushes the new state onto every loaded row and then recounts.
            iv_all_pick.setSelected(!iv_all_pick.isSelected());
            setListSelectStatus();
            setPeopleNum();
        } else if (R.id.btn_sure == id){
            // The event is posted before the activity starts, so it already exists when the new
            // screen receives it.
            sendDataToCreateNoticeActivity();
            jumpToCreateNoticeActivity();
        }
    }

    //跳转到新增通知页面
    private void jumpToCreateNoticeActivity(){
        NewlyNoticeActivity.startActivity(getActivity());
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    //向新增通知界面发送数据
    private void sendDataToCreateNoticeActivity(){
        OnNoticeCreateNotcieEvent event = new OnNoticeCreateNotcieEvent();
        // Sends "0" when all-pick is on and "1" when it is off; the current search key goes along
        // as the store name.
        event.setIsCheckAll(iv_all_pick.isSelected()?"0":"1");
        event.setStoreName(searchKey);
        event.setNoticeType(2);
        // The count comes from setPeopleNum, which also refreshes the label and the icon.
        int checkNum = setPeopleNum();
        event.setSelectNum(checkNum);

        List<SubmitNewlyNoticeReq.Entity> entities = new ArrayList<>();

        for(PeopleListDetailsRes.DataBean.DatasBean dataBean:peopleResultListAdapter.getData()){
            // Same rule as the count. With all-pick on, the unticked loaded rows are sent as
            // exclusions; with all-pick off, the ticked rows are sent as the chosen people.
            if(iv_all_pick.isSelected() == !dataBean.isSelect()){
                SubmitNewlyNoticeReq.Entity entity = new SubmitNewlyNoticeReq.Entity();
                entity.setLinkName(dataBean.getName());
                entity.setLinkTel(dataBean.getLoginAccount());
                entity.setUserId(dataBean.getUserId());
                entity.setStoreId("00000000-0000-0000-0000-000000000000");
                entity.setOrgId("00000000-0000-0000-0000-000000000000");
                entity.setLinkType("0");
                entity.setCompanyName("0");
                entity.setCompanyNameType("0");

                entities.add(entity);
            }
        }
        event.setEntity(entities);
        EventControler.getDefault().post(event);
    }

    //一键将门店都选中或反选中
    private void setListSelectStatus(){
        for(PeopleListDetailsRes.DataBean.DatasBean dataBean:peopleResultListAdapter.getData()){
            dataBean.setSelect(iv_all_pick.isSelected());
        }
        peopleResultListAdapter.notifyDataSetChanged();
    }

    private int setPeopleNum(){
        // Returns 0 before a page has loaded or when the total is zero, and leaves the label and
        // icon unchanged.
        if (peopleResultListAdapter.getData() == null || totleCount == 0){
            return 0;
        }else{
            int selectPeopleNum = 0;
            int notSelectPeopleNum = 0;
            for (PeopleListDetailsRes.DataBean.DatasBean dataBean:peopleResultListAdapter.getData()){
                if (dataBean.isSelect()){
                    selectPeopleNum++;
                }else{
                    notSelectPeopleNum++;
                }
            }
            // Example: totleCount 250, 100 rows loaded, 2 unticked with all-pick on gives 248;
            // with all-pick off, only the ticked loaded rows count.
            if (iv_all_pick.isSelected()){
                selectPeopleNum = totleCount - notSelectPeopleNum;
            }
            text_store_size.setText("已选中"+selectPeopleNum+"人");
            // Keeps the all-pick icon in step with the count. Unticking a row turns all-pick off
            // only once every row has loaded, and ticking every row turns it back on.
            if (selectPeopleNum == totleCount){
                iv_all_pick.setSelected(true);
            }else if (peopleResultListAdapter.getData().size() >= totleCount){
                iv_all_pick.setSelected(false);
            }
            return selectPeopleNum;
        }
    }

    /**
     * The state view and the refresh layout are shown one at a time: either the error/no-data view
     * or the list.
     */
    public void setState(boolean isShow,boolean isNotNet){
        if (isShow){
            view_pb_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNotNet){
                view_pb_state.setNoNetWorkShow(true);
            }else{
                view_pb_state.setNoDataShow(true);
            }
        }else{
            view_pb_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getChoosePeopleListSuccess(PeopleListDetailsRes res) {
        disMissDialog();
        // Finishes whichever gesture started the request, going by pageNo.
        if (pageNo == 1){
            mRefresh.finishRefreshing();
        }else{
            mRefresh.finishLoadmore();
        }

        // A null response, null data or null list returns after the page-1 no-data view. An empty
        // but non-null list falls through, so on page 1 the adapter is cleared with an empty list.
        if (res == null || res.getData() == null || res.getData().getDatas() == null || res.getData().getDatas().size() == 0){
            if(pageNo == 1){
                setState(true,false);
            }
            if (res == null || res.getData() == null || res.getData().getDatas() == null){
                return;
            }
        }
        totleCount = res.getData().getCount();
        // New rows are passed through the presenter with the current all-pick state before they
        // are added.
        List<PeopleListDetailsRes.DataBean.DatasBean> stringList = peopleListPresenter.setAllDataSelect(res.getData().getDatas(), iv_all_pick.isSelected());
        if (pageNo == 1){
            peopleResultListAdapter.setNewData(stringList);
        }else{
            peopleResultListAdapter.addData(stringList);
        }
        // A page shorter than pageSize swaps in the no-more-data footer; a full page keeps the
        // pulsing load-more footer.
        if (res.getData().getDatas().size() < pageSize){
            mRefresh.setBottomView(new LoadNonDataView(getActivity()));
        }else {
            mRefresh.setBottomView(new BallPulseView(getActivity()));
        }
        setPeopleNum();
    }

    @Override
    public void getChoosePeopleListFail(String msg, boolean isNotNetWork) {
        disMissDialog();
        // A failed first page shows the error view. On a later page pageNo steps back, so the
        // next load-more asks for the failed page number again.
        if(pageNo == 1){
            mRefresh.finishRefreshing();
            setState(true,isNotNetWork);
        }else{
            pageNo--;
            mRefresh.finishLoadmore();
        }
    }
}
