/*
 * Shows a bottom-anchored filter dialog for self-check reports. The user can pick a first-level
 * and a second-level business type, drill down through up to five area levels, type an enterprise
 * name and choose start and end dates. On creation the view is inflated and wired, then one
 * request loads the store types and another loads the user's top-level areas into the first area
 * grid. Selecting an area fills the next area grid with its children, fetched once and then cached
 * on the area bean, so the five area adapters form a chain. Confirming builds a new
 * SelfCheckReportScreenDto from the adapter selections and the date text views, then gives it to
 * the listener and posts it on the event bus.
 */
package com.jh.precisecontrolcom.selfcheckreport;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.model.PatrolStoreOperation;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.AreaInfoReq;
import com.jh.precisecontrolcom.patrol.net.params.CommonParam;
import com.jh.precisecontrolcom.patrol.net.params.GetAreaByLevelReq;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformChooseAreaFragment;
import com.jh.precisecontrolcom.selfcheckreport.adapter.SelfCheckFilterAreaAdapter;
import com.jh.precisecontrolcom.selfcheckreport.adapter.SelfCheckFilterYetai2Adapter;
import com.jh.precisecontrolcom.selfcheckreport.adapter.SelfCheckFilterYetaiAdapter;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.util.DensityUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click handler, area-chooser callback and date-picker callback, so all selection
 * state is kept in the fields below and shared between those callbacks.
 */
public class SelfCheckScreenFragment extends DialogFragment implements View.OnClickListener, ReformChooseAreaFragment.OnClickListener, OnDateTimeChoiceListener {
    /**
     * 业态数据
     */
    private List<PatrolStoreOperation> operationList = new ArrayList<>();
    /**
     * Second-level types of the currently selected first-level type. Filled when a first-level
     * type is selected and cleared when it is deselected; onClick only toggles the second-level
     * grid while this list holds entries.
     */
    private List<ReturnStoreTypeDto.ReturnStoreType> dataOperations = new ArrayList<>();
    private FragmentTransaction beginTransaction;
    private TextView tvSelectArea;
    private ImageView ivYetai1;
    private ImageView ivYetai2;
    private TextView tvYetai2;
    private TextView tvAllYetai2;
    private FilterGridView gvYetai1;
    private FilterGridView gvYetai2;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvReset;
    private TextView tvSure;
    private RelativeLayout rlYetai1;
    private RelativeLayout rlYetai2;
    private FilterGridView gv_content1;
    private FilterGridView gv_content2;
    private FilterGridView gv_content3;
    private FilterGridView gv_content4;
    private FilterGridView gv_content5;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_title4;
    private TextView tv_title5;
    private EditText etScreenEnterpriseName;
    /**
     * Replaced by a new instance each time the filter is confirmed, so dates written into it by
     * onDateChoice are overwritten by what sureDate reads back from the text views.
     */
    private SelfCheckReportScreenDto screenDto = new SelfCheckReportScreenDto();
    private OnClickListener myOnClickListener;

    //适配器
    private SelfCheckFilterYetai2Adapter mYetaiAdapter2;
    private SelfCheckFilterYetaiAdapter mYetaiAdapter1;
    private SelfCheckFilterAreaAdapter mAdapter1;
    private SelfCheckFilterAreaAdapter mAdapter2;
    private SelfCheckFilterAreaAdapter mAdapter3;
    private SelfCheckFilterAreaAdapter mAdapter4;
    private SelfCheckFilterAreaAdapter mAdapter5;
    /**
     * Created in initData and shared by every area request. Each use checks for null because
     * requests can be issued before it exists.
     */
    private ProgressDialog progressDialog;
    private int fromType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, so that the dialog has no title bar
        // and uses the Dialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d("onDismiss", "call me");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the DialogFragment installs the returned view
        // itself.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.self_check_report_screen_layout, container, false);

