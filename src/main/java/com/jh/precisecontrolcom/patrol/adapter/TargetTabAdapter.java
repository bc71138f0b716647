/*
 * Renders a row of tabs for one store, each taken from the first row of a section. Each tab gets a
 * label, an icon chosen by the row's module identity string and a tap action chosen by that same
 * string. Actions open a web page built from the row's JSON data plus store fields, or look up a
 * component through ImplerControl and hand off to it. Some first post a request for store data and
 * continue in the callback. The store record given at construction supplies the id, name, address
 * and status for every action, and one progress dialog is shown before each request and dismissed
 * in both success and fail callbacks.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.utils.OnMultiClickListener;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IGetLivePlayerView;
import com.jh.patrolbusinessinterface.constants.PatrolBusinessContants;
import com.jh.patrolbusinessinterface.interfaces.IPatrolBusinessManageInterface;
import com.jh.precisecontrolcom.patrol.model.req.ReqGetStoreBasic;
import com.jh.precisecontrolcom.patrol.model.res.ResGetStoreBasic;
import com.jh.precisecontrolcom.patrol.model.res.ResLiveStoreNewDetailDto;
import com.jh.precisecontrolcom.patrol.net.params.MapPicDescRequset;
import com.jh.precisecontrolcom.patrol.net.returnDto.GetLiveMapListChildResNew;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.precisecontrolinterface.model.SearchStore;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleAdapter;
import com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.List;

/**
 * 门店检查，实时视频，待办任务
 */
public class TargetTabAdapter extends BaseRecycleAdapter<ResLiveStoreNewDetailDto.Sections> {

    /**
     * Created once per adapter and shared by goToTask, gotoPatrolTask and gotoPatrolFormTask,
     * which each show it before posting and dismiss it in both callbacks.
     */
    private final ProgressDialog progressDialog;
    /**
     * The store every tab acts on; each action dereferences it, so it must be non-null by the time
     * a tab is tapped.
     */
    private PatrolStoreListReturnDto.RestStoreList restStoreList;

    public TargetTabAdapter(Context context, List<ResLiveStoreNewDetailDto.Sections> list, int layoutId, PatrolStoreListReturnDto.RestStoreList restStoreList) {
        super(context, list, layoutId);
        this.restStoreList = restStoreList;
        progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
    }

