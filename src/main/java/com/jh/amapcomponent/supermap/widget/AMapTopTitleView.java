/*
 * Builds the map screen's top title bar from the layout configuration stored in MapProjectDataList
 * under `uuid`, and hands all drawing to AMapTitlePresenter. The constructors inflate the layout
 * and collect three ViewStubs (search, detail, risk). Later, `controlView` reads the configuration
 * and `controlTitleView` chooses which stub the presenter fills. `setUUid` has to be called before
 * `controlView`, `setTitleView` or any area tap, because each of them looks the project data up by
 * `uuid`. Taps come back through `onClick`, popup-menu picks through `onItemClick`, and search
 * actions through the presenter's callback. Each is then routed to OnTitleListner,
 * AmapDecorateView, the map-change listener, or the area-change screen.
 */
package com.jh.amapcomponent.supermap.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.adapters.TitleMenuAdapter;
import com.jh.amapcomponent.supermap.impl.AMapSeachTitleImp;
import com.jh.amapcomponent.supermap.impl.AmapRiskTitleImp;
import com.jh.amapcomponent.supermap.interfaces.AmapDecorateView;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.presenter.AMapTitlePresenter;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.interfaces.ISettledPlatformInterface;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.views.expandtab.PoPWindow;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the title buttons, the listener for the popup menu's rows, and
 * the presenter's search callback, so every interaction funnels through this one object.
 */
public class AMapTopTitleView extends FrameLayout implements View.OnClickListener, TitleMenuAdapter.OnMenuClickListener , AMapSeachTitleImp.OnSeachCallBack {

    /**
     * Falls back to the application context when null; `initTitleMenu` and the close branch of
     * `onClick` cast it to Activity.
     */
    private Context mContext;
    private View vRoot;
    private AMapTitlePresenter mAMapTitlePresenter;
    private ViewStub vsSeachView;
    private ViewStub vsDetailView;
    private ViewStub vsRiskView;
    private OnTitleListner mOnTitleListener;
    private PopupWindow mTitleMenuPop;
    private TitleMenuAdapter mTitleMenuAdapter;
    /**
     * This same list instance is given to TitleMenuAdapter, so it is refilled in place rather than
     * replaced.
     */
    private List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean> mTopRights;
    private AmapDecorateView mAmapDecorateView;
    /**
     * Key into MapProjectDataList; all project lookups in this class use it.
     */
    private String uuid;
    private Fragment mFragment;
    /**
     * Called with a null view by both map-change buttons in `onClick`.
     */
    private android.view.View.OnClickListener  onChangMapClick;//地图切换点击
    public AMapTopTitleView(Context context) {
        this(context, null);
    }

    public AMapTopTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapTopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setAmapDecorateView(AmapDecorateView mAmapDecorateView) {
        this.mAmapDecorateView = mAmapDecorateView;
    }

    public void setFragment(Fragment fragment){
        mFragment = fragment;
    }


    public void setUUid(String uuid) {
        this.uuid=uuid;
    }

    public void initView(Context context) {
        mContext = context;
        if (mContext==null){
            mContext= AppSystem.getInstance().getContext();
        }
        // Inflates straight into this FrameLayout (root `this`), so the stubs are children of this
        // view.
        vRoot = LayoutInflater.from(mContext).inflate(R.layout.view_amap_top_title, this);
        vsSeachView = vRoot.findViewById(R.id.vs_seach_layout);
        vsDetailView = vRoot.findViewById(R.id.vs_detail_layout);
        vsRiskView = vRoot.findViewById(R.id.vs_risk_layout);
        mAMapTitlePresenter = new AMapTitlePresenter(mContext);
        // Registers this view with the presenter so that search and clear-search taps reach
        // `onSearchOnClick` and `onDelSearchOnClick` here.
        mAMapTitlePresenter.setmOnSeachCallBack(this);
        mTopRights = new ArrayList<>();
    }

    public void setmOnTitleListener(OnTitleListner mOnTitleListener) {
        this.mOnTitleListener = mOnTitleListener;
    }

    public void hideRealSearchGroup() {
        if (mAMapTitlePresenter != null) {
            mAMapTitlePresenter.hideRealSearchGroup();
        }
    }

