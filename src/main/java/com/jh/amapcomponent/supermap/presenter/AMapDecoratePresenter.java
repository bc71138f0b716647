/*
 * Drives the map screen's decorations from the map configuration stored in MapProjectDataList
 * under this presenter's uuid, and fetches the server data those decorations need: category maps,
 * right-side entrance buttons and their badge counts, per-template filter data, ads and live store
 * details. Results go to two views: AmapDecorateView for buttons, overlays and circles, and
 * MapCommonContract.View for category lists, filter dismissal and map refreshes. It also listens
 * to the template-change and filter fragments. When a map or event is picked, the stored project
 * data is refreshed first, then controlAmapFillterVisible re-applies button visibility from the
 * new layout config, then filter data is fetched. The isShowContent flag is shared by the show and
 * hide animations and by controlFillterViewVisible, which decides the direction from it.
 */
package com.jh.amapcomponent.supermap.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.CameraPosition;
import com.google.gson.Gson;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.amapcomponent.supermap.filter.fragments.AmapFillterFragment;
import com.jh.amapcomponent.supermap.filter.fragments.AmapTemplateChangeFragment;
import com.jh.amapcomponent.supermap.impl.TwoLayoutImp;
import com.jh.amapcomponent.supermap.interfaces.AmapDecorateView;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.MapProjectDataList;
import com.jh.amapcomponent.supermap.mode.requset.AmapRightMenuNumRequest;
import com.jh.amapcomponent.supermap.mode.requset.CategoryRequest;
import com.jh.amapcomponent.supermap.mode.requset.GetMapEntranceConfigReq;
import com.jh.amapcomponent.supermap.mode.requset.LiveStoreDetailSubReq;
import com.jh.amapcomponent.supermap.mode.requset.ReqMapFilterData;
import com.jh.amapcomponent.supermap.mode.response.AmapRightMenuNumResponse;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.GetMapEntranceConfigRes;
import com.jh.amapcomponent.supermap.mode.response.ResLiveStoreDetailRes;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.amapcomponent.supermap.ui.layout.MapViewPagerComLayout;
import com.jh.amapcomponent.supermap.utils.AnimationUtil;
import com.jh.amapcomponent.supermap.utils.ParamUtils;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.authoritycomponentinterface.dto.StoreInfoForAuthority;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.hardware.HardwareInfo;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.precisecontrolinterface.model.StoreInfoForAuthorityRequest;
import com.jh.qgp.bean.UserInfoBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseRequestDTO;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.constants.AdsCommonData;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;
import com.norradex.publicAdvertisementInterface.interfaces.ISubmitAdvertise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each lookup into MapProjectDataList passes uuid, so this instance reads and writes only the
 * project data registered under that key; the two fragment listener interfaces route map, event
 * and filter choices back into onMapSelected, onEventSelected and onFillterSure.
 */
