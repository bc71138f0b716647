/*
 * Screen that lists menu items for a layout id under a given title. The static starters pass
 * layoutId, title and optionally appId and a network flag as intent extras. onCreate reads these
 * extras, sets up the list, shows loading and asks the presenter for data either locally or from
 * the network. The presenter replies through the callback methods, which hide loading, fill the
 * adapter and toggle the no-data view.
 */
package com.jh.placerTemplateThirdStage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplateThirdStage.adapter.RectangleThirdStage;
import com.jh.placerTemplateThirdStage.bean.ThirdMenuResults;
import com.jh.placerTemplateThirdStage.presenter.ConversionMenu;
import com.jh.placerTemplateThirdStage.presenter.RectangleThirdStagePresenter;
import com.pelmedor.commonlib.placertemplate.R;

import java.util.ArrayList;
import java.util.List;

public class RectangleThirdStageActivity extends JHFragmentActivity implements RectangleThirdStagePresenter.IPatrolMenuListViewCallback, View.OnClickListener {
    private TextView tv_title;
    private ImageView iv_return;
    private RecyclerView recycleview;
    /**
     * Read from the intent; it selects which menu set the presenter loads.
     */
    private String layoutId;
    private String title;
    //是否联网加载数据
    private boolean requestMenusFromNetwork;
    private LinearLayout netnotdate;
    private RectangleThirdStagePresenter presenter;

    private RectangleThirdStage patrolMenuListAdapter;
    private List<JHMenuItem> jhMenuItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.placer_template_activity_menu_list);
        // The presenter is created before initData, which calls it. initView must run before
        // initEvent and initData because both use the views it finds.
        presenter = new RectangleThirdStagePresenter(this,this);
        initView();
        initEvent();
        initData();
    }

    private void initView(){
        tv_title = findViewById(R.id.tv_title);
        iv_return = findViewById(R.id.iv_return);
        recycleview = findViewById(R.id.rcy_menu);
        netnotdate = findViewById(R.id.netnotdate);
    }

    private void initEvent(){
        iv_return.setOnClickListener(this);
        netnotdate.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        layoutId = intent.getStringExtra("layoutId");
        title = intent.getStringExtra("title");
        requestMenusFromNetwork = intent.getBooleanExtra("network", false);
        tv_title.setText(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        // The adapter is created once and reused if already set.
        if (patrolMenuListAdapter == null) {
            patrolMenuListAdapter = new RectangleThirdStage(this);

        }
        recycleview.setAdapter(patrolMenuListAdapter);
        showLoading();

        // The network flag defaults to false, so the three-argument starter always leads to the
        // local load by layoutId. Only the five-argument starter can request network loading with
        // an appId.
        if (requestMenusFromNetwork) {
            String appId = getIntent().getStringExtra("appId");
            presenter.getTwoLayoutDataFromNetwork(this, layoutId, appId);
        } else {
            presenter.getTwoLayoutData(layoutId);
        }
    }


    /**
     * desc : 按布局id打开，从本地加载菜单
     *
     * @param activity
     */
    public static void startActivity(Context activity, String layoutId, String title) {
        Intent intent = new Intent(activity, RectangleThirdStageActivity.class);
        intent.putExtra("layoutId", layoutId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }


    /**
     * desc : 按布局id打开，可选择联网加载菜单
     *
     * @param activity
     */
    public static void startActivity(Context activity, String layoutId, String title, String APPID,boolean isNet) {
        Intent intent = new Intent(activity, RectangleThirdStageActivity.class);
        intent.putExtra("layoutId", layoutId);
        intent.putExtra("title", title);
        intent.putExtra("network", isNet);
        intent.putExtra("appId", APPID);
        activity.startActivity(intent);
    }

    @Override
    public void getLayoutTwoSuccess(List<JHMenuItem> data) {
        hideLoading();
        // The callback's list replaces the field. An empty list shows the no-data view and leaves
        // the adapter's earlier data in place.
        jhMenuItems = data;
        if (jhMenuItems.size() > 0) {
            patrolMenuListAdapter.setData(jhMenuItems);
            netnotdate.setVisibility(View.GONE);
        } else {
            //暂无数据
            netnotdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLayoutThirdsSuccess(ThirdMenuResults result) {
        hideLoading();
        // The no-data view is hidden only for a successful result with a non-empty list; failed or
        // empty results just end loading and leave the view as it was. The converter is prepared
        // with initSecondMenus before the list is converted.
        if (result.isIsSuccess()) {
            if (result.getData() != null && result.getData().getList() != null) {
                if (result.getData().getList().size() > 0) {
                    ConversionMenu conversionMenu = new ConversionMenu();
                    conversionMenu.initSecondMenus();
                    patrolMenuListAdapter.setData(conversionMenu.conversionFormLocal(result.getData().getList()));
                    netnotdate.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen; tapping the no-data view has no action.
        if (v.getId()==R.id.iv_return) {
            finish();
        } else if (v.getId()==R.id.netnotdate) {

        }
    }
}
