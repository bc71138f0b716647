package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.GetPartWithFormRes;
import com.jh.intelligentcommunicate.dto.result.GetUserAreaQueryRes;
import com.jh.intelligentcommunicate.eventbus.ChoosePeopleCommiuncateEventBusData;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.interfaces.ICommunicateChooseView;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.presenter.CommunicateChoosePresenter;
import com.jh.intelligentcommunicate.views.ChooseConditiaonView;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.List;

/**
 * The store tab of choosing a notice's receivers: the conditions (area, business type, state,
 * role) that the stores are chosen by; confirming asks for the matching stores and hands them to
 * the store result list.
 */
public class CommunicateChooseStoreFragment extends BaseFragment implements View.OnClickListener, ICommunicateChooseView {
    private ChooseConditiaonView conditionView;
    private PbStateView viewState;
    private TextView tvStoreNum;
    private CommunicateChoosePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout's layout_ attributes are not applied.
        return inflater.inflate(R.layout.fragment_communicate_choose_store, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conditionView = view.findViewById(R.id.condition_view);
        conditionView.initView();
        conditionView.setType(1);
        viewState = view.findViewById(R.id.view_state);
        tvStoreNum = view.findViewById(R.id.tv_store_num);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        // Made after the views are found, since its callbacks write into them.
        presenter = new CommunicateChoosePresenter(this);
    }

    @Override
    public void onLazyLoad() {
        // Dismissed by setChooseConditionData or setState once the conditions answer.
        showDialogProgress();
        presenter.getChooseConditionData();
    }

    /** The areas chosen in the area panel. */
    public void setAreaData(List<GetUserAreaQueryRes.ContentBean> list) {
        // For areas "A" and "B" the text is "A、B". A null or empty list gives an empty name.
        StringBuilder names = new StringBuilder();
        if (list != null) {
            for (GetUserAreaQueryRes.ContentBean area : list) {
                names.append(names.length() == 0 ? "" : "、").append(area.getName());
            }
        }
        conditionView.setAreaName(names.toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            showDialogProgress();
            // The dialog shown here is dismissed only by setState or resetView.
            presenter.getChooseData(conditionView.getData(), 0);
        } else if (v.getId() == R.id.btn_reset) {
            conditionView.resetData();
        }
    }

    @Override
    public void setChooseConditionData(List<ChooseConditionRes.BookBlockList> blockList) {
        disMissDialog();
        viewState.setVisibility(View.GONE);
        conditionView.refreshData(blockList);
    }

    @Override
    public void setStoreNum(int size) {
        // For 12 stores this shows "共12家门店".
        tvStoreNum.setText("共" + size + "家门店");
    }

    /** The matching stores are kept in ChooseStoreGroups, where the store result list reads them. */
    @Override
    public void setChooseData(List<ChooseStoreModel> models, boolean isStore) {
        // The plain event goes first, then the sticky type event. The result list reacts to the
        // type event, even if it registers afterwards.
        ChoosePeopleCommiuncateEventBusData data = new ChoosePeopleCommiuncateEventBusData();
        data.setNoticeType(1);
        data.setStoreList(conditionView.getData());
        EventControler.getDefault().post(data);
        SendChooseTypeDataEventBusBean type = new SendChooseTypeDataEventBusBean();
        type.setType(1);
        EventControler.getDefault().postSticky(type);
    }

    @Override
    public void setState(boolean isCondition, boolean isNoNetWork) {
        disMissDialog();
        // A failed condition load covers the form with the state view. A store query only toasts,
        // and not when offline.
        if (isCondition) {
            viewState.setVisibility(View.VISIBLE);
            if (isNoNetWork) {
                viewState.setNoNetWorkShow(true);
            } else {
                viewState.setNoDataShow(false);
            }
        } else if (!isNoNetWork) {
            // For the store query the presenter passes true here when stores were found.
            Toast.makeText(getActivity(), "没有符合条件的门店", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resetView() {
        disMissDialog();
    }

    /**
     * Left empty: this tab sets area names through setAreaData.
     */
    @Override
    public void setChooseAreaData(AreaInfoMessage areaInfoMessage) {
    }

    @Override
    public void setChooseAreaData(GetPartWithFormRes filterBean) {
    }
}
