/*
 * Shows a list of activities that loads pages on a shared background pool, caches the first or
 * refreshed page's JSON in shared preferences, and turns an item tap into a menu event carrying a
 * web page URL. Each one- or two-argument constructor queues a page-0 request and then fills the
 * adapter from the cached JSON. It hands itself to GetActiveTask as the ListViewCallBack, and
 * callBack(json, pageSize) merges a page into list. A refresh (type 1) clears list first, and a
 * ListViewEvent reports whether more pages may follow. Taps read from the fetched list when it has
 * entries, otherwise from the cached rows.
 */
package com.pelmedor.activite.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jh.app.util.BaseToastV;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.eventControler.EventControler;
import com.jh.menu.JHMenuItem;
import com.jh.templateinterface.event.ClickEvent;
import com.jh.templateinterface.event.ListViewEvent;
import com.jh.util.GsonUtil;
import com.jh.view.IListView;
import com.pelmedor.activite.QGPO2OAdapter;
import com.pelmedor.activite.callBack.ListViewCallBack;
import com.pelmedor.activite.model.ActiveDemo;
import com.pelmedor.activite.model.ListViewDemo;
import com.pelmedor.activite.task.GetActiveTask;
import com.pelmedor.commonlib.qgpo2o.R;

import java.util.ArrayList;
import java.util.List;

/**
 * QGP活动列表
 */
