/*
 * Shows up to four cascading grids of areas, where selecting an area in one grid loads its child
 * areas into the next grid, and hands the confirmed areas to the host through OnClickListener.
 * When the view is created, the views are bound, four adapters and a loading dialog are built,
 * item listeners are attached, and the user's top-level areas are requested. Child areas are
 * fetched once per area and cached on that area's bean through its already-got flag and sub-data,
 * so deselecting and reselecting reuses them without a new request. Confirm takes the deepest grid
 * that has a selection, may merge in extra entries, calls resetData on the first adapter, and
 * passes the list to the host.
 */
package com.jh.intelligentcommunicate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.ChooseAreaAdapter;
import com.jh.intelligentcommunicate.dto.request.AreaInfoReq;
import com.jh.intelligentcommunicate.dto.request.GetAreaByLevelReq;
import com.jh.intelligentcommunicate.dto.result.GetUserAreaQueryRes;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.intelligentcommunicate.views.FilterAreaGridView;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.system.application.AppSystem;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域选择器
 */
public class ChooseAreaFragment extends BaseCollectFragment implements View.OnClickListener {
    /**
     * Headers and grids for levels one to four; grid N is driven by mAdapterN, and the dataSize
     * callbacks of adapters 2 to 4 show or hide their own header and grid, while header and grid 1
     * are never toggled here.
     */
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_title4;
    private FilterAreaGridView gv_content1;
    private FilterAreaGridView gv_content2;
    private FilterAreaGridView gv_content3;
    private FilterAreaGridView gv_content4;
    private ChooseAreaAdapter mAdapter1;
    private ChooseAreaAdapter mAdapter2;
    private ChooseAreaAdapter mAdapter3;
    private ChooseAreaAdapter mAdapter4;
    private TextView choice_bottom_reset;
    private TextView choice_bottom_sure;
    private RelativeLayout rl_back;
    /**
     * Host callback, set through setOnClickListener; the success path in fillData calls it without
     * a null check, so it must be set before the first area response arrives.
     */
    private OnClickListener myOnClickListener;
    /**
     * Reassigned on every confirm click to the list that is passed to onClickSure.
     */
    private List<GetUserAreaQueryRes.ContentBean> areaInfoResChecks;//保存选中的区域
    /**
     * Created in initData, shown only when a child-area request starts, and dismissed in both
     * success and fail of every request.
     */
    private ProgressDialog progressDialog;//加载
    private ImageView patrol_area_xiala;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // a container.
        View contentView = inflater.inflate(R.layout.fragment_choose_area, null);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView binds the grids that initData attaches adapters to, initData
        // creates the adapters that initEvent registers listeners on, and fillData runs last so
        // the listeners exist before any data arrives.
        initView(view);
        initData();
        initEvent();

