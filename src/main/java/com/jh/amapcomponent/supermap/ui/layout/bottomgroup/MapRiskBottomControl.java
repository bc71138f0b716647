/*
 * Fills map bottom-card views for four modes: a risk point's responsible person, a risk event, a
 * grid member, and a patrol point. Each setBottomView method and getPolyLineData posts a request
 * through HttpRequestUtils. When the response succeeds, it writes text into child views found by
 * id in the passed view and attaches click handlers that open web pages, dial a phone number or
 * start activities. The only state shared across calls is the cached store callback, which adds a
 * store id to event requests. Patrol mode also checks network, GPS and configured time windows,
 * then gets a location fix before asking the server to start a patrol.
 */
package com.jh.amapcomponent.supermap.ui.layout.bottomgroup;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.amapcomponent.risk_point.RiskPointListActivity;
import com.jh.amapcomponent.risk_point.RiskPointPatrolActivity;
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOffRequest;
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOffResponse;
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOnRequest;
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOnResponse;
import com.jh.amapcomponent.risk_point.bean.RiskPointLastPatrolBean;
import com.jh.amapcomponent.risk_point.bean.RiskPointLastPatrolResponse;
import com.jh.amapcomponent.risk_point.dialog.RiskPointContinueEnsureDialog;
import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.requset.AmapBottomGrilRequest;
import com.jh.amapcomponent.supermap.mode.requset.AmapBottomRiskCardRequest;
import com.jh.amapcomponent.supermap.mode.requset.AmapRiskEventRequest;
import com.jh.amapcomponent.supermap.mode.response.AmapBottomGrilResponse;
import com.jh.amapcomponent.supermap.mode.response.AmapBottomRiskResponse;
import com.jh.amapcomponent.supermap.mode.response.AmapRiskEventReponse;
import com.jh.amapcomponent.supermap.ui.layout.MapBottomComLayout;
import com.jh.amapcomponent.supermap.utils.LongTimeConvertUtil;
import com.jh.amapcomponent.utils.GPSUtils;
import com.jh.amapcomponent.utils.MapDialogPatternUtils;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.image.ImageLoader;
import com.jh.common.login.ILoginService;
import com.jh.common.utils.DateUtils;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.util.NetUtils;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.amapcomponent.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Callers pass an already inflated bottom view whose layout must contain every id looked up by the
 * chosen mode; findViewById returns null for a missing id, and the following setText or
 * setOnClickListener call on it then fails.
 */
public class MapRiskBottomControl {
    /**
     * Stays null until getStoreInfo first finds an implementation; if the lookup returns null, the
     * next call tries the lookup again.
     */
    private ISelectStoreCallback iSelectStoreCallback;

    /**
     * 设置风险点责任人模式的bottom view
     *
     * @param bottomView  底部View
     * @param pointId     点ID
     * @param taskStatus  任务状态
     */
    public void setBottomView_riskPersion(View  bottomView, String pointId, int taskStatus) {
        // The request carries only the point id; the card is filled later, on the network
        // callback, so this method returns before the view changes.
        AmapBottomRiskCardRequest amapBottomCardRequest = new AmapBottomRiskCardRequest();

        amapBottomCardRequest.setPointId(pointId);
        HttpRequestUtils.postHttpData(amapBottomCardRequest, HttpUrls.getRiskPointInfo(), new ICallBack<AmapBottomRiskResponse>() {
            @Override
            public void success(AmapBottomRiskResponse obj) {
                // Only a successful response reaches the view; an unsuccessful one leaves the card
                // with whatever it showed before.
                if (obj.isIsSuccess()) {
                    // taskStatus is not sent to the server; it is passed through so
                    // setRiskBottomView can show the inspect button only when it equals 1.
                    setRiskBottomView(bottomView, obj, taskStatus);
                }
            }

            // Network and server failures are ignored, so the card keeps its earlier contents and
            // no message is shown.
            @Override
            public void fail(String s, boolean isNetError) {

            }
        }, AmapBottomRiskResponse.class);
    }