public class QGPActiveListView extends ListView implements
        ListViewCallBack, IListView{

    /**
     * Rows fetched during this view's life. callBack appends to it and clears it on a type 1
     * refresh, and its last row id seeds load-more requests.
     */
    private List<ActiveDemo> list = new ArrayList<ActiveDemo>();
    /**
     * Rows parsed from cached JSON in initView; stays null when nothing was cached.
     */
    private List<ActiveDemo> list_json;
    /**
     * Page option of the latest request: 0 on first load, 1 replaces the list, 2 appends without
     * caching.
     */
    private int type = 0;
    private QGPO2OAdapter adapter;
    /**
     * Inflated in the constructors and only handed out through getFooterView; this class never
     * adds it to the list itself.
     */
    private View footerView;
    /**
     * Replaced with a new menu item on every tap.
     */
    private JHMenuItem item;
    private Context context;
    /** 线程池类 */
    private static ConcurrenceExcutor excutor;
    /** 线程池最大线程数量 */
    private int maxThread = 5;


    public QGPActiveListView(Context context) {
        super(context);
        // Only this constructor calls init, so the transparent cache color hint is set only for
        // views built from code.
        init();
        this.context = context;
        // The pool is static, so the first view constructed creates it with five threads and every
        // later instance reuses it.
        if (excutor == null) {
            excutor = new ConcurrenceExcutor(maxThread);
        }
        footerView = View.inflate(context, R.layout.item_list_footer, null);
        // Page option 0 marks the initial load; because it is not 2, callBack will cache the JSON
        // it returns.
        initData(0);
        initView();
    }

    public QGPActiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (excutor == null) {
            excutor = new ConcurrenceExcutor(maxThread);
        }
        footerView = View.inflate(context, R.layout.item_list_footer, null);
        initData(0);
        initView();
    }

    public QGPActiveListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fills the adapter from the last cached JSON so rows can show before the network page
     * arrives; with no cache the adapter receives null.
     */
    private void initView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        setLayoutParams(lp);
        String json = SharedPreferencesUtil.getInstance().getActiveList();
        if (!TextUtils.isEmpty(json)) {
            list_json = GsonUtil.parseList(json, ActiveDemo.class);
        }
        adapter = new QGPO2OAdapter(context, list_json);
        setAdapter(adapter);
    }

    private void initData(int type) {
        this.type = type;
        ListViewDemo demo = new ListViewDemo();
        demo.setPageOpt(type);
        demo.setActNav(2);
        // 加载更多时从最后一条的rowId继续
        if (null != list && list.size() > 0 && 2 == type) {
            demo.setRowId(list.get(list.size() - 1).getRowId());
        }

        // The task runs on the shared pool, and its result is expected back in callBack.
        GetActiveTask task = new GetActiveTask(demo, this);
        excutor.addTask(task);

    }

    /**
     * A fully transparent cache color hint stops the ListView painting a solid background behind
     * rows while scrolling.
     */
    private void init() {
        this.setCacheColorHint(Color.parseColor("#00000000"));
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two bits
     * store the mode. AT_MOST with that size lets the list measure tall enough for all its rows
     * instead of scrolling within a fixed height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void changeData(String json) {
    }

    @Override
    public void refreshList(int type) {
        // Type goes straight to initData. Type 1 replaces the list in callBack, and type 2 asks
        // for rows after the last loaded row id.
        initData(type);
    }

    @Override
    public void setListView(String json) {

    }

    @Override
    public void setItemClick() {

        // The listener is attached only when setItemClick is called, not by the constructors.
        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ActiveDemo ad = null;
                // Position indexes the fetched list when it has entries, otherwise the cached
                // rows.
                if (null != list && 0 != list.size()) {
                    ad = list.get(position);
                } else {
                    ad = list_json.get(position);
                }
                ClickEvent e = new ClickEvent("", 0);
                // The cast requires the view to have been built with an Activity context.
                e.setContext((Activity) context);
                item = new JHMenuItem();
                if (ad != null) {
                    item.setBusiness("custom");

                    // ActType "1" builds the promotion URL. ActType "0" builds the general
                    // activity URL, with isOneComdty true only when ActCommodityCount is exactly
                    // "1". Any other value shows a toast and returns before any event is posted.
                    if ("1".equals(ad.getActType())) {
                        item.setURL(AddressConfig.getInstance().getAddress(
                                "ZPH")
                                + "ZPH/Promotion4App?actId="
                                + ad.getId()
                                + "&isOneComdty=false&productType=appcjzy&SrcType=36&type=tuwen&isshowsharebenefitbtn=1&thiszpho2o=1&appType=4&source=internal&speader="
                                + AppSystem.getInstance().getAppId()
                                + "&esAppId="
                                + AppSystem.getInstance().getAppId());
                    }else if("0".equals(ad.getActType())){

                        if("1".equals(ad.getActCommodityCount())){
                            item.setURL(AddressConfig.getInstance().getAddress("ZPH") +
                                    "/GeneralActivity/ActComdty4App?actId="
                                            + ad.getId()
                                            + "&isOneComdty=true" +
                                            "&productType=appcjzy&SrcType=36&type=tuwen&isshowsharebenefitbtn=1" +
                                            "&thiszpho2o=1&appType=4&source=internal&speader="
                                            + AppSystem.getInstance().getAppId() + "&esAppId="
                                            + AppSystem.getInstance().getAppId());
                        }else{
                            item.setURL(AddressConfig.getInstance().getAddress("ZPH") +
                                    "/GeneralActivity/ActComdty4App?actId="
                                            + ad.getId()
                                            + "&isOneComdty=false" +
                                            "&productType=appcjzy&SrcType=36&type=tuwen&isshowsharebenefitbtn=1" +
                                            "&thiszpho2o=1&appType=4&source=internal&speader="
                                            + AppSystem.getInstance().getAppId() + "&esAppId="
                                            + AppSystem.getInstance().getAppId());
                        }

                    }else{
                        BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("该功能暂不支持，请升级！");
                        return;
                    }

                    // Reached only for the two supported types; the item rides on the click event
                    // through the global EventControler bus.
                    item.setName(ad.getActTheme());
                    item.setId("custom");
                    e.setObject(item);
                    EventControler.getDefault().post(e);
                }
            }
        });
    }

    @Override
    public void unregister() {

    }

    @Override
    public View getFooterView() {
        return footerView;
    }

    @Override
    public void callBack(String json, int pageSize) {
        // A load-more page (type 2) is not cached, so the cache keeps the latest first or
        // refreshed page rather than an appended one.
        if(type != 2){
            SharedPreferencesUtil.getInstance().saveActiveList(json);
        }
        // This local shadows the field list_json, so the cached rows used by click handling are
        // not updated here.
        List<ActiveDemo> list_json = GsonUtil.parseList(json, ActiveDemo.class);
        if (type == 1) {
            this.list.clear();
        }

        // A null parse leaves list and the adapter untouched, but the event below is still posted.
        if (null != list_json) {
            this.list.addAll(list_json);
            adapter.notifyDataSetChanged(list);
        }
        ListViewEvent event = new ListViewEvent("",0);
        event.setSuccess(true);
        // Loaded is true only for a full page. For example, pageSize 10 with 10 rows gives true,
        // so more may follow; 7 rows or a null parse give false.
        event.setLoaded(list_json==null||list_json.size()<pageSize?false:true);
        EventControler.getDefault().post(event);


    }

}
