package com.jh.precisecontrolcom.common.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.impl.MapViewImpl;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.menu.JHMenuItem;
import com.jh.precisecontrolcom.common.adapter.ListIconAdapter;
import com.jh.precisecontrolcom.common.base.MapBaseFragment;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.impl.IFragmentFinishCallback;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.model.res.ResGetMapStoreData;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;
import com.jh.precisecontrolcom.common.presenter.MapGoverManagerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The supervisor's store map: the map (the map component's PublicMapFragment) with the title,
 * counted buttons and bottom card that MapGoverManagerPresenter and its controls give it.
 */
public class MapBaseManagerFragment extends MapBaseFragment implements MapGoverManagerImpl.ImapManagerView {

    /** Hands the businesses of the right-hand list to the map. */
    public interface OnBusinessCallBack {
        void onBusinessData(List<ResGoverManagerSelfPatrolBusiness.PowerList> data);
    }

    private MapGoverManagerPresenter presenter;
    private PublicMapFragment mapFragment;
    private FrameLayout titleLayout;
    private FrameLayout bottomLayout;
    private ListView iconList;
    private TextView storeDetail;
    private Circle circle;
    /**
     * A search result that came before onViewCreated built the presenter. It is kept here, handed
     * on there once, and then cleared.
     */
    private ResGetMapStoreData.StoreBasicList pendingStore;
    private String pendingKey;

