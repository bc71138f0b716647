/*
 * Hosts a three-tab list screen: a ViewPager holds three child list fragments, with tab headers
 * above it, a filter panel in an overlay frame, a search entry, a back button and an export
 * dialog. Tab taps and swipes both end in updateTextView, which hands the current filter object
 * and the two settings read from the arguments to the page being shown, moves the pager and
 * restyles the headers. The filter panel is added as a child fragment when the view is created.
 * Its Sure callback replaces the filter object, so the next tab change gives the new one to that
 * page. Bus events, received only while resumed, switch the panel's date row.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.precisecontrolcom.reformmanger.activity.ReformSearchStoreActivity;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformFragmentAdapter;
import com.jh.precisecontrolcom.reformmanger.net.ChangeItemChooseEvent;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.tencentlive.widget.Utils;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ReformManagerFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private TextView tvReforming;
    private TextView tvChecking;
    private TextView tvChecked;
    private View viewReforming;
    private View viewChecking;
    private View viewChecked;
    private LinearLayout tb1;
    private LinearLayout tb2;
    private LinearLayout tb3;
    /**
     * Order matters: index 0, 1 and 2 are the pager positions that updateTextView matches against.
     */
    private List<Fragment> fragments;
    private ReformingFragment reformingFragment;
    private CheckingFragment checkingFragment;
    private CheckedFragment checkedFragment;
    private ViewPager vpReform;
    /**
     * Both values are overwritten from the fragment arguments in onCreateView before any page
     * receives them.
     */
    private boolean isHideBusiness = false;
    private String bussinessType = "";
    private FrameLayout flScreeen;
    private ReformScreenFragment screenFragment;
    /**
     * Starts as one instance that is shared by all three pages. The Sure callback replaces the
     * reference, and only pages refreshed afterwards through updateTextView see the new object.
     */
    private ReformMangerScreenDto mangerScreenDto = new ReformMangerScreenDto();
    /**
     * Holds the transaction begun in onCreateView so that the filter-button branch of onClick can
     * reuse it.
     */
    private FragmentTransaction beginTransaction;
    private RelativeLayout rlSearch;
    private TextView tvSearchResult;
    private ImageView ivExport;
    private ImageView ivRight;
    private ImageView ivReturn;
    /**
     * Because it is static, the last listener set through any instance is the one that every
     * instance's export dialog calls.
     */
    private static ExportClickListener exportClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated against the container but not attached, because the fragment
        // manager attaches the returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reform_manger, container, false);

        // commitAllowingStateLoss lets the panel be added even if the host state was already
        // saved, rather than throwing.
        beginTransaction = getChildFragmentManager().beginTransaction();
        screenFragment = new ReformScreenFragment();
        beginTransaction.add(R.id.fl_screen,screenFragment,ReformScreenFragment.class.getSimpleName());
        beginTransaction.commitAllowingStateLoss();
        // Sure replaces the shared filter object, and both buttons only hide the panel. The panel
        // also posts the filter on the event bus, which reloads the current page with it.
        screenFragment.setOnClickListener(new ReformScreenFragment.OnClickListener() {
            @Override
            public void onClickSure(ReformMangerScreenDto screenDto) {
                mangerScreenDto=screenDto;
                flScreeen.setVisibility(View.GONE);
            }

            @Override
            public void onClickCancel() {
                flScreeen.setVisibility(View.GONE);
            }
        });
        // getArguments() must be non-null here. A missing boolean reads as false and a missing
        // string as null.
        isHideBusiness = getArguments().getBoolean("isHideBusiness");
        bussinessType = getArguments().getString("bussinessType");
        initData();

        // initView must run first, because initVp uses vpReform and the header views are needed
        // once page changes start calling updateTextView.
        initView(view);
        initVp();
        return view;
    }

    private void initData() {
    }

    private void initView(View view) {
        tb1 = view.findViewById(R.id.ll_reform_tb1);
        tb2 = view.findViewById(R.id.ll_reform_tb2);
        tb3 = view.findViewById(R.id.ll_reform_tb3);
        tvReforming = view.findViewById(R.id.tv_reforming);
        tvChecking = view.findViewById(R.id.tv_checking);
        tvChecked = view.findViewById(R.id.tv_checked);
        viewReforming = view.findViewById(R.id.view_reforming);
        viewChecking = view.findViewById(R.id.view_checking);
        viewChecked = view.findViewById(R.id.view_checked);
        vpReform = view.findViewById(R.id.vp_reform);
        flScreeen = view.findViewById(R.id.fl_screen);
        ivExport = view.findViewById(R.id.iv_reform_manager_export);
        ivExport.setImageResource(UniversalImageUtils.getInstance().getIconExportDark());
        ivRight = view.findViewById(R.id.iv_reform_manager_right);
        ivRight.setImageResource(UniversalImageUtils.getInstance().getIconFilterDark());
        ivReturn = view.findViewById(R.id.iv_reform_manager_return);
        ivReturn.setImageResource(UniversalImageUtils.getInstance().getIconBackDark());
        rlSearch = view.findViewById(R.id.rl_reform_search);
        tvSearchResult = view.findViewById(R.id.tv_reform_search_result);
        tb1.setOnClickListener(this);
        tb2.setOnClickListener(this);
        tb3.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivExport.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
    }

    /**
     * Builds the pages in the order reforming, checking, checked. Each gets the same two settings,
     * two empty strings and the initial shared filter object.
     */
    private void initVp() {
        fragments = new ArrayList<>();
        reformingFragment = new ReformingFragment();
        reformingFragment.setData(isHideBusiness, bussinessType,"","",mangerScreenDto);
        checkingFragment = new CheckingFragment();
        checkingFragment.setData(isHideBusiness, bussinessType,"","",mangerScreenDto);
        checkedFragment = new CheckedFragment();
        checkedFragment.setData(isHideBusiness, bussinessType,"","",mangerScreenDto);
        fragments.add(reformingFragment);
        fragments.add(checkingFragment);
        fragments.add(checkedFragment);
        ReformFragmentAdapter adapter = new ReformFragmentAdapter(getChildFragmentManager(), fragments);
        vpReform.setAdapter(adapter);
        // The listener is registered after the adapter is set, so every later page change, whether
        // from a swipe or from setCurrentItem, goes through onPageSelected.
        vpReform.addOnPageChangeListener(this);
        vpReform.setCurrentItem(0, false);
    }


    @Override
    public void onClick(View v) {
        // Tab taps go to the same method that swipes reach through onPageSelected, so both paths
        // style the headers the same way.
        if (v.getId() == R.id.ll_reform_tb1) {
            updateTextView(0);
        } else if (v.getId() == R.id.ll_reform_tb2) {
            updateTextView(1);
        } else if (v.getId() == R.id.ll_reform_tb3) {
            updateTextView(2);
        } else if (v.getId() == R.id.iv_reform_manager_right) {
            if (screenFragment == null) {
                screenFragment = new ReformScreenFragment();
                beginTransaction.add(R.id.fl_screen, screenFragment, ReformScreenFragment.class.getSimpleName());
                beginTransaction.commitAllowingStateLoss();
            } else {
                // This re-shows the panel that was added in onCreateView. Both panel callbacks
                // hide it again by setting the frame to GONE.
                flScreeen.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.iv_reform_manager_return) {
            getActivity().finish();
        } else if (v.getId() == R.id.rl_reform_search) {
            // The search screen receives the same two argument values that the list pages use.
            ReformSearchStoreActivity.startActivity(getActivity(), isHideBusiness, bussinessType);
            //导出
        } else if (v.getId() == R.id.iv_reform_manager_export) {
            // The export confirmation uses a custom layout. Only the confirm button reaches the
            // export listener, and both buttons close the dialog.
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            final View dialog = LayoutInflater.from(getContext()).inflate(R.layout.export_dialog, null);

            final android.app.AlertDialog t = builder.create();
            TextView tvOK = (TextView) dialog.findViewById(R.id.dialog_confirm);
            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No listener may have been set yet, so confirming then just closes the
                    // dialog.
                    if(exportClickListener!=null){
                        exportClickListener.exportClick();
                    }
                    t.dismiss();
                }
            });
            TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    t.dismiss();
                }
            });
            // Content is set after show() because AlertDialog installs its own layout when it is
            // first shown, which would replace content set earlier.
            t.show();
            t.getWindow().setContentView(dialog);
            // The width is 285dp converted to pixels for the device, and the height wraps the
            // custom layout.
            t.getWindow().setLayout(Utils.dp2px(getContext(),285),WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setListener(ExportClickListener onClickListener) {
        this.exportClickListener = onClickListener;
    }

    public interface ExportClickListener{
        void exportClick();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTextView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Switching to a different page makes setCurrentItem fire onPageSelected, which calls this
     * method again with the same position. For example, tapping the third tab while on page 0 runs
     * updateTextView(2), then setData, then setCurrentItem(2). That fires onPageSelected(2), which
     * runs updateTextView(2) again: setData repeats, setCurrentItem(2) no longer changes the page,
     * and the headers are styled twice. Positions outside 0–2 only update the panel.
     */
    private void updateTextView(int position) {
        if(screenFragment!=null){
            // The panel is told which page is now current, always with the flag set to true.
            screenFragment.isShowDateLine(position,true);
        }
        // The selected header is drawn green at 18sp with its underline shown. The other two are
        // drawn grey at 16sp with their underlines hidden.
        if (position == 0) {
            reformingFragment.setData(isHideBusiness, bussinessType,"","",mangerScreenDto);
            vpReform.setCurrentItem(0, false);
            tvReforming.setTextColor(getResources().getColor(R.color.color_04A174));
            tvReforming.setTextSize(18);
            viewReforming.setVisibility(View.VISIBLE);

            tvChecking.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecking.setTextSize(16);
            viewChecking.setVisibility(View.GONE);

            tvChecked.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecked.setTextSize(16);
            viewChecked.setVisibility(View.GONE);
        } else if (position == 1) {
            // The page receives whatever filter object is current, which is the one from Sure if
            // the panel was confirmed since the last refresh.
            checkingFragment.setData(isHideBusiness, bussinessType,"","",mangerScreenDto);
            vpReform.setCurrentItem(1, false);
            tvChecking.setTextColor(getResources().getColor(R.color.color_04A174));
            tvChecking.setTextSize(18);
            viewChecking.setVisibility(View.VISIBLE);

            tvChecked.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecked.setTextSize(16);
            viewChecked.setVisibility(View.GONE);

            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        } else if (position == 2) {

            // The same pattern applies to the third page, position 2.
            checkedFragment.setData(isHideBusiness, bussinessType,"","",mangerScreenDto);
            vpReform.setCurrentItem(2, false);
            tvChecked.setTextColor(getResources().getColor(R.color.color_04A174));
            tvChecked.setTextSize(18);
            viewChecked.setVisibility(View.VISIBLE);

            tvChecking.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecking.setTextSize(16);
            viewChecking.setVisibility(View.GONE);

            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume is paired with onPause, so no events arrive while the
        // fragment is paused.
        EventControler.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is the counterpart of the registration in onResume, so the fragment stays off the
        // bus while it is paused or destroyed.
        EventControler.getDefault().unregister(this);
    }

    /**
     * Delivered through the bus registration made in onResume. A business type that is null, empty
     * or "2" shows the panel's date row, and any other value such as "1" hides it. The position
     * passed is always 0.
     */
    public void onEventMainThread(ChangeItemChooseEvent event) {
        if (screenFragment != null) {
            if (event.businessType == null || event.businessType.equals("") || event.businessType.equals("2")) {
                screenFragment.isShowDateLine(0,true);
            } else {
                screenFragment.isShowDateLine(0,false);
            }
        }else {
            screenFragment.isShowDateLine(0,false);
        }

    }
}