        fillData();
    }

    private void initView(View view) {
        tv_title1 = view.findViewById(R.id.tv_title1);
        tv_title2 = view.findViewById(R.id.tv_title2);
        tv_title3 = view.findViewById(R.id.tv_title3);
        tv_title4 = view.findViewById(R.id.tv_title4);
        gv_content1 = view.findViewById(R.id.gv_content1);
        gv_content2 = view.findViewById(R.id.gv_content2);
        gv_content3 = view.findViewById(R.id.gv_content3);
        gv_content4 = view.findViewById(R.id.gv_content4);
        choice_bottom_reset = view.findViewById(R.id.choice_bottom_reset);
        choice_bottom_sure = view.findViewById(R.id.choice_bottom_sure);
        rl_back = view.findViewById(R.id.rl_back);
        patrol_area_xiala = view.findViewById(R.id.patrol_area_xiala);
        patrol_area_xiala.setImageResource(UniversalImageUtils.getInstance().getIconBackDark());
    }

    private void initEvent() {
        // Level-one listener: selecting an area loads its children into grid 2, and deselecting
        // removes only that area's cached children, so children of other selected areas stay; its
        // dataSize is empty, so grid 1 is never hidden.
        mAdapter1.setOnItemLinstener(new ChooseAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int mSize) {

            }

            @Override
            public void onSelectState(GetUserAreaQueryRes.ContentBean bean, boolean selectData) {
                if (selectData) {
                    getAreaData(bean, mAdapter2);
                } else {
                    mAdapter2.removeData(bean.getSubData());
                }
            }

            @Override
            public void title(String name) {
                tv_title1.setText(name);
            }
        });

        mAdapter2.setOnItemLinstener(new ChooseAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int mSize) {
                // When grid 2 gains or loses children, for example its last parent is deselected
                // and the size drops to 0, both header and grid 2 are hidden.
                tv_title2.setVisibility(mSize > 0 ? View.VISIBLE : View.GONE);
                gv_content2.setVisibility(mSize > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSelectState(GetUserAreaQueryRes.ContentBean bean, boolean selectData) {
                if (selectData) {
                    getAreaData(bean, mAdapter3);
                } else {
                    mAdapter3.removeData(bean.getSubData());
                }
            }

            @Override
            public void title(String name) {
                tv_title2.setText(name);
            }
        });

        mAdapter3.setOnItemLinstener(new ChooseAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int mSize) {
                tv_title3.setVisibility(mSize > 0 ? View.VISIBLE : View.GONE);
                gv_content3.setVisibility(mSize > 0 ? View.VISIBLE : View.GONE);
            }


            @Override
            public void onSelectState(GetUserAreaQueryRes.ContentBean bean, boolean selectData) {
                if (selectData) {
                    getAreaData(bean, mAdapter4);
                } else {
                    mAdapter4.removeData(bean.getSubData());
                }
            }

            @Override
            public void title(String name) {
                tv_title3.setText(name);
            }
        });

        // Grid 4 is the last level, so selecting in it triggers no further loading.
        mAdapter4.setOnItemLinstener(new ChooseAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int mSize) {
                tv_title4.setVisibility(mSize > 0 ? View.VISIBLE : View.GONE);
                gv_content4.setVisibility(mSize > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String name) {
                tv_title4.setText(name);
            }

            @Override
            public void onSelectState(GetUserAreaQueryRes.ContentBean bean, boolean selectData) {
            }
        });

        // The fragment handles all three buttons in onClick, which tells them apart by view id.
        choice_bottom_reset.setOnClickListener(this);
        choice_bottom_sure.setOnClickListener(this);
        rl_back.setOnClickListener(this);
    }

    /**
     * Areas at level "4" or "5" are never expanded, so selecting one adds nothing to the next
     * grid. Otherwise, cached children are added directly. If nothing is cached, the area's code
     * and level are posted, and on success the bean is marked as fetched, stores the response
     * content, and appends it to the target adapter. On failure the flag stays false, so the next
     * selection retries the request.
     */
    private void getAreaData(GetUserAreaQueryRes.ContentBean data, ChooseAreaAdapter adapter) {
        if ("4".equals(data.getLevel()) || "5".equals(data.getLevel())) {
            return;
        }
        if (data.isAlreadyGetData()) {//获取到了数据
            adapter.addData(data.getSubData());
        } else {
            if (progressDialog != null) {
                progressDialog.show();
            }

            GetAreaByLevelReq req = new GetAreaByLevelReq();
            req.setCode(data.getCode());
            req.setLevel(data.getLevel());
            HttpRequestUtils.postHttpData(req, HttpUtils.GetAreaByLevel(), new ICallBack<GetUserAreaQueryRes>() {
                @Override
                public void success(GetUserAreaQueryRes getUserAreaQueryRes) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    data.setAlreadyGetData(true);
                    data.setSubData(getUserAreaQueryRes.getContent());
                    adapter.addData(data.getSubData());
                }

                @Override
                public void fail(String errCode, boolean isNetWork) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }, GetUserAreaQueryRes.class);
        }
    }

    private void initData() {
        // All four adapters start with no data and share one item layout; each grid uses four
        // columns.
        mAdapter1 = new ChooseAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
        mAdapter2 = new ChooseAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
        mAdapter3 = new ChooseAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
        mAdapter4 = new ChooseAreaAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);

        gv_content1.setNumColumns(4);
        gv_content1.setAdapter(mAdapter1);

        gv_content2.setNumColumns(4);
        gv_content2.setAdapter(mAdapter2);

        gv_content3.setNumColumns(4);
        gv_content3.setAdapter(mAdapter3);

        gv_content4.setNumColumns(4);
        gv_content4.setAdapter(mAdapter4);

        progressDialog = ProgressDialogUtils.getDialog(getContext(), "加载中...");
    }

    /**
     * Posts the app id and logged-in user id. On success, it keeps only entries whose level is
     * neither "4" nor "5"; for example, returned levels "2", "3", "4" leave the first two. These
     * fill grid 1.
     */
    private void fillData() {
        AreaInfoReq areaInfReq = new AreaInfoReq();
        areaInfReq.setAppId(AppSystem.getInstance().getAppId());
        areaInfReq.setUserId(ILoginService.getIntance().getLoginUserId());
        HttpRequestUtils.postHttpData(areaInfReq, HttpUtils.GetUserAreaQuery(), new ICallBack<GetUserAreaQueryRes>() {
            @Override
            public void success(GetUserAreaQueryRes getUserAreaQueryRes) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                List<GetUserAreaQueryRes.ContentBean> datas = new ArrayList<>();
                if (getUserAreaQueryRes.isIsSuccess() && getUserAreaQueryRes.getContent() != null && getUserAreaQueryRes.getContent().size() > 0) {
                    for (int i = 0; i < getUserAreaQueryRes.getContent().size(); i++) {
                        if (!"4".equals(getUserAreaQueryRes.getContent().get(i).getLevel()) && !"5".equals(getUserAreaQueryRes.getContent().get(i).getLevel())) {
                            datas.add(getUserAreaQueryRes.getContent().get(i));
                        }
                    }
                }
                // Reports true even when the response failed or the filter left no areas, because
                // datas is then just empty.
                myOnClickListener.isHaveAreaData(true);
                mAdapter1.addData(datas);
            }

            // On failure only the dialog is dismissed; the host is not notified, and grid 1 stays
            // empty.
            @Override
            public void fail(String errCode, boolean isNetWork) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }, GetUserAreaQueryRes.class);
    }

    @Override
    public void onClick(View v) {

        // A separate if, not part of the chain below, so a back click runs only this branch, since
        // its id matches neither button.
        if (v.getId() == R.id.rl_back) {
            if (myOnClickListener != null) {
                myOnClickListener.onClickCancel();
            }
        }

        // Only the first adapter is reset here; any effect on lower grids depends on
        // ChooseAreaAdapter.resetData.
        if (v.getId() == R.id.choice_bottom_reset) {  //重置
            if (mAdapter1 != null) {
                mAdapter1.resetData();
            }

        } else if (v.getId() == R.id.choice_bottom_sure) {  //确定
            // Picks the deepest non-empty selection, checking grid 4, then 3, 2, 1. Only the first
            // selected item's level decides the merge: level "3" appends that item's cached
            // children, and level "4" appends the selection of the grid above. For example, if
            // grid 3's first selected item is level "4" and grid 2 has two selections, the result
            // is grid 3's selection plus those two.
            if (mAdapter4.getSelectData().size() > 0) {
                areaInfoResChecks = mAdapter4.getSelectData();
                if ("3".equals(areaInfoResChecks.get(0).getLevel())) {
                    areaInfoResChecks.addAll(areaInfoResChecks.get(0).getSubData());
                } else if ("4".equals(areaInfoResChecks.get(0).getLevel()) && mAdapter3.getSelectData().size() > 0) {
                    areaInfoResChecks.addAll(mAdapter3.getSelectData());
                }

            } else if (mAdapter3.getSelectData().size() > 0) {
                areaInfoResChecks = mAdapter3.getSelectData();
                if ("3".equals(areaInfoResChecks.get(0).getLevel())) {
                    areaInfoResChecks.addAll(areaInfoResChecks.get(0).getSubData());
                } else if ("4".equals(areaInfoResChecks.get(0).getLevel()) && mAdapter2.getSelectData().size() > 0) {
                    areaInfoResChecks.addAll(mAdapter2.getSelectData());
                }

            } else if (mAdapter2.getSelectData().size() > 0) {
                areaInfoResChecks = mAdapter2.getSelectData();
                if ("3".equals(areaInfoResChecks.get(0).getLevel())) {
                    areaInfoResChecks.addAll(areaInfoResChecks.get(0).getSubData());
                } else if ("4".equals(areaInfoResChecks.get(0).getLevel()) && mAdapter1.getSelectData().size() > 0) {
                    areaInfoResChecks.addAll(mAdapter1.getSelectData());
                }

            } else if (mAdapter1.getSelectData().size() > 0) {
                areaInfoResChecks = mAdapter1.getSelectData();
                if ("3".equals(areaInfoResChecks.get(0).getLevel())) {
                    areaInfoResChecks.addAll(areaInfoResChecks.get(0).getSubData());
                }
            } else {
                // With nothing selected, the host still gets onClickSure, with an empty list.
                areaInfoResChecks = new ArrayList<>();
            }

            // Reset runs after the result list is built and before the host is notified.
            if (mAdapter1 != null) {
                mAdapter1.resetData();
            }

            if (myOnClickListener != null) {
                myOnClickListener.onClickSure(areaInfoResChecks);
            }
        }

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.myOnClickListener = onClickListener;
    }

    /**
     * onClickSure receives the confirmed areas, onClickCancel fires on the back button, and
     * isHaveAreaData fires when the top-level area request succeeds.
     */
    public interface OnClickListener {
        void onClickSure(List<GetUserAreaQueryRes.ContentBean> checks);

        void onClickCancel();

        void isHaveAreaData(boolean isHave);
    }
}
