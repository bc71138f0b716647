/*
 * A five-tier area picker. The user's own areas load into the first grid. Selecting an item in any
 * tier from 1 to 4 puts that item's sub-areas into the next tier's adapter, and deselecting it
 * takes them out again. Each tier pairs a title TextView with a three-column FilterGridView backed
 * by its own FilterAreaAdapter. One progress dialog is shown for every network request.
 * getCheckData reports the selection from the deepest tier that has one.
 */
package com.jh.amapcomponent.supermap.filter.singleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.adapters.FilterAreaAdapter;
import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.amapcomponent.supermap.filter.view.FilterGridView;
import com.jh.amapcomponent.supermap.mode.requset.AreaInfoReq;
import com.jh.amapcomponent.supermap.mode.requset.GetAreaByLevelReq;
import com.jh.amapcomponent.supermap.mode.response.UserAreaQueryRes;
import com.jh.amapcomponent.supermap.utils.ParamUtils;
import com.jh.common.dialog.ProgressDialog;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaView extends LinearLayout {
    private Context mContext;
    private TextView tv_title1, tv_title2, tv_title3, tv_title4, tv_title5;
    private FilterGridView gv_content1, gv_content2, gv_content3,
            gv_content4, gv_content5;
    /**
     * Only read here, never reassigned. With the default of 2 the sizing runnables take the 60/96
     * height ratio, not 40/96.
     */
    private int lines = 2;// 内容列表行数默认2行
    private FilterAreaAdapter mAdapter1, mAdapter2, mAdapter3, mAdapter4, mAdapter5;
    /**
     * Holds the list returned by the latest getCheckData call and is reassigned on every call.
     */
    private List<UserAreaQueryRes.ContentBean> areaInfoResChecks;
    /**
     * Shared by the initial load and every sub-area request. Each callback dismisses it on both
     * success and failure.
     */
    private ProgressDialog progressDialog;

    /**
     * Chains to the one-argument constructor, so inflation from XML runs the same setup, but attrs
     * is not passed on. The three-argument form chains here and drops defStyleAttr too.
     */
    public SelectAreaView(Context context, AttributeSet attrs) {
        this(context);
    }

    public SelectAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * The order matters. The views must exist before adapters are set on them, and the adapters
     * must exist before listeners are attached. The first request comes last, so tier 1 listeners
     * are already in place when its data arrives.
     */
    public SelectAreaView(Context context) {
        super(context);
        initView(context);
        initData();
        initEvent();
        fillData();
    }

    private void initView(Context context) {
        this.mContext = context;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the layout root's own params are not used; lp supplies
        // match_parent width and wrap_content height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_area_view,null);
        addView(view, lp);
        // The lookups search this view's children, which now include the inflated layout.
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);
        tv_title3 = (TextView) findViewById(R.id.tv_title3);
        tv_title4 = (TextView) findViewById(R.id.tv_title4);
        tv_title5 = (TextView) findViewById(R.id.tv_title5);
        gv_content1 = (FilterGridView) findViewById(R.id.gv_content1);
        gv_content2 = (FilterGridView) findViewById(R.id.gv_content2);
        gv_content3 = (FilterGridView) findViewById(R.id.gv_content3);
        gv_content4 = (FilterGridView) findViewById(R.id.gv_content4);
        gv_content5 = (FilterGridView) findViewById(R.id.gv_content5);
    }

    private void initData() {
        mAdapter1 = new FilterAreaAdapter(mContext, null, R.layout.amap_item_filter_adapter_layout);
        mAdapter2 = new FilterAreaAdapter(mContext, null, R.layout.amap_item_filter_adapter_layout);
        mAdapter3 = new FilterAreaAdapter(mContext, null, R.layout.amap_item_filter_adapter_layout);
        mAdapter4 = new FilterAreaAdapter(mContext, null, R.layout.amap_item_filter_adapter_layout);
        mAdapter5 = new FilterAreaAdapter(mContext, null, R.layout.amap_item_filter_adapter_layout);
        // Every grid gets three columns, matching the division by 3 in the item-width calculation
        // below.
        gv_content1.setNumColumns(3);
        gv_content1.setAdapter(mAdapter1);
        gv_content2.setNumColumns(3);
        gv_content2.setAdapter(mAdapter2);
        gv_content3.setNumColumns(3);
        gv_content3.setAdapter(mAdapter3);
        gv_content4.setNumColumns(3);
        gv_content4.setAdapter(mAdapter4);
        gv_content5.setNumColumns(3);
        gv_content5.setAdapter(mAdapter5);

        progressDialog = ProgressDialogUtils.getDialog(mContext, "加载中...");
        // Posting defers the calculation until after layout, when getWidth returns the measured
        // width. For example, a 1080 px grid with 18 dp = 54 px gives (1080 - 54) / 3 = 342 px
        // wide items. The integer-divided height is 342 * 60 / 96 = 213 px.
        gv_content1.post(new Runnable() {
            @Override
            public void run() {
                int wid = (int) ((gv_content1.getWidth()
                        - TextUtil.dp2px(mContext, 18.0F)) / 3.0F);
                if (lines == 1) {
                    mAdapter1.setItemSize(wid, wid * 40 / 96);
                } else {
                    mAdapter1.setItemSize(wid, wid * 60 / 96);
                }
                mAdapter1.setLines(lines);
            }
        });

        // Tiers 2 to 5 repeat the same calculation, each from its own grid's width.
        gv_content2.post(new Runnable() {
            @Override
            public void run() {
                int wid = (int) ((gv_content2.getWidth()
                        - TextUtil.dp2px(mContext, 18.0F)) / 3.0F);
                if (lines == 1) {
                    mAdapter2.setItemSize(wid, wid * 40 / 96);
                } else {
                    mAdapter2.setItemSize(wid, wid * 60 / 96);
                }
                mAdapter2.setLines(lines);
            }
        });

        gv_content3.post(new Runnable() {
            @Override
            public void run() {
                int wid = (int) ((gv_content3.getWidth()
                        - TextUtil.dp2px(mContext, 18.0F)) / 3.0F);
                if (lines == 1) {
                    mAdapter3.setItemSize(wid, wid * 40 / 96);
                } else {
                    mAdapter3.setItemSize(wid, wid * 60 / 96);
                }
                mAdapter3.setLines(lines);
            }
        });

        gv_content4.post(new Runnable() {
            @Override
            public void run() {
                int wid = (int) ((gv_content4.getWidth()
                        - TextUtil.dp2px(mContext, 18.0F)) / 3.0F);
                if (lines == 1) {
                    mAdapter4.setItemSize(wid, wid * 40 / 96);
                } else {
                    mAdapter4.setItemSize(wid, wid * 60 / 96);
                }
                mAdapter4.setLines(lines);
            }
        });

        gv_content5.post(new Runnable() {
            @Override
            public void run() {
                int wid = (int) ((gv_content5.getWidth()
                        - TextUtil.dp2px(mContext, 18.0F)) / 3.0F);
                if (lines == 1) {
                    mAdapter5.setItemSize(wid, wid * 40 / 96);
                } else {
                    mAdapter5.setItemSize(wid, wid * 60 / 96);
                }
                mAdapter5.setLines(lines);
            }
        });
    }

    /**
     * Loads tier 1 by posting the app id and user id. On failure the dialog is only dismissed, so
     * tier 1 stays empty and no retry is made.
     */
    private void fillData() {
        if (progressDialog != null)
            progressDialog.show();
        AreaInfoReq req = new AreaInfoReq();
        req.setAppId(ParamUtils.getAppId());
        req.setUserId(ParamUtils.getUserId());
        HttpRequestUtils.postHttpData(req, HttpUrls.GetUserAreaQuery(), new ICallBack<UserAreaQueryRes>() {
            @Override
            public void success(UserAreaQueryRes obj) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // The response content goes straight into tier 1. Each item is a ContentBean that
                // later carries its own cached sub-areas.
                mAdapter1.addData(obj.getContent());
            }

            @Override
            public void fail(String msg, boolean isOther) {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        }, UserAreaQueryRes.class);
    }

    private void initEvent() {
        // Tier N's selection drives tier N + 1. Selecting an item fetches or reuses its children
        // into the next adapter, and deselecting it removes that item's stored subData from the
        // next adapter. Tier 1 ignores dataSize, so its title and grid keep their layout
        // visibility.
        mAdapter1.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {
                if (isSelect) {
                    getAreaData(areaInfoRes, mAdapter2);
                } else {
                    // The removal uses whatever subData the bean currently holds, which is filled
                    // once a fetch has succeeded.
                    mAdapter2.removeData(areaInfoRes.getSubData());
                }
            }

            @Override
            public void title(String title) {
                tv_title1.setText(title);
            }

            @Override
            public void dataSize(int size) {

            }
        });
        mAdapter2.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {
                if (isSelect) {
                    getAreaData(areaInfoRes, mAdapter3);
                } else {
                    mAdapter3.removeData(areaInfoRes.getSubData());
                }
            }

            @Override
            public void dataSize(int size) {
                // The title and grid are hidden whenever the adapter reports zero items. A lower
                // tier therefore appears only after a selection above it has added data.
                tv_title2.setVisibility(size > 0 ? VISIBLE : GONE);
                gv_content2.setVisibility(size > 0 ? VISIBLE : GONE);
            }

            @Override
            public void title(String title) {
                tv_title2.setText(title);
            }
        });

        mAdapter3.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {
                if (isSelect) {
                    getAreaData(areaInfoRes, mAdapter4);
                } else {
                    mAdapter4.removeData(areaInfoRes.getSubData());
                }
            }

            @Override
            public void dataSize(int size) {
                tv_title3.setVisibility(size > 0 ? VISIBLE : GONE);
                gv_content3.setVisibility(size > 0 ? VISIBLE : GONE);
            }

            @Override
            public void title(String title) {
                tv_title3.setText(title);
            }

        });

        mAdapter4.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {
                if (isSelect) {
                    getAreaData(areaInfoRes, mAdapter5);
                } else {
                    mAdapter5.removeData(areaInfoRes.getSubData());
                }
            }

            @Override
            public void dataSize(int size) {
                tv_title4.setVisibility(size > 0 ? VISIBLE : GONE);
                gv_content4.setVisibility(size > 0 ? VISIBLE : GONE);
            }

            @Override
            public void title(String title) {
                tv_title4.setText(title);
            }

        });

        // Tier 5 has no tier below it, so selection here triggers nothing. It still reports size
        // and title for visibility.
        mAdapter5.setOnItemLinstener(new FilterAreaAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelect) {

            }

            @Override
            public void dataSize(int size) {
                tv_title5.setVisibility(size > 0 ? VISIBLE : GONE);
                gv_content5.setVisibility(size > 0 ? VISIBLE : GONE);
            }

            @Override
            public void title(String title) {
                tv_title5.setText(title);
            }

        });
    }

    /**
     * Fetches a selected area's children once and caches them on the bean. Level "5" has no
     * sub-areas, and putting the constant on the left of equals means a null level simply counts
     * as not 5. For example, selecting a level "3" item that has not been fetched yet posts its
     * code and level. The reply is stored on that bean and added to adapter 4. Selecting the same
     * item again later adds the cached list without a request.
     */
    private void getAreaData(UserAreaQueryRes.ContentBean areaInfoRes, final FilterAreaAdapter adapter) {
        // 第5级没有下级区域
        if (!"5".equals(areaInfoRes.getLevel())) {
            // 判断是否已经数据
            if (areaInfoRes.isAlreadyGetData()) {
                adapter.addData(areaInfoRes.getSubData());
            } else {
                if (progressDialog != null)
                    progressDialog.show();
                GetAreaByLevelReq req = new GetAreaByLevelReq();
                req.setCode(areaInfoRes.getCode());
                req.setLevel(areaInfoRes.getLevel());
                // A final reference so the anonymous callback can capture the bean.
                final UserAreaQueryRes.ContentBean finalData = areaInfoRes;
                HttpRequestUtils.postHttpData(req, HttpUrls.GetAreaByLevel(), new ICallBack<UserAreaQueryRes>() {
                    @Override
                    public void success(UserAreaQueryRes obj) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        // The flag is set only on success. After a failed request the flag stays
                        // false, so the next selection of the same item requests again.
                        finalData.setAlreadyGetData(true);
                        finalData.setSubData(obj.getContent());
                        adapter.addData(finalData.getSubData());
                    }

                    @Override
                    public void fail(String msg, boolean isOther) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }, UserAreaQueryRes.class);
            }
        }
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // Only tier 1 is reset here. The lower tiers are not touched directly by this method.
        if (mAdapter1 != null)
            mAdapter1.resetData();
    }

    /**
     * Checks tiers from 5 up to 1 and returns the first non-empty selection. For example, with two
     * items selected in tier 3 and none in tiers 4 and 5, tier 3's list is returned. If no tier
     * has a selection, a new empty list is returned.
     */
    public List<UserAreaQueryRes.ContentBean> getCheckData() {
        if (mAdapter5.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter5.getSelectData();
        } else if (mAdapter4.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter4.getSelectData();
        } else if (mAdapter3.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter3.getSelectData();
        } else if (mAdapter2.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter2.getSelectData();
        } else if (mAdapter1.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter1.getSelectData();
        } else {
            areaInfoResChecks = new ArrayList<UserAreaQueryRes.ContentBean>();
        }
        // Tier 1 is reset after the result is captured, so each read of the selection also
        // triggers tier 1's reset.
        if (mAdapter1 != null)
            mAdapter1.resetData();
        return areaInfoResChecks;
    }
}
