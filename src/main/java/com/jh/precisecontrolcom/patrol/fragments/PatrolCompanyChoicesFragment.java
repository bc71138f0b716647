/*
 * Drives a store filter panel where the user picks areas across five cascading levels and store
 * statuses, then publishes the resulting filter. On view creation it binds the views, click
 * handlers, grid adapters and adapter callbacks, then loads the user's top-level areas into level
 * one and fills a fixed three-option status grid. Checking an area at level N fetches its child
 * areas, or reuses children cached on the item, into level N+1, and unchecking removes them again.
 * Confirm builds a PatrolFilterStoreParam from the checked statuses and the deepest level that has
 * a selection, then posts it on two event channels. Reset clears the selections, and a background
 * tap only posts a hide event.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.adapter.CompanyFilterAreaAdapter;
import com.jh.precisecontrolcom.patrol.adapter.FilterLabelAdapter;
import com.jh.precisecontrolcom.patrol.adapter.FilterStoreStatusAdapter;
import com.jh.precisecontrolcom.patrol.base.PatrolBaseFragment;
import com.jh.precisecontrolcom.patrol.model.EventPatrolCompanyChoices;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.AreaInfoReq;
import com.jh.precisecontrolcom.patrol.net.params.GetAreaByLevelReq;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolLabelListResult;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnLocationDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.utils.ParamBeanUtils;
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡店
 *
 */