    /**
     * Asks the live component, through ImplerControl, for its ISelectStoreCallback and returns
     * that callback's current store; returns null when no implementation is registered or it
     * reports no store.
     */
    public StoreBaseInfo getStoreInfo() {
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeBaseInfo = iSelectStoreCallback.getStoreInfo();
            if (storeBaseInfo != null) {
                return storeBaseInfo;
            }
        }
        return null;
    }

    /**
     * 设置事件模式的bottomview
     *
     * @param RiskEventBottomView
     * @param model
     */
    public void setBottomView_riskEvent(View RiskEventBottomView, MapDataSourceBean model) {
        // All views below are looked up inside the passed view, so it must use the risk event card
        // layout.
        View layout = RiskEventBottomView;

        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tv_to_detail = layout.findViewById(R.id.tv_to_detail);
        TextView tv_report = layout.findViewById(R.id.tv_report);
        TextView tv_reprot_time = layout.findViewById(R.id.tv_reprot_time);
        TextView tv_supervise_person = layout.findViewById(R.id.tv_supervise_person);
        TextView tv_supervise_time = layout.findViewById(R.id.tv_supervise_time);

        Button bn_insepct = layout.findViewById(R.id.bn_insepct);
        tv_title.setText(model.getName());

        // Reporter and report time come from the map model and are shown at once; the handler name
        // and the detail link wait for the network response further down.
        tv_report.setText("上报人：" + model.getSubName());
        tv_reprot_time.setText("上报时间：" + model.getSubTime());
        // The duration is now minus the parsed report time in milliseconds, formatted by
        // LongTimeConvertUtil; for a report made 90 minutes earlier the difference passed in is
        // 5,400,000.
        try {
            Date time = DateUtils.dealString2Date(model.getSubTime(), "yyyy-MM-dd HH:mm:ss");
            String passTime = LongTimeConvertUtil.timeFormat(new Date().getTime() - time.getTime()).toString();
            tv_supervise_time.setText("时长：" + passTime);
        } catch (Exception e) {

        }

        // The inspect button opens the model's own openUrl at once, without waiting for the event
        // request.
        bn_insepct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JHWebViewData data = new JHWebViewData();
                data.setUrl(model.getOpenUrl());
                JHWebReflection.startJHWebview(layout.getContext(), data);
            }
        });

        // The same orgId value read from assets fills two positions of the request constructor
        // below.
        String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        StoreBaseInfo storeInfo = getStoreInfo();
        // An empty string is sent when no store is selected or the store has no id, so the request
        // is still made.
        String storeId = "";
        if (storeInfo != null && storeInfo.getStoreId() != null) {
            storeId = storeInfo.getStoreId();
        }

        // The constructor takes its values by position, so this order must match
        // AmapRiskEventRequest's parameter order.
        AmapRiskEventRequest request = new AmapRiskEventRequest(
                model.getFormId(),
                model.getAnnotationCode(),
                ILoginService.getIntance().getLastUserId(),
                ContextDTO.getCurrentSessionId(),
                orgId,
                AppSystem.getInstance().getAppId(),
                ILoginService.getIntance().getAccount(),
                storeId,
                orgId

        );
        // Until this response arrives, tv_to_detail keeps any listener it already had, and the
        // handler text keeps its previous value.
        HttpRequestUtils.postHttpData(request, HttpUrls.getEventInfo(), new ICallBack<AmapRiskEventReponse>() {
            @Override
            public void success(AmapRiskEventReponse obj) {
                // Both the success flag and a non-null content are required before the handler
                // name and the detail link are set.
                if (obj.isIsSuccess() && obj.getContent() != null) {
                    tv_supervise_person.setText("当前办理人：" + obj.getContent().getCurrentHandler());
                    tv_to_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JHWebViewData data = new JHWebViewData();
                            // Opens the server's detail URL with a fixed riskCheckId query
                            // parameter joined by '&'.
                            data.setUrl(obj.getContent().getDetailUrl() + "&riskCheckId=2c988b8b899b529301899b62624400d6");
                            JHWebReflection.startJHWebview(layout.getContext(), data);
                        }
                    });
                }
            }

            @Override
            public void fail(String s, boolean isNetError) {

            }
        }, AmapRiskEventReponse.class);


    }

    /**
     * 设置重点风险单位弹窗
     *
     * @param bottomView
     * @param obj
     * @param currtaskstatus
     */
    private void setRiskBottomView(final View bottomView, AmapBottomRiskResponse obj, int currtaskstatus) {

        // With null content nothing in the card is touched, so earlier values remain visible.
        AmapBottomRiskResponse.ContentDTO content = obj.getContent();
        if (content != null) {
            TextView tv_title = bottomView.findViewById(R.id.tv_title);
            TextView tv_risk_state = bottomView.findViewById(R.id.tv_risk_state);
            TextView tv_person_responsible = bottomView.findViewById(R.id.tv_person_responsible);
            TextView tv_inpect_speek = bottomView.findViewById(R.id.tv_inpect_speek);
            TextView tv_last_inspect_person = bottomView.findViewById(R.id.tv_last_inspect_person);
            TextView tv_last_inspect_time = bottomView.findViewById(R.id.tv_last_inspect_time);
            TextView tv_last_inspect_result = bottomView.findViewById(R.id.tv_last_inspect_result);
            TextView tv_enviroment_risk = bottomView.findViewById(R.id.tv_enviroment_risk);
            Button bn_insepct = bottomView.findViewById(R.id.bn_insepct);
            // Only the title and the state text are guarded; when either is null the view keeps
            // its previous text.
            if (content.getPointname() != null) {
                tv_title.setText(content.getPointname());
            }

            if (content.getCurrtaskstatus() != null) {
                tv_risk_state.setText(content.getCurrtaskstatus());
            }

            tv_enviroment_risk.setText(obj.getContent().getRisktype());
            tv_person_responsible.setText("责任人: " + content.getResponsiblepersion());
            tv_inpect_speek.setText("检查频次: " + content.getCheckfrequency());
            tv_last_inspect_person.setText("上次检查人员: " + content.getLastcheckpersion());
            // A last result of exactly "合格" is drawn green (#04A174); any other value, including
            // null, is drawn red (#EA3149).
            if("合格".equals(content.getLastcheckresult())){
                tv_last_inspect_result.setTextColor(Color.parseColor("#04A174"));
            }else{
                tv_last_inspect_result.setTextColor(Color.parseColor("#EA3149"));
            }
            tv_last_inspect_result.setText(content.getLastcheckresult());
            tv_last_inspect_time.setText("上次检查时间: " + content.getLastcheckdate());
            // Only a task status of 1 shows the inspect button; every other value hides it, taking
            // it out of the layout.
            if (currtaskstatus==1) {
                bn_insepct.setVisibility(View.VISIBLE);
            } else {
                bn_insepct.setVisibility(View.GONE);
            }


            // The listener is attached even when the button is hidden; the check URL gets
            // submitTag=1 and the fixed riskCheckId appended before it opens.
            bn_insepct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JHWebViewData data = new JHWebViewData();
                    data.setUrl(obj.getContent().getCheckUrl()+"&submitTag=1&riskCheckId=2c988b8b899b529301899b62624400d6");
                    JHWebReflection.startJHWebview(bottomView.getContext(), data);

                }
            });

            // Tapping the card outside views that consume their own clicks opens the report URL.
            bottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JHWebViewData data = new JHWebViewData();
                    data.setUrl(obj.getContent().getReportUrl());
                    JHWebReflection.startJHWebview(bottomView.getContext(), data);
                }
            });
        }
    }

    /**
     * 设置网格员模式弹窗
     *
     * @param bottomView
     * @param pointId
     */
    public void setBottomView_grilPersion(View bottomView, String pointId) {
        // The grid member card is keyed by cascade code, so the point id passed in is sent as the
        // cascade code together with the app and user ids.
        AmapBottomGrilRequest request = new AmapBottomGrilRequest();

        request.setAppId(AppSystem.getInstance().getAppId());
        request.setUserId(ILoginService.getIntance().getLastUserId());
        request.setCascadeCode(pointId);
        HttpRequestUtils.postHttpData(request, HttpUrls.getCascadeInfo(), new ICallBack<AmapBottomGrilResponse>() {
            @Override
            public void success(AmapBottomGrilResponse obj) {
                // Unlike the risk card, this path also guards against a null response object.
                if (obj != null && obj.isIsSuccess()) {
                    setGrilBottomView(bottomView, obj, pointId);
                }
            }

            @Override
            public void fail(String s, boolean isNetError) {

            }
        }, AmapBottomGrilResponse.class);
    }

    /**
     * Fills the grid member card from the cascade response; pointId is kept so a tap on the card
     * can open the risk point list for the same cascade.
     */
    private void setGrilBottomView(final View bottomView, AmapBottomGrilResponse obj, final String pointId) {
        final AmapBottomGrilResponse.ContentDTO content = obj.getContent();
        if (content != null) {
            TextView tv_title = bottomView.findViewById(R.id.tv_title);
            TextView tv_gril_person_nick = bottomView.findViewById(R.id.tv_gril_person_nick);
            TextView tv_gril_person_phone = bottomView.findViewById(R.id.tv_gril_person_phone);
            TextView tv_risk_num = bottomView.findViewById(R.id.tv_risk_num);
            TextView tv_non_inspect_num = bottomView.findViewById(R.id.tv_non_inspect_num);
            TextView tv_timeout_spect_num = bottomView.findViewById(R.id.tv_timeout_spect_num);
            TextView tv_gril_event_num = bottomView.findViewById(R.id.tv_gril_event_num);
            TextView tv_non_handle_nick = bottomView.findViewById(R.id.tv_non_handle_nick);
            TextView tv_police_num = bottomView.findViewById(R.id.tv_police_num);
            ImageView iv_gril_person_head = bottomView.findViewById(R.id.iv_gril_person_head);
            tv_title.setText(content.getCascadeName());
            tv_gril_person_nick.setText(content.getUserName());
            // Concatenating with "" makes setText take the CharSequence overload; a bare int would
            // be treated as a string resource id.
            tv_gril_person_phone.setText(content.getUserPhone() + "");
            tv_risk_num.setText(content.getPointCount() + "");
            tv_non_inspect_num.setText(content.getToBeCheckedCount() + "");
            tv_timeout_spect_num.setText(content.getOverdueCount() + "");
            tv_gril_event_num.setText(content.getGridEventsCount() + "");
            tv_non_handle_nick.setText(content.getPendingEventsCount() + "");
            tv_police_num.setText(content.getAlarmEventCount() + "");
            // Loads the member's head image with a default head drawable as the placeholder, using
            // the application context rather than the view's.
            ImageLoader.load(AppSystem.getInstance().getContext(), iv_gril_person_head, content.getUserHeadImg(), R.drawable.ic_amap_bottom_head_def);

            // ACTION_DIAL only opens the dialer with the number filled in; it places no call, so
            // no call permission is needed.
            tv_gril_person_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + content.getUserPhone()));
                    bottomView.getContext().startActivity(intent);
                }
            });

            bottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere else on the card opens the risk point list for the same
                    // cascade code.
                    RiskPointListActivity.Companion.startUpActivity(bottomView.getContext(), pointId);
                }
            });
        }
    }

    /**
     * Called by getPolyLineData once the last-patrol response succeeds, before the patrol card is
     * filled; it is not called on failure.
     */
    public interface GetPolyLineDataSuccessInterface {
        void onSuccess();
    }
    /**
     * 设置巡查模式的bottom
     *
     * @param bottomView
     * @param markId
     * @param upReportURl
     */
    public void getPolyLineData(View bottomView, String markId, String upReportURl, MapBottomComLayout mapBottomComLayout , GetPolyLineDataSuccessInterface successInterface) {
        // The request is keyed by markId and a fixed business id of 1121, the same value later
        // sent when a patrol is started.
        RiskPointLastPatrolBean bean = new RiskPointLastPatrolBean();
        bean.setOrgId(AppCommonParamUtils.getOrgId());
        bean.setAppId(AppSystem.getInstance().getAppId());
        bean.setUserId(ContextDTO.getUserId());
        bean.setMarkId(markId);
        bean.setBusinessId(1121);
        HttpRequestUtils.postHttpData(bean, HttpUrls.getLast(), new ICallBack<RiskPointLastPatrolResponse>() {
            // 定位未开启提示框，两个按钮共用
            private RiskPointContinueEnsureDialog riskPointContinueEnsureDialog;

            @Override
            public void success(RiskPointLastPatrolResponse result) {
                // A successful response first notifies the caller, then fills the card; an
                // unsuccessful one shows the server message and dismisses the bottom view instead.
                if (result != null && result.isIsSuccess()) {
                    successInterface.onSuccess();
                    ((TextView) bottomView.findViewById(R.id.tv_risk_point_patrol_road_name)).setText(result.getContent().getRuleName());
                    List<RiskPointLastPatrolResponse.ContentBean.BindUsersBean> bindUsers = result.getContent().getBindUsers();
                    ((TextView) bottomView.findViewById(R.id.tv_risk_point_check_responsibility_person)).setText(String.format("责任人：%s", (bindUsers != null && bindUsers.size() > 0) ? bindUsers.get(0).getUserName() : ""));
                    final RiskPointLastPatrolResponse.ContentBean.LastRecordBean lastRecord = result.getContent().getLastRecord();
                    // Without a last record, the history link is made INVISIBLE, keeping its space
                    // in the layout, and the last-check fields keep their old text.
                    if (lastRecord != null) {
                        ((TextView) bottomView.findViewById(R.id.tv_last_check_person)).setText(lastRecord.getPatrolUserName());
                        TextView tv_last_check_result = bottomView.findViewById(R.id.tv_last_check_result);
                        // Result codes map as follows: 0 shows "未计算结果" and keeps the current
                        // color, 1 shows "合格" in green, and 2 shows "不合格" in red; any other code
                        // leaves the text unchanged.
                        if (lastRecord.getPatrolResult() == 0) {
                            tv_last_check_result.setText("未计算结果");
                        }
                        if (lastRecord.getPatrolResult() == 1) {
                            tv_last_check_result.setText("合格");
                            tv_last_check_result.setTextColor(Color.parseColor("#FF04A174"));

                        } else if (lastRecord.getPatrolResult() == 2) {
                            tv_last_check_result.setText("不合格");
                            tv_last_check_result.setTextColor(Color.parseColor("#FFEA3149"));
                        }
                        ((TextView) bottomView.findViewById(R.id.tv_last_check_time)).setText(lastRecord.getStartDate());
                        ((TextView) bottomView.findViewById(R.id.tv_last_check_history)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Network is checked before GPS, so with no connection only the
                                // toast appears and no GPS dialog is shown.
                                if (!NetUtils.isNetworkConnected(bottomView.getContext())) {
                                    JHToastUtils.showLongToast("网络不可用");
                                    return;
                                }
                                boolean gpsEnabled = GPSUtils.isGPSEnabled(bottomView.getContext());
                                // The GPS dialog is created on the first click and reused; its
                                // listener is set again on every click, so the ensure button
                                // always opens the GPS settings.
                                if(riskPointContinueEnsureDialog==null){
                                    riskPointContinueEnsureDialog = new RiskPointContinueEnsureDialog(bottomView.getContext(), "定位服务未开启\n是否前往开启?");
                                }
                                riskPointContinueEnsureDialog.setFinishPatrolInterface(new RiskPointContinueEnsureDialog.FinishPatrolInterface() {
                                    @Override
                                    public void clickEnsure() {
                                        GPSUtils.openGPSSettings(bottomView.getContext());
                                    }

                                    @Override
                                    public void clickCancel() {

                                    }
                                });
                                // With GPS off, the dialog asks the user to enable it and this
                                // click opens nothing.
                                if(!gpsEnabled&&!riskPointContinueEnsureDialog.isShowing()){
                                    riskPointContinueEnsureDialog.show();
                                    return;
                                }
                                // The history link opens the patrol route URL from the same
                                // response that filled the card.
                                String patrolRoute = result.getContent().getPatrolRoute();
                                JHWebViewData data = new JHWebViewData();
                                data.setUrl(patrolRoute);
                                JHWebReflection.startJHWebview(v.getContext(), data, true);
                            }
                        });
                    } else {
                        ((TextView) bottomView.findViewById(R.id.tv_last_check_history)).setVisibility(View.INVISIBLE);
                    }

                    // Declared final so the nested location and network callbacks can use its
                    // context to start the patrol activity.
                    final TextView tvLastCheckStart = ((TextView) bottomView.findViewById(R.id.tv_last_check_start));
                    // A one-element array lets the nested callbacks create the unfinished-patrol
                    // dialog once and reuse it on later clicks, which a plain local variable
                    // captured by inner classes cannot allow.
                    final RiskPointContinueEnsureDialog[] dialogHolder = new RiskPointContinueEnsureDialog[1];
                    tvLastCheckStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The start handler repeats the history link's network and GPS checks
                            // and shares the same GPS dialog field with it.
                            if (!NetUtils.isNetworkConnected(bottomView.getContext())) {
                                JHToastUtils.showLongToast("网络不可用");
                                return;
                            }
                            boolean gpsEnabled = GPSUtils.isGPSEnabled(bottomView.getContext());
                            if(riskPointContinueEnsureDialog==null){
                                riskPointContinueEnsureDialog = new RiskPointContinueEnsureDialog(bottomView.getContext(), "定位服务未开启\n是否前往开启?");
                            }
                            riskPointContinueEnsureDialog.setFinishPatrolInterface(new RiskPointContinueEnsureDialog.FinishPatrolInterface() {
                                @Override
                                public void clickEnsure() {
                                    GPSUtils.openGPSSettings(bottomView.getContext());
                                }

                                @Override
                                public void clickCancel() {

                                }
                            });
                            if(!gpsEnabled&&!riskPointContinueEnsureDialog.isShowing()){
                                riskPointContinueEnsureDialog.show();
                                return;
                            }
                            // The rule windows are rebuilt on each click so the time check uses
                            // the time of the tap, not the time the card was filled.
                            List<RiskPointLastPatrolResponse.ContentBean.RuleTimesBean> ruleTimes = result.getContent().getRuleTimes();
                            List<MapDialogPatternUtils.TimeRange> timeRanges = new ArrayList<>();
                            for (int i = 0; i < ruleTimes.size(); i++) {
                                timeRanges.add(new MapDialogPatternUtils.TimeRange(ruleTimes.get(i).getStartTime(), ruleTimes.get(i).getEndTime()));
                            }
                            try {
                                Date currentTime = new Date();
                                // Formatting the current time as HH:mm:ss and parsing it back
                                // keeps only the time of day, with the date set to the epoch day,
                                // so it compares with the windows by clock time alone.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                String string = simpleDateFormat.format(currentTime);
                                if (MapDialogPatternUtils.checkIfInAnyTimeRange(simpleDateFormat.parse(string), timeRanges)) {
                                    // The progress dialog stays up across the location fix and the
                                    // start request and is hidden in every location and network
                                    // callback below.
                                    final ProgressDialog progressDialog = ProgressDialogUtils.getDialog(bottomView.getContext(), "加载中");
                                    progressDialog.show();
                                    // The patrol-start request is sent from inside the location
                                    // callback, which LocationUtils calls once for this
                                    // registration, with that fix's coordinates.
                                    LocationUtils.getInstance().registerListener(bottomView.getContext(), new JHLocationListener() {
                                        @Override
                                        public void onLocationChanged(LocationInfo location, boolean b) {
                                            // The start request is built inside the location
                                            // callback so it can carry that fix's latitude and
                                            // longitude.
                                            RiskPatrolOnRequest request = new RiskPatrolOnRequest();
                                            request.setOrgId(AppCommonParamUtils.getOrgId());
                                            request.setAppId(AppSystem.getInstance().getAppId());
                                            request.setUserId(ContextDTO.getCurrentUserId());
                                            request.setMarkId(markId);
                                            request.setBusinessId(1121);
                                            request.setLatitude(location.getLatitude());
                                            request.setLongitude(location.getLongitude());
                                            HttpRequestUtils.postHttpData(request, HttpUrls.On(), new ICallBack<RiskPatrolOnResponse>() {
                                                @Override
                                                public void success(RiskPatrolOnResponse obj) {
                                                    progressDialog.hide();
                                                    //isHasUnfinished=false 允许开启巡查
                                                    //isHasUnfinished=true 存在一次未结束的巡查记录
                                                    if (obj.getContent().isIsHasUnfinished()) {
                                                        // The dialog is built only on the first unfinished
                                                        // result; its handlers keep the response object and
                                                        // location from that first build, and later clicks
                                                        // reuse them.
                                                        if(dialogHolder[0] ==null){
                                                            // Offers "结束" in red, which ends the open patrol
                                                            // through clickCancel, and "继续" in blue, which
                                                            // resumes it through clickEnsure.
                                                            dialogHolder[0] = new RiskPointContinueEnsureDialog(bottomView.getContext(), "有未结束的巡查\n是否继续?", "结束", Color.parseColor("#FFEA3149"), "继续", Color.parseColor("#FF1377E3"), true);
                                                            dialogHolder[0].setCanceledOnTouchOutside(true);
                                                            dialogHolder[0].setFinishPatrolInterface(new RiskPointContinueEnsureDialog.FinishPatrolInterface() {
                                                                @Override
                                                                public void clickEnsure() {
                                                                    // Continuing opens the patrol activity with the
                                                                    // mark's locations, then dismisses the bottom view
                                                                    // so the card does not stay under the activity.
                                                                    RiskPointPatrolActivity.Companion.startUpActivity(tvLastCheckStart.getContext(), markId, upReportURl, result.getContent().getMarkLocations());
                                                                    mapBottomComLayout.dismisBottomView2();
                                                                }

                                                                @Override
                                                                public void clickCancel() {
                                                                    // Ending sends the open record's id, time used,
                                                                    // distance and step count from the start response,
                                                                    // along with the current fix, to close the patrol on
                                                                    // the server.
                                                                    RiskPatrolOffRequest request = new RiskPatrolOffRequest();
                                                                    request.setOrgId(AppCommonParamUtils.getOrgId());
                                                                    request.setAppId(AppSystem.getInstance().getAppId());
                                                                    request.setUserId(ContextDTO.getCurrentUserId());
                                                                    request.setRecordId(obj.getContent().getRecordId());
                                                                    request.setUseTime(obj.getContent().getUseTime());
                                                                    request.setDistance(obj.getContent().getDistance());
                                                                    request.setStepNumber(obj.getContent().getStepNumber());
                                                                    request.setLatitude(location.getLatitude());
                                                                    request.setLongitude(location.getLongitude());
                                                                    // The progress dialog is shown again for the close
                                                                    // request and hidden on either outcome; on success
                                                                    // the server's message is shown as a toast.
                                                                    progressDialog.show();
                                                                    HttpRequestUtils.postHttpData(request, HttpUrls.Off(), new ICallBack<RiskPatrolOffResponse>() {

                                                                        @Override
                                                                        public void success(RiskPatrolOffResponse response) {
                                                                            progressDialog.hide();
                                                                            JHToastUtils.showLongToast(response.getMessage());
                                                                        }

                                                                        @Override
                                                                        public void fail(String s, boolean b) {
                                                                            progressDialog.hide();
                                                                        }
                                                                    }, RiskPatrolOffResponse.class);
                                                                }
                                                            });
                                                        }

                                                        // The check keeps repeated taps from calling show on
                                                        // a dialog that is already visible.
                                                        if (!dialogHolder[0].isShowing()) {
                                                            dialogHolder[0].show();
                                                        }
                                                    } else {
                                                        // With no unfinished record, the patrol activity
                                                        // starts directly and the bottom view is dismissed.
                                                        RiskPointPatrolActivity.Companion.startUpActivity(tvLastCheckStart.getContext(), markId, upReportURl, result.getContent().getMarkLocations());
                                                        mapBottomComLayout.dismisBottomView2();
                                                    }
                                                }

                                                @Override
                                                public void fail(String s, boolean b) {
                                                    progressDialog.hide();
                                                }
                                            }, RiskPatrolOnResponse.class);
                                        }

                                        @Override
                                        public void onError(String s, String s1) {
                                            progressDialog.hide();
                                        }

                                        @Override
                                        public void onComponentNotExisted() {
                                            progressDialog.hide();
                                        }
                                    });
                                } else {
                                    // The tap happened outside every configured window, so no
                                    // location is requested and no patrol starts.
                                    JHToastUtils.showLongToast("当前时间没有巡查配置任务");
                                }
                            } catch (ParseException e) {
                                // The parsed string was produced by the same formatter, so this
                                // exception is only rethrown unchecked and not handled.
                                throw new RuntimeException(e);
                            }
                        }
                    });
                    // The start button's visibility is decided once, when the response arrives: it
                    // is visible only if the current time falls in some rule window. It is not
                    // updated afterwards, which is why the click handler checks the windows again.
                    List<RiskPointLastPatrolResponse.ContentBean.RuleTimesBean> ruleTimes = result.getContent().getRuleTimes();
                    List<MapDialogPatternUtils.TimeRange> timeRanges = new ArrayList<>();
                    for (int i = 0; i < ruleTimes.size(); i++) {
                        timeRanges.add(new MapDialogPatternUtils.TimeRange(ruleTimes.get(i).getStartTime(), ruleTimes.get(i).getEndTime()));
                    }
                    try {
                        Date currentTime = new Date();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                        String string = simpleDateFormat.format(currentTime);
                        if (MapDialogPatternUtils.checkIfInAnyTimeRange(simpleDateFormat.parse(string), timeRanges)) {
                            tvLastCheckStart.setVisibility(View.VISIBLE);
                        } else {
                            tvLastCheckStart.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    // Unsuccessful responses show the server message and close the bottom view, so
                    // an incomplete card is not left on screen.
                    JHToastUtils.showLongToast(result.getMessage());
                    mapBottomComLayout.dismisBottomView2();
                }
            }

            @Override
            public void fail(String s, boolean b) {
                // A transport failure only shows the error text; the bottom view stays open and
                // successInterface is not called.
                JHToastUtils.showLongToast(s);
            }
        }, RiskPointLastPatrolResponse.class);
    }
}