    public void controlView(){
        // Nothing is built when the project has no map info, so the title keeps whatever state it
        // had.
        if (MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean!=null){
            showTitleView(MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean.getLayoutConfig());
        }
    }

    private void showTitleView(CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean layoutConfig) {
        // A null configuration becomes an empty bean so the getters below can be called; any list
        // that comes back null is skipped by the checks that follow.
        if (layoutConfig == null) layoutConfig = new CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean();
        List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopCenterBean> topCenters = layoutConfig.getTopCenter();
        List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopLeftBean> topLefts = layoutConfig.getTopLeft();
        List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean> topRights = layoutConfig.getTopRight();
        List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.MiddleRightBean> middleRights = layoutConfig.getMiddleRight();

        //地图模板标题显示
        if (topCenters != null && topCenters.size() > 0) {
            // The first entry with id "1" (search) or "2" (detail) chooses the layout and stops
            // the loop. Id "4" selects the risk stub without stopping, so a later "1" or "2"
            // switches stubs again: for ids ["4","2"], controlTitleView(3) runs and then
            // controlTitleView(1).
            for (CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopCenterBean topCenter : topCenters) {
                if (topCenter == null) {
                    continue;
                }
                if ("1".equals(topCenter.getId())) {
                    controlTitleView(2);
                    // The default hint is kept unless the config has a non-null code, which is
                    // used through String.valueOf.
                    String defSeach="请输入搜索关键字";
                    try {
                        if (topCenter.getCode()!=null){
                            defSeach=String.valueOf(topCenter.getCode());
                        }
                    }catch (Exception e){

                    }
                    if (!TextUtils.isEmpty(defSeach)){
                        mAMapTitlePresenter.setTitleSeachHint(defSeach);
                    }

                    // The city label is shown only when a top-left entry exists; if the first
                    // entry's id is "2", this view also becomes the city's click listener and
                    // handles it in the `tv_title_seach_city` branch of `onClick`.
                    if (topLefts != null && topLefts.size() > 0) {
                        mAMapTitlePresenter.setDisSeachTitleCity(false);
                        if (topLefts.get(0).getId().equals("2")) {
                            mAMapTitlePresenter.setTitleCityView(AMapTopTitleView.this);
                        }
                        mAMapTitlePresenter.setSeachTitleCity(MapProjectDataList.getInstance().getMapProjectData(uuid).mCity);
                    } else {
                        mAMapTitlePresenter.setSeachTitleCity("");
                        mAMapTitlePresenter.setDisSeachTitleCity(true);
                    }

                    break;
                } else if ("2".equals(topCenter.getId())) {
                    controlTitleView(1);
                    // In detail mode, a first top-left entry with id "2" shows the area label and
                    // routes its taps to the `text_area` branch of `onClick`.
                    if (topLefts != null && topLefts.size() > 0) {
                        //区域名称
                        if (topLefts.get(0).getId().equals("2")) {
                            mAMapTitlePresenter.setAreaClick(AMapTopTitleView.this);
                            mAMapTitlePresenter.setAreaVisiblty(VISIBLE);
                        }
                    }
                    Log.e("wlj", "--titleName:" + MapProjectDataList.getInstance().getMapProjectData(uuid).titleName);
                    mAMapTitlePresenter.setTitleView(MapProjectDataList.getInstance().getMapProjectData(uuid).titleName);
                    break;
                } else if ("4".equals(topCenter.getId())) {
                    controlTitleView(3);
                }
            }

            // The back listener is only registered when the back button is visible, but the
            // visibility value is always passed on to `hintLeftView`.
            if (MapProjectDataList.getInstance().getMapProjectData(uuid).mTitleBackVisibility ==VISIBLE) {
                mAMapTitlePresenter.registerTitleLeftListener(this);
            }
            mAMapTitlePresenter.hintLeftView(MapProjectDataList.getInstance().getMapProjectData(uuid).mTitleBackVisibility);

            // With one entry, the right button gets that entry's icon; with several, it gets the
            // "more" icon and opens the popup. The first argument of `setTitleRightRes` uses the
            // same strings that `onClick` and `toMenuActivity` compare the button tag with.
            if (topRights != null && topRights.size() > 0) {
                mAMapTitlePresenter.hintRightView(VISIBLE);
                if (topRights.size() == 1) {
                    CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean topRight = topRights.get(0);
                    // Ids "3" and "4" share the same icon; `toMenuActivity` acts only on "1" to
                    // "3", so a tap with "4" does nothing.
                    if (topRight.getId().equals("1")) {
                        //扫一扫我要出摊
                        mAMapTitlePresenter.setTitleRightRes(topRight.getId(), R.drawable.amap_title_right_scan);
                    } else if (topRight.getId().equals("2")) {
                        //我要入驻
                        mAMapTitlePresenter.setTitleRightRes(topRight.getId(), R.drawable.amap_title_right_apply);
                    } else if (topRight.getId().equals("3")) {
                        //切换门店
                        mAMapTitlePresenter.setTitleRightRes(topRight.getId(), R.drawable.amap_title_right_change);
                    } else if (topRight.getId().equals("4")) {
                        //切换门店
                        mAMapTitlePresenter.setTitleRightRes(topRight.getId(), R.drawable.amap_title_right_change);
                    }
                } else {
                    //多条数据弹出菜单
                    initTitleMenu();
                    // `initTitleMenu` runs first so that `mTitleMenuAdapter` exists before
                    // `notifyDataSetChanged` below; "0" is the value `onClick` checks to open the
                    // popup.
                    mAMapTitlePresenter.setTitleRightRes("0", R.drawable.icon_amap_map_head_more);
                    if (mTopRights.size() > 0) {
                        // Clearing and refilling in place keeps the adapter's list reference
                        // valid.
                        mTopRights.clear();
                    }
                    mTopRights.addAll(topRights);
                    mTitleMenuAdapter.notifyDataSetChanged();
                    if (mOnTitleListener != null) {
                        mOnTitleListener.setTitleRightMenuData(topRights);
                    }
                }
            } else {
                mAMapTitlePresenter.hintRightView(GONE);
            }
            // Registered whenever there are top-center entries, even when the right view was just
            // hidden.
            registerTitleRightListener(this);
        }

        /* 地图样式切换 */
      boolean isMapChange=false;
        // The map-style switch is shown only when some middle-right entry has id "2". This check
        // runs even when there are no top-center entries.
        if(middleRights!=null){
            for (CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.MiddleRightBean middledata :middleRights){
                if(middledata!=null&&"2".equals(middledata.getId())){
                    isMapChange=true;
                    break;
                }
            }
        }
        mAMapTitlePresenter.showMapChange(isMapChange);

    }

