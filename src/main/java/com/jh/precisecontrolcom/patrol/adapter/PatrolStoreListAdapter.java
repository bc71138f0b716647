/*
 * Backs a ListView of patrol stores. Each row shows the store's name, address, licence code with
 * an expiry year, and business status, plus either a risk-level badge or a rating badge depending
 * on `where`. Inspection counts are fetched lazily per store and cached on the item. A tab strip
 * is loaded over HTTP when the row is expanded, and its adapter is kept per item in an identity
 * map. Per-row flags live on the RestStoreList items rather than on the recycled views, so
 * `updateUi` can rebuild a reused row from the item alone.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.advertisement.reflect.JHWebReflection;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.patrol.model.req.ReqGetSpSata;
import com.jh.precisecontrolcom.patrol.model.req.ReqLiveStoreDetailSubDto;
import com.jh.precisecontrolcom.patrol.model.res.ResGetSpSata;
import com.jh.precisecontrolcom.patrol.model.res.ResLiveStoreNewDetailDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Taps on the count icons are passed to the caller through `ClickCheckCount`. Taps on the store
 * link open either a web page or a native detail screen. Callers replace or append data with
 * `setListData` or `AddAllListData`, which both refresh the list.
 */
public class PatrolStoreListAdapter extends BaseAdapter {

    /**
     * Backing list, used by reference. `setListData` clears and refills this same list object when
     * one exists, so a list passed to the constructor is changed in place.
     */
    private List<PatrolStoreListReturnDto.RestStoreList> otherList = null;
    private Context context = null;
    /**
     * Built once from the context in each constructor. It is shown while a row's tab sections load
     * and dismissed in both HTTP callbacks.
     */
    private ProgressDialog progressDialog;
    private boolean isShowSchoolHome;
    private LocationInfo location;
    /**
     * Only the value "1" switches rows to the risk-level badge. The two-argument constructor
     * leaves it null, which selects the rating badge, community tag and completion line instead.
     */
    private String where;
    /**
     * Optional receiver for count-icon taps. While it is null, those taps do nothing.
     */
    private ClickCheckCount myClickCheckCount;
    /**
     * Keyed by object identity rather than `equals`, so each item keeps its own tab adapter even
     * if two items compare equal. Entries are added only on a successful expand, and nothing in
     * this class removes them.
     */
    private final Map<PatrolStoreListReturnDto.RestStoreList, TargetTabAdapter> tabAdapters = new IdentityHashMap<>();
    /**
     * Mode-less constructor: `where` stays null, so every row uses the rating layout.
     */
    public PatrolStoreListAdapter(List<PatrolStoreListReturnDto.RestStoreList> otherList, Context context) {
        this.otherList = otherList;
        this.context = context;
        this.progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
    }

    /**
     * Same as the two-argument constructor but records `where`, which `updateUi` checks on every
     * bind.
     */
    public PatrolStoreListAdapter(List<PatrolStoreListReturnDto.RestStoreList> otherList, Context context,String where) {
        this.otherList = otherList;
        this.context = context;
        this.where=where;
        this.progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return otherList == null ? 0 : otherList.size();
    }

