/*
 * Screen with three tabs: an alarm web page, an AI record list and a rectification list, switched
 * by hiding and showing fragments in one container. During creation it asks the presenter for the
 * top layer of grid permissions; getInitAreaSuccess builds the result into an AreaInfo tree and
 * keeps its head in headAreaInfo. A lazily created MineAreaDialog lets the user drill down the
 * levels, loading children through getChildArea from cache or the presenter, and confirmed
 * selections go to whichever list fragment is current. Area JSON stored by
 * AIExamineRecordController is parsed and cached against lastWebString so an unchanged string is
 * not parsed again.
 */
package com.jh.precisecontrolcom.aiexamine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhwebview.controller.aiexaminerecord.AIExamineRecordController;
import com.jh.jhwebview.fragment.JHWebViewFragment;
import com.jh.precisecontrolcom.aiexamine.DeviceAreaResponse;
import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;
import com.jh.precisecontrolcom.aiexamine.area.ISelect;
import com.jh.precisecontrolcom.aiexamine.area.MineAreaDialog;
import com.jh.precisecontrolcom.aiexamine.fragment.AIExamineTitleFragment;
import com.jh.precisecontrolcom.aiexamine.iv.IMineDeviceFilterCallback;
import com.jh.precisecontrolcom.aiexamine.presenter.AIExamineRecordPresenter;
import com.jh.precisecontrolcom.patrol.activitys.PatrolBaseFragmentActivity;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfExamineManagerFragment;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description AI检查记录列表页面
 */
public class AIExamineRecordListActivity extends PatrolBaseFragmentActivity implements View.OnClickListener, IMineDeviceFilterCallback {
    private FrameLayout fragmentContainer;
    private LinearLayout intelligentAlarmContiner;   //智能告警
    private LinearLayout aiRecordContiner;   //AI记录
    private LinearLayout rectificationManagerContiner;  //整改管理
    private LinearLayout tabContainer;   //tab容器
    private View bottomLine;//分割线

    /**
     * The visible tab fragment; changeFragment hides it on the next switch, and onBackPressed and
     * the dialog's confirm callback branch on its type.
     */
    private Fragment currentFragment;      //当前显示的fragment
    private JHWebViewFragment jhWebViewFragment;
    private AIExamineTitleFragment titleFragment;
    private SelfExamineManagerFragment managerFragment;

    //区域选择弹窗
    private MineAreaDialog areaDialog;

    /**
     * Head of the permission tree, set in getInitAreaSuccess and null until then; the tab clicks
     * and showAreaDialog check it before touching the dialog.
     */
    private AreaInfo headAreaInfo;

    /**
     * Copy of the first checked area in level order, recorded by getAreaInfoTree and exposed
     * through getInitPermissionArea.
     */
    private AreaInfo initPermissionArea;
    private ProgressDialog areaProgressDialog;
    private AIExamineRecordPresenter presenter;
    /**
     * Each tree build fills at most one of these five codes, the one matching the level of the
     * first checked area, because the loop breaks on that match.
     */
    private String province;
    private String city;
    private String district;
    private String locationIds;
    private String communityIds;

    /**
     * webAreaInfo caches the list parsed from the controller's JSON, and lastWebString holds the
     * string last passed to getWebAddress; a string equal to lastWebString is not parsed again.
     */
    private List<AreaInfo> webAreaInfo;
    private String lastWebString;

    /**
     * Index from code to node, filled while the tree is built; parent lookups in
     * getRecursionAreaName resolve only nodes registered here.
     */
    private Map<String, AreaInfo> areaInfoMap = new HashMap<>();

    /**
     * Explicit launch intent with no extras attached.
     */
    public static Intent getIntent(Context context){
        return new Intent(context, AIExamineRecordListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_examine_list);
        // initView has to run before setListener because it binds the tab views the listeners
        // attach to; it also creates the presenter and starts the permission request.
        initView();
        setListener();
        initFragment();
    }