    /***
     * 设置标题
     */
    public void setTitleView() {
        if (mAMapTitlePresenter != null) {
            // Reads `titleName` fresh, so it reflects any change made to the project data since
            // `controlView`.
            mAMapTitlePresenter.setTitleView(MapProjectDataList.getInstance().getMapProjectData(uuid).titleName);
        }
    }


    /**
     * 风险
     * @param imgs
     * @param riskNames
     */
    public void refreshRiskData(List<String> imgs,List<String> riskNames){
        mAMapTitlePresenter.refreshRiskDatas(imgs,riskNames);

    }

    /**
     * Types 1, 2 and 3 pick the detail, search and risk stubs; any other value only reinitialises
     * the presenter's title.
     */
    public void controlTitleView(int type) {
        if (type == 1) {
            //详情标题
            mAMapTitlePresenter.setmGroupView(1, vsDetailView);
        } else if (type == 2) {
            //搜索标题
            mAMapTitlePresenter.setmGroupView(2, vsSeachView);

        }else if (type==3){
            //风险
            mAMapTitlePresenter.setmGroupView(3, vsRiskView);
            mAMapTitlePresenter.setmOnRiskCallBack(new AmapRiskTitleImp.OnRiskListener() {
                @Override
                public void OnRiskTitleClick(String familyID) {
                    //按风险类型过滤并刷新
                    MapProjectDataList.getInstance().getMapProjectData(uuid).setRiskTyp(familyID);
                    if (mAmapDecorateView != null) {
                        mAmapDecorateView.onRefreshDatas();
                    }

                }
            });
        }
        // Runs after the stub is chosen, so the presenter initialises the group that was just set.
        initTitleView();

    }