    @Override
    public PatrolStoreListReturnDto.RestStoreList getItem(int position) {
        // Unlike `getCount`, this reads the list directly and expects a valid position on a
        // non-null list.
        return otherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * With an existing list, the contents are swapped in place so the same list object stays in
     * use. Without one, the given list is adopted as is. Either way the ListView is told to
     * rebind.
     */
    public void setListData(List<PatrolStoreListReturnDto.RestStoreList> dataList) {
        if (this.otherList != null) {
            this.otherList.clear();
            this.otherList.addAll(dataList);
        } else {
            this.otherList = dataList;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends for paging. When no list has been set yet, the new data is not kept, but the
     * ListView is still notified.
     */
    public void AddAllListData(List<PatrolStoreListReturnDto.RestStoreList> dataList) {
        if (this.otherList != null) {
            this.otherList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Stored only and read when the store link is tapped, so a newer location applies to later
     * taps without rebinding rows.
     */
    public void setLocationData(LocationInfo location) {
        this.location = location;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        VoucherOtherViewHolder mHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the row takes no layout parameters from the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_inspect_patrolnew_store_list_item,null);
            mHolder = new VoucherOtherViewHolder();
            mHolder.store_item_name = (TextView) convertView.findViewById(R.id.store_item_name);
            mHolder.store_item_status = (TextView) convertView.findViewById(R.id.store_item_status);
            mHolder.store_risk_status = (TextView) convertView.findViewById(R.id.store_risk_status);
            mHolder.store_item_status_zheng = (ImageView) convertView.findViewById(R.id.store_item_status_zheng);
            mHolder.img_store_item_check = (ImageView) convertView.findViewById(R.id.img_store_item_check);
            mHolder.img_store_item_self_check = (ImageView) convertView.findViewById(R.id.img_store_item_self_check);
            mHolder.store_item_address = (TextView) convertView.findViewById(R.id.store_item_address);
            mHolder.store_item_time = (TextView) convertView.findViewById(R.id.store_item_time);
            mHolder.store_shequ_status = (TextView) convertView.findViewById(R.id.store_shequ_status);
            mHolder.go_to_school_home = (TextView) convertView.findViewById(R.id.go_to_school_home);
            mHolder.tv_store_item_check = (TextView) convertView.findViewById(R.id.tv_store_item_check);
            mHolder.tv_store_item_self_check = (TextView) convertView.findViewById(R.id.tv_store_item_self_check);
            mHolder.store_risk_level = (TextView) convertView.findViewById(R.id.store_risk_level);
            mHolder.bottom_line = convertView.findViewById(R.id.bottom_line);
            mHolder.ll_tab_view = (LinearLayout) convertView.findViewById(R.id.ll_tab_view);
            mHolder.store_address_layout = (LinearLayout) convertView.findViewById(R.id.store_address_layout);
            mHolder.store_licenceCode_layout = (LinearLayout) convertView.findViewById(R.id.store_licenceCode_layout);
            mHolder.tv_tab_view = (TextView) convertView.findViewById(R.id.tv_tab_view);
            mHolder.img_tab_view = (ImageView) convertView.findViewById(R.id.img_tab_view);
            mHolder.img_store_risk_level = (ImageView) convertView.findViewById(R.id.img_store_risk_level);
            mHolder.rv_tab_view = (RecyclerView) convertView.findViewById(R.id.rv_tab_view);
            mHolder.rl_complete = convertView.findViewById(R.id.rl_complete);
            mHolder.tv_complete_tip = convertView.findViewById(R.id.tv_complete_tip);
            mHolder.tv_complete = convertView.findViewById(R.id.tv_complete);

            // The tab strip scrolls horizontally. Its layout manager is attached only once per
            // inflated row, because a RecyclerView keeps its manager across rebinds.
            mHolder.rv_tab_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            convertView.setTag(mHolder);
        } else {
            mHolder = (VoucherOtherViewHolder) convertView.getTag();
        }

        // The item is captured as final so the store-link listener below opens the store for this
        // position, even after the view is later reused.
        final PatrolStoreListReturnDto.RestStoreList check = otherList.get(position);

        updateUi(mHolder, check, position);

        // The link and its divider line are toggled together from the adapter-wide flag set by
        // `setShowSchoolHome`.
        if (isShowSchoolHome) {
            mHolder.bottom_line.setVisibility(View.VISIBLE);
            mHolder.go_to_school_home.setVisibility(View.VISIBLE);
        } else {
            mHolder.bottom_line.setVisibility(View.GONE);
            mHolder.go_to_school_home.setVisibility(View.GONE);
        }

        mHolder.go_to_school_home.setTag(position);
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // target.
        mHolder.go_to_school_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the running app id equals this one fixed id literal, the store opens as a
                // web page. Every other app id uses the native live-store screen.
                if (AppSystem.getInstance().getAppId().equals("00000000-0000-0000-0000-000000000000")) {
                    toSchoolHome(check);
                } else {
                    toHome(check);
                }
            }
        });
        return convertView;
    }