    @Override
    protected void onBindData(BaseRecycleHolder holder, ResLiveStoreNewDetailDto.Sections item, int position) {
        List<ResLiveStoreNewDetailDto.SectionRows> sectionRows = item.getSectionRows();
        // A section with no rows gets no label, icon or click listener set.
        if (sectionRows == null || sectionRows.size() <= 0) {
            return;
        }
        List<ResLiveStoreNewDetailDto.SectionRows> sectionRowList = item.getSectionRows();
        // Only the first row of a section drives the tab; any later rows are ignored.
        ResLiveStoreNewDetailDto.SectionRows sectionRow = sectionRowList.get(0);
        TextUtil.setTextViewValue(holder.getView(R.id.text_tab, TextView.class), sectionRow.getAlias(), "");
        // Final so the click listener can read it; the same identity string picks both the icon
        // here and the action on tap.
        final String type = sectionRow.getModleIdentity();
        final String weburl = sectionRow.getJsonData();
        int imageResId = 0;
        // With an empty identity the label is still set, but no icon and no click listener are.
        if (!TextUtils.isEmpty(type)) {
            // Each known identity maps to one drawable; map_eleInspection and
            // map_eleInspection_form share the same drawable.
            if (type.equals("map_onSiteInspection")) {
                //门店安检
                imageResId = R.drawable.bg_target_amp_current;
            } else if (type.equals("map_assignment")) {
                //待办任务
                imageResId = R.drawable.bg_target_amap_do_task;
            } else if (type.equals("map_selfInspectionRecord")) {
                //自检记录
                imageResId = R.drawable.bg_target_amap_myself;
            } else if (type.equals("map_patrolRecord")) {
                //巡查记录
                imageResId = R.drawable.bg_target_amap_xuncha;
            } else if (type.equals("map_rectificationRecord")) {
                //整改记录
                imageResId = R.drawable.bg_target_amap_zhenggai;
            } else if (type.equals("map_eleInspection")) {
                //电子巡查
                imageResId = R.drawable.bg_target_map_eleinspection;
            } else if (type.equals("map_entAccount")) {
                //门店台账
                imageResId = R.drawable.bg_target_map_entaccount;
            } else if (type.equals("map_eleInspection_form")) {
                //电子巡查
                imageResId = R.drawable.bg_target_map_eleinspection;
            } else if (type.equals("map_live_manager")) {
                imageResId = R.drawable.ic_live_manager;
            }
            // An identity outside the list leaves the id at 0 and falls back to a fixed background
            // colour; such a tab still gets a click listener whose dispatch matches nothing.
            if (imageResId != 0) {
                JHImageLoader.with(context).url(imageResId).into(holder.getView(R.id.img_tab, ImageView.class));
            } else {
                holder.getView(R.id.img_tab, ImageView.class).setBackgroundColor(Color.parseColor("#66DFDDDD"));
            }

            holder.getItemView().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Self inspection and patrol records open with type 0, rectification records
                    // and the store account with type 1, and the two electronic inspection
                    // identities first request store data.
                    if (type.equals("map_onSiteInspection")) {
                        //门店安检
                        gotoWebView(weburl, 0);
                    } else if (type.equals("map_assignment")) {
                        //待办任务
                        goToTask();
                    } else if (type.equals("map_selfInspectionRecord")) {
                        //自检记录
                        gotoWebView(weburl, 0);
                    } else if (type.equals("map_patrolRecord")) {
                        //巡查记录
                        gotoWebView(weburl, 0);
                    } else if (type.equals("map_rectificationRecord")) {
                        //整改记录
                        gotoWebView(weburl, 1);
                    } else if (type.equals("map_eleInspection")) {
                        //电子巡查
                        gotoPatrolTask();
                    } else if (type.equals("map_entAccount")) {
                        //门店台账
                        gotoWebView(weburl, 1);
                    } else if (type.equals("map_eleInspection_form")) {
                        //电子巡查
                        gotoPatrolFormTask();
                    } else if (type.equals("map_live_manager")) {
                        toLiveMananager();
                    }
                }
            });
        }
    }


    /**
     * Looks up the live component and passes the store name, id, the name again, an empty string
     * and 1; when no implementation is registered a short toast reports it.
     */
    private void toLiveMananager() {
        IGetLivePlayerView iGetLivePlayerView = (IGetLivePlayerView) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IGetLivePlayerView", null);
        if (iGetLivePlayerView != null) {
            iGetLivePlayerView.goToVideoListAct(context, restStoreList.getName(), restStoreList.getId(), restStoreList.getName(), "", 1);
        } else {
            BaseToastV.getInstance(context).showToastShort("未集成相关组件");
        }
    }

    /**
     * Sends the same request as gotoPatrolTask and differs only in calling
     * gotoPatrolCheckOnLineForm and in its toast text.
     */
    private void gotoPatrolFormTask() {

        if (progressDialog != null) {
            progressDialog.show();
        }

        MapPicDescRequset requset = new MapPicDescRequset();
        requset.setStoreId(restStoreList.getId());
        // Latitude and longitude are sent as the literal string "0"; only the store id and status
        // come from the store record.
        requset.setLat("0");
        requset.setLng("0");
        requset.setEquipmentStatus(restStoreList.getStoreStatus());

        HttpRequestUtils.postHttpData(requset, HttpUtils.GetMapStoreBase(),
                new ICallBack() {

                    @Override
                    public void success(Object o) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A null response only dismisses the dialog, with no navigation and no
                        // message.
                        if (o != null) {
                            GetLiveMapListChildResNew store = (GetLiveMapListChildResNew) o;
                            IPatrolBusinessManageInterface patrolBusinessManageInterface =
                                    (IPatrolBusinessManageInterface) ImplerControl.getInstance().getImpl(PatrolBusinessContants.FOODSORIGINCOMPONENTNAME, "IPatrolBusinessManageInterface", null);
                            if (patrolBusinessManageInterface != null) {
                                // The coordinates come from the response, while the id and address
                                // come from restStoreList.
                                patrolBusinessManageInterface.gotoPatrolCheckOnLineForm(restStoreList.getId(), store.getOrdinateLat(), store.getOrdinateLon(), restStoreList.getAddress());
                            } else {
                                BaseToast.getInstance(context, "电子巡查表单功能未开放").show();
                            }
                        }
                    }

                    @Override
                    public void fail(String errCode, boolean bln) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The fail callback's first argument is shown directly as the toast text.
                        BaseToast.getInstance(context, errCode).show();
                    }
                }, GetLiveMapListChildResNew.class);

    }

    /**
     * Posts the store id and status to the map store endpoint, then opens the online patrol check
     * with the response's coordinates and the store address, or shows a toast if the patrol
     * business component is missing.
     */
    private void gotoPatrolTask() {

        if (progressDialog != null) {
            progressDialog.show();
        }

        MapPicDescRequset requset = new MapPicDescRequset();
        requset.setStoreId(restStoreList.getId());
        requset.setLat("0");
        requset.setLng("0");
        requset.setEquipmentStatus(restStoreList.getStoreStatus());

        HttpRequestUtils.postHttpData(requset, HttpUtils.GetMapStoreBase(),
                new ICallBack() {

                    @Override
                    public void success(Object o) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (o != null) {
                            GetLiveMapListChildResNew store = (GetLiveMapListChildResNew) o;
                            IPatrolBusinessManageInterface patrolBusinessManageInterface =
                                    (IPatrolBusinessManageInterface) ImplerControl.getInstance().getImpl(PatrolBusinessContants.FOODSORIGINCOMPONENTNAME, "IPatrolBusinessManageInterface", null);
                            if (patrolBusinessManageInterface != null) {
                                patrolBusinessManageInterface.gotoPatrolCheckOnLine(restStoreList.getId(), store.getOrdinateLat(), store.getOrdinateLon(), restStoreList.getAddress());
                            } else {
                                BaseToast.getInstance(context, "电子巡查功能未开放").show();
                            }
                        }
                    }

                    @Override
                    public void fail(String errCode, boolean bln) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        BaseToast.getInstance(context, errCode).show();
                    }
                }, GetLiveMapListChildResNew.class);
    }

    /**
     * @param type 0：自检和巡检记录,1：整改
     */
    public void gotoWebView(String url, int type) {
        // Parameters are appended with '&', so the configured URL is expected to already carry a
        // query string. Example: url "p?a=1", id "S1", name "N" and type 1 give
        // "p?a=1&ObjectId=S1&storeName=N&TriggerMode=1&storeId=S1", with the id appearing twice.
        if (!TextUtils.isEmpty(url)) {
            String gotoUrl = url;
            gotoUrl = gotoUrl + "&ObjectId=" + restStoreList.getId() + "&storeName=" + restStoreList.getName() + "&TriggerMode=" + type + "&storeId=" + restStoreList.getId();
            JHWebViewData jhWebViewData = new JHWebViewData();
            jhWebViewData.setUrl(gotoUrl);
            JHWebReflection.startJHWebview(context, jhWebViewData);
        } else {
            JHToastUtils.showShortToast("跳转地址错误");
        }
    }

    /**
     * 跳转待办任务
     */
    public void goToTask() {
        // Fetches the store's basic record, copies its fields into a SearchStore and starts the
        // task engine screen through IPatrolInspectInterface.
        if (progressDialog != null) {
            progressDialog.show();
        }
        ReqGetStoreBasic reqGetStoreBasic = new ReqGetStoreBasic();
        reqGetStoreBasic.setStoreId(restStoreList.getId());
        HttpRequestUtils.postHttpData(reqGetStoreBasic, HttpUtils.getStoreBasic(), new ICallBack<ResGetStoreBasic>() {
            @Override
            public void success(ResGetStoreBasic basic) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Proceeds only when the response is non-null, flagged successful and has content;
                // any other case falls through to the failure toast below.
                if (basic != null && basic.isIsSuccess()) {
                    ResGetStoreBasic.ContentBean content = basic.getContent();
                    if (content != null) {
                        IPatrolInspectInterface patrolInspectInterface =
                                (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                        if (patrolInspectInterface != null) {
                            SearchStore searchStore = new SearchStore();
                            searchStore.setId(content.getId());
                            searchStore.setUnitName(content.getOrganizationName());
                            searchStore.setStoreName(content.getStoreName());
                            searchStore.setStoreSecTypeId(content.getStoreSecTypeId());
                            searchStore.setStoreTypeSecond(content.getStoreSecTypeName());
                            searchStore.setStoreAddress(content.getStoreAddress());
                            searchStore.setStoreStatus(content.getStoreStatus());
                            searchStore.setOrgId(content.getStoreOrgId());
                            searchStore.setCommunityId(content.getCommunityId());
                            patrolInspectInterface.toStartTaskEngineActivity(context, searchStore);
                        } else {
                            BaseToast.getInstance(context, "不支持此功能").show();
                        }
                        // Returning here keeps the failure toast below for the case of a missing
                        // or unsuccessful response, and also skips it after the
                        // unsupported-feature toast.
                        return;
                    }
                }
                BaseToast.getInstance(context, "获取信息失败").show();
            }

            @Override
            public void fail(String s, boolean b) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A network failure shows the same generic message as an unsuccessful response and
                // does not show the error code.
                BaseToast.getInstance(context, "获取信息失败").show();
            }
        }, ResGetStoreBasic.class);
    }

}