public class PatrolCompanyChoicesFragment extends PatrolBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Index 1 is the top area level and index 5 the deepest; rows 2 to 5 are shown or hidden by
     * their adapters' dataSize callbacks, while row 1 never changes visibility here.
     */
    private RelativeLayout rl_area5, rl_area4, rl_area3, rl_area2, rl_area1;
    private FilterGridView gv_area_content5, gv_area_content4, gv_area_content3, gv_area_content2, gv_area_content1;
    private ImageView iv_area_state5, iv_area_state4, iv_area_state3, iv_area_state2, iv_area_state1;
    private TextView tv_area_title5, tv_area_title4, tv_area_title3, tv_area_title2, tv_area_title1;
    /**
     * Each flag is flipped on a tap of its row and passed to expandAndHide, where true means the
     * grid is GONE, so true marks a collapsed level.
     */
    private boolean isExpandArea1, isExpandArea2, isExpandArea3, isExpandArea4, isExpandArea5;
    private CompanyFilterAreaAdapter mAreaAdapter1, mAreaAdapter2, mAreaAdapter3, mAreaAdapter4, mAreaAdapter5;
    private RelativeLayout rl_label1, rl_label2;
    private FilterGridView gv_label_content1, gv_label_content2;
    private FilterGridView gv_status_content;
    private ImageView iv_label_state1, iv_label_state2;
    private TextView tv_label_title1, tv_label_title2;
    private boolean isExpandLabel1, isExpandLabel2;
    private FilterLabelAdapter mLabelAdapter1, mLabelAdapter2;
    /**
     * Created in onViewCreated, so it is null until then; showProgress and hideProgress check for
     * null before touching it.
     */
    private ProgressDialog progressDialog;
    private List<PatrolLabelListResult.Label> mLabels = new ArrayList<>();
    private RelativeLayout rl_choice_area;

    /**
     * Rebuilt from scratch on every confirm; with the logic in ShowCheckedUi it never holds more
     * than one entry.
     */
    private List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> filterAreaInfos = new ArrayList<>();
    /**
     * Filled with the three fixed status options only while empty, so a second loadData does not
     * add them to this list again.
     */
    private List<ReturnLocationDto.ReturnLocation> storeStatusList = new ArrayList<>();
    private FilterStoreStatusAdapter statusAdapter;
    private List<String> statusList = new ArrayList<>();
    private RelativeLayout rl_choice_label;
    private TextView choice_bottom_reset;
    private TextView choice_bottom_sure;
    /**
     * Holds the selection of whichever area level ShowCheckedUi picked, or an empty list when no
     * level has a selection.
     */
    private List<UserAreaQueryRes.ContentBean> areaInfoResChecks;
    /**
     * Only the one-argument constructor sets this; the shown code takes its context from
     * getContext() and getActivity() instead.
     */
    private Context mContext;
    private View view_company_screen_bg;

    public PatrolCompanyChoicesFragment(Context context) {
        mContext = context;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, and that path leaves
     * mContext null.
     */
    public PatrolCompanyChoicesFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent gives a detached view; the fragment framework attaches the
        // returned view itself.
        View v = inflater.inflate(R.layout.fragment_patrol_company_search_choice, null);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before initView because loadData and getAreaData, which initView triggers, call
        // hideProgress from their network callbacks.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        initView(view);
    }

    private void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * The call order matters: initEvent registers callbacks on adapters that initData creates, and
     * loadData runs last so the adapters already exist when the area response arrives.
     */
    private void initView(View v) {
        choice_bottom_reset = v.findViewById(R.id.choice_bottom_reset);
        choice_bottom_sure = v.findViewById(R.id.choice_bottom_sure);
        view_company_screen_bg = v.findViewById(R.id.view_company_screen_bg);

        //筛选内容
        rl_choice_area = v.findViewById(R.id.rl_choice_area);
        rl_area1 = v.findViewById(R.id.rl_area1);
        iv_area_state1 = v.findViewById(R.id.iv_area_state1);
        tv_area_title1 = v.findViewById(R.id.tv_area_title1);
        gv_area_content1 = v.findViewById(R.id.gv_area_content1);//选择区域1中的子集
        rl_area2 = v.findViewById(R.id.rl_area2);
        iv_area_state2 = v.findViewById(R.id.iv_area_state2);
        tv_area_title2 = v.findViewById(R.id.tv_area_title2);
        gv_area_content2 = v.findViewById(R.id.gv_area_content2);//选择区域2中的子集

        rl_area3 = v.findViewById(R.id.rl_area3);
        iv_area_state3 = v.findViewById(R.id.iv_area_state3);
        tv_area_title3 = v.findViewById(R.id.tv_area_title3);
        gv_area_content3 = v.findViewById(R.id.gv_area_content3);
        rl_area4 = v.findViewById(R.id.rl_area4);
        iv_area_state4 = v.findViewById(R.id.iv_area_state4);
        tv_area_title4 = v.findViewById(R.id.tv_area_title4);
        gv_area_content4 = v.findViewById(R.id.gv_area_content4);
        rl_area5 = v.findViewById(R.id.rl_area5);
        iv_area_state5 = v.findViewById(R.id.iv_area_state5);
        tv_area_title5 = v.findViewById(R.id.tv_area_title5);
        gv_area_content5 = v.findViewById(R.id.gv_area_content5);

        gv_status_content = v.findViewById(R.id.gv_status_content);
        initlistener();
        initData();
        initEvent();
        loadData();

    }

    private void initData() {
        // Every area level starts with null data and shows three columns; rows are added later
        // through addData.
        mAreaAdapter1 = new CompanyFilterAreaAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        mAreaAdapter2 = new CompanyFilterAreaAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        mAreaAdapter3 = new CompanyFilterAreaAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        mAreaAdapter4 = new CompanyFilterAreaAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        mAreaAdapter5 = new CompanyFilterAreaAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        gv_area_content1.setNumColumns(3);
        gv_area_content1.setAdapter(mAreaAdapter1);
        gv_area_content2.setNumColumns(3);
        gv_area_content2.setAdapter(mAreaAdapter2);
        gv_area_content3.setNumColumns(3);
        gv_area_content3.setAdapter(mAreaAdapter3);
        gv_area_content4.setNumColumns(3);
        gv_area_content4.setAdapter(mAreaAdapter4);
        gv_area_content5.setNumColumns(3);
        gv_area_content5.setAdapter(mAreaAdapter5);

        statusAdapter = new FilterStoreStatusAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        statusAdapter.setCold(true);
        gv_status_content.setNumColumns(3);
        gv_status_content.setAdapter(statusAdapter);
    }

    private void initEvent() {

        // Level one ignores dataSize, so its row always stays visible. Checking an item loads that
        // item's children into level two.
        mAreaAdapter1.setOnItemLinstener(new CompanyFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {

            }

            @Override
            public void title(String text) {
                tv_area_title1.setText(text);
            }


            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isCheck) {
                if (isCheck) {
                    // For example, checking a level-one item runs getAreaData with mAreaAdapter2.
                    // The child list goes into that adapter, and its dataSize callback then makes
                    // row 2 and its grid visible.
                    getAreaData(data, mAreaAdapter2, rl_area2);
                } else {
                    // Removes the cached child list of the unchecked item from the next level, the
                    // same list getAreaData stored on the item.
                    mAreaAdapter2.removeData(data.getSubData());
                }

            }
        });

        mAreaAdapter2.setOnItemLinstener(new CompanyFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {
                // A level with no rows hides both its header row and its grid, so empty deeper
                // levels take no space.
                rl_area2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_area_content2.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String text) {
                tv_area_title2.setText(text);
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isCheck) {
                if (isCheck) {
                    getAreaData(data, mAreaAdapter3, rl_area3);
                } else {
                    mAreaAdapter3.removeData(data.getSubData());
                }
            }


        });

        mAreaAdapter3.setOnItemLinstener(new CompanyFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {
                rl_area3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_area_content3.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String text) {
                tv_area_title3.setText(text);
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isCheck) {
                if (isCheck) {
                    getAreaData(data, mAreaAdapter4, rl_area4);
                } else {
                    mAreaAdapter4.removeData(data.getSubData());
                }
            }


        });

        mAreaAdapter4.setOnItemLinstener(new CompanyFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {
                rl_area4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_area_content4.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String text) {
                tv_area_title4.setText(text);
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isCheck) {
                if (isCheck) {
                    getAreaData(data, mAreaAdapter5, rl_area5);
                } else {
                    mAreaAdapter5.removeData(data.getSubData());
                }
            }


        });

        // Level five is the deepest, so checking an item here triggers nothing; getAreaData also
        // refuses to fetch children for level "5".
        mAreaAdapter5.setOnItemLinstener(new CompanyFilterAreaAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {
                rl_area5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                gv_area_content5.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void title(String text) {
                tv_area_title5.setText(text);
            }

            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isCheck) {

            }


        });


        // Status clicks need no handling here, because ShowCheckedUi reads the checked statuses
        // straight from getSelectData at confirm time.
        statusAdapter.setOnItemLinstener(new FilterStoreStatusAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {
            }

            @Override
            public void onSelectState(ReturnLocationDto.ReturnLocation data, boolean isCheck) {

            }

        });

    }

    /**
     * Only the five area rows, the two bottom buttons and the background get click handling; the
     * label fields are never bound.
     */
    private void initlistener() {
        rl_area1.setOnClickListener(this);
        rl_area2.setOnClickListener(this);
        rl_area3.setOnClickListener(this);
        rl_area4.setOnClickListener(this);
        rl_area5.setOnClickListener(this);

        choice_bottom_reset.setOnClickListener(this);
        choice_bottom_sure.setOnClickListener(this);
        view_company_screen_bg.setOnClickListener(this);
    }


    /**
     * Requests the current user's areas with the app and user ids. On success the top level fills
     * grid one, and the whole result is reposted on EventControler for other subscribers.
     */
    private void loadData() {
//      请求区域
        AreaInfoReq areaInfoReq = new AreaInfoReq();
        areaInfoReq.setAppId(ParamUtils.getAppId());
        areaInfoReq.setUserId(ParamUtils.getUserId());
        HttpRequestUtils.postHttpData(areaInfoReq, PatrolManagerContants.GetUserAreaQuery(), new ICallBack<UserAreaQueryRes>() {
            @Override
            public void success(UserAreaQueryRes result) {
                hideProgress();
                mAreaAdapter1.addData(result.getContent());
                // The same response object goes to mAreaAdapter1 and to the event bus, so
                // subscribers and the adapter share its content list.
                EventControler.getDefault().post(result);
            }

            @Override
            public void fail(String error, boolean isNetError) {
                hideProgress();
            }

        }, UserAreaQueryRes.class);

        // The first argument of each option is the code that ShowCheckedUi joins into StoreStatus:
        // "0", "5" and "1".
        if (storeStatusList.size() < 1) {
            storeStatusList.add(new ReturnLocationDto().new ReturnLocation("0", "正常营业", "", true));
            storeStatusList.add(new ReturnLocationDto().new ReturnLocation("5", "暂时停业", "", true));
            storeStatusList.add(new ReturnLocationDto().new ReturnLocation("1", "关闭歇业", "", false));
        }
        // Runs on every loadData call, even when the list was already filled earlier.
        statusAdapter.addData(storeStatusList);


    }

    private void onLabelListSuccess(List<PatrolLabelListResult.Label> labels) {
    }

    private void onLabelFail() {
    }

    /**
     * 获取区域数据
     */
    private void getAreaData(final UserAreaQueryRes.ContentBean data, final CompanyFilterAreaAdapter adapter, final RelativeLayout origin) {
        // Items at level "5" have no children to fetch. Any other level either reuses or requests
        // its children, which go into the adapter of the next level.
        if (!"5".equals(data.getLevel())) {
            // Children are cached on the item itself, so checking the same item again adds the
            // stored list without a new request.
            if (data.isAlreadyGetData()) {
                //缓存数据
                adapter.addData(data.getSubData());
            } else {
                // For example, a level "3" item sends its own code and level, and the returned
                // content is added to the level-four adapter passed in.
                showProgress();
                GetAreaByLevelReq req = new GetAreaByLevelReq();
                req.setCode(data.getCode());
                req.setLevel(data.getLevel());
                HttpRequestUtils.postHttpData(req, PatrolManagerContants.GetAreaByLevel(), new ICallBack<UserAreaQueryRes>() {
                    @Override
                    public void success(UserAreaQueryRes result) {
                        hideProgress();
                        // The fetched flag and the child list are stored before addData, so a
                        // later uncheck removes exactly this list from the next level.
                        data.setAlreadyGetData(true);
                        data.setSubData(result.getContent());
                        adapter.addData(data.getSubData());
                    }

                    @Override
                    public void fail(String error, boolean isNetError) {
                        // On failure the fetched flag stays false, so checking the item again
                        // retries the request.
                        hideProgress();
                    }
                }, UserAreaQueryRes.class);
            }
        }

    }


    @Override
    public void onClick(View view) {
        // All bound clicks arrive here and are told apart by view id.
        if (view.getId() == R.id.choice_bottom_reset) {
            clearCheckedUi();
        } else if (view.getId() == R.id.choice_bottom_sure) {
            ShowCheckedUi();//显示选择的UI
        } else if (view.getId() == R.id.rl_area1) {
            //选择区域1
            isExpandArea1 = !isExpandArea1;
            expandAndHide(isExpandArea1, gv_area_content1, iv_area_state1);
        } else if (view.getId() == R.id.rl_area2) {
            //选择区域2
            isExpandArea2 = !isExpandArea2;
            expandAndHide(isExpandArea2, gv_area_content2, iv_area_state2);
        } else if (view.getId() == R.id.rl_area3) {
            //选择区域3
            isExpandArea3 = !isExpandArea3;
            expandAndHide(isExpandArea3, gv_area_content3, iv_area_state3);
        } else if (view.getId() == R.id.rl_area4) {
            //选择区域4
            isExpandArea4 = !isExpandArea4;
            expandAndHide(isExpandArea4, gv_area_content4, iv_area_state4);
        } else if (view.getId() == R.id.rl_area5) {
            isExpandArea5 = !isExpandArea5;
            expandAndHide(isExpandArea5, gv_area_content5, iv_area_state5);
        } else if (view.getId() == R.id.view_company_screen_bg) {
            // The fragment does not hide itself; it posts a hide event and leaves that to whoever
            // listens on EventControler.
            EventPatrolCompanyChoices eventPatrolCompanyChoices = new EventPatrolCompanyChoices();
            eventPatrolCompanyChoices.setHide(true);
            EventControler.getDefault().post(eventPatrolCompanyChoices);
        }
    }

    /**
     * The parameters shadow the level-one field names but take any level's flag, grid and icon.
     * True gives GONE and the "show" icon.
     */
    private void expandAndHide(boolean isExpandArea1, FilterGridView gv_area_content1, ImageView iv_area_state1) {
        //展开与隐藏
        gv_area_content1.setVisibility(isExpandArea1 ? View.GONE : View.VISIBLE);
        iv_area_state1.setImageResource(isExpandArea1 ? R.drawable.ic_company_choose_show : R.drawable.ic_company_choose_hide);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Clears the stored locations and resets only the level-one adapter and the status adapter.
     */
    private void clearCheckedUi() {//清除选择的UI
        filterAreaInfos.clear();
        //重置区域筛选
        mAreaAdapter1.resetData();
        //重置门店状态
        statusAdapter.resetData();

    }

    /**
     * Confirm builds a fresh parameter object each time and publishes it; the fragment itself
     * keeps only filterAreaInfos and areaInfoResChecks.
     */
    private void ShowCheckedUi() {//显示选择的UI
        //完成按钮
        PatrolFilterStoreParam patrolFilterStoreParam = new PatrolFilterStoreParam();
        PatrolFilterStoreParam.FilterStoreParam filterStoreParam = patrolFilterStoreParam.new FilterStoreParam();
        // This runs before the overrides below, so store type id and status always replace what it
        // set. Locations replace it only when an area was chosen.
        new ParamBeanUtils<>().setParamValue(filterStoreParam);//保存旧内容
        filterStoreParam.setStoreTypeId("");
        //门店状态拼接
        StringBuilder builder = new StringBuilder();
        // For example, checked codes "0" and "5" build "0,5,", and the trailing comma is cut to
        // "0,5". With nothing checked, StoreStatus becomes an empty string.
        if (statusAdapter.getSelectData().size() > 0) {
            for (int i = 0; i < statusAdapter.getSelectData().size(); i++) {
                if (statusAdapter.getSelectData().get(i).isCheck) {//选择门店状态子标签
                    builder.append(statusAdapter.getSelectData().get(i).Code);
                    builder.append(",");
                }
            }
        }
        filterStoreParam.StoreStatus = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder.toString();

        //获取区域筛选
        if (mAreaAdapter5.getSelectData().size() > 0) {
            areaInfoResChecks = mAreaAdapter5.getSelectData();//获取选择的选项
        } else if (mAreaAdapter4.getSelectData().size() > 0) {
            areaInfoResChecks = mAreaAdapter4.getSelectData();//获取选择的选项
        } else if (mAreaAdapter3.getSelectData().size() > 0) {
            areaInfoResChecks = mAreaAdapter3.getSelectData();//获取选择的选项
        } else if (mAreaAdapter2.getSelectData().size() > 0) {
            areaInfoResChecks = mAreaAdapter2.getSelectData();//获取选择的选项
        } else if (mAreaAdapter1.getSelectData().size() > 0) {
            areaInfoResChecks = mAreaAdapter1.getSelectData();//获取选择的选项
        } else {
            areaInfoResChecks = new ArrayList<>();
        }


        filterAreaInfos.clear();
        //区域批注
        if (areaInfoResChecks != null && areaInfoResChecks.size() > 0) {
            PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo filterAreaInfo = filterStoreParam.new FilterAreaInfo();
            filterAreaInfo.setAreaCode(areaInfoResChecks.get(0).getCode());
            filterAreaInfo.setAreaLevel(areaInfoResChecks.get(0).getLevel());
            filterAreaInfo.setAreaName(areaInfoResChecks.get(0).getName());
            filterAreaInfos.add(filterAreaInfo);
        }
        if (filterAreaInfos.size() > 0) {
            filterStoreParam.setLocations(filterAreaInfos);
        }
        //保存新内容
        patrolFilterStoreParam.setSearchStoreParam(filterStoreParam);

        // The same parameter object is sent on both the older handler, tagged as the store-chosen
        // event with this fragment as sender, and EventControler.
        EventOldHandler.notifyEvent(EventOldHandler.Event.onStoreChoicedTrue, 0, patrolFilterStoreParam, this);//发送旧事件
        EventControler.getDefault().post(patrolFilterStoreParam);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