        // initView has to come first: it creates the adapters via initAdapter, and the network
        // callbacks started by initData write into those adapters.
        initView(view);
        initData();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Anchors the dialog to the bottom with the slide animation and a transparent window
        // background, so only the layout's own background is drawn.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(0));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (window != null) {
            // Full screen width and screen height minus 60dp. For example, at a density of 3 the
            // 60dp become 180px, so a 1920px tall screen gives a 1740px tall dialog.
            window.setLayout(dm.widthPixels, dm.heightPixels - DensityUtil.dip2px(AppSystem.getInstance().getContext(), 60));
        }
        // Dialogs set FLAG_ALT_FOCUSABLE_IM by default. Clearing it lets the soft keyboard open
        // for the enterprise name field.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private void initView(View view) {
        tvSelectArea = view.findViewById(R.id.tv_screen_area);
        //业态
        rlYetai1 = view.findViewById(R.id.rl_yetai1);
        rlYetai2 = view.findViewById(R.id.rl_yetai12);
        ivYetai1 = view.findViewById(R.id.iv_yetai_state1);
        ivYetai2 = view.findViewById(R.id.iv_yetai_state2);
        tvYetai2 = view.findViewById(R.id.tv_yetai2);
        tvAllYetai2 = view.findViewById(R.id.tv_all_yetai2);
        gvYetai1 = view.findViewById(R.id.gv_yetai1);
        gvYetai2 = view.findViewById(R.id.gv_yetai2);
        tvStartTime = view.findViewById(R.id.tv_screen_start_date);
        tvEndTime = view.findViewById(R.id.tv_screen_end_date);
        tvReset = view.findViewById(R.id.tv_bottom_reset);
        tvSure = view.findViewById(R.id.tv_bottom_sure);
        //区域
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

        etScreenEnterpriseName = view.findViewById(R.id.et_screen_enterprise_name);

        // The two type headers, the two date fields and the reset and confirm buttons all go to
        // onClick, which dispatches by view id.
        rlYetai1.setOnClickListener(this);
        rlYetai2.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // initEvent registers listeners on the adapters, so the adapters must be created first.
        initAdapter();
        initEvent();
    }

    private void initEvent() {
        // On first-level selection, the chosen type's children feed the second-level grid. Without
        // children, the second-level header is greyed out instead.
        mYetaiAdapter1.setOnItemLinstener(new SelfCheckFilterYetaiAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {
            }

            @Override
            public void onSelectState(PatrolStoreOperation bean, boolean isSelect) {
                // The children are appended to dataOperations and added to the second adapter.
                // updateYetai2UI(true) then adds dataOperations again and switches the header to
                // its active colours and hide icon.
                if (isSelect) {
                    if (bean.getOperations() != null && bean.getOperations().size() > 0) {
                        dataOperations.addAll(bean.getOperations());
                        mYetaiAdapter2.addData(dataOperations);
                        isShowYetai2 = true;
                        updateYetai2UI(true);
                    } else {
                        //无二级业态
                        tvYetai2.setTextColor(getActivity().getResources().getColor(R.color.net_color_CECECE));
                        tvAllYetai2.setTextColor(getActivity().getResources().getColor(R.color.net_color_CECECE));
                        ivYetai2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_gray));
                    }
                } else {
                    // Deselecting removes that type's children from the second grid and empties
                    // dataOperations. With the list empty, the second-level header click in
                    // onClick does nothing until another type with children is chosen.
                    mYetaiAdapter2.removeData(bean.getOperations());
                    if (dataOperations != null || dataOperations.size() > 0) {
                        dataOperations.clear();
                    }
                    tvYetai2.setTextColor(getActivity().getResources().getColor(R.color.net_color_CECECE));
                    tvAllYetai2.setTextColor(getActivity().getResources().getColor(R.color.net_color_CECECE));
                    ivYetai2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_gray));
                }
            }
        });
        //业态2级
        mYetaiAdapter2.setOnItemLinstener(new SelfCheckFilterYetai2Adapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {

            }

            @Override
            public void onSelectState(ReturnStoreTypeDto.ReturnStoreType bean, boolean isSelect) {

            }
        });
        //区域1
        mAdapter1.setOnItemLinstener(new SelfCheckFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean bean, boolean isSelect) {
                if (isSelect) {
                    getAreaData(bean, mAdapter2);
                } else {
                    mAdapter2.removeData(bean.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }
        });
        //区域2
        mAdapter2.setOnItemLinstener(new SelfCheckFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean bean, boolean isSelect) {
                if (isSelect) {
                    getAreaData(bean, mAdapter3);
                } else {
                    mAdapter3.removeData(bean.getSubData());
                }
            }

            @Override
            public void dataSize(int size) {
                // Hides the title and grid of this level whenever its adapter holds no items, so
                // empty levels take no space.
                tv_title2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_content2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String title) {
                tv_title2.setText(title);
            }
        });
        //区域3
        mAdapter3.setOnItemLinstener(new SelfCheckFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean bean, boolean isSelect) {
                if (isSelect) {
                    getAreaData(bean, mAdapter4);
                } else {
                    mAdapter4.removeData(bean.getSubData());
                }
            }

            @Override
            public void dataSize(int size) {
                tv_title3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_content3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String title) {
                tv_title3.setText(title);
            }
        });
        //区域4
        mAdapter4.setOnItemLinstener(new SelfCheckFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean bean, boolean isSelect) {
                if (isSelect) {
                    getAreaData(bean, mAdapter5);
                } else {
                    mAdapter5.removeData(bean.getSubData());
                }
            }

            @Override
            public void dataSize(int size) {
                tv_title4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_content4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String title) {
                tv_title4.setText(title);
            }
        });
        //区域5
        mAdapter5.setOnItemLinstener(new SelfCheckFilterAreaAdapter.OnItemLinstener() {
            // No reaction to selection at the fifth level, since there is no sixth grid;
            // getAreaData also returns early for level "5".
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean bean, boolean isSelect) {

            }

            @Override
            public void dataSize(int size) {
                tv_title5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_content5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String title) {
                tv_title5.setText(title);
            }
        });
    }

    /**
     * Fills the given adapter with the children of bean. The first time a bean is selected the
     * children are requested and cached on the bean with alreadyGetData set. Later selections
     * reuse the cache with no request. On failure the flag stays false, so the next selection
     * retries.
     */
    private void getAreaData(UserAreaQueryRes.ContentBean bean, SelfCheckFilterAreaAdapter mAdapterStore) {
        if ("5".equals(bean.getLevel())) {//如果是最后一级直接返回
            return;
        }
        if (bean.isAlreadyGetData()) {
            mAdapterStore.addData(bean.getSubData());
        } else {
            if (progressDialog != null) {
                progressDialog.show();
            }
            GetAreaByLevelReq getAreaByLevelReq = new GetAreaByLevelReq();
            // The request carries the parent's code and level, and the response content is stored
            // as that parent's children.
            getAreaByLevelReq.setCode(bean.getCode());
            getAreaByLevelReq.setLevel(bean.getLevel());

            HttpRequestUtils.postHttpData(getAreaByLevelReq, PatrolManagerContants.GetAreaByLevel(),
                    new ICallBack<UserAreaQueryRes>() {
                        @Override
                        public void success(UserAreaQueryRes responseObject) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // The flag is set only on success, together with the stored children,
                            // so the cache and the flag always change together.
                            bean.setAlreadyGetData(true);
                            bean.setSubData(responseObject.getContent());
                            mAdapterStore.addData(bean.getSubData());
                        }

                        @Override
                        public void fail(String errorMsg, boolean isNetError) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }, UserAreaQueryRes.class);
        }
    }

    private void initAdapter() {
        // Every adapter starts with no data and receives its items later through addData, from the
        // network callbacks or the header toggles.
        mYetaiAdapter1 = new SelfCheckFilterYetaiAdapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);
        mYetaiAdapter2 = new SelfCheckFilterYetai2Adapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);
        mAdapter1 = new SelfCheckFilterAreaAdapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);
        mAdapter2 = new SelfCheckFilterAreaAdapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);
        mAdapter3 = new SelfCheckFilterAreaAdapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);
        mAdapter4 = new SelfCheckFilterAreaAdapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);
        mAdapter5 = new SelfCheckFilterAreaAdapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);

        // All seven grids use four columns.
        gv_content1.setNumColumns(4);
        gv_content1.setAdapter(mAdapter1);
        gv_content2.setNumColumns(4);
        gv_content2.setAdapter(mAdapter2);
        gv_content3.setNumColumns(4);
        gv_content3.setAdapter(mAdapter3);
        gv_content4.setNumColumns(4);
        gv_content4.setAdapter(mAdapter4);
        gv_content5.setNumColumns(4);
        gv_content5.setAdapter(mAdapter5);

        gvYetai1.setNumColumns(4);
        gvYetai1.setAdapter(mYetaiAdapter1);
        gvYetai2.setNumColumns(4);
        gvYetai2.setAdapter(mYetaiAdapter2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The first-level grid is shown by adding the whole operationList to its adapter and
        // hidden by removing it again. If the store types have not arrived yet, operationList is
        // empty and the grid stays empty even though the icon flips.
        if (view.getId() == R.id.rl_yetai1) {
            if (isShowYetai1) {
                isShowYetai1 = false;
                //消失
                mYetaiAdapter1.removeData(operationList);
                ivYetai1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_self_check_screen_yetai_show));
            } else {
                isShowYetai1 = true;
                mYetaiAdapter1.addData(operationList);
                ivYetai1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_self_check_screen_yetai_hide));
            }

        } else if (view.getId() == R.id.rl_yetai12) {
            // The second-level header toggles only while the selected first-level type has
            // children.
            if (dataOperations != null && dataOperations.size() > 0) {
                if (isShowYetai2) {
                    isShowYetai2 = false;
                } else {
                    isShowYetai2 = true;
                }
                updateYetai2UI(isShowYetai2);
            }
        } else if (view.getId() == R.id.tv_screen_start_date) {
            showDateChoice(0);
        } else if (view.getId() == R.id.tv_screen_end_date) {
            showDateChoice(1);
        } else if (view.getId() == R.id.tv_bottom_reset) {
            // resetData clears the DTO, the type grids and the date fields. Clearing the area
            // selections is delegated to the first area adapter's resetData.
            resetData();
            if (mAdapter1 != null) {
                mAdapter1.resetData();
            }
        } else if (view.getId() == R.id.tv_bottom_sure) {
            sureDate();
        }
    }


    /**
     * 重置
     */
    public void resetData() {
        // Clears every filter field on the current DTO in place. Nothing is sent to the listener
        // or the event bus here; a cleared filter is only applied when the user confirms.
        if (screenDto != null) {
            screenDto.setStoreTypeId(null);
            screenDto.setStoreSecTypeId(null);
            screenDto.setProvinceCode(null);
            screenDto.setCityCode(null);
            screenDto.setDistrictCode(null);
            screenDto.setLocationId(null);
            screenDto.setCommunityId(null);
            screenDto.setStoreName(null);
            screenDto.setStartDate(null);
            screenDto.setEndDate(null);
        }

        if (mYetaiAdapter1 != null) {
            mYetaiAdapter1.removeData(operationList);
        }
        isShowYetai1 = false;
        ivYetai1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_show));

        if (mYetaiAdapter2 != null) {
            mYetaiAdapter2.removeData(dataOperations);
        }
        // These placeholders contain the text that sureDate looks for to decide that no date was
        // picked.
        tvStartTime.setText("选择开始时间");
        tvStartTime.setTextColor(getActivity().getResources().getColor(R.color.net_color_B3B3B3));
        tvEndTime.setText("选择结束时间");
        tvEndTime.setTextColor(getActivity().getResources().getColor(R.color.net_color_B3B3B3));
    }

    /**
     * 确定筛选
     */
    private void sureDate() {
        //构造筛选dto
        screenDto = new SelfCheckReportScreenDto();
        //选择业态一级
        if (mYetaiAdapter1 != null && mYetaiAdapter1.getSelectData() != null && mYetaiAdapter1.getSelectData().size() > 0) {
            // Only the first selected item's id is used, even if the adapter reports more than one
            // selection.
            screenDto.setStoreTypeId(mYetaiAdapter1.getSelectData().get(0).getId());
        } else {
            screenDto.setStoreTypeId(null);
        }
        //选择业态二级
        if (mYetaiAdapter2 != null && mYetaiAdapter2.getSelectData() != null && mYetaiAdapter2.getSelectData().size() > 0) {
            screenDto.setStoreSecTypeId(mYetaiAdapter2.getSelectData().get(0).getId());
        } else {
            screenDto.setStoreSecTypeId(null);
        }
        //选择区域
        if (mAdapter5.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter5.getSelectData();
            saveChooseAreaData();
        }
        if (mAdapter4.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter4.getSelectData();
            saveChooseAreaData();
        }
        if (mAdapter3.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter3.getSelectData();
            saveChooseAreaData();
        }
        if (mAdapter2.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter2.getSelectData();
            saveChooseAreaData();
        }
        if (mAdapter1.getSelectData().size() > 0) {
            areaInfoResChecks = mAdapter1.getSelectData();
            saveChooseAreaData();
        }
        //企业名称
        screenDto.setStoreName(etScreenEnterpriseName.getText().toString());
        //开始时间
        String startDate = tvStartTime.getText().toString();
        // A text that still holds the placeholder (it contains 时间) means no date was chosen, so
        // the DTO date stays null.
        if (startDate.contains("时间")) {
            screenDto.setStartDate(null);
        } else {
            screenDto.setStartDate(startDate);
        }

        //结束时间
        String endDate = tvEndTime.getText().toString();
        if (endDate.contains("时间")) {
            screenDto.setEndDate(null);
        } else {
            screenDto.setEndDate(endDate);
        }

        // The same DTO instance goes to the optional listener and then to every event bus
        // subscriber.
        if (myOnClickListener != null) {
            //传数据
            myOnClickListener.onClickSure(screenDto);
        }

        EventControler.getDefault().post(screenDto);
    }

    /**
     * 保存选择的区域数据
     */
    private void saveChooseAreaData() {
        // Maps the first entry's level to one DTO field: "1" province, "2" city, "3" district, "4"
        // location and "5" community. Any other level writes nothing. areaInfoResChecks must be
        // non-empty, which the callers ensure by checking size first.
        if ("5".equals(areaInfoResChecks.get(0).getLevel())) {
            screenDto.setCommunityId(areaInfoResChecks.get(0).getCode());
        } else if ("4".equals(areaInfoResChecks.get(0).getLevel())) {
            screenDto.setLocationId(areaInfoResChecks.get(0).getCode());
        } else if ("3".equals(areaInfoResChecks.get(0).getLevel())) {
            screenDto.setDistrictCode(areaInfoResChecks.get(0).getCode());
        } else if ("2".equals(areaInfoResChecks.get(0).getLevel())) {
            screenDto.setCityCode(areaInfoResChecks.get(0).getCode());
        } else if ("1".equals(areaInfoResChecks.get(0).getLevel())) {
            screenDto.setProvinceCode(areaInfoResChecks.get(0).getCode());
        }
    }

    private boolean isShowYetai1 = false; //表示 业态列表是否展示
    private boolean isShowYetai2 = false; //表示 二级业态商业列表是否展示

    /**
     * 刷新业态2级界面
     */
    private void updateYetai2UI(boolean isShow) {
        // Both branches set the same active text colours. Only the icon and whether dataOperations
        // is added to or removed from the second adapter differ.
        if (isShow) {
            if (mYetaiAdapter2 != null) {
                mYetaiAdapter2.addData(dataOperations);
            }
            tvYetai2.setTextColor(getActivity().getResources().getColor(R.color.rgb2f3856));
            tvAllYetai2.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
            ivYetai2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_self_check_screen_yetai_hide));
        } else {
            if (mYetaiAdapter2 != null) {
                mYetaiAdapter2.removeData(dataOperations);
            }
            tvYetai2.setTextColor(getActivity().getResources().getColor(R.color.rgb2f3856));
            tvAllYetai2.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
            ivYetai2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_self_check_screen_yetai_show));
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Requests the store type list for the current org, app, user and client type.
        final CommonParam commonParam = new CommonParam(ParamUtils.getOrgId(),
                ParamUtils.getAppId(), ParamUtils.getUserId(),
                ParamUtils.getClientType(), "0", "0");
        HttpRequestUtils.postHttpData(commonParam,
                PatrolManagerContants.getPatrolStoreTypeList(), new ICallBack<ReturnStoreTypeDto>() {

                    @Override
                    public void success(ReturnStoreTypeDto result) {
                        if (result != null) {
                            initSuccess(result);
                        }
                    }

                    @Override
                    public void fail(String errorCode, boolean isNetError) {
                        // Shows the failure text as a toast. showMessage skips it when the
                        // fragment is no longer attached and getActivity returns null.
                        showMessage(getActivity(), errorCode);
                    }
                }, ReturnStoreTypeDto.class);
        // Created here but not shown. The area callbacks dismiss it, and getAreaData shows it
        // before each child-area request.
        progressDialog = ProgressDialogUtils.getDialog(getContext(), "加载中...");
        fillAddressData();
    }

    /**
     * 筛选 填充地址查询持有区域
     */
    private void fillAddressData() {
        AreaInfoReq getAreaByLevelReq = new AreaInfoReq();
        getAreaByLevelReq.setAppId(ParamUtils.getAppId());
        getAreaByLevelReq.setUserId(ParamUtils.getUserId());
        HttpRequestUtils.postHttpData(getAreaByLevelReq, PatrolManagerContants.GetUserAreaQuery(),
                new ICallBack<UserAreaQueryRes>() {
                    @Override
                    public void success(UserAreaQueryRes responseObject) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The user's own areas become the entries of the first area level.
                        mAdapter1.addData(responseObject.getContent());
                    }

                    @Override
                    public void fail(String errorMsg, boolean isNetError) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }, UserAreaQueryRes.class);
    }

    private void initSuccess(ReturnStoreTypeDto result) {
        // Builds a two-level tree from the flat list. Each entry whose parentId equals the fixed
        // root id becomes a first-level operation, and every entry whose parentId equals that
        // operation's id is attached as its child. For example, A (root), B (parent A) and C
        // (parent A) give one operation A with children [B, C]. Entries more than one level below
        // a root are not attached anywhere. The result is stored but shown only when the
        // first-level header is tapped.
        if (result.getContent() != null && result.getContent().size() > 0) {
            operationList.clear();
            // 取第一层数据
            for (ReturnStoreTypeDto.ReturnStoreType storeType : result.getContent()) {
                if ("00000000-0000-0000-0000-000000000000".equals(storeType.getParentId())) {
                    PatrolStoreOperation operation = new PatrolStoreOperation(storeType.getId(),
                            storeType.getName(), storeType.getParentId(), false, null);
                    List<ReturnStoreTypeDto.ReturnStoreType> operations = new ArrayList<>();
                    for (ReturnStoreTypeDto.ReturnStoreType mStoreType : result.getContent()) {
                        if (storeType.getId().equals(mStoreType.getParentId())) {
                            operations.add(mStoreType);
                        }
                    }
                    operation.setOperations(operations);
                    operationList.add(operation);
                }
            }

        }
    }

    private int choiceType = 0; //默认是0表示开始时间 1 表示结束时间
    /**
     * The last picked date strings. onDateChoice compares them as strings, which orders them
     * correctly only while both share one fixed-width format.
     */
    private String startTime = "", endTime = "";

    /**
     * Opens the date picker for the start date (type 0) or the end date (type 1). choiceType
     * records which one, so onDateChoice knows which field to fill.
     */
    private void showDateChoice(int type) {

        choiceType = type;
        List<DataString> yearType = new ArrayList<>();
        // 年份选项
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // 当前时间年
        int year = calendar.get(1);

        // Field 1 is Calendar.YEAR. The options are the current year and the four before it, keyed
        // "0" to "4". If the year is Y, the list is Y, Y-1, Y-2, Y-3, Y-4.
        for (int i = 0; i < 5; i++) {
            DataString d = new DataString("" + i, "" + year);
            yearType.add(d);
            --year;
        }

        Calendar calendarDefault = Calendar.getInstance(); // 当前日期
        // Both branches preselect one month before today.
        if (choiceType == 0) { //默认日期为一个月前
            calendarDefault.add(Calendar.MONTH, -1);
        } else {
            calendarDefault.add(Calendar.MONTH, -1);
        }
        PatrolDateTime patrolType = new PatrolDateTime(
                "0", calendarDefault, yearType);
        //可选范围 1901-01-01 至 2099-12-31
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = df.parse("2099-12-31");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendarmax = Calendar.getInstance();
        calendarmax.setTime(date);
        long maxtime = calendarmax.getTimeInMillis();
        patrolType.setMaxChoiceTime(maxtime);

        date = null;
        try {
            date = df.parse("1901-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendarmin = Calendar.getInstance();
        calendarmin.setTime(date);
        long mintime = calendarmin.getTimeInMillis();
        patrolType.setMinChoiceTime(mintime);

        PatrolDateTimeDialogUtil patrolDateTimeDialogUtil = new PatrolDateTimeDialogUtil();
        // Passes this fragment as the listener, so the picked value comes back through
        // onDateChoice.
        patrolDateTimeDialogUtil.showPatrolPow(getActivity(), this,
                patrolType, R.color.self_inspect_3F96FF);
    }

    /**
     * 弹窗 默认消息
     */
    public void showMessage(Context context, String message) {
        if (context != null) {
            // Uses the application context, so the toast does not keep a reference to the
            // activity.
            BaseToastV.getInstance(context.getApplicationContext()).showToastShort(message);
        }
    }

    // areaInfoRes区域确定回调
    private List<UserAreaQueryRes.ContentBean> areaInfoResChecks;

    /**
     * Called by the area chooser. Only the first chosen area's name is shown in the area field.
     */
    @Override
    public void onClickSure(List<UserAreaQueryRes.ContentBean> data) {
        if (data != null && data.size() > 0) {
            tvSelectArea.setText(data.get(0).getName());
        }
    }

    @Override
    public void onCLickSureCommunity(List<String> code, List<String> name) {

    }

    @Override
    public void onClickCancel() {

    }

    @Override
    public void onDateChoice(DataString dataString) {
        if (choiceType == 0) { //设置开始时间
            tvStartTime.setText(dataString.getStr());
            startTime = dataString.getStr();
            // If the new start date sorts after the current end date, the user is warned and the
            // end date is pulled up to the start date, so the range never ends before it begins.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && endTime.compareTo(startTime) < 0) {
                showMessage(getContext(), "开始时间不能晚于结束时间");
                endTime = startTime;
                tvEndTime.setText(endTime);
            }

            if (screenDto != null) {
                screenDto.setStartDate(startTime);
            }
            tvStartTime.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
        } else {
            endTime = dataString.getStr();
            tvEndTime.setText(dataString.getStr());
            // Same rule from the other side: an end date earlier than the start date is replaced
            // by the start date after the warning.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && endTime.compareTo(startTime) < 0) {
                showMessage(getContext(), "结束时间不能早于开始时间");
                endTime = startTime;
                tvEndTime.setText(endTime);
            }
            if (screenDto != null) {
                screenDto.setEndDate(endTime);
            }
            tvEndTime.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
        }
    }

    /**
     * Optional. sureDate calls it only when it has been set.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        myOnClickListener = onClickListener;
    }

    /**
     * 将筛选后的数据回调出去
     */
    public interface OnClickListener {
        void onClickSure(SelfCheckReportScreenDto dto);
    }
}