public class AMapDecoratePresenter implements AmapTemplateChangeFragment.OnMapConfigListener,
        AmapFillterFragment.OnFillterSureListenter {
    private Context mContext;
    private AmapDecorateView mAmapDecorateView;
    private TwoLayoutImp mTwoLayoutImp;
    /**
     * Set to true by getMsg once the message component has been found.
     */
    private boolean isGetMsg = false;
    /**
     * True while the overlay views are shown. Each animation method flips it as it starts, before
     * its animations finish, so a second toggle during an animation already runs the opposite
     * direction.
     */
    private boolean isShowContent = true;
    /**
     * Created lazily by initMapConfig and then reused for later getMapConfigDialog calls.
     */
    private AmapTemplateChangeFragment mAmapTemplateFragment;
    private MapCommonContract.View mMapView;
    /**
     * Replaced with a new instance on every initMapFillter call, unlike the template fragment.
     */
    private AmapFillterFragment mAmapFillterFragment;
    private String uuid;

    /**
     * Only stores references and builds the TwoLayoutImp on the same decorate view; no request is
     * made until one of the public methods is called.
     */
    public AMapDecoratePresenter(Context context, MapCommonContract.View mapView, AmapDecorateView decorateView, String uid) {
        this.mContext = context;
        this.uuid = uid;
        this.mMapView = mapView;
        this.mAmapDecorateView = decorateView;
        mTwoLayoutImp = new TwoLayoutImp(context, decorateView);
    }

    /**
     * Goes straight to getMsg, which shows the message entry only when the message component
     * resolves.
     */
    public void initMsg() {

        getMsg();
    }

    /**
     * Builds the fragment once. If the factory returns null, the field stays null and the next
     * call tries again. Registering this presenter as the listener is what makes onMapSelected and
     * onEventSelected reach this class.
     */
    public void initMapConfig() {
        if (mAmapTemplateFragment == null) {
            mAmapTemplateFragment = AmapTemplateChangeFragment.getInsance(uuid);
            if (mAmapTemplateFragment != null) {
                mAmapTemplateFragment.setmOnMapConfigListener(this);
            }
        }
    }

    /**
     * Hides the two-layout view before the request. It becomes visible again only when the
     * response is non-null and reports success; that response is wrapped in a MenuDto for
     * initTwoLayout. A failure still calls initTwoLayout with a null entity, but the view stays
     * GONE. A non-success response does neither.
     */
    public void getZhutiLayout(final String layoutId, String storeId) {
        mAmapDecorateView.OnMapTwoLayoutVisibility(View.GONE);
        StoreInfoForAuthorityRequest storeInfoForAuthorityRequest = new StoreInfoForAuthorityRequest();
        storeInfoForAuthorityRequest.setStoreId(storeId);
        storeInfoForAuthorityRequest.setUserId(ILoginService.getIntance().getLastUserId());
        // The request pairs the given store id with the last logged-in user id.
        HttpRequestUtils.postHttpData(storeInfoForAuthorityRequest, HttpUrls.getStoreInfoForAuthority(), new ICallBack<StoreInfoForAuthority>() {
            @Override
            public void success(StoreInfoForAuthority storeForAuthority) {
                if (storeForAuthority != null && storeForAuthority.isSuccess()) {
                    MenuDto redeemLogEntity = new MenuDto();
                    redeemLogEntity.setStoreInfo(storeForAuthority);
                    mAmapDecorateView.OnMapTwoLayoutVisibility(View.VISIBLE);
                    initTwoLayout(layoutId, redeemLogEntity);
                }
            }

            @Override
            public void fail(String errorMsg, boolean isNoNetWork) {
                initTwoLayout(layoutId, null);
            }
        }, StoreInfoForAuthority.class);
    }

    /**
     * Creates a fresh filter fragment on every call, passing whether the message entry should
     * show, and hooks onFillterSure to it.
     */
    public void initMapFillter(boolean isShowMsg) {
        mAmapFillterFragment = AmapFillterFragment.getInstance(isShowMsg, uuid);
        if (mAmapFillterFragment != null) {
            mAmapFillterFragment.setOnFillterSureListener(this);
        }
    }

    /**
     * setDefeatData runs before any login data is added. The org id and login flag are set only
     * for a logged-in user, so anonymous requests carry just the category id and those defaults. A
     * null response is dropped silently; a failure is forwarded to the map view as an error text.
     */
    public void getCategoryMap(String categoryId, Context context) {
        String orgId = AppCommonParamUtils.getOrgId();
        CategoryRequest categoryRequest = new CategoryRequest();
        categoryRequest.setMapCategoryId(categoryId);
        categoryRequest.setDefeatData();
        if (ILoginService.getIntance().isUserLogin()) {
            categoryRequest.setOrgId(orgId);
            categoryRequest.setLogin(ILoginService.getIntance().isUserLogin());
        }
        HttpRequestUtils.postHttpData(categoryRequest, HttpUrls.GetMapList(), new ICallBack<CategoryMapData>() {
            @Override
            public void success(CategoryMapData categoryMapData) {
                if (categoryMapData != null && AMapDecoratePresenter.this.mMapView != null) {
                    AMapDecoratePresenter.this.mMapView.showCategoryMap(categoryMapData);
                }
            }

            @Override
            public void fail(String errorMsg, boolean isNoNetWork) {
                if (AMapDecoratePresenter.this.mMapView != null) {
                    AMapDecoratePresenter.this.mMapView.showCategoryMapError(errorMsg);
                }
            }
        }, CategoryMapData.class);
    }

    // 根据当前地图的布局配置控制各按钮显示
    public void controlAmapFillterVisible() {
        // Every decoration is reset to hidden or empty first, so anything the current layout
        // config does not switch back on stays off, including when no map is selected.
        mAmapDecorateView.setMsgVisiblity(View.GONE);
        mAmapDecorateView.OnMapJiFenVisibility(View.GONE);
        mAmapDecorateView.OnMapMapChangeVisibility(View.GONE, "", 0);
        mAmapDecorateView.OnMapTwoLayoutVisibility(View.GONE);
        mAmapDecorateView.setRightCenterButtonData("", null, null);
        // Reads the selected map's info bean stored for uuid; the rest of the method is driven
        // only by its layout config and feel settings.
        CategoryMapData.ContentBean.MapInfoListBean slectData = MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean;
        if (slectData != null) {
            if (slectData.getLayoutConfig() != null) {
                CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean slectDataLayoutConfig = slectData.getLayoutConfig();
                List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.MiddleRightBean> listMiddleRight = slectDataLayoutConfig.getMiddleRight();
                List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean> listTopRight = slectDataLayoutConfig.getTopRight();
                // Middle-right entries are handled only when the list is non-empty. The top-right
                // check sits inside this branch, so a top-right entry with id "4" shows the JiFen
                // view only when middle-right entries also exist.
                if (listMiddleRight != null && listMiddleRight.size() > 0) {
                    if (mAmapDecorateView != null) {
                        mAmapDecorateView.OnMapJiFenVisibility(View.GONE);
                        // A second reset, this time passing 1 rather than 0 as the code to the
                        // map-change view.
                        mAmapDecorateView.OnMapMapChangeVisibility(View.GONE, "", 1);
                        mAmapDecorateView.OnMapTwoLayoutVisibility(View.GONE);
                        mAmapDecorateView.setRightCenterButtonData("", null, null);
                    }

                    // Only the first top-right entry is examined.
                    if (listTopRight != null && listTopRight.size() > 0 && listTopRight.get(0) != null) {
                        if ("4".equals(listTopRight.get(0).getId())) {
                            mAmapDecorateView.OnMapJiFenVisibility(View.VISIBLE);
                        }
                    }
                    // Entries are applied in list order. Ids "1" and "4" both show the map-change
                    // button with that entry's image and code, so a later one overrides an earlier
                    // one. Id "3" shows the two-layout view and builds it with the config's layout
                    // id and no store entity. Other ids are ignored.
                    for (int j = 0; j < listMiddleRight.size(); j++) {
                        CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.MiddleRightBean mMaddleRight = listMiddleRight.get(j);
                        if ((mMaddleRight.getId().equals("1"))) {
                            int numCode = 1;
                            // The code defaults to 1 and is replaced only when it parses, so "2"
                            // gives 2, while "abc" or null throws and leaves 1.
                            try {
                                numCode = Integer.parseInt(mMaddleRight.getCode());
                            } catch (Exception e) {
                            }
                            mAmapDecorateView.OnMapMapChangeVisibility(View.VISIBLE, mMaddleRight.getImgUrl(), numCode);
                        } else if ((mMaddleRight.getId().equals("3"))) {
                            mAmapDecorateView.OnMapTwoLayoutVisibility(View.VISIBLE);
                            initTwoLayout(slectDataLayoutConfig.getLayoutId(), null);
                        } else if ((mMaddleRight.getId().equals("4"))) {
                            int numCode = 1;
                            try {
                                numCode = Integer.parseInt(mMaddleRight.getCode());
                            } catch (Exception e) {
                            }
                            mAmapDecorateView.OnMapMapChangeVisibility(View.VISIBLE, mMaddleRight.getImgUrl(), numCode);

                        }

                    }
                }

                // Only the first middle-left entry matters; an id of "1" triggers the message
                // lookup.
                List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.MiddleLeftBean> mMiddleLeft = slectDataLayoutConfig.getMiddleLeft();
                if (mMiddleLeft != null && mMiddleLeft.size() > 0) {
                    if (mMiddleLeft.get(0).getId().equals("1")) { //消息
                        initMsg();
                    }
                }
            }
            // A circle is drawn only when the feel flag is set and the feel range equals 1; any
            // other combination removes it. With no selected map, neither call is made.
            if (slectData != null && slectData.isIsShowFeel() && slectData.getFeelRange() == 1) {
                // 画圆
                mAmapDecorateView.drawMapCircle(null);
            } else {
                // 移除圆
                mAmapDecorateView.removeCircle();
            }
        }
    }

    // 属性设置
    public AMapDecoratePresenter initTwoLayout(String layoutId, MenuDto macaoDialogEntity) {
        // The true flag and the possibly null entity go straight to TwoLayoutImp; returning this
        // lets callers chain further calls.
        mTwoLayoutImp.setRigthActionData(layoutId, true, macaoDialogEntity);
        return this;
    }


    /**
     * Can return null when the fragment factory produced nothing.
     */
    public Fragment getMapConfigDialog() {
        initMapConfig();
        return mAmapTemplateFragment;
    }

    /**
     * Always a newly built fragment, which can be null if its factory returns null.
     */
    public Fragment getMapFillterDialog(boolean isShowMsg) {
        initMapFillter(isShowMsg);
        return mAmapFillterFragment;
    }

    public void getMsg() {
        // The unread count is read at the time of the call and handed to the view together with
        // the component, so the view can work with the component afterwards.
        IMessageCenterInterface iMessageCenterInterface = getMessage();
        if (iMessageCenterInterface != null) {
            isGetMsg=true;
            if (mAmapDecorateView != null) {
                mAmapDecorateView.OnMsgVisibility(View.VISIBLE, iMessageCenterInterface, iMessageCenterInterface.getUnReadNum(mContext));
            }
        } else {
            Log.e("wlj", iMessageCenterInterface == null ? "消息组件未null" : "没有消息或没有消息权限");
        }

    }


    /**
     * Resolves the message component by component name and interface name through ImplerControl;
     * callers treat null as the component being absent.
     */
    public static IMessageCenterInterface getMessage() {
        return (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
    }


    /**
     * Shows the view when a show animation starts and hides it when a hide animation ends, so the
     * view stays visible for the whole animation in both directions. Cancel and repeat leave
     * visibility unchanged.
     */
    private Animator.AnimatorListener getAnimatorListener(final View mView, final boolean isShow) {

        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isShow) {
                    mView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShow) {
                    mView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    /**
     * Runs four 200 ms animations in parallel: top layout and bottom image translate up, the
     * center layout slides out to the right, and the alpha view fades from 1 to 0. Each view is
     * set GONE when its own animation ends.
     */
    private void startTopOutAnim(View topLayout, View centerLayout, View mIvBottomImg, View mTViewalpha) {
        isShowContent = false;
        ObjectAnimator objectAnimatorTop = AnimationUtil.startTranlateUpAnimation(topLayout);
        objectAnimatorTop.setDuration(200);
        objectAnimatorTop.addListener(getAnimatorListener(topLayout, false));
        objectAnimatorTop.start();

        ObjectAnimator objectAnimatorBottom = AnimationUtil.startTranlateUpAnimation(mIvBottomImg);
        objectAnimatorBottom.setDuration(200);
        objectAnimatorBottom.addListener(getAnimatorListener(mIvBottomImg, false));
        objectAnimatorBottom.start();
        ObjectAnimator objectAnimatorRight = AnimationUtil.startTranlateRightOutAnimation(centerLayout);
        objectAnimatorRight.setDuration(200);
        objectAnimatorRight.addListener(getAnimatorListener(centerLayout, false));
        objectAnimatorRight.start();

        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(mTViewalpha, "alpha", 1f, 0f);
        objectAnimatorAlpha.setDuration(200);
        objectAnimatorAlpha.addListener(getAnimatorListener(mTViewalpha, false));
        objectAnimatorAlpha.start();

    }

    /**
     * Mirror of startTopOutAnim: views are made visible as their animations start, translate down
     * or slide in from the right, and the alpha view fades from 0 to 1, all over 200 ms.
     */
    private void startTopInAnim(View topLayout, View centerLayout, View mIvBottomImg, View mTViewalpha) {
        isShowContent = true;
        ObjectAnimator objectAnimatorTop = AnimationUtil.startTranlateDownAnimation(topLayout);
        objectAnimatorTop.setDuration(200);
        objectAnimatorTop.addListener(getAnimatorListener(topLayout, true));
        objectAnimatorTop.start();

        ObjectAnimator objectAnimatorBottom = AnimationUtil.startTranlateDownAnimation(mIvBottomImg);
        objectAnimatorBottom.setDuration(200);
        objectAnimatorBottom.addListener(getAnimatorListener(mIvBottomImg, true));
        objectAnimatorBottom.start();

        ObjectAnimator objectAnimatorRight = AnimationUtil.startTranlateLeftInAnimation(centerLayout);
        objectAnimatorRight.setDuration(200);
        objectAnimatorRight.addListener(getAnimatorListener(centerLayout, true));
        objectAnimatorRight.start();

        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(mTViewalpha, "alpha", 0f, 1f);
        objectAnimatorAlpha.setDuration(200);
        objectAnimatorAlpha.addListener(getAnimatorListener(mTViewalpha, true));
        objectAnimatorAlpha.start();

    }


    /**
     * Toggles the filter overlay. It hides nearParent and fineParent at once and animates the other views
     * out, or the reverse. It returns true when the content has just been hidden.
     */
    public boolean controlFillterViewVisible(View topLayout, View centerLayout, View mIvBottomImg, View mTViewalpha, View nearParent, View fineParent) {
        // The direction is chosen from the flag before the animation method flips it. The near and
        // fine parents change at once, without animation, and are null-checked because callers may
        // pass null for them.
        if (isShowContent) {
            if (nearParent != null) {
                nearParent.setVisibility(View.GONE);
            }
            if (fineParent != null) {
                fineParent.setVisibility(View.GONE);
            }
            startTopOutAnim(topLayout, centerLayout, mIvBottomImg, mTViewalpha);
        } else {
            if (nearParent != null) {
                nearParent.setVisibility(View.VISIBLE);
            }
            if (fineParent != null) {
                fineParent.setVisibility(View.VISIBLE);
            }
            startTopInAnim(topLayout, centerLayout, mIvBottomImg, mTViewalpha);
        }
        // Reads the flag after the flip. For example, entering with isShowContent true runs the
        // out animation, the flag becomes false, and true is returned.
        return !isShowContent;
    }


    /**
     * 地图切换后的回调
     */
    @Override
    public void onMapCallBack(boolean isFinish) {
        // Only a finished selection closes the right filter panel; onMapSelected passes false, so
        // that panel stays open.
        if (isFinish) {
            mMapView.dismissRightFilterConfig();
        }
        mAmapDecorateView.clearMap();
        // The stored project data is refreshed before controlAmapFillterVisible runs, because that
        // method reads the selected map bean this call updates.
        MapProjectDataList.getInstance().getMapProjectData(uuid).setMapProjectData();

        controlAmapFillterVisible();

        CategoryMapData categoryMapData = MapProjectDataList.getInstance().getMapProjectData(uuid).mCategoryMapData;

        CategoryMapData.ContentBean mContentBean = categoryMapData.getContent();

        // Returns before the bottom views, ticket and map-change hook are set, but after
        // visibility has already been re-applied.
        if (mContentBean == null || mContentBean.getMapInfoList() == null) {
            return;
        }

        final CategoryMapData.ContentBean.MapInfoListBean slectData = MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean;
        if (slectData == null) {
            return;
        }
        // Only the first bottom entry is used, for both the near-store list and the recommendation
        // list; the recommendation view also receives the map id.
        if (slectData.getLayoutConfig() != null && slectData.getLayoutConfig().getBottom() != null && !slectData.getLayoutConfig().getBottom().isEmpty()) {
            // 设置底部布局数据
            mAmapDecorateView.showNearView(slectData.getLayoutConfig().getBottom().get(0).getShowStoreList());

            mAmapDecorateView.showFineRecommendView(slectData.getLayoutConfig().getBottom().get(0).getShowHighQualityList(), slectData.getId());
        }

        //设置消费券
        if (slectData.isShowConsumeTicket() && !TextUtils.isEmpty(slectData.getConsumeTicketLink())) {
            // The ticket view is shown only when the flag is set and the link is non-empty;
            // otherwise it is cleared with empty strings.
            mAmapDecorateView.setXiaoFeiQuan(true, slectData.getConsumeTicketImg(), slectData.getConsumeTicketLink());
        } else {
            mAmapDecorateView.setXiaoFeiQuan(false, "", "");
        }

        // 绑定地图完成的回调
        mAmapDecorateView.onMapChange(new PublicMapFragment.OnMapChangeFinish() {
            @Override
            public void onMapChangeFinish(CameraPosition cameraPosition) {
                //设置优惠券
                if (slectData.isShowPatchAd()) {
                    mAmapDecorateView.setYouHuiQuan(slectData.getId(), true);
                } else {
                    mAmapDecorateView.setYouHuiQuan(slectData.getId(), false);
                }
                //设置插屏广告
                if (slectData.isShowScreenAd()) {
                    mAmapDecorateView.setChaPing(slectData.getId(), true);
                } else {
                    mAmapDecorateView.setChaPing(slectData.getId(), false);
                }

                // After a map switch, a successful filter fetch refreshes with true, whereas event
                // selection refreshes with false; a failure only shows a toast and leaves the map
                // as it was.
                AMapDecoratePresenter.getFilterMapAndSet(new OnFilterState() {
                    @Override
                    public void onState(boolean isSucess, boolean isNetError) {
                        if (isSucess) {
                            mMapView.refreshMapCommon(true);
                        } else {
                            String msg = isNetError ? "网络异常" : "获取筛选数据错误";
                            JHToastUtils.showShortToast(msg);
                        }
                    }
                },uuid);

            }
        });
    }

    /**
     * 获取右侧按钮数据
     */
    public void getRightButtonData(AreaDto areaDto) {
        // No request is made unless project data exists for uuid and its selected map has a
        // non-empty id.
        if (MapProjectDataList.getInstance().getMapProjectData(uuid) != null) {
            if (MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean != null && !TextUtils.isEmpty(MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean.getId())) {
                GetMapEntranceConfigReq getMapEntranceConfigReq = new GetMapEntranceConfigReq();
                getMapEntranceConfigReq.setMapId(MapProjectDataList.getInstance().getMapProjectData(uuid).mMapInfoListBean.getId());
                // Without an area, level 0 and code "000000" are sent in its place.
                if (areaDto == null) {
                    getMapEntranceConfigReq.setAreaLevel(0);
                    getMapEntranceConfigReq.setAreaCode("000000");
                } else {
                    getMapEntranceConfigReq.setAreaLevel(areaDto.getLevel());
                    getMapEntranceConfigReq.setAreaCode(areaDto.getCode());
                }

                HttpRequestUtils.postHttpData(getMapEntranceConfigReq, HttpUrls.getMapEntranceConfigUrl(), new ICallBack<GetMapEntranceConfigRes>() {
                    @Override
                    public void success(GetMapEntranceConfigRes getMapEntranceConfigRes) {
                        // A null response or a failure leaves the current buttons unchanged. On
                        // success the buttons are set first and then the badge-count request is
                        // chained on the same response.
                        if (getMapEntranceConfigRes == null) {
                            return;
                        }
                        mAmapDecorateView.setRightButtonData(getMapEntranceConfigRes.getContent(),getMapEntranceConfigRes.getContentAttrList());
                        requestAmapRightMenuNums(getMapEntranceConfigRes);
                    }

                    @Override
                    public void fail(String errorMsg, boolean isNoNetWork) {


                    }
                }, GetMapEntranceConfigRes.class);

            }

        }
    }



    // 获取右侧中部按钮的角标数字
    private void requestAmapRightMenuNums(GetMapEntranceConfigRes config) {
        if (config == null || config.getMiddleRightContent() == null) {
            mAmapDecorateView.setRightCenterButtonData(config.getMiddleRightContent(), null,null);
            return;
        }
        // Only the codes "4" and "6" get counts from the server; any other middle-right content is
        // passed to the view with no counts.
        boolean isCode4 = config.getMiddleRightContent().contains("4");
        boolean isCode6 = config.getMiddleRightContent().contains("6");
        if (isCode4 || isCode6) {//只有这两种情况才需要请求数字
            AmapRightMenuNumRequest mRequest = new AmapRightMenuNumRequest();
            mRequest.setAppId(AppSystem.getInstance().getAppId());
            mRequest.setUserId(ILoginService.getIntance().getLastUserId());
            IAutoConfigTempInterface mAutoConfigInterFace = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
            if (mAutoConfigInterFace != null) {
                String roleName = mAutoConfigInterFace.getCurrentRoleName();//角色名称
                mRequest.setRoleName(roleName);
            }
            // One entry is added for each code found, each with count 0 and type 1. Content with
            // both codes sends two entries, with code "4" first.
            List<AmapRightMenuNumRequest.CodeListDTO> list = new ArrayList<>();
            if (isCode4) {
                AmapRightMenuNumRequest.CodeListDTO mCodeListDTO = new AmapRightMenuNumRequest.CodeListDTO();
                mCodeListDTO.setCode("4");
                mCodeListDTO.setCount(0);
                mCodeListDTO.setType(1);
                list.add(mCodeListDTO);
            }
            if (isCode6) {
                AmapRightMenuNumRequest.CodeListDTO mCodeListDTO = new AmapRightMenuNumRequest.CodeListDTO();
                mCodeListDTO.setCode("6");
                mCodeListDTO.setCount(0);
                mCodeListDTO.setType(1);
                list.add(mCodeListDTO);
            }
            mRequest.setCodeList(list);
            // The org id here is read from the appId.xml asset. getCategoryMap uses
            // AppCommonParamUtils and the filter request uses ParamUtils for the same field.
            mRequest.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
            HttpRequestUtils.postHttpData(mRequest, HttpUrls.getMapEntranceCount(), new ICallBack<AmapRightMenuNumResponse>() {
                @Override
                public void success(AmapRightMenuNumResponse listResponse) {
                    if (listResponse != null && listResponse.isIsSuccess()) {
                        // Counts are keyed by the code the server returns. For example, a content
                        // list [{code "4", count 3}] gives {"4": 3}; a later duplicate code would
                        // overwrite the earlier count.
                        Map<String, Integer> numMap = new HashMap<>();
                        if (listResponse.getContent() != null && listResponse.getContent().size() > 0) {
                            for (AmapRightMenuNumResponse.ContentDTO item : listResponse.getContent()) {
                                numMap.put(item.getCode(), item.getCount());
                            }
                        }
                        mAmapDecorateView.setRightCenterButtonData(config.getMiddleRightContent(), numMap,config.getMiddleRightContentAttrList());
                    } else {
                        // A non-success response or a failed call passes null for both the counts
                        // and the attribute list. The no-code branch below still passes the
                        // attribute list.
                        mAmapDecorateView.setRightCenterButtonData(config.getMiddleRightContent(), null,null);
                    }
                }

                @Override
                public void fail(String errorMsg, boolean isNoNetWork) {
                    mAmapDecorateView.setRightCenterButtonData(config.getMiddleRightContent(), null,null);
                }
            }, AmapRightMenuNumResponse.class);
        } else {
            mAmapDecorateView.setRightCenterButtonData(config.getMiddleRightContent(), null, config.getMiddleRightContentAttrList());
        }
    }

    /**
     * 点击事件的回调
     */
    @Override
    public void onEventCallBack(int index) {
        // The project data is refreshed before reading the event list, so the index is checked
        // against the current list. If the content or the event list is null, nothing is
        // refreshed.
        MapProjectDataList.getInstance().getMapProjectData(uuid).setMapProjectData();
        CategoryMapData categoryMapData = MapProjectDataList.getInstance().getMapProjectData(uuid).mCategoryMapData;
        CategoryMapData.ContentBean mContentBean = categoryMapData.getContent();
        if (mContentBean != null && mContentBean.getEventInfoList() != null) {
            List<CategoryMapData.ContentBean.MapInfoListBean> eventInfoList = mContentBean.getEventInfoList();
            // Only an event whose isDefault equals 1 needs filter data first. An out-of-range
            // index, a null entry or any other value goes straight to the else branch and
            // refreshes.
            if (eventInfoList.size() > index && eventInfoList.get(index) != null && eventInfoList.get(index).getIsDefault() == 1) {
                getFilterMapAndSet(new OnFilterState() {
                    @Override
                    public void onState(boolean isSucess, boolean isNetError) {
                        if (isSucess) {
                            mMapView.refreshMapCommon(false);
                        } else {
                            String msg = isNetError ? "网络异常" : "获取筛选数据错误";
                            JHToastUtils.showShortToast(msg);
                        }
                    }
                },uuid);
            } else {
                mMapView.refreshMapCommon(false);
            }

        }


    }

    /**
     * 筛选确认后
     */
    @Override
    public void onFillterSure() {
        // The stored risk type is cleared to "" before the panel closes and the map refreshes, so
        // the refresh does not use the previous value.
        MapProjectDataList.getInstance().getMapProjectData(uuid).setRiskTyp("");
        mMapView.dismissRightFilterConfig();
        mMapView.refreshMapCommon(false);
    }

    @Override
    public void onMapSelected() {
        onMapCallBack(false);
    }

    @Override
    public void onEventSelected(int position) {
        onEventCallBack(position);
    }


    /**
     * Implementations may be called synchronously, when no filter data is missing, or later from a
     * Handler posted by the HTTP callback, so they should not assume which of the two happened.
     */
    public interface OnFilterState {
        void onState(boolean isSucess, boolean isNetError);
        //isSucess false 失败 isNetError true 网络出错 false 数据返回失败
    }

    /**
     * Collects the event beans plus the selected map bean; the map bean is added even when null.
     * Only beans with no filter data yet and a non-empty template id are requested, so once
     * bindData has stored filter data on a bean, that bean is not asked for again.
     */
    public static void getFilterMapAndSet(OnFilterState onClickListener, String mapUuid) {
        List<CategoryMapData.ContentBean.MapInfoListBean> mEventInfoListBean = MapProjectDataList.getInstance().getMapProjectData(mapUuid).mEventInfoListBean;
        CategoryMapData.ContentBean.MapInfoListBean mMapInfoListBean = MapProjectDataList.getInstance().getMapProjectData(mapUuid).mMapInfoListBean;
        final List<CategoryMapData.ContentBean.MapInfoListBean> data = new ArrayList<>();
        if (mEventInfoListBean != null) {
            data.addAll(mEventInfoListBean);
        }
        data.add(mMapInfoListBean);
        List<ReqMapFilterData.MapTemplateColumnListBean> dataList = new ArrayList<>();
        if (data.size() > 0) {
            for (CategoryMapData.ContentBean.MapInfoListBean bean : data) {
                if (bean != null && bean.getMapFilterData() == null && !TextUtils.isEmpty(bean.getMapTemplateId())) {
                    ReqMapFilterData.MapTemplateColumnListBean mapTemplateColumnListBean = new ReqMapFilterData.MapTemplateColumnListBean();
                    mapTemplateColumnListBean.setTempId(bean.getMapTemplateId());
                    mapTemplateColumnListBean.setMapId(bean.getId());
                    dataList.add(mapTemplateColumnListBean);
                }
            }
            // When every bean already has filter data, success is reported at once on the caller's
            // thread and no request is sent.
            if (dataList.size() == 0) {
                if (onClickListener != null) {
                    onClickListener.onState(true, false);
                }
                return; ///不需要请求
            }
        }
        ReqMapFilterData mapFilterData = new ReqMapFilterData();
        mapFilterData.setAppId(AppSystem.getInstance().getAppId());
        String userId = ILoginService.getIntance().getLastUserId();
        // When no last user id exists, the constant id on this line is sent instead.
        mapFilterData.setUserId(TextUtils.isEmpty(userId) ? "00000000-0000-0000-0000-000000000000" : userId);
        mapFilterData.setOrgId(ParamUtils.getOrgId());
        mapFilterData.setClientType(1);
        mapFilterData.setMapTemplateColumnList(dataList);
        HttpRequestUtils.postHttpData(mapFilterData, HttpUrls.getMapFilterUrl(), new ICallBack<ResMapFilterData>() {
            @Override
            public void success(ResMapFilterData resMapFilterData) {
                if (resMapFilterData != null && resMapFilterData.isIsSuccess()) {
                    // Filter data is bound onto the beans before the listener is notified, so
                    // refreshes triggered by the listener already see it.
                    bindData(data, resMapFilterData);
                    if (onClickListener != null) {
                        // The listener runs in a later message on this Handler's looper, after the
                        // HTTP success callback has returned, rather than inside it.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onClickListener.onState(true, false);
                            }
                        });

                    }
                } else {
                    if (onClickListener != null) {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onClickListener.onState(false, false);
                            }
                        });
                    }
                }

            }

            @Override
            public void fail(String errorMsg, boolean isNoNetWork) {
                if (onClickListener != null) {
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // isNoNetWork is passed through, so listeners can tell a network
                            // failure from a rejected response, which always reports false.
                            onClickListener.onState(false, isNoNetWork);
                        }
                    });

                }
            }
        }, ResMapFilterData.class);

    }

    /**
     * For each returned column item, the first bean whose template id matches, ignoring case,
     * receives it, and the search then stops. Template ids "A" and "b" therefore match beans
     * holding "a" and "B". Beans are the same objects held in MapProjectDataList, so this changes
     * the stored project data in place. It is synchronized on the class.
     */
    private static synchronized void bindData(List<CategoryMapData.ContentBean.MapInfoListBean> data, ResMapFilterData resMapFilterData) {

        if (resMapFilterData.getContent() != null) {
            List<ResMapFilterData.ColumnItemsBeanX> columnItemsBeans = resMapFilterData.getContent().getColumnItems();

            if (columnItemsBeans != null && columnItemsBeans.size() > 0 && data != null && data.size() > 0) {
                for (ResMapFilterData.ColumnItemsBeanX columnItems : columnItemsBeans) {
                    for (CategoryMapData.ContentBean.MapInfoListBean bean : data) {
                        if (bean != null && columnItems.getTempId() != null && bean.getMapTemplateId() != null && columnItems.getTempId().equalsIgnoreCase(bean.getMapTemplateId())) {
                            bean.setMapFilterData(columnItems);
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取广告
     */
    public void getAmapPublicAd(String mapId, int type, String adPageCode, int mProductType, ICallBack<AdvertiseResponseBean> icallback) {
        // Product type 27 goes through the advertisement component's own query; every other type
        // posts an AdvertiseRequest directly and hands icallback to HttpRequestUtils.
        if (mProductType != 27) {
            AdvertiseRequest mAdvertiseRequest = new AdvertiseRequest();
            AdvertiseRequestDTO mAdvertiseRequestDTO = new AdvertiseRequestDTO();
            mAdvertiseRequestDTO.setAppId(AppSystem.getInstance().getAppId());
            mAdvertiseRequestDTO.setUserId(ContextDTO.getUserId());
            mAdvertiseRequestDTO.setProductType(mProductType);//广告位类型
            mAdvertiseRequestDTO.setIsAnon(!ILoginService.getIntance().isUserLogin());
            // The page code sent is fixed to "a00007".
            mAdvertiseRequestDTO.setAdPageCode("a00007");
            mAdvertiseRequestDTO.setClientType("android");
            mAdvertiseRequestDTO.setMapId(mapId);
            // The area code is the last location ad code with "3-" prepended, or empty when no
            // location is known.
            mAdvertiseRequestDTO.setAreaCode(getAreCode());
            mAdvertiseRequestDTO.setAppVersion(AppSystem.getInstance().getVersionName());
            mAdvertiseRequestDTO.setPhoneBrand(android.os.Build.BRAND);
            mAdvertiseRequestDTO.setPhoneModel(android.os.Build.MODEL);
            mAdvertiseRequestDTO.setDevice_model(android.os.Build.MODEL);
            mAdvertiseRequestDTO.setDevice_info(android.os.Build.VERSION.RELEASE);
            mAdvertiseRequestDTO.setPhone(ILoginService.getIntance().getAccount());
            if (27 == mProductType) {
                String pageOrgId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext())
                        .getString("PageOrgId", "");
                String pageStoreId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext())
                        .getString("PageStoreId", "");
                String DefaultId = "00000000-0000-0000-0000-000000000000 ";//用户或者门店没有传值的时候传默认值
                mAdvertiseRequestDTO.setOrgId(TextUtils.isEmpty(pageOrgId) ? DefaultId : pageOrgId);
                mAdvertiseRequestDTO.setStoreId(TextUtils.isEmpty(pageStoreId) ? DefaultId : pageStoreId);
            }
            mAdvertiseRequest.setDto(mAdvertiseRequestDTO);
            HttpRequestUtils.postHttpData(mAdvertiseRequest, AdsCommonData.GetPelmedorAdsNew, icallback
                    , AdvertiseResponseBean.class);
        } else {
            // If the advertisement component is missing, icallback is never invoked on this path.
            ISubmitAdvertise mISubmitAdvertise = (ISubmitAdvertise) ImplerControl.getInstance().getImpl("advertisement", "ISubmitAdvertise", null);
            if (mISubmitAdvertise != null) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("AppId", AppSystem.getInstance().getAppId());
                params.put("FromAppId", AppSystem.getInstance().getAppId());
                params.put("UserId", ContextDTO.getUserId());
                params.put("ProductType", mProductType);
                params.put("IsAnon", !ILoginService.getIntance().isUserLogin());
                // The store id can be null; getStoreId returns one only when the live component
                // supplies a store and the is_store flag is set.
                params.put("StoreId", getStoreId());
                params.put("AreaCode", getAreCode());
                params.put("MapId", mapId);
                // Asks for the first page of up to 10 ads.
                params.put("PageIndex", 1);
                params.put("PageSize", 10);
                params.put("AppVersion", AppSystem.getInstance().getVersionName());
                params.put("PhoneBrand", Build.BRAND);
                params.put("PhoneModel", Build.MODEL);
                params.put("Device_Model", Build.MODEL);
                params.put("Device_Info", Build.VERSION.RELEASE);
                params.put("ClientType", "android");
                params.put("RoleName", getUserRole());
                // Adapts the component callback to icallback: a null bean becomes a failure with a
                // fixed message, and an error string becomes a failure with isNoNetWork false.
                mISubmitAdvertise.getAdData(params, new IGetAdData<AdvertiseResponseBean>() {
                    @Override
                    public void getAdSuccess(AdvertiseResponseBean mAdvertiseResponseBean) {
                        if (mAdvertiseResponseBean != null) {
                            icallback.success(mAdvertiseResponseBean);
                        } else {
                            icallback.fail("信息获取错误", false);
                        }
                    }

                    @Override
                    public void getADError(String s) {
                        icallback.fail(s, false);
                    }
                });
            }


        }

    }


    /**
     * 点击了广告
     */
    public void visitAd(Context context, AdvertiseResponseDTO adData, int adType, int productType) {
        // Without the advertisement component, a short toast is shown. Otherwise product type 27
        // opens a platformType 1 ad through openThirdAd and any other platform through visitAd2,
        // while every other product type uses visitAd.
        ISubmitAdvertise publicsubmit = (ISubmitAdvertise) ImplerControl.getInstance().getImpl(
                "advertisement", "ISubmitAdvertise", null);
        if (publicsubmit == null) {
            Toast.makeText(mContext, "暂未开通此功能", Toast.LENGTH_SHORT).show();
        } else {
            if (productType != 27) {
                publicsubmit.visitAd(mContext, adData, adType, productType);
            } else {
                //productType = 27的时候需要调用广告组件内提供
                if (adData.getPlatformType() == 1) {
                    publicsubmit.openThirdAd(mContext, adData, adType, productType, null);
                } else {
                    publicsubmit.visitAd2(mContext, adData, adType, productType, null);
                }
            }
        }
    }


    /**
     * 获取当前地址编码
     */
    private String getAreCode() {
        // For example, an ad code "110105" becomes "3-110105". An empty or null code is returned
        // unchanged, with no prefix.
        String areaId = LocationUtils.getInstance().getLastAdCode();
        if (!TextUtils.isEmpty(areaId)) {
            areaId = "3-" + areaId;
        }
        return areaId;
    }

    /**
     * 获取storeId
     */
    private String getStoreId() {
        // Returns the live component's store id only when the component resolves, the store info
        // has a non-empty id, and the "is_store" boolean under "smart_home" is true; every other
        // case gives null.
        ISelectStoreCallback iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeBaseInfo = iSelectStoreCallback.getStoreInfo();
            if (storeBaseInfo != null && !TextUtils.isEmpty(storeBaseInfo.getStoreId())
                    && SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home", "is_store")) {

                return storeBaseInfo.getStoreId();
            }
        }
        return null;
    }

    private String getUserRole() {
        // Parses the cached user_info JSON and takes the first role marked selected; a missing
        // JSON, no selected role or a role with an empty name all give "".
        String userJson = SharedPreferencesUtil.getInstance().getSharedData(
                "smart_home", "user_info");
        UserInfoBean.MRoleBeanBean mRoleBean = null;
        if (!TextUtils.isEmpty(userJson)) {
            UserInfoBean userInfoBean = new Gson().fromJson(userJson, UserInfoBean.class);
            if ((userInfoBean.getMRoleBean() != null) && (userInfoBean.getMRoleBean().size() > 0)) {
                for (int i = 0; i < userInfoBean.getMRoleBean().size(); i++) {
                    if (userInfoBean.getMRoleBean().get(i).isIsSelect()) {
                        mRoleBean = userInfoBean.getMRoleBean().get(i);
                        break;
                    }
                }

            }
        }
        if (mRoleBean != null && !TextUtils.isEmpty(mRoleBean.getName())) {
            return mRoleBean.getName();
        } else {
            return "";
        }

    }

    private static String getAdDeviceId(Context mContex) {
        // Joins the hardware device id and MAC address with an underscore, e.g. "id_mac".
        HardwareInfo hardwareInfo = new HardwareInfo(mContex);
        return hardwareInfo.getDeviceId() + "_" + hardwareInfo.getMacAddress();
    }


    /***
     * 查询直播门店配置的地址
     */
    public static String getLiveStoreDetailUrl() {
        // Appends the store-detail path to the base address configured under "TVDeviceAddress".
        return AddressConfig.getInstance().getAddress("TVDeviceAddress") + "ModuleLayOutDetail/getStoreDetailConfig";
    }
    public void getStoreDetail(List<MapDataSourceBean> mapDataSourceBeanList, MapViewPagerComLayout mMapBottomComLayout ) {
        if (mapDataSourceBeanList == null || mapDataSourceBeanList.size() == 0) {
            return;
        }
        MapDataSourceBean storeMapDataSourceBean = null;
        // Uses the first data source whose type is 5 and proceeds only when its layout state is
        // 70; any other list returns without a request.
        for (MapDataSourceBean mapDataSourceBean : mapDataSourceBeanList) {
            if (mapDataSourceBean.getMapDataType() == 5) {
                storeMapDataSourceBean = mapDataSourceBean;
                break;
            }
        }
        if (storeMapDataSourceBean == null || storeMapDataSourceBean.getMapDataType() != 5 || storeMapDataSourceBean.getLayoutState() != 70) {
            return;
        }
        LiveStoreDetailSubReq mLiveStoreDetailSubReq = new LiveStoreDetailSubReq();
        LiveStoreDetailSubReq.ConfigPara mConfigPara = new LiveStoreDetailSubReq.ConfigPara();
        mConfigPara.setAppId(AppSystem.getInstance().getAppId());
        mConfigPara.setShopAppId(storeMapDataSourceBean.getShopAppId());
        // The annotation id is sent as the store id, the secondary type id as the oper id, and the
        // layout state as the store state.
        mConfigPara.setStoreId(storeMapDataSourceBean.getAnnotationId());
        mConfigPara.setStoreAppId(AppSystem.getInstance().getAppId());
        mConfigPara.setStoreName(storeMapDataSourceBean.getName());
        mConfigPara.setOperId(storeMapDataSourceBean.getStoreSecTypeId());
        mConfigPara.setStoreState(storeMapDataSourceBean.getLayoutState());
        mConfigPara.setIsnewLayOut("1");
        mLiveStoreDetailSubReq.setConfigPara(mConfigPara);
        HttpRequestUtils.postHttpData(mLiveStoreDetailSubReq, AMapDecoratePresenter.getLiveStoreDetailUrl(), new ICallBack<ResLiveStoreDetailRes>() {
            @Override
            public void success(ResLiveStoreDetailRes mResLiveStoreDetailRes) {
                // The view is told there is an ad only when the store config has more than one
                // section: two sections give true, one or none give false. A failed request also
                // sets false.
                boolean hasAd = mResLiveStoreDetailRes != null && mResLiveStoreDetailRes.getStoreConfig() != null
                        && mResLiveStoreDetailRes.getStoreConfig().getSections() != null
                        && mResLiveStoreDetailRes.getStoreConfig().getSections().size() > 1 ? true : false;
                if (mMapBottomComLayout != null) {
                    mMapBottomComLayout.setHasAd(hasAd);
                }
            }
            @Override
            public void fail(String errorMsg, boolean isNoNetWork) {
                if (mMapBottomComLayout != null) {
                    mMapBottomComLayout.setHasAd(false);
                }
            }
        }, ResLiveStoreDetailRes.class);

    }
}