    private void initView() {
        fragmentContainer = findViewById(R.id.fragment_container);
        intelligentAlarmContiner = findViewById(R.id.intelligent_alarm_container);
        aiRecordContiner = findViewById(R.id.ai_record_container);
        rectificationManagerContiner = findViewById(R.id.rectification_manager_container);
        bottomLine = findViewById(R.id.bottom_line);
        tabContainer = findViewById(R.id.tab_container);
        presenter = new AIExamineRecordPresenter(this);
        // The permission request starts here during creation; the tree is filled in later, when
        // the presenter reports back through getInitAreaSuccess.
        getGridPermisssion();
    }

    private void setListener() {
        intelligentAlarmContiner.setOnClickListener(this);
        aiRecordContiner.setOnClickListener(this);
        rectificationManagerContiner.setOnClickListener(this);
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // The same Bundle object is passed to all three setArguments calls, so keys added after an
        // earlier call, such as argument_bool_is_ai, go into that same object.
        Bundle bundle = new Bundle();
        bundle.putString("handleType", "2");

        //智能告警fragment
        jhWebViewFragment = (JHWebViewFragment) Fragment.instantiate(this, JHWebViewFragment.class.getName());
        JHWebViewData data = new JHWebViewData();
        data.setUrl(getAlameUrl());
        data.setTitle("");
        bundle.putSerializable(JHWebviewConstants.PASSDATA, data);
        bundle.putString("handleType", "2");
        jhWebViewFragment.setArguments(bundle);
        jhWebViewFragment.setIsNeedAssistActivity(true);

        //AI记录列表
        titleFragment = new AIExamineTitleFragment();
        titleFragment.setArguments(bundle);

        //整改管理列表
        managerFragment = new SelfExamineManagerFragment();
        bundle.putBoolean("argument_bool_is_ai", true);
        managerFragment.setArguments(bundle);

        //默认显示智能告警
        setSeleteState(true, false, false);
        // The first tab passes a null from, so nothing is hidden and the web fragment is only
        // added; currentFragment is set afterwards so the first tab switch hides it.
        changeFragment(null, jhWebViewFragment, false, false);
        currentFragment = jhWebViewFragment;
    }

