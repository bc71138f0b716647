/*
 * Hosts a three-tab screen for rectification items: tabs 0, 1 and 2 show items in reforming,
 * checking and checked state, each with a count badge, and a filter panel and a keyword search
 * narrow them. onCreateView attaches the filter panel, registers for bus events and asks the area
 * service whether the user has areas. Only the answer to that call builds the views and the pager,
 * and a failed call closes the host activity. mScreenDto (filter and area), searchBean (keyword
 * search) and position (current tab) are the shared state that every count request made through
 * initData reads. Area changes, filter confirmations and search events each update that state,
 * push it into the child pages and reload the counts.
 */
package com.jh.precisecontrolcom.aiexamine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhwebview.controller.aiexaminerecord.AIExamineRecordController;
import com.jh.liveinterface.dto.RefreshAIReform;
import com.jh.precisecontrolcom.ResAIReformCount;
import com.jh.precisecontrolcom.aiexamine.activity.AIExamineRecordListActivityNew;
import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.aiexamine.iv.IAIReformCountCallBack;
import com.jh.precisecontrolcom.aiexamine.presenter.AIReformCountPresenter;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.AreaInfoReq;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.reformmanger.activity.ReformSearchStoreActivity;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformFragmentAdapter;
import com.jh.precisecontrolcom.reformmanger.fragment.CheckedFragment;
import com.jh.precisecontrolcom.reformmanger.fragment.CheckingFragment;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformScreenFragment;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformingFragment;
import com.jh.precisecontrolcom.reformmanger.iv.IReformCallBack;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述功能：智能点检整改管理
 */
public class AIReformManagerFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, IAIReformCountCallBack {


