/*
 * Opens a screen that shows the reform history detail in an embedded web view fragment. Callers
 * start it for a result through one of the startActivity overloads, which put the task, form,
 * business and store values into the intent. onCreate reads them back, builds the page URL from
 * them and adds the web fragment under the screen's own title bar. The type and the isFromAIForB
 * flag decide whether the page is read-only or opened in audit mode. Pressing the title bar's back
 * button returns RESULT_OK.
 */
package com.jh.precisecontrolcom.reformmanger.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhwebview.fragment.JHWebViewFragment;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

/**
 * 整改历史详情
 */
public class ReformDetailActivity extends JHBaseSkinFragmentActivity{
    private JHTitleBar tbDetail;
    private FrameLayout flWeb;

    private String taskId;
    private String title;
    private String parentFormId;
    private String parentBusinessId;
    private String formId;
    private String businessId;
    private String storeName;
    private String storeId;
    private int type;
    /**
     * Comes only from the overload that takes it. The shorter overload leaves it false.
     */
    private boolean isFromAIForB;

    private JHWebViewFragment jhWebViewFragment;

    /**
     * reformRecord becomes the request code of startActivityForResult. type is stored under the
     * key "fromType", and both overloads use the same keys, which onCreate reads back.
     */
    public static void startActivity(Activity activity, String taskId, String title,String parentFormId, String storeId,String parentBusinessId, String formId, String businessId, String storeName, int type,int  reformRecord,int RectificationNum) {
        Intent intent = new Intent(activity, ReformDetailActivity.class);
        intent.putExtra("taskId",taskId);
        intent.putExtra("title",title);
        intent.putExtra("parentFormId",parentFormId);
        intent.putExtra("parentBusinessId",parentBusinessId);
        intent.putExtra("formId",formId);
        intent.putExtra("businessId",businessId);
        intent.putExtra("storeName",storeName);
        intent.putExtra("fromType",type);
        intent.putExtra("storeId",storeId);
        intent.putExtra("RectificationNum",RectificationNum);
        activity.startActivityForResult(intent,reformRecord);
    }
    public static void startActivity(Activity activity, String taskId, String title, String parentFormId, String storeId, String parentBusinessId, String formId, String businessId, String storeName, int type, int reformRecord, int RectificationNum,boolean isFromAIForB) {
        Intent intent = new Intent(activity, ReformDetailActivity.class);
        intent.putExtra("taskId",taskId);
        intent.putExtra("title",title);
        intent.putExtra("parentFormId",parentFormId);
        intent.putExtra("parentBusinessId",parentBusinessId);
        intent.putExtra("formId",formId);
        intent.putExtra("businessId",businessId);
        intent.putExtra("storeName",storeName);
        intent.putExtra("fromType",type);
        intent.putExtra("storeId",storeId);
        intent.putExtra("RectificationNum",RectificationNum);
        intent.putExtra("isFromAIForB",isFromAIForB);
        activity.startActivityForResult(intent,reformRecord);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform_detail);
        // The extras must be read before initView, because initView sets the title bar text from
        // title.
        taskId = getIntent().getStringExtra("taskId");
        title = getIntent().getStringExtra("title");
        parentFormId = getIntent().getStringExtra("parentFormId");
        parentBusinessId = getIntent().getStringExtra("parentBusinessId");
        formId = getIntent().getStringExtra("formId");
        businessId = getIntent().getStringExtra("businessId");
        storeName = getIntent().getStringExtra("storeName");
        storeId = getIntent().getStringExtra("storeId");
        type = getIntent().getIntExtra("fromType",0);
        isFromAIForB = getIntent().getBooleanExtra("isFromAIForB",false);
        rectificationNum = getIntent().getIntExtra("RectificationNum",0);
        initView();
        // Values are concatenated into the query as they are, without URL encoding. Type 1 adds
        // BusinessFrom=ReformAudit and the rectification count, and any other type adds
        // isReadonly=true.
        String url = HttpUrls.reformHistoryUrl()+"&businessId="+businessId+
                "&taskId="+taskId+"&storeId="+storeId+
                "&StoreName="+storeName+"&formId="+formId
                +"&checkFormid="+parentFormId+"&checkBusinessid="+parentBusinessId+"&title="+title;
        if(type!=1){
            url+="&isReadonly=true";
        }

        if(type == 1){
            url+= "&BusinessFrom=ReformAudit";
            url+="&RectificationNum="+rectificationNum;
        }

        // Makes the page read-only without adding the parameter twice. For example, type 1 with
        // isFromAIForB set yields the audit parameters followed by a single isReadonly=true.
        if(isFromAIForB)
        {
            if(!url.contains("&isReadonly=true"))
            {
                url+="&isReadonly=true";
            }
        }

        Bundle bundle = new Bundle();
        // The arguments and display flags are set before the fragment is added to fl_web. Its own
        // title is hidden because the activity's title bar is shown instead.
        // commitAllowingStateLoss lets the add go through even if the state has already been
        // saved.
        jhWebViewFragment = (JHWebViewFragment) Fragment.instantiate(this,JHWebViewFragment.class.getName());
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setUrl(url);
        Log.e("devlog",url);
        jhWebViewData.setTitle("");
        bundle.putSerializable(JHWebviewConstants.PASSDATA, jhWebViewData);
        jhWebViewFragment.setArguments(bundle);
        jhWebViewFragment.hideTitle(true);
        jhWebViewFragment.setIsNeedAssistActivity(true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_web, jhWebViewFragment);
        fragmentTransaction.show(jhWebViewFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initView() {
        tbDetail = (JHTitleBar) findViewById(R.id.tb_reform_detail);
        flWeb = (FrameLayout) findViewById(R.id.fl_web);

        tbDetail.setTitleText(title);
        tbDetail.setTitleBackgroundColor(R.color.self_inspect_FCFCFC);
        tbDetail.setTitleTextColor(R.color.color_333333);
        tbDetail.setLeftImg(R.drawable.ic_reform_return);
        tbDetail.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                // The caller receives RESULT_OK with the request code it passed as reformRecord.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });

        applySkin();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // The null check lets applySkin run safely even when the title bar has not been looked up
        // yet.
        if(tbDetail!=null){
            tbDetail.refrushSkinView(this);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {



        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    /**
     * Filled from the "RectificationNum" extra in onCreate, which also falls back to 0. It is only
     * added to the URL when type is 1.
     */
    private int rectificationNum = 0;
}