    @Override
    public void onClick(View v) {
        // Each branch restyles the tab strip, marks its tab selected, hides the current fragment,
        // shows the chosen one and records it as currentFragment.
        if (v.getId() == R.id.intelligent_alarm_container) {
            tabContainer.setBackgroundResource(R.color.rgb23304e);
            bottomLine.setVisibility(View.GONE);
            setSeleteState(true, false, false);
            changeFragment(currentFragment, jhWebViewFragment, false, false);
            currentFragment = jhWebViewFragment;
            // Resetting lastWebString to empty means any non-empty JSON read later differs from it
            // and is parsed again, even if it matches the earlier string.
            lastWebString = "";
        } else if (v.getId() == R.id.ai_record_container) {
            tabContainer.setBackgroundResource(R.color.white);
            bottomLine.setVisibility(View.VISIBLE);
            setSeleteState(false, true, false);
            changeFragment(currentFragment, titleFragment, false, false);
            currentFragment = titleFragment;
            // Area sync runs only once the permission tree exists, and is posted on the clicked
            // view to run 200 ms later, after this click handler has returned.
            if (headAreaInfo != null) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initAreaDialog();
                        // A new, non-empty JSON string is parsed into webAreaInfo and set as the
                        // dialog's title path; then the dialog's confirmed areas are pushed to the
                        // fragment either way.
                        String string = AIExamineRecordController.getJson();
                        if (!TextUtils.isEmpty(string) && !TextUtils.equals(string, lastWebString)) {
                            getWebAreaInfo();
                            areaDialog.setTitleData(webAreaInfo);
                        }
                        titleFragment.onWebAddress(areaDialog.getConfirmAreas());
                    }
                },200);
            }
        } else if (v.getId() == R.id.rectification_manager_container) {
            tabContainer.setBackgroundResource(R.color.white);
            bottomLine.setVisibility(View.VISIBLE);
            setSeleteState(false, false, true);
            changeFragment(currentFragment, managerFragment, false, false);
            currentFragment = managerFragment;
            if (headAreaInfo != null) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initAreaDialog();
                        String string = AIExamineRecordController.getJson();
                        if (!TextUtils.isEmpty(string) && !TextUtils.equals(string, lastWebString)) {
                            getWebAreaInfo();
                            areaDialog.setTitleData(webAreaInfo);
                        }
                        managerFragment.onWebAddress(areaDialog.getConfirmAreas());
                    }
                },200);
            }
        }
    }

    /**
     * With replace, the container content is swapped; otherwise from is hidden when given, and to
     * is added the first time or shown again later, so every added fragment stays alive with its
     * state. commitAllowingStateLoss lets the switch proceed even after the activity state was
     * saved.
     */
    public void changeFragment(Fragment from, Fragment to, boolean addToBackStack, boolean replace) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (replace) {
            fragmentTransaction.replace(R.id.fragment_container, to);
        } else {
            if (from != null) {
                fragmentTransaction.hide(from);
            }
            // The isAdded check keeps the same fragment from being added twice, which
            // FragmentManager rejects by throwing.
            if (!to.isAdded()) {
                fragmentTransaction.add(R.id.fragment_container, to);
            } else {
                fragmentTransaction.show(to);
            }
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Every caller passes exactly one true flag, so exactly one tab container shows as selected.
     */
    private void setSeleteState(boolean isAlarm, boolean isAIreffect, boolean isRectify) {
        intelligentAlarmContiner.setSelected(isAlarm);
        aiRecordContiner.setSelected(isAIreffect);
        rectificationManagerContiner.setSelected(isRectify);
    }

    /**
     * Appends the page path and query to the configured base address with no separator in between,
     * so the base must end with a slash, e.g.
     * base/ui/videoAnalyze/videoAnalyze.html?userId=u&AppId=a&orgId=o&jhWebView=1&hideShare=1&IsApp=1.
     */
    private String getAlameUrl(){
        StringBuffer url = new StringBuffer();
        url.append(AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress"));
        url.append("ui/videoAnalyze/videoAnalyze.html?");
        url.append("userId="+ ILoginService.getIntance().getLastUserId()+"&");
        url.append("AppId="+ AppSystem.getInstance().getAppId()+"&");
        url.append("orgId="+ContextDTO.getInstance().getLoginOrg()+"&");
        url.append("jhWebView=1"+"&");
        url.append("hideShare=1"+"&");
        url.append("IsApp=1");
        return url.toString();
    }

    @Override
    public void onBackPressed() {
        // On the alarm tab, back is handed to the web fragment instead of the default activity
        // handling.
        if(currentFragment != null && currentFragment instanceof JHWebViewFragment){
            jhWebViewFragment.back();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headAreaInfo != null) {
            headAreaInfo = null;
        }
        // Clears the JSON held by AIExamineRecordController so that a later instance of this
        // screen does not read this one's area data.
        AIExamineRecordController.clearJson();
    }

    /**
     * 关闭网格权限加载框
     */
    private void dismissProgressDialog() {
        if (areaProgressDialog != null && areaProgressDialog.isShowing()) {
            areaProgressDialog.dismiss();
        }
    }

    /**
     * 获取网格权限第一层
     */
    public void getGridPermisssion() {
        // The request is sent only while no tree is loaded; the progress dialog is created once,
        // reused, and closed by getInitAreaSuccess or getDataFail.
        if (headAreaInfo == null) {
            if (areaProgressDialog == null) {
                areaProgressDialog = new ProgressDialog(this);
            }
            areaProgressDialog.show();
            presenter.getInitAreaData();
        }
    }

    /**
     * 显示网格树弹窗
     */
    public void showAreaDialog() {
        // Without a permission tree, a toast is shown and no dialog is opened.
        if(headAreaInfo == null){
            BaseToastV.getInstance( this).showToastShort("无网格权限");
            return;
        }
        initAreaDialog();
        String string = AIExamineRecordController.getJson();
        if (!TextUtils.isEmpty(string) && !TextUtils.equals(string, lastWebString)) {
            getWebAreaInfo();
            areaDialog.setTitleData(webAreaInfo);
        }
        areaDialog.getSelectData();
        areaDialog.show();
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards; callers check headAreaInfo
     * first because it seeds the dialog's initial data. The getdata callback loads children
     * through getChildArea.
     */
    private void initAreaDialog() {
        if (areaDialog == null) {
            (areaDialog = new MineAreaDialog(this, new ISelect<AreaInfo>() {
                @Override
                public void getdata(AreaInfo areaInfo) {
                    getChildArea(areaInfo);
                }
                @Override
                public void confirm(AreaInfo areaInfo) {
                    // The list sent to the fragment is a new list holding the dialog's title path,
                    // with the selected area added only when the selection is at level 5; other
                    // fragment types receive nothing.
                    if (areaInfo != null) {
                        if (currentFragment instanceof AIExamineTitleFragment) {
                            List<AreaInfo> confirmAreaDatas = new ArrayList<>();
                            confirmAreaDatas.addAll(areaDialog.getTitleDatas());
                            if (areaDialog.getSelectLevel() == 5) {
                                confirmAreaDatas.add(areaDialog.getSelectAreaInfo());
                            }

                            ((AIExamineTitleFragment) currentFragment).onAddressSelected(confirmAreaDatas);
                        } else if (currentFragment instanceof SelfExamineManagerFragment) {
                            List<AreaInfo> confirmAreaDatas = new ArrayList<>();
                            confirmAreaDatas.addAll(areaDialog.getTitleDatas());
                            if (areaDialog.getSelectLevel() == 5) {
                                confirmAreaDatas.add(areaDialog.getSelectAreaInfo());
                            }
                            ((SelfExamineManagerFragment) currentFragment).onAddressSelected(confirmAreaDatas);
                        }
                    }
                }
            }))
                    .setInitData(headAreaInfo);
            // If the head has no children loaded yet, they are requested right away instead of
            // waiting for the first selection.
            if(headAreaInfo != null && headAreaInfo.getChildArea() == null){
                getChildArea(headAreaInfo);
            }
        }
    }

    /**
     * Parses again when the JSON is non-empty and differs from lastWebString, or when nothing has
     * been parsed yet, since && binds tighter than ||. With webAreaInfo null and empty JSON,
     * getWebAddress parses nothing but still records the string.
     */
    public List<AreaInfo> getWebAreaInfo() {
        String string = AIExamineRecordController.getJson();
        if (!TextUtils.isEmpty(string) && !TextUtils.equals(string, lastWebString) || webAreaInfo == null) {
            getWebAddress(string);
        }
        return webAreaInfo;
    }

    /**
     * Parses the JSON as a List<AreaInfo>, then adds a level prefix to each code below level 4
     * that is not already in digit-dash-digits form, e.g. level 2 with code 410100 becomes
     * 2-410100. Any exception is swallowed and leaves webAreaInfo as it was, but lastWebString is
     * still updated, so the same string is not tried again.
     */
    private List<AreaInfo> getWebAddress(String string) {
        try {
            if (!TextUtils.isEmpty(string) && !TextUtils.equals(string, lastWebString)) {
                Gson gson = new Gson();
                webAreaInfo = gson.fromJson(string, new TypeToken<List<AreaInfo>>() {
                }.getType());
                if (webAreaInfo != null) {
                    // matches needs the whole code to fit: one digit, a dash, then digits, e.g.
                    // 2-410100 matches and 410100 does not.
                    String spilit = "\\d-\\d+";
                    for (int i = webAreaInfo.size() - 1; i >= 0; i--) {
                        AreaInfo areaInfo = webAreaInfo.get(i);
                        if (!areaInfo.getCode().matches(spilit) && areaInfo.getLevel() < 4) {
                            areaInfo.setCode(areaInfo.getLevel() + "-" + areaInfo.getCode());
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        lastWebString = string;
        return webAreaInfo;
    }

    public AreaInfo getInitPermissionArea() {
        return initPermissionArea;
    }

    /**
     * Prepends names while walking up parentCode links through areaInfoMap, stopping at a level-0
     * node or a parent not in the map. Example: district, then city, then province gives
     * province+city+district with no separator.
     */
    public void getRecursionAreaName(StringBuilder name, AreaInfo item) {
        if (item != null && item.getLevel() > 0) {
            name.insert(0, item.getName());
            getRecursionAreaName(name, getAreaByCode(item.getParentCode()));
        }
    }


    /**
     * Sorts the flat list by its level strings, which orders single-digit levels numerically, and
     * builds a two-level tree: one root, with every checked entry as a direct child. The root and
     * its children are also indexed in areaInfoMap. An empty or null content list gives null.
     */
    private AreaInfo getAreaInfoTree(DeviceAreaResponse response) {
        List<DeviceAreaResponse.Content> areas = response.getContent();
        if (areas == null || areas.size() == 0) {
            return null;
        }
        //先给数据排序
        Collections.sort(areas, new Comparator<DeviceAreaResponse.Content>() {
            @Override
            public int compare(DeviceAreaResponse.Content o1, DeviceAreaResponse.Content o2) {
                return o1.getLevel().compareTo(o2.getLevel());
            }
        });

        AreaInfo initAreaInfo = null;
        // When the first two sorted entries are both level "1", a synthetic level-0 root with code
        // 0-000000 holds them. Otherwise the lowest-level entry becomes the root, e.g. with two
        // level-2 entries the first one is the root and the second, if checked, is its child.
        if (areas.size() >= 2 && TextUtils.equals(areas.get(0).getLevel(), "1") && TextUtils.equals(areas.get(1).getLevel(), "1"))
            initAreaInfo = new AreaInfo("0-000000", "", "", "0", false);//初始化
        else
            initAreaInfo = toAreaInfo(areas.get(0));
        areaInfoMap.put(initAreaInfo.getCode(), initAreaInfo);
        for (DeviceAreaResponse.Content area : areas) {
            AreaInfo areaInfo = toAreaInfo(area);
            // Entries with the root's code are skipped, and unchecked entries are kept out of both
            // the map and the children.
            if (TextUtils.equals(areaInfo.getCode(), initAreaInfo.getCode()))//初始化的忽略
                continue;
            //未选中的忽略
            if (!areaInfo.isChecked())
                continue;
            areaInfoMap.put(areaInfo.getCode(), areaInfo);
            if (initAreaInfo.getChildArea() == null) {
                initAreaInfo.setChildArea(new ArrayList<AreaInfo>());
            }
            initAreaInfo.getChildArea().add(areaInfo);
        }


        // The first checked entry in sorted order sets the code field for its level and
        // initPermissionArea; checked entries with a level outside 1 to 5 are passed over.
        if (areas != null && areas.size() > 0) {
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).isIsChecked() == true) {
                    if ("1".equals(areas.get(i).getLevel())) {
                        province = areas.get(i).getCode();
                        initPermissionArea = toAreaInfo(areas.get(i));
                        break;
                    } else if ("2".equals(areas.get(i).getLevel())) {
                        city = areas.get(i).getCode();
                        initPermissionArea = toAreaInfo(areas.get(i));
                        break;
                    } else if ("3".equals(areas.get(i).getLevel())) {
                        district = areas.get(i).getCode();
                        initPermissionArea = toAreaInfo(areas.get(i));
                        break;
                    } else if ("4".equals(areas.get(i).getLevel())) {
                        locationIds = areas.get(i).getCode();
                        initPermissionArea = toAreaInfo(areas.get(i));
                        break;
                    } else if ("5".equals(areas.get(i).getLevel())) {
                        communityIds = areas.get(i).getCode();
                        initPermissionArea = toAreaInfo(areas.get(i));
                        break;
                    }
                }
            }
        }

        // The map lookup returns initAreaInfo itself, since it was put there under its code and
        // entries with that code were skipped.
        return getAreaByCode(initAreaInfo.getCode());
    }


    /**
     * Unknown codes give null, which ends the upward walk in getRecursionAreaName.
     */
    private AreaInfo getAreaByCode(String parentCode) {
        return areaInfoMap.get(parentCode);
    }

    private AreaInfo toAreaInfo(DeviceAreaResponse.Content content) {
        AreaInfo areaInfo = new AreaInfo(content.getCode(), content.getName(), content.getParentCode(), content.getLevel(), content.isIsChecked());
        return areaInfo;
    }


    //获取下一级网格数据
    private void getChildArea(AreaInfo parent) {
        // Cached children go straight to getAreaSuccess at the child level, e.g. a level-2 node's
        // cached list is delivered as level 3. Without a cache, the presenter is asked by level:
        // area data below 3, street data at 3, community data at 4. Level 5 and above do nothing.
        List<AreaInfo> childArea = parent.getChildArea();
        //省到区
        if (parent.getLevel() < 3) {
            if (childArea != null) {
                getAreaSuccess(childArea, parent.getLevel() + 1);
            } else {
                presenter.getAreaData(parent.getCode());
            }
        }
        //查街道
        else if (parent.getLevel() == 3) {
            if (childArea != null) {
                getAreaSuccess(childArea, 4);
            } else {
                presenter.getStreetData(parent.getCode());
            }
        }
        //查小区
        else if (parent.getLevel() == 4) {
            if (childArea != null) {
                getAreaSuccess(childArea, 5);
            } else {
                //获取小区的请求，code要去掉前缀
                String code = parent.getCode();
                // Strips a leading digit-and-dash prefix only when at least 8 characters follow
                // it, e.g. 4-12345678 becomes 12345678; shorter codes are sent unchanged.
                if (code.matches("\\d-.{8,}")) {
                    code = code.substring(code.indexOf("-") + 1);
                }
                presenter.getCommunityData(code);
            }
        }
    }


    @Override
    public void getInitAreaSuccess(DeviceAreaResponse areaResponse) {
        AreaInfo areaInfo = getAreaInfoTree(areaResponse);
        // A null tree shows a toast and closes the progress dialog, leaving headAreaInfo null, so
        // the tab clicks skip area sync and showAreaDialog refuses to open.
        if (areaInfo == null) {
            BaseToastV.getInstance(this).showToastShort("未获取到网格权限");
            dismissProgressDialog();
            return;
        }
        // Moves down while the current node has exactly one child and that child is unchecked; the
        // node where this stops becomes the head.
        while (areaInfo.getChildArea() != null && areaInfo.getChildArea().size() == 1 && !areaInfo.getChildArea().get(0).isChecked()) {
            areaInfo = areaInfo.getChildArea().get(0);
        }
        headAreaInfo = areaInfo;
        presenter.initAreaData(areaInfo);
        dismissProgressDialog();
    }

    @Override
    public void getDataFail(String message, boolean showTip) {
        BaseToastV.getInstance(this).showToastShort("未获取到网格权限");
        dismissProgressDialog();
    }

    @Override
    public void getAreaSuccess(List<AreaInfo> areaInfos, int level) {
        if (areaDialog != null && areaDialog.getSelectLevel() == level - 1) {
            areaDialog.setAreaInfos(areaInfos);
        }
    }
}