    /**
     * Resolves the live component at tap time. If it is not available, the tap has no effect.
     */
    private void toHome(PatrolStoreListReturnDto.RestStoreList check) {
        IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
        if (iStartLiveInterface != null) {
            // Coordinates fall back to 0 when no location was supplied, and are passed on as
            // strings such as "0.0".
            double latitude = 0;
            double longitude = 0;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            int statue = 0;
            // A status that is not an integer, null included, throws NumberFormatException here
            // and is sent as 0. For example, "5" becomes 5, while "abc" becomes 0.
            try {
                statue = Integer.parseInt(check.getStoreStatus());
            } catch (NumberFormatException nfe) {
            }
            // The app id is passed in two argument positions, and the store's id, url, name and
            // second type id come straight from the item.
            iStartLiveInterface.startLiveStoreDetailActivityNew(AppSystem.getInstance().getAppId(), check.getId(), AppSystem.getInstance().getAppId(), latitude + "", longitude + "", check.getStoreUrl(), statue, check.getCompanyname(), 0, check.getStoreSecTypeId());
        }
    }

    /**
     * Builds a query URL for the store page and opens it in the in-app web view.
     */
    private void toSchoolHome(PatrolStoreListReturnDto.RestStoreList check) {
        StringBuffer buffer;
        // A store-specific view path wins. Otherwise the school-home route under the store base
        // address is used.
        if (!TextUtils.isEmpty(check.getStoreViewPath())) {
            buffer = new StringBuffer(check.getStoreViewPath());
        } else {
            buffer = new StringBuffer(HttpUrls.getStoreBaseAddress() + "views/dist/#/SchoolHome");
        }

        // Picks the separator so parameters can be added both to a bare path and to one that
        // already has a query. For example, ".../SchoolHome" gets "?storeId=...", while a path
        // ending in "?a=1" gets "&storeId=...".
        if (!buffer.toString().contains("?")) {
            buffer.append("?");
        } else {
            buffer.append("&");
        }
        // Id, second type id and status are appended unencoded. Only the company name below goes
        // through URL encoding.
        buffer.append("storeId=" + check.getId());
        buffer.append("&jhWebview=1");
        buffer.append("&storeSecTypeId=" + check.getStoreSecTypeId());
        buffer.append("&status=" + check.getStoreStatus());
        // Coordinates are appended only when a location was set; otherwise the page gets no
        // longitude or latitude parameters.
        if (location != null) {
            buffer.append("&longitude=" + location.getLongitude());
            buffer.append("&latitude=" + location.getLatitude());
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the catch branch is not
            // expected to run.
            buffer.append("&storeName=" + URLEncoder.encode(check.getCompanyname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The bracketed, pipe-separated name list is sent literally as one query value.
        String jhParams = "[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]";
        buffer.append("&jhParams=" + jhParams);
        // The URL is fully built before this check, but without a context nothing is opened.
        if (context == null) {
            return;
        }
        JHWebViewData dataBean = new JHWebViewData();
        dataBean.setTitle("");
        dataBean.setUrl(buffer.toString());
        JHWebReflection.startJHWebview(context, dataBean);
    }

    /**
     * Rebinds every row-dependent view from the item, because the holder may still show another
     * store. It then either shows the cached inspection counts or requests them, and installs the
     * count and expand listeners for this position.
     */
    private void updateUi(VoucherOtherViewHolder mHolder, PatrolStoreListReturnDto.RestStoreList reconds, int position) {
        // Clearing and invalidating before setting the name forces a redraw even when the recycled
        // text view already held text.
        mHolder.store_item_name.setText("");
        mHolder.store_item_name.invalidate();
        mHolder.store_item_name.setText(reconds.getCompanyname());
        // The address block is hidden when the address is empty, so rows without one take no
        // space.
        if (TextUtils.isEmpty(reconds.getAddress())) {
            mHolder.store_address_layout.setVisibility(View.GONE);
        } else {
            mHolder.store_address_layout.setVisibility(View.VISIBLE);
            mHolder.store_item_address.setText(reconds.getAddress());
        }
        if (!TextUtils.isEmpty(reconds.getLicenseExpire())) {
            // `substring(0, 4)` takes the first four characters of the expiry value as the year,
            // so the value needs at least four characters.
            String s=reconds.getLicenceCode() + " 至" + reconds.getLicenseExpire().substring(0,4) + "年有效";
            SpannableStringBuilder mSpannableStringBuilder=new SpannableStringBuilder(s);
            // grey out the trailing expiry part
            ForegroundColorSpan mForegroundColorSpan=new ForegroundColorSpan(Color.parseColor("#99A0B6"));
            // The suffix " 至" + four characters + "年有效" is 9 characters long. Starting the span 8
            // characters from the end greys everything after the space. For example, "AB12
            // 至YYYY年有效" has length 13, so characters 5 to 13 ("至YYYY年有效") turn grey.
            mSpannableStringBuilder.setSpan(mForegroundColorSpan,s.length()-8,s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.store_item_time.setText(mSpannableStringBuilder);
        } else {
            mHolder.store_item_time.setText(reconds.getLicenceCode());
        }
        // The licence block visibility depends only on the code, even though the time text above
        // may also include the expiry.
        if (TextUtils.isEmpty(reconds.getLicenceCode())) {
            mHolder.store_licenceCode_layout.setVisibility(View.GONE);
        } else {
            mHolder.store_licenceCode_layout.setVisibility(View.VISIBLE);
        }
        String inspectStatus = reconds.getInspectStatus();
        if ("0".equals(inspectStatus))
        {
            mHolder.store_item_status_zheng.setVisibility(View.GONE);
        }
        else
        {
            mHolder.store_item_status_zheng.setVisibility(View.GONE);
        }
        // Each mapped status sets both a background drawable and a label text on the same badge.
        String storeStatus = reconds.getStoreStatus();
        //0:正常营业1:关闭歇业5:暂时停业
        if ("0".equals(storeStatus))// 0:正常 --
        {
            mHolder.store_item_status.setBackgroundResource(R.drawable.precise_control_store_status_business_bg);
            mHolder.store_item_status.setText("正常营业");
        }
        else if ("5".equals(storeStatus))
        {
            mHolder.store_item_status.setBackgroundResource(R.drawable.precise_control_store_status_close_bg);
            mHolder.store_item_status.setText("暂时停业");
        }
        else if ("1".equals(storeStatus))
        {
            mHolder.store_item_status.setBackgroundResource(R.drawable.precise_control_store_status_out_business_bg);
            mHolder.store_item_status.setText("关闭歇业");
        }
        // Risk-level mode. Rating badge, community tag and completion line are all hidden, and a
        // level of "1", "2" or "3" picks the low, medium or high warning badge. Any other level
        // hides the badge.
        if("1".equals(where)){
            mHolder.store_risk_status.setVisibility(View.GONE);
            mHolder.store_shequ_status.setVisibility(View.GONE);
            mHolder.rl_complete.setVisibility(View.GONE);
            mHolder.store_risk_level.setVisibility(View.VISIBLE);
            String riskLevelState=reconds.getRisklevel();
            if ("1".equals(riskLevelState))
            {
                mHolder.store_risk_level.setBackgroundResource(R.drawable.precise_control_risk_level_low_bg);
                mHolder.store_risk_level.setText("低风险预警");
            }
            else if ("2".equals(riskLevelState)) {
                mHolder.store_risk_level.setBackgroundResource(R.drawable.precise_control_risk_level_middle_bg);
                mHolder.store_risk_level.setText("中风险预警");
            }
            else if ("3".equals(riskLevelState)) {
                mHolder.store_risk_level.setBackgroundResource(R.drawable.precise_control_risk_level_high_bg);
                mHolder.store_risk_level.setText("高风险预警");
            }else{
                mHolder.store_risk_level.setVisibility(View.GONE);
            }
        }else{
            // Rating mode. The completion line appears only when `getComplete()` is non-empty, and
            // its text is cleared otherwise so a recycled row drops the old value.
            mHolder.store_risk_level.setVisibility(View.GONE);
            mHolder.rl_complete.setVisibility(TextUtils.isEmpty(reconds.getComplete())? View.GONE : View.VISIBLE);
            mHolder.tv_complete.setText(TextUtils.isEmpty(reconds.getComplete())? "" : reconds.getComplete());
            mHolder.store_risk_status.setVisibility(View.VISIBLE);
            String ratestate = reconds.getRatestate();// 0:未评级 1:A级 2:B级
            // 3:C级 4:D级 null:未评级
            if ("0".equals(ratestate))
            {
                mHolder.store_risk_status.setBackgroundResource(R.drawable.precise_control_store_risk_status_no_bg);
                mHolder.store_risk_status.setText("未评级");
            }
            else if ("1".equals(ratestate)) {// 1:A级 --
                mHolder.store_risk_status.setBackgroundResource(R.drawable.precise_control_store_risk_status_a_bg);
                mHolder.store_risk_status.setText("A级");
            }
            else if ("2".equals(ratestate)) {// 2:B级 --
                mHolder.store_risk_status.setBackgroundResource(R.drawable.precise_control_store_risk_status_b_bg);
                mHolder.store_risk_status.setText("B级");
            }
            else if ("3".equals(ratestate)) {// 3:C级 --
                mHolder.store_risk_status.setBackgroundResource(R.drawable.precise_control_store_risk_status_c_bg);
                mHolder.store_risk_status.setText("C级");
            }
            else if ("4".equals(ratestate)) {// 4:D级 --
                mHolder.store_risk_status.setBackgroundResource(R.drawable.precise_control_store_risk_status_d_bg);
                mHolder.store_risk_status.setText("D级");
            }
            else {
                mHolder.store_risk_status.setBackgroundResource(R.drawable.precise_control_store_risk_status_no_bg);
                mHolder.store_risk_status.setText("未评级");
            }

            // The community badge's text is not set here; only its visibility follows whether the
            // item has a community value.
            if (TextUtils.isEmpty(reconds.getCommunity())) {
                mHolder.store_shequ_status.setVisibility(View.GONE);
            } else {
                mHolder.store_shequ_status.setVisibility(View.VISIBLE);
            }
        }

        // Restores the expanded or collapsed state kept on the item. The adapter is looked up by
        // item identity, and a missing entry gives null, which leaves the strip empty.
        if (reconds.isShowTab()) {
            mHolder.rv_tab_view.setAdapter(tabAdapters.get(reconds));
            mHolder.rv_tab_view.setVisibility(View.VISIBLE);
            mHolder.tv_tab_view.setText("收起");
            mHolder.img_tab_view.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowSmall());
            // The arrow rotates around its centre. Before the first layout, width and height are
            // 0, so the pivot is the top-left corner.
            mHolder.img_tab_view.setPivotX(mHolder.img_tab_view.getWidth() / 2);
            mHolder.img_tab_view.setPivotY(mHolder.img_tab_view.getHeight() / 2);
            mHolder.img_tab_view.setRotation(180);
        } else {
            mHolder.rv_tab_view.setVisibility(View.GONE);
            mHolder.tv_tab_view.setText("展开");
            mHolder.img_tab_view.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowSmall());
        }

        // Tags the holder with the item it now shows. The count callback compares this tag by
        // reference to decide whether the row still belongs to that item.
        mHolder.tv_store_item_check.setTag(reconds);
        // Once a count request has succeeded, the numbers are read from the item with no new
        // request. An empty count shows as "0次", and "3" shows as "3次".
        if (reconds.isGetData()) {
            mHolder.tv_store_item_check.setText(TextUtils.isEmpty(reconds.getInspection_num()) ? "0次" : reconds.getInspection_num() + "次");
            mHolder.tv_store_item_self_check.setText(TextUtils.isEmpty(reconds.getSelf_inspection_num()) ? "0次" : reconds.getSelf_inspection_num() + "次");
        } else {
            ReqGetSpSata reqData = new ReqGetSpSata();
            reqData.setStoreId(reconds.getId());
            IAutoConfigTempInterface autoControl = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
            // Only when the config component reports user identity "3" does the request also carry
            // the current role names and the fixed business id.
            if (autoControl != null && "3".equals(autoControl.getUserIdentity())) {
                String currentroles = autoControl.getCurrentRoles();
                reqData.setRoleName(currentroles);
                reqData.setBusinessId("1090");
            }
            HttpRequestUtils.postHttpData(reqData, HttpUtils.getSpSata(), new ICallBack<ResGetSpSata>() {
                @Override
                public void success(ResGetSpSata result) {
                    // The counts are written into the holder captured when the request was sent,
                    // only while that holder still shows this item.
                    boolean bound = mHolder.tv_store_item_check.getTag() == reconds;
                    if (result.getSuccess()) {
                        reconds.setGetData(true);
                        // When the response is marked successful but has no first row, the item is
                        // still flagged as loaded, and the counts already on it (often empty, so
                        // "0次") are shown.
                        if(result!=null&&result.getData()!=null&&result.getData().getR0()!=null&&result.getData().getR0().size()>0) {
                            reconds.setInspection_num(result.getData().getR0().get(0).getInspection_num());
                            reconds.setSelf_inspection_num(result.getData().getR0().get(0).getSelf_inspection_num());
                            reconds.setDeadline_time(result.getData().getR0().get(0).getDeadline_time());
                            if (bound) {
                                mHolder.tv_store_item_check.setText(TextUtils.isEmpty(reconds.getInspection_num()) ? "0次" : reconds.getInspection_num() + "次");
                                mHolder.tv_store_item_self_check.setText(TextUtils.isEmpty(reconds.getSelf_inspection_num()) ? "0次" : reconds.getSelf_inspection_num() + "次");
                            }
                        }else if (bound) {
                            mHolder.tv_store_item_check.setText(TextUtils.isEmpty(reconds.getInspection_num()) ? "0次" : reconds.getInspection_num() + "次");
                            mHolder.tv_store_item_self_check.setText(TextUtils.isEmpty(reconds.getSelf_inspection_num()) ? "0次" : reconds.getSelf_inspection_num() + "次");
                        }
                    } else {
                        // An unsuccessful response clears the loaded flag, so the next bind of
                        // this item sends the request again.
                        reconds.setGetData(false);
                        if (bound) {
                            mHolder.tv_store_item_check.setText(TextUtils.isEmpty(reconds.getInspection_num()) ? "0次" : reconds.getInspection_num() + "次");
                            mHolder.tv_store_item_self_check.setText(TextUtils.isEmpty(reconds.getSelf_inspection_num()) ? "0次" : reconds.getSelf_inspection_num() + "次");
                        }
                    }
                }

                @Override
                public void fail(String errorCode, boolean isNet) {
                    // A transport failure only clears the loaded flag. The count texts are left as
                    // they are, and the next bind retries.
                    reconds.setGetData(false);
                }
            }, ResGetSpSata.class);
        }

        // The listeners are reinstalled on every bind so the reported position matches the item
        // now shown. False marks a tap on the inspection count.
        mHolder.img_store_item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(myClickCheckCount!=null)
                    myClickCheckCount.onClickCheckCount(position,false);
            }
        });

