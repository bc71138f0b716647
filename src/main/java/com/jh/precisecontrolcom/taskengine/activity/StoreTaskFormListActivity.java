/*
 * Shows the check forms a user can pick for a given send type, and returns the picked ones to the
 * calling activity. The caller passes the send type and the forms it already has selected. Each
 * loaded group (a ContentBean) holds a list of TaskAppFormsDto, and any form that matches a
 * previously selected one on both store type id and id is pre-checked. Submitting gathers every
 * checked form from all groups and sends it back as a result under "formList".
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.taskengine.adapter.FormChoiceListAdapter;
import com.jh.precisecontrolcom.taskengine.adapter.FormOperListAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.FormListSearchInterface;
import com.jh.precisecontrolcom.taskengine.net.req.ReqFormList;
import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;
import com.jh.precisecontrolcom.taskengine.net.res.TaskAppFormsDto;
import com.jh.precisecontrolcom.taskengine.presenter.FormListPresenter;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

public class StoreTaskFormListActivity extends JHBaseActivity implements FormListSearchInterface, View.OnClickListener, JHTitleBar.OnViewClickListener {
    private JHTitleBar store_titlebar;
    private RecyclerView mRecycle;
    private PbStateView view_state;
    private TwinklingRefreshLayout mRefresh;

    private FormChoiceListAdapter mAdapter;
    private FormOperListAdapter operListAdapter;
    /**
     * Groups received so far; page 1 replaces them and later pages append to them.
     */
    List<ResFormList.ContentBean> searchList = new ArrayList<>();
    /**
     * Collects the checked forms during submit and is the list sent back in the result.
     */
    private ArrayList<TaskAppFormsDto> formList = new ArrayList<>();
    private int sendType = 0;
    /**
     * Forms the caller had already selected, used only to pre-check matching items; it is replaced
     * in onCreate by the intent extra, which can be null.
     */
    private ArrayList<TaskAppFormsDto> selectFormList = new ArrayList<>();


    private TextView tv_submit;

    private FormListPresenter mPersent;
    private ProgressDialog progress;

    ReqFormList reqStore = null;


    /**
     * pageNum is only ever set from the response.
     */
    private int pageNum = 1, pagerSize = 10, allPagerNum = 100;

    boolean isCheckAll = false;


    /**
     * Starts the picker for a result. The extra keys "sendType" and "selectFormList" must match
     * the keys onCreate reads back.
     */
    public static void startActivity(Activity context, int sendType, int requestCode, ArrayList<TaskAppFormsDto> selectFormList) {
        Intent intent = new Intent(context, StoreTaskFormListActivity.class);
        intent.putExtra("sendType", sendType);
        intent.putParcelableArrayListExtra("selectFormList", selectFormList);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_form_list);
        // Both extras are read before initData, because the first request uses sendType as its
        // form type.
        sendType = getIntent().getIntExtra("sendType", 0);
        selectFormList = getIntent().getParcelableArrayListExtra("selectFormList");
        initPersent();

        initView();
        initData();

    }


    private void initPersent() {
        mPersent = new FormListPresenter(this);
    }

    private void initView() {
        store_titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        store_titlebar.setTitleText("选择检查内容");
        store_titlebar.setOnViewClick(this);
        view_state = (PbStateView) findViewById(R.id.view_state);
        mRecycle = (RecyclerView) findViewById(R.id.rcy_content);

        view_state.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoData() {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }

            @Override
            public void refreshForNoNetWork() {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }
        });


        setViewState(false, false, "");
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        tv_submit.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        operListAdapter = new FormOperListAdapter(this);

        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycle.setAdapter(operListAdapter);

        loadData();
    }

    public void showProgress() {
        if (progress == null) {
            progress = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progress.show();
    }

    /**
     * 隐藏对话框
     */
    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void getNetData() {
        mPersent.loadPersonList(getReqSearchStore());
    }

    /**
     * Builds the request once with app, org and user. Role names are attached only if the
     * auto-config component is present and reports identity "3", and that is decided only on the
     * first call. The form type is refreshed from sendType on every call, for example sendType 2
     * gives "2".
     */
    private ReqFormList getReqSearchStore() {
        if (reqStore == null) {
            reqStore = new ReqFormList();
            reqStore.setAppId(AppSystem.getInstance().getAppId());
            reqStore.setOrgId(AppCommonParamUtils.getOrgId());
            reqStore.setUserId(ILoginService.getIntance().getLoginUserId());
            IAutoConfigTempInterface configTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
            if (configTempInterface != null && "3".equals(configTempInterface.getUserIdentity())) {
                String roleIds = configTempInterface.getCurrentRoles();
                reqStore.setRoleName(roleIds);
            }
        }
        reqStore.setFormType(sendType + "");
        return reqStore;
    }

    /**
     * Unlike a pull-to-refresh, this shows a blocking progress dialog and sends the request
     * straight away; the dialog is dismissed in both loadListSuccess and loadListFaild.
     */
    public void loadData() {
        setViewState(false, false, "");
        showProgress();
        getNetData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }else if (v.getId() == R.id.tv_submit) {
            submitCheckedStore();
        }
    }

    /**
     * Walks each group's forms and appends every checked one to formList. If any exist, it returns
     * them with RESULT_OK and finishes; otherwise it shows a toast and stays open.
     */
    private void submitCheckedStore() {
        for (int i = 0; i < searchList.size(); i++) {
            for (TaskAppFormsDto form : searchList.get(i).getTaskAppForms()) {
                if (form.isCheck()) {
                    formList.add(form);
                }
            }
        }


        if (formList != null && formList.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("formList", formList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            BaseToastV.getInstance(this).showToastShort("请先选择门店");
        }
    }


    /**
     * 切换状态页的显示
     *
     * @param isShow
     * @param isNetWork
     * @param tip
     */
    public void setViewState(boolean isShow, boolean isNetWork, String tip) {
        // Only toggles the state page, without hiding the list behind it. isNetWork picks the
        // no-network page over the no-data page with the tip.
        if (isShow) {
            view_state.setVisibility(View.VISIBLE);
            if (isNetWork) {
                view_state.setNoNetWorkShow(true);
            } else {
                view_state.setPlaceHint(tip);
                view_state.setNoDataShow(true);
            }
        } else {
            view_state.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadListSuccess(List<ResFormList.ContentBean> searchForms, int pageNumber) {
        dismissProgress();
        if (searchForms != null) {
            pageNum = pageNumber;
            if (pageNum == 1) {
                searchList.clear();
            }
            searchList.addAll(searchForms);


            if (selectFormList != null && selectFormList.size() > 0) {//已选中的表单
                for (int i = 0; i < searchList.size(); i++) {
                    for (int j = 0; j < searchList.get(i).getTaskAppForms().size(); j++) {
                        for (int k = 0; k < selectFormList.size(); k++) {
                            if (searchList.get(i).getTaskAppForms().get(j).getStoreTypeId().equals(selectFormList.get(k).getStoreTypeId())) {
                                if (searchList.get(i).getTaskAppForms().get(j).getId().equals(selectFormList.get(k).getId())) {
                                    searchList.get(i).getTaskAppForms().get(j).setCheck(true);
                                }
                            }
                        }
                    }
                }
            }

            // An empty merged list shows the no-data page; otherwise the whole list is handed to
            // the adapter again.
            if (searchList.size() == 0) {
                setViewState(true, false, "");
            } else {
                setViewState(false, false, "");
                operListAdapter.setData(searchList);
            }
        } else {
            setViewState(true, false, "");
        }
    }

    @Override
    public void loadListFaild() {
        dismissProgress();
        setViewState(true, false, "");
    }

    @Override
    public void showMessage(String toastErr) {
    }


    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void hiddenLoading() {
    }


    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onRightClick() {
    }

    @Override
    public void onCenterClick() {
    }
}