    /**
     * Fetches the per-state counts. It is built with this fragment as its IAIReformCountCallBack,
     * whose methods getAIReformCountSuccess and getAIReformCountError are implemented below.
     */
    private AIReformCountPresenter presenter;
    private LinearLayout tb1;
    private LinearLayout tb2;
    private LinearLayout tb3;
    private TextView tvReforming;
    private TextView tvChecking;
    private TextView tvChecked;
    private View viewReforming;
    private View viewChecking;
    private View viewChecked;
    private ViewPager vpReform;
    /**
     * Null until the area call succeeds and initVp runs; the event and area handlers test it to
     * know whether the child pages exist yet. Index order 0, 1, 2 matches the tab indices and the
     * count states.
     */
    private List<Fragment> fragments;
    private ReformingFragment reformingFragment;
    private CheckingFragment checkingFragment;
    private CheckedFragment checkedFragment;
    private FrameLayout flScreeen;
    private ImageView ivReformManagerSearch;
    private ImageView ivRight;
    private ImageView ivReturn;
    private TextView tvSearchResult;
    /**
     * Begun and committed in onCreateView; the filter icon handler uses it again only when
     * screenFragment is null.
     */
    private FragmentTransaction beginTransaction;
    private ReformScreenFragment screenFragment;
    private boolean isHideBusiness = false;  //是否隐藏业态筛选 false不隐藏，true隐藏
    /**
     * Only a default; onCreateView replaces it with the "bussinessType" argument, which is handed
     * to each child page and to the search screen.
     */
    private String bussinessType = "2";
    /**
     * Current filter and area selection, sent with every count request and handed to each child
     * page in initVp; confirming the filter panel replaces it with the panel's own object.
     */
    private ReformMangerScreenDto mScreenDto = new ReformMangerScreenDto();
    /**
     * Index of the shown tab (0 reforming, 1 checking, 2 checked), kept by onPageSelected and used
     * to pick which page to refresh.
     */
    private int position = 0;
    /**
     * Last keyword search event; null means no search is applied, and confirming the filter panel
     * resets it to null.
     */
    private AIExamineUseSearchEventForBOrG searchBean = null;
    private TextView tvReformingCount;
    private TextView tvCheckingCount;
    private TextView tvCheckedCount;
    //是否需要拼接层级
    private boolean isNeedParentCode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_ai_reform_manger, container, false);

        // Committed below with commitAllowingStateLoss, so the add still goes through if state has
        // already been saved, at the cost of not being kept on restore.
        beginTransaction = getChildFragmentManager().beginTransaction();
        screenFragment = new ReformScreenFragment();
        screenFragment.setData(false);
        mScreenDto.setAboutUser(false);
        // Registered here and unregistered in onDestroyView; the two onEventMainThread methods
        // receive RefreshAIReform and search events through it.
        EventControler.getDefault().register(this);
        EventControler.getDefault().post(mScreenDto);
        beginTransaction.add(R.id.fl_screen, screenFragment, ReformScreenFragment.class.getSimpleName());
        beginTransaction.commitAllowingStateLoss();
        screenFragment.setBusinessType(2);
        // Takes over the area already chosen on the web side before any request is made; fragments
        // is still null here, so only mScreenDto changes.
        toChangeArea();
        screenFragment.setOnClickListener(new ReformScreenFragment.OnClickListener() {
            @Override
            public void onClickSure(ReformMangerScreenDto dto) {
                flScreeen.setVisibility(View.GONE);
                dto.setAboutUser(false);
                reformingFragment.searchNotifyRefreshData(null);
                checkingFragment.searchNotifyRefreshData(null);
                checkedFragment.searchNotifyRefreshData(null);
                mScreenDto = dto;
                searchBean = null;
                initData();
            }

            @Override
            public void onClickCancel() {
                flScreeen.setVisibility(View.GONE);
            }
        });

        // The arguments must carry "isHideBusiness" and "bussinessType"; a missing boolean reads
        // as false and a missing string as null.
        Bundle arguments = getArguments();
        isHideBusiness = arguments.getBoolean("isHideBusiness");
        bussinessType = arguments.getString("bussinessType");
        // Created before the area call because that call's success path runs initData, which uses
        // presenter.
        presenter = new AIReformCountPresenter(this);

        getAreaDataJudgeIsNeedParentCode(view);
        return view;
    }

    //调区域接口判断是否获取到数据，来进行层级id拼接
    private void getAreaDataJudgeIsNeedParentCode(View view) {
        // The request carries the app and user id; role and business id are added only for user
        // identity "3".
        AreaInfoReq req = new AreaInfoReq();
        req.setAppId(ParamUtils.getAppId());
        req.setUserId(ParamUtils.getUserId());
        // Looks up the auto-config component at run time; when it is absent, the request goes out
        // without role or business id.
        IAutoConfigTempInterface iAutoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent",
                "IAutoConfigTempInterface", null);
        if (iAutoConfigTempInterface != null) {
            String userIdentity = iAutoConfigTempInterface.getUserIdentity();
            if ("3".equals(userIdentity)) {
                req.setRoleName(iAutoConfigTempInterface.getCurrentRoles());
                req.setBusinessId("1010");
                // When hosted by AIExamineRecordListActivityNew, the business id becomes "1011"
                // instead of "1010".
                if (getActivity() instanceof AIExamineRecordListActivityNew) {
                    req.setBusinessId("1011");
                }
            }
        }
        String areaInfoUrl = PatrolManagerContants.GetAreaList();
        PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
        HttpRequestUtils.postHttpData(req, areaInfoUrl, new ICallBack<UserAreaQueryRes>() {
            @Override
            public void success(UserAreaQueryRes userAreaQueryRes) {
                // Any area in nContent means area codes are used as they are, so isNeedParentCode
                // becomes false; a null reply, a null list or an empty list sets it to true. The
                // flag must be set before initData and initVp, because both pass it on.
                if (null != userAreaQueryRes && null != userAreaQueryRes.getnContent() && userAreaQueryRes.getnContent().size() > 0) {
                    isNeedParentCode = false;
                } else {
                    isNeedParentCode = true;
                }
                // Order matters here: initView finds vpReform, which initVp then fills.
                initData();
                initView(view);
                initVp();

            }


            @Override
            public void fail(String errorMessage, boolean isNetError) {
                // Without area data the screen cannot be built, so the host activity closes;
                // getActivity is null once the fragment is detached, hence the check.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }, UserAreaQueryRes.class);
    }


    private void initData() {
        // Forces the not-about-user flag on every request, since confirming the filter panel swaps
        // in a different mScreenDto object.
        mScreenDto.setAboutUser(false);
        presenter.setNeedParentCode(isNeedParentCode);
        // Asks for the counts with the current tab, the filter and the keyword search, if there is
        // one; the fixed "" and 2 go with every call.
        presenter.getAIRefromCount(position, "", 2, mScreenDto, searchBean);
    }

    /**
     * Runs on the main thread through EventControler. Before initVp has run only the area is
     * taken over; counts and pages load once the area call returns.
     */
    public void onEventMainThread(RefreshAIReform m) {
        toChangeArea();
        if (fragments != null) {
            // Only the shown page is refreshed here; the other pages already got the new area
            // through setAreaDto inside toChangeArea.
            initData();
            ((IReformCallBack) fragments.get(position)).refresh();
        }
    }

    private void toChangeArea() {
        // The JSON is a list of AreaInfo; a null string or an empty list leaves the area
        // unchanged.
        String areajson = AIExamineRecordController.getJson();
        if (areajson != null) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<AreaInfo>>() {
            }.getType();//创建一个type
            List<AreaInfo> areaInfoList = gson.fromJson(areajson, type);
            if (areaInfoList != null && areaInfoList.size() > 0) {
                // Only the first area counts. Example: level 2 and code 3701 give level "2" and
                // parentCode "2-3701".
                mScreenDto.setLevel(areaInfoList.get(0).getLevel() + "");
                mScreenDto.setParentCode(areaInfoList.get(0).getLevel() + "-" + areaInfoList.get(0).getCode());
                // Pushes the area to each page that exists; before initVp this is skipped, and the
                // pages get mScreenDto through setData instead.
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        ((IReformCallBack) fragments.get(i)).setAreaDto(mScreenDto.getLevel(), mScreenDto.getParentCode());
                    }
                }
            }
        }
    }

    /**
     * The area chosen in the host screen's area filter, in the form toChangeArea gives the web
     * page's ("level-code"; a code that has its level already stays): the counts and the shown
     * page reload for it.
     */
    protected void changeArea(AreaInfo area) {
        mScreenDto.setLevel(area.getLevel() + "");
        // Only a single leading digit counts as a level prefix: "3-370102" stays as it is, while
        // "370102" with level 3 becomes "3-370102".
        mScreenDto.setParentCode(area.getCode().matches("\\d-.+") ? area.getCode() : area.getLevel() + "-" + area.getCode());
        // Before the pager exists only mScreenDto changes; initVp later hands it to the pages.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                ((IReformCallBack) fragments.get(i)).setAreaDto(mScreenDto.getLevel(), mScreenDto.getParentCode());
            }
            initData();
            ((IReformCallBack) fragments.get(position)).refresh();
        }
    }


    /**
     * Binds the views once, after the area call; the count TextViews bound here are the ones
     * written by getAIReformCountSuccess.
     */
    private void initView(View view) {
        tb1 = (LinearLayout) view.findViewById(R.id.ll_reform_tb1);
        tb2 = (LinearLayout) view.findViewById(R.id.ll_reform_tb2);
        tb3 = (LinearLayout) view.findViewById(R.id.ll_reform_tb3);
        tvReforming = (TextView) view.findViewById(R.id.tv_reforming);
        tvChecking = (TextView) view.findViewById(R.id.tv_checking);
        tvChecked = (TextView) view.findViewById(R.id.tv_checked);
        viewReforming = view.findViewById(R.id.view_reforming);
        viewChecking = view.findViewById(R.id.view_checking);
        viewChecked = view.findViewById(R.id.view_checked);

        vpReform = view.findViewById(R.id.vp_reform);
        flScreeen = view.findViewById(R.id.fl_screen);
        ivReformManagerSearch = view.findViewById(R.id.iv_reform_manager_search);
        ivReformManagerSearch.setImageResource(UniversalImageUtils.getInstance().getIconSearchDark());
        ivRight = view.findViewById(R.id.iv_reform_manager_right);
        ivRight.setImageResource(UniversalImageUtils.getInstance().getIconFilterDark());
        ivReturn = view.findViewById(R.id.iv_reform_manager_return);
        ivReturn.setImageResource(UniversalImageUtils.getInstance().getIconBackDark());
        tvSearchResult = view.findViewById(R.id.tv_reform_search_result);
        tvReformingCount = view.findViewById(R.id.tv_reforming_count);
        tvCheckingCount = view.findViewById(R.id.tv_checking_count);
        tvCheckedCount = view.findViewById(R.id.tv_checked_count);


        // The tabs and the filter, back and search icons all route to onClick, which tells them
        // apart by view id.
        tb1.setOnClickListener(this);
        tb2.setOnClickListener(this);
        tb3.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        ivReformManagerSearch.setOnClickListener(this);

    }

    private void initVp() {
        fragments = new ArrayList<>();
        mScreenDto.setAboutUser(false);
        reformingFragment = new ReformingFragment();
        // Each page gets the same settings, the same mScreenDto and the same isNeedParentCode, and
        // each starts with an empty search.
        reformingFragment.setData(false, isHideBusiness, bussinessType, "", "", mScreenDto, isNeedParentCode);
        checkingFragment = new CheckingFragment();
        checkingFragment.setData(false, isHideBusiness, bussinessType, "", "", mScreenDto, isNeedParentCode);
        checkedFragment = new CheckedFragment();
        checkedFragment.setData(false, isHideBusiness, bussinessType, "", "", mScreenDto, isNeedParentCode);
        // The add order fixes the pager indices: 0 reforming, 1 checking, 2 checked, matching
        // updateTextView and the count states.
        fragments.add(reformingFragment);
        fragments.add(checkingFragment);
        fragments.add(checkedFragment);
        vpReform.setAdapter(new ReformFragmentAdapter(getChildFragmentManager(), fragments));
        vpReform.addOnPageChangeListener(this);
        vpReform.setCurrentItem(0, false);
        // With three pages, a limit of 2 keeps every page alive while any one is shown, so area
        // and search updates reach pages that are off screen.
        vpReform.setOffscreenPageLimit(2);

    }


    @Override
    public void onClick(View v) {
        // Tab clicks go through updateTextView, whose setCurrentItem triggers onPageSelected when
        // the page changes; onPageSelected then reloads the counts.
        if (v.getId() == R.id.ll_reform_tb1) {
            updateTextView(0);
        } else if (v.getId() == R.id.ll_reform_tb2) {
            updateTextView(1);
        } else if (v.getId() == R.id.ll_reform_tb3) {
            updateTextView(2);
        } else if (v.getId() == R.id.iv_reform_manager_right) {
            // screenFragment is set in onCreateView, so the else branch normally runs and only
            // shows the panel container; confirm and cancel hide it again.
            if (screenFragment == null) {
                screenFragment = new ReformScreenFragment();
                beginTransaction.add(R.id.fl_screen, screenFragment, ReformScreenFragment.class.getSimpleName());
                beginTransaction.commitAllowingStateLoss();
            } else {
                flScreeen.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.iv_reform_manager_return) {
            getActivity().finish();
        } else if (v.getId() == R.id.rl_reform_search) {
            ReformSearchStoreActivity.startActivity(getActivity(), isHideBusiness, bussinessType);
        } else if (v.getId() == R.id.iv_reform_manager_search) {
            // The "ai_g" variant also passes isNeedParentCode, so the search screen builds area
            // codes the same way.
            ReformSearchStoreActivity.startActivity(getActivity(), "ai_g", isHideBusiness, bussinessType, isNeedParentCode);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the tab before initData, which requests counts for position. updateTextView then
        // sets the same item again, and ViewPager does not dispatch onPageSelected for the item
        // already current, so this does not loop.
        this.position = position;
        initData();
        updateTextView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each page gets the search, searchBean keeps it for later count requests, and isFormChoose is
     * cleared on mScreenDto before the counts reload; updateTextView re-applies the styling of the
     * current tab.
     */
    public void onEventMainThread(AIExamineUseSearchEventForBOrG m) {
        if (m != null) {
            reformingFragment.searchNotifyRefreshData(m);
            checkingFragment.searchNotifyRefreshData(m);
            checkedFragment.searchNotifyRefreshData(m);
            searchBean = m;
            mScreenDto.isFormChoose = false;
            initData();
            updateTextView(position);
        }
    }

    private void updateTextView(int index) {
        // The filter panel learns the active tab index on every tab change.
        if (screenFragment != null) {
            screenFragment.isShowDateLine(index, true);
        }
        // Each branch highlights one tab (green, 18sp, underline shown) and resets the other two
        // (grey, 16sp, underline gone); an index outside 0 to 2 only updates the filter panel.
        if (index == 0) {
            vpReform.setCurrentItem(0, false);
            tvReforming.setTextColor(getResources().getColor(R.color.color_04A174));
            tvReformingCount.setTextColor(getResources().getColor(R.color.color_04A174));
            tvReforming.setTextSize(18);
            viewReforming.setVisibility(View.VISIBLE);

            tvChecking.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvCheckingCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecking.setTextSize(16);
            viewChecking.setVisibility(View.GONE);

            tvChecked.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvCheckedCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecked.setTextSize(16);
            viewChecked.setVisibility(View.GONE);
        } else if (index == 1) {
            vpReform.setCurrentItem(1, false);
            tvChecking.setTextColor(getResources().getColor(R.color.color_04A174));
            tvCheckingCount.setTextColor(getResources().getColor(R.color.color_04A174));
            tvChecking.setTextSize(18);
            viewChecking.setVisibility(View.VISIBLE);

            tvChecked.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvCheckedCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecked.setTextSize(16);
            viewChecked.setVisibility(View.GONE);

            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReformingCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        } else if (index == 2) {
            vpReform.setCurrentItem(2, false);
            tvChecked.setTextColor(getResources().getColor(R.color.color_04A174));
            tvCheckedCount.setTextColor(getResources().getColor(R.color.color_04A174));
            tvChecked.setTextSize(18);
            viewChecked.setVisibility(View.VISIBLE);

            tvChecking.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvCheckingCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecking.setTextSize(16);
            viewChecking.setVisibility(View.GONE);

            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReformingCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        }

    }

    @Override
    public void getAIReformCountSuccess(List<ResAIReformCount.ContentBean> list) {
        // Counts above 99 show as "99+": 150 gives "99+" and 42 gives "42". A zero count hides its
        // badge, a state outside 0 to 2 is ignored, and if a state repeats, the last entry wins.
        for (int i = 0; i < list.size(); i++) {
            String count = "";
            if (list.get(i).getCount() > 99) {
                count = "99+";
            } else {
                count = list.get(i).getCount() + "";
            }
            if (list.get(i).getState() == 0) {
                tvReformingCount.setText(count);
                tvReformingCount.setVisibility(list.get(i).getCount() > 0 ? View.VISIBLE : View.GONE);
            } else if (list.get(i).getState() == 1) {
                tvCheckingCount.setText(count);
                tvCheckingCount.setVisibility(list.get(i).getCount() > 0 ? View.VISIBLE : View.GONE);

            } else if (list.get(i).getState() == 2) {
                tvCheckedCount.setText(count);
                tvCheckedCount.setVisibility(list.get(i).getCount() > 0 ? View.VISIBLE : View.GONE);

            }

        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super means no bus event reaches this fragment once its views are
        // being torn down.
        EventControler.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getAIReformCountError(String errorMessage) {

    }
}