        // True marks a tap on the self-inspection count.
        mHolder.img_store_item_self_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(myClickCheckCount!=null)
                    myClickCheckCount.onClickCheckCount(position,true);
            }
        });

        // Toggles the tab strip. Expanding always fetches the sections again and replaces this
        // item's stored adapter. Collapsing only hides the strip and sends no request.
        mHolder.ll_tab_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!reconds.isShowTab()) {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    ReqLiveStoreDetailSubDto reqDto = new ReqLiveStoreDetailSubDto();
                    ReqLiveStoreDetailSubDto.ConfigPara para = new ReqLiveStoreDetailSubDto.ConfigPara();
                    para.setAppId(AppSystem.getInstance().getAppId());
                    para.setStoreId(reconds.getId());
                    // The store state, version type and operation id are fixed request values,
                    // with the operation id taken from the item's second type id.
                    para.setStoreState(170);
                    para.setVersionType("1");
                    reqDto.setConfigPara(para);
                    para.setOperId(reconds.getStoreSecTypeId());
                    HttpRequestUtils.postHttpData(reqDto, HttpUtils.getLiveStoreDetailUrl(), new ICallBack<ResLiveStoreNewDetailDto>() {
                        @Override
                        public void success(ResLiveStoreNewDetailDto resDto) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (resDto != null && resDto.getIsSuccess()) {
                                // On success, the strip is shown and the item is marked expanded
                                // before the adapter is built. Without sections, it keeps whatever
                                // adapter the RecyclerView had.
                                close(mHolder, reconds);
                                if (resDto.getStoreConfig() != null && resDto.getStoreConfig().getSections() != null) {
                                    List<ResLiveStoreNewDetailDto.Sections> list = resDto.getStoreConfig().getSections();
                                    TargetTabAdapter targetTabAdapter = new TargetTabAdapter(context, list, R.layout.precise_control_item_rcy_target_tab_item,reconds);
                                    tabAdapters.put(reconds, targetTabAdapter);
                                    mHolder.rv_tab_view.setAdapter(targetTabAdapter);
                                }
                            } else {
                                // An unsuccessful reply and a failed request below both end the
                                // same way: a "no data" toast and the row put back to collapsed.
                                JHToastUtils.showLongToast("暂无数据");
                                open(mHolder, reconds);
                            }
                        }

                        @Override
                        public void fail(String s, boolean b) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            JHToastUtils.showLongToast("暂无数据");
                            open(mHolder, reconds);
                        }
                    }, ResLiveStoreNewDetailDto.class);
                } else {
                    open(mHolder, reconds);
                }
            }
        });
    }

    /**
     * Despite its name, this expands the row. It marks the item shown, reveals the strip, sets the
     * label to "收起" and turns the arrow 180 degrees to point up.
     */
    private void close(VoucherOtherViewHolder mHolder, PatrolStoreListReturnDto.RestStoreList reconds) {
        reconds.setShowTab(true);
        mHolder.rv_tab_view.setVisibility(View.VISIBLE);
        mHolder.tv_tab_view.setText("收起");
        mHolder.img_tab_view.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowSmall());
        mHolder.img_tab_view.setPivotX(mHolder.img_tab_view.getWidth() / 2);
        mHolder.img_tab_view.setPivotY(mHolder.img_tab_view.getHeight() / 2);
        mHolder.img_tab_view.setRotation(180);
    }

    /**
     * Collapses the row: it marks the item hidden, hides the strip, sets the label to "展开" and
     * turns the arrow to 360, which looks the same as its unrotated position.
     */
    private void open(VoucherOtherViewHolder mHolder, PatrolStoreListReturnDto.RestStoreList reconds) {
        reconds.setShowTab(false);
        mHolder.rv_tab_view.setVisibility(View.GONE);
        mHolder.tv_tab_view.setText("展开");
        mHolder.img_tab_view.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowSmall());
        mHolder.img_tab_view.setPivotX(mHolder.img_tab_view.getWidth() / 2);
        mHolder.img_tab_view.setPivotY(mHolder.img_tab_view.getHeight() / 2);
        mHolder.img_tab_view.setRotation(360);
    }

    /**
     * Only stores the flag. It applies as rows are next bound, so callers refresh the list to see
     * it at once.
     */
    public void setShowSchoolHome(boolean showSchoolHome) {
        this.isShowSchoolHome = showSchoolHome;
    }

    /**
     * Holds the child views found once per inflated row. `tv_store_item_check`'s tag doubles as
     * the marker of which item the row currently shows.
     */
    public class VoucherOtherViewHolder {
        TextView store_item_name;
        ImageView store_item_status_zheng;
        TextView store_item_status;
        TextView store_risk_status;
        ImageView img_store_item_check;
        ImageView img_store_item_self_check;
        TextView store_item_address;
        TextView store_item_time;
        TextView store_shequ_status;
        TextView go_to_school_home;
        TextView tv_store_item_check;
        TextView tv_store_item_self_check;
        TextView tv_tab_view;
        ImageView img_tab_view;
        ImageView img_store_risk_level;
        TextView store_risk_level;
        View bottom_line;
        LinearLayout ll_tab_view;
        LinearLayout store_address_layout;
        LinearLayout store_licenceCode_layout;
        RecyclerView rv_tab_view;
        RelativeLayout rl_complete;
        TextView tv_complete_tip;
        TextView tv_complete;
    }

    /**
     * Implemented by the owner of the list to react to count-icon taps. It receives the row
     * position and whether the self-inspection icon was tapped.
     */
    public interface ClickCheckCount{
        public void onClickCheckCount(int position,boolean isClickSelfInspection);
    }
    /**
     * May be set or replaced at any time; the row listeners read it when tapped, not when bound.
     */
    public void setClickCheckCount(ClickCheckCount myClickCheckCount){
        this.myClickCheckCount=myClickCheckCount;
    }
}
