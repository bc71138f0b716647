/*
 * Shows a filter screen where the user picks areas across five stacked grids, one grid per level.
 * When the view is created, the fragment binds its views, builds one adapter per grid, wires the
 * listeners and requests the user's top-level areas into the first grid. Selecting an item at one
 * level loads that item's child areas into the next level's adapter, and unselecting it removes
 * them. The child areas are fetched once per item and then cached on the item itself. Confirming
 * hands the selection from the deepest level that has one to the host's listener, and then resets
 * level one.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.adapter.FilterAdapter;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.AreaInfoReq;
import com.jh.precisecontrolcom.patrol.net.params.GetAreaByLevelReq;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolStoreChoicesAreaFragment extends BaseCollectFragment implements View.OnClickListener {
    private OnClickListener myOnClickListener;
    /**
     * One adapter per grid; adapter N+1 holds the children of the items selected in adapter N,
     * filled from getAreaData.
     */
    private FilterAdapter mAdapter1, mAdapter2, mAdapter3, mAdapter4, mAdapter5;
    private RelativeLayout rl_back;
    /**
     * Result of the last confirm, chosen from the deepest level that has a selection.
     */
    private List<UserAreaQueryRes.ContentBean> areaInfoResChecks;
    private FilterGridView gv_content1, gv_content2, gv_content3, gv_content4, gv_content5;
    private TextView choice_bottom_reset;
    private TextView choice_bottom_sure;
    private TextView tv_title1, tv_title2, tv_title3, tv_title4, tv_title5;
    /**
     * Shared loading dialog, created in initData; the null checks cover calls made before it
     * exists.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_store_choice_area, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData attaches adapters to grids found by initView, initEvent
        // registers listeners on those adapters, and fillData comes last so results land in
        // adapters that are already wired.
        initView(view);
        initData();
        initEvent();
        fillData();
    }


    /**初始化view*/
    private void initView(View view) {
        tv_title1 = view.findViewById(R.id.tv_title1);
        tv_title2 = view.findViewById(R.id.tv_title2);
        tv_title3 = view.findViewById(R.id.tv_title3);
        tv_title4 = view.findViewById(R.id.tv_title4);
        tv_title5 = view.findViewById(R.id.tv_title5);
        gv_content1 = view.findViewById(R.id.gv_content1);
        gv_content2 = view.findViewById(R.id.gv_content2);
        gv_content3 = view.findViewById(R.id.gv_content3);
        gv_content4 = view.findViewById(R.id.gv_content4);
        gv_content5 = view.findViewById(R.id.gv_content5);
        choice_bottom_reset = view.findViewById(R.id.choice_bottom_reset);
        choice_bottom_sure = view.findViewById(R.id.choice_bottom_sure);
        // 顶部关闭按钮
        rl_back = view.findViewById(R.id.rl_back);
    }

    /**事件处理*/
    private void initEvent() {
        // Level-one listener; its dataSize is empty, so the first title and grid are never hidden,
        // unlike levels two to five.
        mAdapter1.setOnItemLinstener(new FilterAdapter.OnItemLinstener() {
            @Override
            public void title(String title) {
                tv_title1.setText(title);
            }

            @Override
            public void dataSize(int size) {

            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelected) {
                // Selecting fetches or reuses the item's children for level two; unselecting
                // removes the same subData list that was added earlier.
                if (isSelected) {
                    getAreaData(areaInfoRes, mAdapter2);
                } else {
                    mAdapter2.removeData(areaInfoRes.getSubData());
                }
            }
        });

        mAdapter2.setOnItemLinstener(new FilterAdapter.OnItemLinstener() {
            @Override
            public void title(String title) {
                tv_title2.setText(title);
            }

            @Override
            public void dataSize(int size) {
                // Hides the level title and grid while the adapter is empty, so a level only
                // appears after something above it is selected.
                tv_title2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_content2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelected) {
                if (isSelected) {
                    getAreaData(areaInfoRes, mAdapter3);
                } else {
                    mAdapter3.removeData(areaInfoRes.getSubData());
                }
            }
        });

        mAdapter3.setOnItemLinstener(new FilterAdapter.OnItemLinstener() {
            @Override
            public void title(String title) {
                tv_title3.setText(title);
            }

            @Override
            public void dataSize(int size) {
                tv_title3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_content3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelected) {
                if (isSelected) {
                    getAreaData(areaInfoRes, mAdapter4);
                } else {
                    mAdapter4.removeData(areaInfoRes.getSubData());
                }
            }
        });

        mAdapter4.setOnItemLinstener(new FilterAdapter.OnItemLinstener() {
            @Override
            public void title(String title) {
                tv_title4.setText(title);
            }

            @Override
            public void dataSize(int size) {
                tv_title4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_content4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelected) {
                if (isSelected) {
                    getAreaData(areaInfoRes, mAdapter5);
                } else {
                    mAdapter5.removeData(areaInfoRes.getSubData());
                }
            }
        });

        // Level five is the last grid, so selecting there loads nothing further.
        mAdapter5.setOnItemLinstener(new FilterAdapter.OnItemLinstener() {
            @Override
            public void title(String title) {
                tv_title5.setText(title);
            }

            @Override
            public void dataSize(int size) {
                tv_title5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_content5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean areaInfoRes, boolean isSelected) {

            }
        });


        choice_bottom_reset.setOnClickListener(this);
        choice_bottom_sure.setOnClickListener(this);
        rl_back.setOnClickListener(this);
    }

    /**
     * Loads the child areas of the given area into the given adapter, using the list cached on the
     * area when it has already been fetched and posting a GetAreaByLevel request otherwise.
     */
    private void getAreaData(final UserAreaQueryRes.ContentBean areaInfoRes, final FilterAdapter filterAdapter1) {
        // Level is compared as a string; an area at level "5" has no grid below it, so no request
        // is made.
        if ("5".equals(areaInfoRes.getLevel())) {
            return;
        }
        // For a cached area, the stored subData is added directly with no network call or dialog.
        if (areaInfoRes.isAlreadyGetData()) {
            filterAdapter1.addData(areaInfoRes.getSubData());
        } else {
            if (progressDialog != null) {
                progressDialog.show();
            }
            GetAreaByLevelReq req = new GetAreaByLevelReq();
            req.setCode(areaInfoRes.getCode());
            req.setLevel(areaInfoRes.getLevel());
            HttpRequestUtils.postHttpData(req, PatrolManagerContants.GetAreaByLevel(), new ICallBack<UserAreaQueryRes>() {
                @Override
                public void success(UserAreaQueryRes userAreaQueryRes) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Marks the area as fetched and stores the list on it, so reselecting reuses
                    // it and unselecting can remove exactly these items.
                    areaInfoRes.setAlreadyGetData(true);
                    areaInfoRes.setSubData(userAreaQueryRes.getContent());
                    filterAdapter1.addData(areaInfoRes.getSubData());
                }

                @Override
                public void fail(String errorMsg, boolean isNetworkError) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }, UserAreaQueryRes.class);
        }
    }

    private void initData() {
        // Every adapter starts with null data and the same item layout; items arrive later through
        // addData.
        mAdapter1 = new FilterAdapter(getContext(), null, R.layout.precise_item_filter_adapter_layout);
        mAdapter2 = new FilterAdapter(getContext(), null, R.layout.precise_item_filter_adapter_layout);
        mAdapter3 = new FilterAdapter(getContext(), null, R.layout.precise_item_filter_adapter_layout);
        mAdapter4 = new FilterAdapter(getContext(), null, R.layout.precise_item_filter_adapter_layout);
        mAdapter5 = new FilterAdapter(getContext(), null, R.layout.precise_item_filter_adapter_layout);
        // Each grid shows its areas in three columns.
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

        // Dialog is built here, after the adapters, so the fetch callbacks can dismiss it.
        progressDialog = ProgressDialogUtils.getDialog(getContext(), "加载中...");
    }

    private void fillData() {
        // The top-level query is keyed by app id and user id, and its content fills only level
        // one; deeper levels fill as items are selected.
        AreaInfoReq req = new AreaInfoReq();
        req.setAppId(ParamUtils.getAppId());
        req.setUserId(ParamUtils.getUserId());
        HttpRequestUtils.postHttpData(req, PatrolManagerContants.GetUserAreaQuery(), new ICallBack<UserAreaQueryRes>() {
            @Override
            public void success(UserAreaQueryRes res) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                mAdapter1.addData(res.getContent());
            }

            @Override
            public void fail(String errorMsg, boolean isNetworkError) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }, UserAreaQueryRes.class);
    }

    @Override
    public void onClick(View v) {
        // Back only notifies cancel; unlike confirm, it does not reset any selection.
        if (v.getId() == R.id.rl_back) {
            if (myOnClickListener != null) {
                myOnClickListener.onClickCancel();
            }
        }
        if (v.getId() == R.id.choice_bottom_reset) {
            if (mAdapter1 != null) {
                // Reset calls resetData on the level-one adapter only.
                mAdapter1.resetData();
            }

        } else if (v.getId() == R.id.choice_bottom_sure) {
            // Levels are checked from five down to one, and the first with any selection wins.
            // Example: the user selects area A at level one and its child B at level two, leaving
            // levels three to five empty; the result is then level two's selection, [B], not [A].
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
                // With no selection at any level, the listener gets an empty list rather than
                // null.
                areaInfoResChecks = new ArrayList<>();
            }
            // The level-one reset runs after the result has been picked and before the listener is
            // called.
            if (mAdapter1 != null) {
                mAdapter1.resetData();
            }
            if (myOnClickListener != null) {
                myOnClickListener.onClickSure(areaInfoResChecks);
            }

        }
    }

    /**
     * Host registers here; without a listener, back does nothing and confirm only resets level
     * one.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.myOnClickListener = listener;
    }

    /**
     * Callback to the host: onClickSure receives the chosen area beans, which this class never
     * passes as null, and onClickCancel is sent from the back button.
     */
    public interface OnClickListener {
        void onClickSure(List<UserAreaQueryRes.ContentBean> checkIds);

        void onClickCancel();
    }
}
