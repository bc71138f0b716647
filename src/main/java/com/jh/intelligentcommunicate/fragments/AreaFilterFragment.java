/*
 * Shows an area-selection layout with reset and confirm buttons for filtering. The host must call
 * setReleaseId before the view is created, because initView passes releaseId to the layout once.
 * Each selection callback replaces dataList with the chosen area. On confirm, the fragment posts a
 * FilterEventBusData with that list and the layout's area message. It registers on the
 * EventControler bus in onViewCreated and unregisters in onDestroy, and it consumes the back key
 * only while the host NotifyDetailActivity has its isShowing flag set.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.activitys.NotifyDetailActivity;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.ui.AreaRadioSelectLayout;
import com.jh.intelligentcommunicate.area.ui.OnAreaSelectCallBack;
import com.jh.intelligentcommunicate.eventbus.FilterEventBusData;
import com.jh.intelligentcommunicate.presenter.NotifyDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class AreaFilterFragment extends BaseFragment implements View.OnClickListener, OnAreaSelectCallBack {
    private TextView choice_bottom_reset,
            choice_bottom_sure;
    private AreaRadioSelectLayout asl_layout;
    private List<AreaInfoData> dataList;
    /**
     * Read only in initView, so a later setReleaseId call does not reach the already-built layout.
     */
    private String releaseId;

    @Override
    public void onLazyLoad() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // when the view is attached.
        View rootView = inflater.inflate(R.layout.fragment_area_filter, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister call in onDestroy; the fragment stays subscribed from view
        // creation until it is destroyed.
        EventControler.getDefault().register(this);
        initView(view);

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NotifyDetailActivity notifyDetailActivity = (NotifyDetailActivity) getActivity();
            if (notifyDetailActivity == null) {
                return false;
            }
            if (notifyDetailActivity != null && notifyDetailActivity.isShowing) {
                return true;
            }
            return false;
        }
        return false;
    }

    private void initView(View rootView){
        choice_bottom_reset =  rootView.findViewById(R.id.choice_bottom_reset);
        choice_bottom_sure =rootView.findViewById(R.id.choice_bottom_sure);
        asl_layout = rootView.findViewById(R.id.asl_layout);
        choice_bottom_reset.setOnClickListener(this);
        choice_bottom_sure.setOnClickListener(this);
        // The release id and the callback are set before resetArea. The layout therefore has the
        // id when it resets, and any selection that resetArea reports reaches this fragment.
        asl_layout.setReleaseId(releaseId);
        asl_layout.setOnAreaSelectCallBack(this);
        asl_layout.resetArea();
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.choice_bottom_reset) {
            // Reset only resets the layout; dataList keeps its last value until the next selection
            // callback.
            asl_layout.resetArea();
            return;
        }
        if (v.getId() == R.id.choice_bottom_sure) {
            FilterEventBusData filterEventBusData = new FilterEventBusData();
            // dataList is null if confirm is pressed before any selection callback, so receivers
            // can get a null search list.
            filterEventBusData.setSearchAreaList(dataList);
            filterEventBusData.setCurrentAreaInfoMessage(asl_layout.getAreaInfoMessage());
            EventControler.getDefault().post(filterEventBusData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onAreaSelectCallBack(AreaInfoData areaInfoData) {
        // Replaced on every callback, so it never holds more than one area. A null selection
        // leaves an empty list rather than null.
        dataList = new ArrayList<>();
        if (areaInfoData != null) {
            dataList.add(areaInfoData);
            NotifyDetailPresenter requestDTO = new NotifyDetailPresenter();
            List<String> areaList = new ArrayList<>();
            areaList.add(dataList.get(0).getCode());
            requestDTO.setLocationIds(areaList);
        }
    }
}