    public void setAreaName(String name) {
        // An empty or null name is ignored and the previous area text stays.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mAMapTitlePresenter.setAreaText(name);
    }

    public void setAreaVisiblity(int state) {
        mAMapTitlePresenter.setAreaVisiblty(state);
    }

    public void setAreaClick(OnClickListener onClick) {
        mAMapTitlePresenter.setAreaClick(onClick);
    }

    /**
     * Creates the popup only once and reuses it. It needs `mContext` to be an Activity; any
     * exception is ignored and leaves `mTitleMenuPop` null, in which case `onClick` falls through
     * to `toMenuActivity`.
     */
    public void initTitleMenu() {
        try {
            if (mTitleMenuPop == null) {
                View contentView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.map_popup_amap_title_menu, null);
                RecyclerView rvMenu = contentView.findViewById(R.id.rv_menu_amap);
                // Width is 116dp, the same value `onClick` uses to offset the drop-down.
                contentView.setLayoutParams(new FrameLayout.LayoutParams(TextUtil.dp2px(mContext, 116), ViewGroup.LayoutParams.WRAP_CONTENT));
                rvMenu.setLayoutManager(new LinearLayoutManager(mContext));
                mTitleMenuAdapter = new TitleMenuAdapter(mContext, this, mTopRights);
                rvMenu.setAdapter(mTitleMenuAdapter);
                mTitleMenuPop = new PoPWindow(contentView, TextUtil.dp2px(mContext, 116), ViewGroup.LayoutParams.WRAP_CONTENT, false);
                mTitleMenuPop.setFocusable(true);
                mTitleMenuPop.setBackgroundDrawable(new BitmapDrawable());
                mTitleMenuPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }catch (Exception e){

        }
    }

    public void initTitleView() {
        mAMapTitlePresenter.initTitleView();
    }

    //返回搜索实现类
    public AMapSeachTitleImp getAMapSeachTitleImp() {
        return mAMapTitlePresenter.getAMapSeachTitleImp();
    }

    //标题右侧按钮监听
    public void registerTitleRightListener(OnClickListener onClickListener) {
        mAMapTitlePresenter.registerTitleRightListener(onClickListener);
    }


    public void setSeachTitleCity(String mCity) {
        LogUtil.println("club_setSeachTitleCity:" + mCity);
        mAMapTitlePresenter.setSeachTitleCity(mCity);
    }


