/*
 * Lists people groups that can be picked one at a time by tapping, and publishes the chosen group
 * through the event bus. Loading is lazy: onLazyLoad creates the presenter and requests the list,
 * and the presenter answers through getChoosePeopleListSuccess or getChoosePeopleListFail, which
 * also switch the state view. The confirm button is enabled only while the selected entries'
 * counts sum above zero. Confirm posts a plain event with notice type 2 and the selected entries,
 * then a sticky event with type 2 and the group's id and name.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.app.util.BaseToast;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.ChoosePeopleNewAdapter;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.eventbus.ChoosePeopleCommiuncateEventBusData;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.IGetChoosePeopleListView;
import com.jh.intelligentcommunicate.presenter.ChoosePeopleNewPresenter;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

public class CommunicateChoosePeopleFragment extends BaseFragment implements View.OnClickListener, IGetChoosePeopleListView {

    private PbStateView viewState;
    private TextView btn_sure;

    private RecyclerView rvl_content;

    private TextView btn_reset;
    private ChoosePeopleNewAdapter choosePeopleNewAdapter;
    private ChoosePeopleNewPresenter choosePeopleNewPresenter;

    /**
     * Returns a fresh instance with no arguments attached.
     */
    public static CommunicateChoosePeopleFragment getInstance() {
        return new CommunicateChoosePeopleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_communicate_choose_people, null);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initViewOper();

    }

    @Override
    public void onLazyLoad() {
        initData();
    }

    private void initView(View view) {
        viewState = view.findViewById(R.id.view_state);
        btn_sure = view.findViewById(R.id.btn_sure);
        rvl_content = view.findViewById(R.id.rvl_content);
        btn_reset = view.findViewById(R.id.btn_reset);

        btn_sure.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        // Confirm starts disabled with the inactive background until setChoosePeopleNum finds a
        // positive selected count.
        btn_sure.setEnabled(false);
        btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_choose_store_sure_no));
        choosePeopleNewAdapter = new ChoosePeopleNewAdapter(new ArrayList<>());
        rvl_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvl_content.setAdapter(choosePeopleNewAdapter);
    }

    private void initViewOper() {
        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {

            }

            @Override
            public void refreshForNoData() {

            }
        });

        rvl_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already-selected item does nothing, so taps never deselect; any
                // other tap clears all flags and then marks the tapped entry, so taps leave at
                // most one selected.
                if (choosePeopleNewAdapter.getData().get(position).isSelect()) {
                    return;
                }
                for (ChoosePeopleListRes.DataBean dataBean : choosePeopleNewAdapter.getData()) {
                    dataBean.setSelect(false);
                }
                choosePeopleNewAdapter.getData().get(position).setSelect(true);

                choosePeopleNewAdapter.notifyDataSetChanged();

                // Recomputes the selected count so the confirm button's enabled state follows the
                // new selection.
                setChoosePeopleNum();
            }
        });
    }

    /*数据获取*/
    private void initData() {
        // The presenter is created here, not in onViewCreated, so no request is made until the
        // lazy load fires.
        choosePeopleNewPresenter = new ChoosePeopleNewPresenter(this);
        showDialogProgress();
        choosePeopleNewPresenter.getPeopleList();
    }


    /**
     * A true isShow with a network error shows the no-network view; a non-network error calls
     * setNoDataShow with false. A false isShow hides the state view.
     */
    public void setState(boolean isShow, boolean isNetWork) {
        disMissDialog();
        if (isShow) {
            viewState.setVisibility(View.VISIBLE);
            if (isNetWork) {
                viewState.setNoNetWorkShow(true);
            } else {
                viewState.setNoDataShow(false);
            }
        } else {
            viewState.setVisibility(View.GONE);
        }
    }


    /**
     * Gathers every selected entry; after tap selection this holds at most one entry.
     */
    private void sendDataToCreateNotcie() {
        ChoosePeopleCommiuncateEventBusData choosePeopleCommiuncateEventBusData = new ChoosePeopleCommiuncateEventBusData();
        choosePeopleCommiuncateEventBusData.setNoticeType(2);
        List<ChoosePeopleListRes.DataBean> choosedPeopleList = new ArrayList<>();
        for (ChoosePeopleListRes.DataBean dataBean : choosePeopleNewAdapter.getData()) {
            if (dataBean.isSelect()) {
                choosedPeopleList.add(dataBean);
            }
        }
        choosePeopleCommiuncateEventBusData.setPeopleDatas(choosedPeopleList);
        EventControler.getDefault().post(choosePeopleCommiuncateEventBusData);
    }

    /**
     * Posted sticky, so a subscriber that registers after this click still receives the group id
     * and name.
     */
    private void sendDataToPeopleResult() {
        SendChooseTypeDataEventBusBean eventBusBean = new SendChooseTypeDataEventBusBean();
        eventBusBean.setType(2);
        // Confirm is only enabled after a selected entry was counted, so getSelectPeopleGroup is
        // expected to find one here.
        eventBusBean.setPeopleGroupId(getSelectPeopleGroup().getId());
        eventBusBean.setPeopleGroupType(getSelectPeopleGroup().getName());
        EventControler.getDefault().postSticky(eventBusBean);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_sure == id) {
            sendDataToCreateNotcie();
            sendDataToPeopleResult();
        } else if (id == R.id.btn_reset) {
            choosePeopleNewAdapter.clearSelect();
            setChoosePeopleNum();
        }
    }

    /**
     * Returns the first selected entry in list order, or null when nothing is selected.
     */
    private ChoosePeopleListRes.DataBean getSelectPeopleGroup() {
        for (ChoosePeopleListRes.DataBean dataBean : choosePeopleNewAdapter.getData()) {
            if (dataBean.isSelect()) {
                return dataBean;
            }
        }
        return null;
    }


    /**
     * 获取选择人的数量
     */
    private int setChoosePeopleNum() {
        // Sums getCount over selected entries; for example, one selected group with count 12 gives
        // 12 and enables confirm, while a count of 0 keeps it disabled.
        int num = 0;
        for (ChoosePeopleListRes.DataBean dataBean : choosePeopleNewAdapter.getData()) {
            if (dataBean.isSelect()) {
                num += dataBean.getCount();
            }
        }
        if (num > 0) {
            btn_sure.setEnabled(true);
            btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_choose_store_sure));
        } else {
            btn_sure.setEnabled(false);
            btn_sure.setBackground(getResources().getDrawable(R.drawable.shape_choose_store_sure_no));
        }
        return num;
    }

    @Override
    public void getChoosePeopleListSuccess(ChoosePeopleListRes choosePeopleListRes) {
        disMissDialog();
        setState(false, false);
        // Replaces the whole list; selection flags come from the response entries, and the confirm
        // state is not recomputed here.
        choosePeopleNewAdapter.setNewData(choosePeopleListRes.getData());

    }

    @Override
    public void getChoosePeopleListFail(String errmsg, boolean isNetWork) {
        disMissDialog();
        // Shows the error text as a toast, then the state view, using isNetWork to choose between
        // the no-network and no-data display.
        BaseToast.getInstance(getActivity(), errmsg).show();
        setState(true, isNetWork);
    }


}