    /**
     * @param isSearch    opened for a store searched for (only that store is shown)
     * @param comeType    the entry: 1 and 2 the supervisor, 3 the shop keeper
     * @param comeBisness the business (map type) shown at once when opened for a search
     * @param areaName    the area the map starts in, or empty
     */
    public static MapBaseManagerFragment getInstance(boolean isSearch, int comeType, int comeBisness, String areaName) {
        // The values go in the arguments Bundle, not in fields, so the fragment still has them
        // when Android recreates it.
        MapBaseManagerFragment fragment = new MapBaseManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", isSearch);
        bundle.putInt("comeType", comeType);
        bundle.putInt("comeBisness", comeBisness);
        bundle.putString("areaName", areaName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the host views are found here. The map and the presenter wait for onViewCreated.
        View view = inflater.inflate(R.layout.fragment_map_base_manager, container, false);
        titleLayout = view.findViewById(R.id.fl_map_title);
        bottomLayout = view.findViewById(R.id.fl_map_bottom);
        iconList = view.findViewById(R.id.lv_map_icons);
        storeDetail = view.findViewById(R.id.tv_store_detail);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapFragment = new PublicMapFragment();
        // commitNow runs the transaction at once rather than on a later loop pass, so the map
        // fragment is added before the calls below reach it.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_map_content, mapFragment).commitNow();
        // These callbacks read presenter, which is only assigned further down. The map must not
        // ask for an icon or report a tap before then, or they throw a NullPointerException.
        mapFragment.getMapIconView(new MapViewImpl.GetViewCallBack() {
            @Override
            public View getClickView(boolean clicked, int position) {
                // Always index 0 and isOpen false: this map has one kind of marker.
                return presenter.getMapIcon(clicked, position, 0, false);
            }

            @Override
            public void onClick(int position) {
                presenter.onMarkerClick(position);
            }

            // Lines, persons and polygons are not drawn on this map, so their taps are ignored.
            @Override
            public void onClickPolyLine(String polyLineId, String polyLineType) {
            }

            @Override
            public void onPersonClick(String franchiseeId) {
            }

            @Override
            public void HandlePolygonOption(String iconClick) {
            }
        }, false);
        // The arguments come from getInstance. A fragment made with the bare constructor has none,
        // and this line would throw.
        Bundle args = getArguments();
        presenter = new MapGoverManagerPresenter(this, getActivity(), args.getInt("comeType"),
                args.getBoolean("isSearch"), args.getInt("comeBisness"));
        // initView comes before initData. setAreaName comes after both, and only for a non-empty
        // name.
        presenter.initView();
        presenter.initData();
        if (!TextUtils.isEmpty(args.getString("areaName"))) {
            presenter.setAreaName(args.getString("areaName"));
        }
        // The store is cleared so it is shown only once. pendingKey is only read while
        // pendingStore is set.
        if (pendingStore != null) {
            presenter.setSearchData(pendingStore, pendingKey);
            pendingStore = null;
        }
    }

    /** Shows the store found by the search (once the map stands, if it does not yet). */
    public void setSearchMapData(ResGetMapStoreData.StoreBasicList store, String key) {
        // A null presenter means onViewCreated has not run yet. Only the latest store is kept.
        if (presenter == null) {
            pendingStore = store;
            pendingKey = key;
        } else {
            presenter.setSearchData(store, key);
        }
    }

    /** Loads a store by its id (GetStoreBasicInfo) and shows it. */
    public void getSearchDataById(String storeId) {
        Map<String, Object> request = MapControlAbstract.baseRequest();
        request.put("StoreId", storeId);
        HttpRequestUtils.postHttpData(request, HttpUrls.getSingleStoreDetail(), new ICallBack<ResGetMapStoreData>() {
            @Override
            public void success(ResGetMapStoreData result) {
                // Only the first store of the content is used. A null result, a failed one or an
                // empty list all give the same toast.
                if (result != null && result.getIsSuccess() && result.getContent() != null && !result.getContent().isEmpty()) {
                    ResGetMapStoreData.StoreBasicList store = result.getContent().get(0);
                    // The store's name stands in as the search text.
                    setSearchMapData(store, store.getName());
                } else {
                    BaseToast.getInstance(AppSystem.getInstance().getContext(), "未找到该店铺").show();
                }
            }

            @Override
            public void fail(String error, boolean isNetWorkError) {
                // A network error gets its own message; every other failure gets the general one.
                BaseToast.getInstance(AppSystem.getInstance().getContext(), isNetWorkError
                        ? AppSystem.getInstance().getContext().getString(R.string.no_network)
                        : AppSystem.getInstance().getContext().getString(R.string.net_work_exception)).show();
            }
        }, ResGetMapStoreData.class);
    }

    @Override
    public void addMapIcon(List<MapModel> storeList) {
        mapFragment.setMapData(storeList);
    }

    @Override
    public void clearMarker() {
        // Setting an empty list is how all markers are removed.
        mapFragment.setMapData(new ArrayList<MapModel>());
    }

    @Override
    public void clearMarker(int position, boolean issame) {
        // position and issame are ignored: every marker is cleared.
        clearMarker();
    }

    @Override
    public void dismisBottomView() {
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void drawMapCircle(LatLng latLng) {
        // The old circle is removed first, so at most one circle is on the map.
        removeCircle();
        circle = mapFragment.drawCircle(latLng, "", "", 1000, 2);
    }

    @Override
    public void removeCircle() {
        // May be called with no circle drawn. circle is null again afterwards.
        if (circle != null) {
            circle.remove();
            circle = null;
        }
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void finishFragment() {
        // If the host activity does not implement IFragmentFinishCallback, nothing happens.
        if (getActivity() instanceof IFragmentFinishCallback) {
            ((IFragmentFinishCallback) getActivity()).onFragmentFinishClick();
        }
    }

    @Override
    public boolean getIsHome() {
        return false;
    }

    @Override
    public LatLng getLatLng(int index) {
        // index is ignored. The result is that of getSelfLocation, which is always null.
        return getSelfLocation();
    }

    @Override
    public LatLngBounds getLatLngBounds() {
        return mapFragment.getLatLngBounds();
    }

    @Override
    public String getLayoutTwoId() {
        return null;
    }

    @Override
    public String getSelfAddress() {
        return "";
    }

    /** The map keeps the device's place to itself: none is known here. */
    @Override
    public LatLng getSelfLocation() {
        // Callers of getSelfLocation and getLatLng must cope with null.
        return null;
    }

    @Override
    public void refreshIcon(int position, View view) {
        // The three flags are always false here.
        mapFragment.reFrushmarker(position, view, false, false, false);
    }

    @Override
    public void setBottomView(View view) {
        // A null view leaves the bottom area empty.
        bottomLayout.removeAllViews();
        if (view != null) {
            bottomLayout.addView(view);
        }
        // The card is only put in place, hidden. showBottomView makes it visible.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBottomView(View view) {
        // A view can have only one parent, and addView throws if it already has one. It is taken
        // out of any other parent first, and it is not re-added if it already sits here.
        if (view.getParent() != bottomLayout) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            bottomLayout.removeAllViews();
            bottomLayout.addView(view);
        }
        bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setIconListData(List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> list, boolean showActionAll, ListIconAdapter.OnViewItemClick itemClick, int new_tasking_patrol) {
        // showActionAll and new_tasking_patrol are ignored. setViewState also sets this list's
        // visibility; whichever call comes last decides.
        iconList.setAdapter(new ListIconAdapter(getActivity(), list, itemClick));
        iconList.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMapChange(LatLng latLng, float zoom) {
        mapFragment.setMapChange(latLng, zoom);
    }

    @Override
    public void setMarkerClick(int input) {
        mapFragment.setMarkerClick(input);
    }

    @Override
    public void setOnCamereChangeFinish(PublicMapFragment.OnMapChangeFinish listener) {
        mapFragment.setOnCameraChangeFinish(listener);
    }

    @Override
    public void setStoreDetailDemo(String title, View.OnClickListener listener, boolean isShow) {
        storeDetail.setText(title);
        storeDetail.setOnClickListener(listener);
        storeDetail.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitleView(View titleView, boolean isComeTitle) {
        // The old title is dropped. isComeTitle is ignored.
        titleLayout.removeAllViews();
        titleLayout.addView(titleView);
    }

    @Override
    public void setViewState(boolean title, boolean actionRight, boolean list, boolean filter, boolean search, boolean location) {
        // Only the title and list flags have views here; the other flags are ignored.
        titleLayout.setVisibility(title ? View.VISIBLE : View.GONE);
        iconList.setVisibility(list ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPhoneView(String phone) {
        // An empty number does nothing. ACTION_DIAL only opens the dialer with the number filled
        // in; the user places the call.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    // What the controls of other maps ask of theirs (the right-hand lists and menus, the store
    // details, task animations, code scans, store changes); the controls of this map ask none.
    @Override
    public void onRightDismissClick(View.OnClickListener listener) {
    }

    @Override
    public void clearTaskAnim(int position) {
    }

    @Override
    public void randomDrawLine(List<List<LatLng>> tracked, List<List<LatLng>> pointed, int rcode, int rPointCount, int rPointDelayTime, int autoDelTime) {
    }

    @Override
    public void refreshDetailState(int state) {
    }

    @Override
    public void setActionListData(List<JHMenuItem> left, List<JHMenuItem> right, boolean isShowFilter) {
    }

    @Override
    public void setBottomSingleDetailTitle() {
    }

    @Override
    public void setBottomWaringValue(boolean show, String value, String order_value) {
    }

    @Override
    public void setChangeData(List<ResGoverManagerSelfPatrolBusiness.PowerList> mData, boolean isShowFilter, int select) {
    }

    @Override
    public void setMapListData(List<MapModel> model) {
    }

    @Override
    public void setReprotViewState(boolean isShow) {
    }

    @Override
    public void setStoreDetailView(int index, View.OnClickListener listener) {
    }

    @Override
    public void setStoreDetailView(int index, View.OnClickListener listener, boolean isSrcoll) {
    }

    @Override
    public void showRightActionAllPopup() {
    }

    @Override
    public void startChangeActivity(String string) {
    }

    @Override
    public void startPatrolTaskList() {
    }

    @Override
    public void startStoreQrCode() {
    }

    @Override
    public void startTaskAnima() {
    }
}
