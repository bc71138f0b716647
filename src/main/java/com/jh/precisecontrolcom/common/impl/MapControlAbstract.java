package com.jh.precisecontrolcom.common.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.fragment.MapBaseManagerFragment;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.precisecontrolinterface.event.PreciseBusinessEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A control of the supervisor's store map (MapGoverManagerPresenter): an init control (the map's
 * first data, its title and bottom views) hands out the control of each business (a map type),
 * which draws that business's stores as markers and shows a tapped store on the bottom card (its
 * name, address and a call button).
 */
public abstract class MapControlAbstract {
    protected Context mContext;
    protected MapGoverManagerImpl.ImapManagerPresenter mPresenter;
    protected String mSearchContext;
    /**
     * Marker i stands for store i of this list. showStores replaces it, and it is never null.
     */
    private List<ResGetMapStoreData.StoreBasicList> mStores = new ArrayList<>();
    /**
     * -1 while no store is tapped.
     */
    private int mSelectPosition = -1;
    /**
     * Inflated once and reused for every tapped store.
     */
    private View mBottomView;

    protected MapControlAbstract(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    /** Loads the map's first data. */
    public abstract void init();

    /** The control of one business (map type). */
    public abstract MapControlAbstract getControlByType(int type);

    /** Loads the stores of this control's business. */
    public abstract void initData();

    /** The title bar over the map, or null for none. */
    public View getTitleView(Context context) {
        return null;
    }

    /** The bottom card of the tapped store. */
    public View getBottomView() {
        if (mBottomView == null) {
            // With no parent given, the card's own layout_ attributes are not applied; the bottom
            // area lays it out.
            mBottomView = LayoutInflater.from(mContext).inflate(R.layout.layout_gover_map_store_card, null);
        }
        return mBottomView;
    }

    /** The businesses for the right-hand list; this map has none beyond its map types. */
    public void getRightBusinessData(MapBaseManagerFragment.OnBusinessCallBack callBack) {
    }

    public void setSearchContext(String key) {
        mSearchContext = key;
    }

    /** The user's organization, app and client for the map's requests. */
    public static Map<String, Object> baseRequest() {
        String orgId = SharedPPreciseUtils.getInstance().getString("orgId");
        // If no orgId is stored, it is saved and then read again. If it is still empty, the empty
        // value is sent.
        if (TextUtils.isEmpty(orgId)) {
            MapViewUtils.saveOrgIdToSP();
            orgId = SharedPPreciseUtils.getInstance().getString("orgId");
        }
        Map<String, Object> request = new HashMap<>();
        request.put("AppId", AppSystem.getInstance().getAppId());
        request.put("OrgId", orgId);
        request.put("UserId", ILoginService.getIntance().getLastUserId());
        // ClientType is 1 when none is stored.
        request.put("ClientType", SharedPPreciseUtils.getInstance().getInt("ClientType", 1));
        return request;
    }

    /** Loads the stores at that address and draws them. */
    protected void requestStores(String url) {
        // An empty url requests nothing, and the markers already on the map stay.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpRequestUtils.postHttpData(baseRequest(), url, new ICallBack<ResGetMapStoreData>() {
            @Override
            public void success(ResGetMapStoreData result) {
                if (result != null && result.getIsSuccess()) {
                    showStores(result.getContent());
                } else {
                    // The server's message is shown if there is one; otherwise a general message
                    // is shown.
                    BaseToast.getInstance(mContext, result == null || TextUtils.isEmpty(result.getMessage())
                            ? "获取店铺失败" : result.getMessage()).show();
                }
            }

            @Override
            public void fail(String error, boolean isNetWorkError) {
                BaseToast.getInstance(mContext, isNetWorkError ? mContext.getString(R.string.no_network)
                        : mContext.getString(R.string.net_work_exception)).show();
            }
        }, ResGetMapStoreData.class);
    }

    /** Draws the stores as markers, in list order (a marker's position is its store's index). */
    protected void showStores(List<ResGetMapStoreData.StoreBasicList> stores) {
        // A null list clears the markers. The list is kept as given, not copied, so a caller that
        // later changes it changes what each position means.
        mStores = stores == null ? new ArrayList<ResGetMapStoreData.StoreBasicList>() : stores;
        // Indexes refer to the new list, so the old selection is dropped. This keeps
        // mSelectPosition always valid for mStores.
        mSelectPosition = -1;
        List<MapModel> models = new ArrayList<>();
        for (ResGetMapStoreData.StoreBasicList store : mStores) {
            MapModel model = new MapModel();
            model.setflagId(store.getStoreId());
            model.setTitle(store.getName());
            model.setAddress(store.getAddress());
            model.setOrdinateLat(String.valueOf(store.getLatitude()));
            model.setOrdinateLon(String.valueOf(store.getLongitude()));
            models.add(model);
        }
        mPresenter.addMapIcon(models);
    }

    /** A store's marker: its name, marked while it is the tapped one. */
    public View getMapIcon(boolean selected, int position, int index, boolean isOpen) {
        TextView icon = new TextView(mContext);
        // A position past the list gives a blank marker rather than an exception.
        icon.setText(position < mStores.size() ? mStores.get(position).getName() : "");
        icon.setTextColor(Color.WHITE);
        // setPadding takes pixels.
        icon.setPadding(12, 6, 12, 6);
        // The tapped marker gets its own colour, so it stands out.
        icon.setBackgroundColor(selected || position == mSelectPosition ? Color.rgb(230, 81, 0) : Color.rgb(21, 101, 192));
        return icon;
    }

    /** Shows the tapped store on the bottom card. */
    public void onMarkerClick(int position) {
        // Out-of-range taps are ignored and the selection is kept.
        if (position < 0 || position >= mStores.size()) {
            return;
        }
        mSelectPosition = position;
        final ResGetMapStoreData.StoreBasicList store = mStores.get(position);
        // The card is the same view every time. Its text and listener are overwritten on each tap.
        View card = getBottomView();
        ((TextView) card.findViewById(R.id.tv_store_name)).setText(store.getName());
        ((TextView) card.findViewById(R.id.tv_store_address)).setText(store.getAddress());
        View call = card.findViewById(R.id.tv_store_call);
        // The call button is hidden when the store has no phone.
        call.setVisibility(TextUtils.isEmpty(store.getPhone()) ? View.GONE : View.VISIBLE);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toCallPhone(store.getPhone());
            }
        });
        mPresenter.showBottomView(card);
    }

    public void toCallPhone(String phone) {
        mPresenter.showPhoneView(phone);
    }

    /** The store found by the search: the only one on the map, shown on the bottom card. */
    public void setSearchData(ResGetMapStoreData.StoreBasicList store) {
        // singletonList cannot be changed, so it is copied into an ArrayList before it is kept as
        // mStores.
        showStores(new ArrayList<>(Collections.singletonList(store)));
        // Selecting index 0 marks the one store and opens its card.
        onMarkerClick(0);
    }

    public ResGetMapStoreData.StoreBasicList getSelectModel() {
        // showStores resets mSelectPosition with every new list, so an index of 0 or more is
        // always inside mStores.
        return mSelectPosition < 0 ? null : mStores.get(mSelectPosition);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /** A store's code scanned from the map: shown when it is on the map. */
    public void onQrCodeResult(String id) {
        // The first store with that id is selected. With no match, nothing happens.
        for (int i = 0; i < mStores.size(); i++) {
            if (TextUtils.equals(id, mStores.get(i).getStoreId())) {
                mPresenter.setMarkerClick(i);
                return;
            }
        }
    }

    public void refreshData() {
        initData();
    }

    // What the map's other screens (events, moves, areas, own shops, filters) tell a control;
    // the controls of this map keep nothing for them.
    public void onViewEvent(PreciseBusinessEvent eventBus) {
    }

    public void onMapMoveEvent() {
    }

    public void notifyData(String callId) {
    }

    public void setAreaName(String areaName) {
    }

    public void setChangeSelfShop(ResChangeStore.DataBean selectInfo) {
    }

    public void refreshSelfShop(ResChangeStore.DataBean selectInfo) {
    }

    public void onRightFilterBusinesDismiss() {
    }
}
