/*
 * Builds a full-width panel of a given height with a two-tab pager, for choosing a store or a
 * people group, plus a separate area-picker overlay. init must be called once with the hosting
 * FragmentActivity. It inflates the layout, wires up the views, sets up the tabs and attaches the
 * inflated view, and only then adds ChooseAreaFragment into fl_area. The area fragment reports
 * back through the ChooseAreaFragment.OnClickListener methods. A confirmed area list is forwarded
 * to the store fragment, and both confirm and cancel post ChooseAreaEventBus(false). The bottom
 * button posts IsShowDialogEventBus, and showChooseAreaView toggles the overlay.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.publicintelligentsupersion.views.NoScrollViewPager;
import com.jh.intelligentcommunicate.adapter.TabPagerAdapter;
import com.jh.intelligentcommunicate.dto.result.GetUserAreaQueryRes;
import com.jh.intelligentcommunicate.eventbus.ChooseAreaEventBus;
import com.jh.intelligentcommunicate.eventbus.IsShowDialogEventBus;
import com.jh.intelligentcommunicate.fragments.ChooseAreaFragment;
import com.jh.intelligentcommunicate.fragments.CommunicateChoosePeopleFragment;
import com.jh.intelligentcommunicate.fragments.CommunicateChooseStoreFragment;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CommunicateChooseDialogView extends LinearLayout implements ChooseAreaFragment.OnClickListener{
    private SlidingTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private Button btn;
    private FragmentActivity activity;
    /**
     * Pager pages in tab order, parallel to mTitleList: index 0 is the store fragment, index 1 the
     * people fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TextView tv_choose_title;
    /**
     * Created by initAreaFragment; showChooseAreaView creates it again if it is null.
     */
    private ChooseAreaFragment areaFragment;
    private CommunicateChooseStoreFragment storeFragment;
    private FrameLayout flArea;
    private FrameLayout flStore;
    /**
     * Holds only the transaction from initAreaFragment; initStoreFragment uses its own local
     * transaction.
     */
    private FragmentTransaction beginTransaction;
    /**
     * Set through the isHaveAreaData callback and false until that arrives, which makes
     * showChooseAreaView show a toast instead of the overlay.
     */
    private boolean isHaveAreaData;

    public CommunicateChooseDialogView(Context context) {
        super(context);
    }

    public CommunicateChooseDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommunicateChooseDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The inflated root gets the screen width from DisplayUtils and the caller's height.
     * storeFragment is created before initTabConfig because that method places it in the pager as
     * page 0.
     */
    public void init(FragmentActivity activity, int height) {
        this.activity = activity;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.fragment_dialog_communicate_choose, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.getWidth(getContext()), height));
        storeFragment = new CommunicateChooseStoreFragment();
        initView(inflate);
        setListener();
        initTabConfig();
        addView(inflate);
        // Runs after addView, so fl_area is already in the window's view hierarchy when the
        // fragment transaction executes.
        initAreaFragment();
    }

    /**
     * Adds storeFragment into fl_store with commitAllowingStateLoss, so the commit is not refused
     * after the activity has saved its state, though the change may then be lost on restore.
     */
    private void initStoreFragment() {

      FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fl_store,storeFragment);
        beginTransaction.commitAllowingStateLoss();
        beginTransaction.show(storeFragment);
    }

    private void setListener() {
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              EventControler.getDefault().post(new IsShowDialogEventBus());
            }
        });
    }

    /**
     * Creates a new ChooseAreaFragment on each call, adds it to fl_area and registers this view as
     * its listener. Its results then arrive in onClickSure, onClickCancel and isHaveAreaData.
     */
    private void initAreaFragment() {
        beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        areaFragment = new ChooseAreaFragment();
        beginTransaction.add(R.id.fl_area,areaFragment);
        beginTransaction.commitAllowingStateLoss();
        beginTransaction.show(areaFragment);
        // The commit is asynchronous, so setting the listener right after it still comes before
        // the fragment's lifecycle callbacks run.
        areaFragment.setOnClickListener(this);
    }

    /**
     * Titles and pages are added in matching order, so tab i shows fragments.get(i); the adapter
     * uses the activity's FragmentManager.
     */
    private void initTabConfig() {
        mTitleList.add("选择门店");//添加tab名称
        mTitleList.add("选择人员分组");//添加tab名称
        fragments.add(storeFragment);
        fragments.add(CommunicateChoosePeopleFragment.getInstance());
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(),mTitleList,fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With two pages, a limit of one keeps the other page alive while either is shown.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setViewPager(mViewPager);
        // Deferred with post so the title views exist after layout; tab 0 starts selected, so it
        // gets the same 18sp bold style that onTabSelect gives a selected tab.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                mTabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyles every title: the selected one 18sp bold, the rest 16sp normal. If any
                // title view is missing, the whole pass stops, and later tabs keep their old
                // style.
                for (int i = 0;i<mTitleList.size(); i++){
                    final TextView text = mTabLayout.getTitleView(i);
                    if(text==null){
                        return;
                    }
                    if (position == i) {
                        text.post(new Runnable() {
                            @Override
                            public void run() {
                                text.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                                text.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                        });

                    }else {
                        text.post(new Runnable() {
                            @Override
                            public void run() {
                                text.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                                text.setTypeface(Typeface.DEFAULT);
                            }
                        });

                    }
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Works on a Material TabLayout rather than the SlidingTabLayout used above. After layout it
     * reads each tab view's private mTextView through reflection and gives it single-line
     * IntelligentTabText styling. It then sizes the tab to its text width, with equal side margins
     * that centre it within half the screen.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip
                    LinearLayout mTabStrip =(LinearLayout) tabLayout.getChildAt(0);
                    // Holds half the screen width, the slot each tab is centred in.
                    int screenWidth = DisplayUtils.getWidth(activity)/2;
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        mTextView.setMaxLines(1);
                        mTextView.setTextAppearance(tabLayout.getContext(), R.style.IntelligentTabText);
                        tabView.setPadding(0, 0, 0, 0);
                        //使用文字的宽度作为TabView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs, giving the text's natural
                            // width when it has not been laid out yet.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        //根据半屏宽度来计算需要设置的 leftMargin rightMargin
                        params.leftMargin = (screenWidth - width)/2 - 10;
                        params.rightMargin = (screenWidth - width)/2 - 10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                    }

                catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
        
    }
    /**
     * Looks views up in the inflated layout passed in, which works before that layout is attached
     * to this view.
     */
    private void initView(View view) {
        mTabLayout =  view.findViewById(R.id.tl_type);
        mViewPager =  view.findViewById(R.id.vp_content);
        flArea = view.findViewById(R.id.fl_area);
        btn = view.findViewById(R.id.btn);
        flStore = view.findViewById(R.id.fl_store);
        tv_choose_title = view.findViewById(R.id.tv_choose_title);
        // An empty listener still makes the title clickable, so taps on it are consumed here
        // instead of reaching whatever lies behind.
        tv_choose_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Posts ChooseAreaEventBus(false) first, then passes the chosen areas to the store fragment,
     * which exists once init has run.
     */
    @Override
    public void onClickSure(List<GetUserAreaQueryRes.ContentBean> list) {
        EventControler.getDefault().post(new ChooseAreaEventBus(false));
        if(storeFragment != null){
            storeFragment.setAreaData(list);
        }
    }

    /**
     * Posts the same event as a confirmation but leaves the store fragment's areas unchanged.
     */
    @Override
    public void onClickCancel() {
        EventControler.getDefault().post(new ChooseAreaEventBus(false));
    }

    @Override
    public void isHaveAreaData(boolean isHaveAreaData) {
         this.isHaveAreaData = isHaveAreaData;
    }

    /**
     * Showing creates the area fragment again if it is missing, then reveals fl_area only if the
     * fragment has reported data. Otherwise it shows a short "no data" toast and leaves the
     * overlay as it was. Hiding always sets fl_area to GONE.
     */
    public void showChooseAreaView(boolean isShow) {
        if(isShow){
            if(areaFragment == null){
                initAreaFragment();
            }
            if(!isHaveAreaData){
                Toast.makeText(activity,"暂无数据",Toast.LENGTH_SHORT).show();
                return;
            }
            flArea.setVisibility(VISIBLE);

        }else{
            flArea.setVisibility(GONE);
        }
    }
}