    @Override
    public void onClick(View v) {
        // X offset = -116dp + 12dp + width/2. For example, at density 2 with a 48px button: -232 +
        // 24 + 24 = -184px, so the 232px popup's right edge lands 12dp right of the button centre.
        if (v.getId() == R.id.iv_title_detail_right || v.getId() == R.id.iv_title_seach_right) {
            if (mTitleMenuPop != null && "0".equals(v.getTag())) {
                //弹出菜单
                mTitleMenuPop.showAsDropDown(v, -TextUtil.dp2px(mContext, 116) + TextUtil.dp2px(mContext, 12) + v.getMeasuredWidth() / 2, 0);
            } else {
                toMenuActivity(v.getTag().toString());
            }
        }
        // Both the lottie icon and the filter frame forward to the same map-change listener, with
        // a null view.
        if(v.getId()== R.id.iv_title_detail_right_lottie||v.getId()== R.id.iv_title_seach_right_lottie){
            //地图样式点击
            if(onChangMapClick!=null){
                onChangMapClick.onClick(null);
            }
        }
        if(v.getId()==R.id.fl_fliter){
            //地图样式切换
            if(onChangMapClick!=null){
                onChangMapClick.onClick(null);
            }
        }
        // The close buttons finish the hosting Activity, reached by casting `mContext`.
        if (v.getId() == R.id.iv_title_detail_left || v.getId() == R.id.iv_title_seach_left) {
            //关闭
            ((Activity) mContext).finish();
        } else if (v.getId() == R.id.text_area) {
            //跳转切换地址界面
            Log.e("", "");
            // Opens the area-change screen with request code 1002. It uses the decorate view's
            // current area code when there is one, and otherwise the project's code. When
            // IStartChangeAreaInterface can't be obtained, the project code is used directly;
            // without ISettledPlatformInterface nothing happens.
            ISettledPlatformInterface iSettledPlatformInterface = (ISettledPlatformInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISettledPlatformInterface", null);
            if (iSettledPlatformInterface != null) {
                IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
                if (iStartChangeAreaInterface != null) {
                    AreaDto areaDto = this.mAmapDecorateView.getCurrentArea();
                    if (areaDto != null) {
                        iSettledPlatformInterface.toChangeAreaAcitivty(mFragment, 1002, areaDto.getCode(), true);
                    } else {
                        iSettledPlatformInterface.toChangeAreaAcitivty(mFragment, 1002, MapProjectDataList.getInstance().getMapProjectData(uuid).code, true);
                    }
                }else{
                    iSettledPlatformInterface.toChangeAreaAcitivty(mFragment, 1002, MapProjectDataList.getInstance().getMapProjectData(uuid).code, true);
                }
            }
        } else if (v.getId() == R.id.tv_title_seach_city) {
            //选择区域
            ISettledPlatformInterface iSettledPlatformInterface = (ISettledPlatformInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISettledPlatformInterface", null);
            if (iSettledPlatformInterface != null) {
                IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
                if (iStartChangeAreaInterface != null) {
                    AreaDto areaDto = this.mAmapDecorateView.getCurrentArea();
                    if (areaDto != null) {
                        iSettledPlatformInterface.toChangeAreaAcitivty(mFragment, 1002, areaDto.getCode(), true);
                    } else {
                        iSettledPlatformInterface.toChangeAreaAcitivty(mFragment, 1002, MapProjectDataList.getInstance().getMapProjectData(uuid).code, true);
                    }
                }else{
                    iSettledPlatformInterface.toChangeAreaAcitivty(mFragment, 1002, MapProjectDataList.getInstance().getMapProjectData(uuid).code, true);
                }
            }
        }
    }


    /**
     * Tags "1", "2" and "3" map to scan, apply and change-store; any other tag, or a null
     * listener, does nothing.
     */
    private void toMenuActivity(String menuPosition) {
        if (menuPosition.equals("1")) {
            //进入扫一扫
            if (mOnTitleListener != null) {
                mOnTitleListener.toScanActivity();
            }
        } else if (menuPosition.equals("2")) {
            //我要入驻
            if (mOnTitleListener != null) {
                mOnTitleListener.toApplyStore();
            }
        } else if (menuPosition.equals("3")) {
            //切换门店
            if (mOnTitleListener != null) {
                mOnTitleListener.toChangeStore();
            }
        }
    }

    @Override
    public void onItemClick(String menuPosition) {
        // Routes the choice first and then dismisses the popup.
        toMenuActivity(menuPosition);
        if (mTitleMenuPop != null) {
            mTitleMenuPop.dismiss();
        }
    }

    @Override
    public void onSearchOnClick() {
        if (mAmapDecorateView != null) {
            mAmapDecorateView.onSearchOnClick();
        }
    }

    @Override
    public void onDelSearchOnClick() {
        if (mAmapDecorateView != null) {
            mAmapDecorateView.onDelSearchOnClick();
        }
    }

    public void setRightTitleRightVisibilty(int state) {
        // Only shows or hides the right button; the listener and the menu set up in
        // `showTitleView` stay as they are.
        mAMapTitlePresenter.hintRightView(state);
    }

    public void setonMapChangeClick(OnClickListener onMapChangeClick) {//地图切换
        onChangMapClick=onMapChangeClick;
    }

    public interface OnTitleListner {
        void toScanActivity();//扫一扫
        void toApplyStore();//我要入驻
        void toChangeStore();//切换门店
        void toChangeStoreActivity(Context context, String titleName, String code, String typeCode, int position);//切换门店

        /**
         * Receives the full top-right list whenever it has more than one entry and the popup menu
         * is built.
         */
        void setTitleRightMenuData(List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean> topRights);
    }
}
