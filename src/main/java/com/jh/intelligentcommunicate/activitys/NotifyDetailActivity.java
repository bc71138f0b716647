/*
 * Shows one released notice in detail: its title, sender, date, content, attachments, links and
 * addresses, plus four tabbed recipient lists split by read and confirm state. onCreate binds the
 * views, then initData starts a detail request on NotifyDetailPresenter. The success callback
 * fills the views and rebuilds the tabs through initTabConfig. An area filter fragment slides in
 * over the page from the title bar's right button, and its FilterEventBusData reply stores
 * locationId and reloads the detail with it. Event-bus messages from the tab fragments update tab
 * counts and the select-all bar, and taps on that bar post events back to them.
 */
package com.jh.intelligentcommunicate.activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.adapter.AddressAdapter;
import com.jh.intelligentcommunicate.adapter.LinkAdapter;
import com.jh.intelligentcommunicate.adapter.NotifyDetailAdapter;
import com.jh.intelligentcommunicate.adapter.TabPagerAdapter;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.dto.result.GetNotifyDetailRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;
import com.jh.intelligentcommunicate.eventbus.FilterEventBusData;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshDataEventBusBean;
import com.jh.intelligentcommunicate.eventbus.NoticeDetailsRefreshFragmentDataEventBusBean;
import com.jh.intelligentcommunicate.fragments.AreaFilterFragment;
import com.jh.intelligentcommunicate.fragments.NoticeDetailsPeopleListFragment;
import com.jh.intelligentcommunicate.fragments.NoticeDetailsStoreListFragment;
import com.jh.intelligentcommunicate.interfaces.IDownloadFileCallback;
import com.jh.intelligentcommunicate.interfaces.INotifyDetailCallback;
import com.jh.intelligentcommunicate.model.OnNoticeNumberRefreshEvent;
import com.jh.intelligentcommunicate.presenter.NotifyDetailPresenter;
import com.jh.intelligentcommunicate.utils.AttachPreviewUtils;
import com.jh.intelligentcommunicate.utils.NumberUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.intelligentcommunicate.views.EnhanceTabLayout;
import com.jh.intelligentcommunicate.views.MyNestedScrollView;
import com.jh.publicintelligentsupersion.views.NoScrollViewPager;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.views.FullListView;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter callback, attachment click listener, download callback and retry
 * handler for the state view, so every asynchronous result lands back in this activity.
 */
public class NotifyDetailActivity extends JHFragmentActivity implements View.OnClickListener, INotifyDetailCallback, NotifyDetailAdapter.OnItemClickListener, IDownloadFileCallback, IOnStateViewRefresh {
    private TitleBar titleBar;
    private View frame_bg;
    private TextView text_communicate_name, btn_sure, text_store_size;
    private TextView text_commnication_title;
    private TextView text_communicate_date;
    private TextView text_communicate_content;
    private RecyclerView rcy_source;
    private LinearLayout ll_attach, ll_all_pick, ll_bottom;
    private NotifyDetailAdapter aDetailAdapter;
    /**
     * attachType is kept in a field because downloadComplete, which runs after the download
     * dialog, reads the type of the last clicked attachment to choose the video or file viewer.
     */
    private String releaseId, attachType;
    private String isBack;
    /**
     * Local folder for downloaded attachments, ending in a slash, or the empty string when
     * external storage is not mounted.
     */
    private String imageDir;
    private AttachPreviewUtils fl_upload;
    private PbStateView sv_detail;
    private FullListView list_link, list_address;
    private LinearLayout llAddressGroup;
    private EnhanceTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;

    private LinkAdapter mLinkAdapter;

    private AddressAdapter mAddressAdapter;

    private ProgressDialog progress;

    /**
     * Local path of the last clicked attachment, built in onClickItem and read later by the
     * permission callback, the download dialog and downloadFail.
     */
    private String mLocalUrl;

    private NotifyDetailPresenter mPresenter;

    private MyNestedScrollView my_scroll_view;

    private FrameLayout frame_fragment;

    private ImageView iv_all_pick;

    /**
     * Area filter panel, created in initViews but only attached to frame_fragment on the first
     * showDialog call.
     */
    private AreaFilterFragment fragment;

    private boolean isSelected;

    /**
     * Read type last reported by a tab fragment; it is sent back in every refresh event posted
     * from onClick.
     */
    private NoticeTypeEnum noticeTypeEnum = NoticeTypeEnum.ALL;

    /**
     * True while the filter panel is slid in; showDialog and hideDialog check it so repeated calls
     * do not restart their animations.
     */
    public boolean isShowing = false;

    /**
     * Guards the one-time sizing of frame_fragment and the one-time add of the filter fragment in
     * showDialog.
     */
    boolean isInit = false;

    private int animTime = 400;//动画效果时间

    /**
     * Unit suffix for counts, chosen in initTabConfig from the cut type; it stays empty until the
     * first detail response arrives.
     */
    private String unitName = "";//选中的单位家或人


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Base_Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_detail);
        // initViews must run first: it reads releaseId from the intent and binds the views that
        // initData configures and passes to the presenter.
        initViews();
        initData();
        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task, UmengConstant.intelligent_communicate_notify_detail);
        // Registering for events after setup lets the onEventMainThread handlers assume their
        // views already exist; onDestroy unregisters to match.
        EventControler.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果返回键在区域筛选有效，则在区域筛选层次消化掉该事件
        if (fragment.onKeyDown(keyCode, event)) {
            // When the filter panel handles the key, the panel is slid away and the activity skips
            // its default back handling.
            hideDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Updates the count shown on one tab. getPositionWithNoticeType maps the event's read type to
     * the tab index, e.g. SURE with 12 notices sets tab 1 to the formatted "12" plus unitName.
     */
    public void onEventMainThread(OnNoticeNumberRefreshEvent event) {
        if (event == null) {
            return;
        }

        ((TextView) mTabLayout.getTabLayout().getTabAt(getPositionWithNoticeType(event.getReadType())).getCustomView().findViewById(R.id.tab_item_text_info)).setText(NumberUtils.formatNumber(event.getNoticeNumber() + "") + unitName);
    }

    /**
     * Tab indexes follow the fragment order built in initTabConfig: ALL 0, SURE 1, UNSURE 2, and
     * any other type, such as UNREAD, falls through to 3.
     */
    private int getPositionWithNoticeType(NoticeTypeEnum nt) {
        if (NoticeTypeEnum.ALL.getType() == nt.getType()) {
            return 0;
        } else if (NoticeTypeEnum.SURE.getType() == nt.getType()) {
            return 1;
        } else if (NoticeTypeEnum.UNSURE.getType() == nt.getType()) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Area codes from the last filter; null when no area is selected. initTabConfig hands it to
     * the store list fragments so the filter carries into the tabs.
     */
    List<String> locationId;

    /**
     * Rebuilds all four tabs from a detail response. Old tabs are removed, and a fresh set of
     * titles, count labels and fragments is paired index by index, so the three lists must stay
     * the same length and order.
     */
    private void initTabConfig(GetNotifyDetailRes res) {
        // 重置tab控件内容的
        mTabLayout.getTabLayout().removeAllTabs();
        mTabLayout.clearTab();

        List<String> titleList = new ArrayList<>();
        List<String> infoList = new ArrayList<>();
        final List<Fragment> mFragmentList = new ArrayList<>();

        titleList.add("总通知");
        titleList.add("已确认");
        titleList.add("已读");
        titleList.add("未读");

        // Cut type "1" means counting per store, as the comment in getNotifyDetailSuccess notes.
        // It selects both the unit suffix and, below, the store list fragments instead of the
        // people list fragments.
        unitName = "1".equals(res.getCutType()) ? "家" : "人";

        infoList.add(NumberUtils.formatNumber(res.getTotalTxt()) + unitName);
        infoList.add(NumberUtils.formatNumber(res.getReadyTxt()) + unitName);
        infoList.add(NumberUtils.formatNumber(res.getUnTxt()) + unitName);
        infoList.add(NumberUtils.formatNumber(res.getUnRead()) + unitName);

        if ("1".equals(res.getCutType())) {
            mFragmentList.add(NoticeDetailsStoreListFragment.getInstance(NoticeTypeEnum.ALL, releaseId, locationId));
            mFragmentList.add(NoticeDetailsStoreListFragment.getInstance(NoticeTypeEnum.SURE, releaseId, locationId));
            mFragmentList.add(NoticeDetailsStoreListFragment.getInstance(NoticeTypeEnum.UNSURE, releaseId, locationId));
            mFragmentList.add(NoticeDetailsStoreListFragment.getInstance(NoticeTypeEnum.UNREAD, releaseId, locationId));
        } else {
            mFragmentList.add(NoticeDetailsPeopleListFragment.getInstance(NoticeTypeEnum.ALL, releaseId));
            mFragmentList.add(NoticeDetailsPeopleListFragment.getInstance(NoticeTypeEnum.SURE, releaseId));
            mFragmentList.add(NoticeDetailsPeopleListFragment.getInstance(NoticeTypeEnum.UNSURE, releaseId));
            mFragmentList.add(NoticeDetailsPeopleListFragment.getInstance(NoticeTypeEnum.UNREAD, releaseId));
        }

        // Must run before the new adapter is set, so that fragments left in the FragmentManager by
        // the previous adapter do not linger when the tabs are rebuilt.
        clearAdapter();

        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titleList, mFragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // Keeps one page on each side of the current page alive, so a neighbouring tab keeps its
        // list when the user switches back.
        mViewPager.setOffscreenPageLimit(1);

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));

        for (int i = 0; i < titleList.size(); i++) {
            mTabLayout.addTab(titleList.get(i), infoList.get(i));
        }
        // Tabs are added with custom title and count views before linking to the pager, so the
        // count labels exist when OnNoticeNumberRefreshEvent later looks them up by position.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
                // Switching tabs resets the select-all indicator to selected, since the new tab's
                // fragment starts with its own selection state.
                iv_all_pick.setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The select-all and confirm bar is shown only on tabs 2 and 3, the UNSURE and
                // UNREAD lists; on the first two tabs it is hidden.
                if (position != 2 && position != 3) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Empties the FragmentManager's internal mAdded list and mActive SparseArray through
     * reflection, but only when a pager adapter is already set. If either field is absent or of
     * another type, the exception is printed and the method returns without clearing anything
     * more.
     */
    public void clearAdapter() {
        if (mViewPager.getAdapter() != null) {
            FragmentManager fm = getSupportFragmentManager();
            Class mFragmentManager = fm.getClass();
            try {

                Field mAdded = mFragmentManager.getDeclaredField("mAdded");
                mAdded.setAccessible(true);
                ((ArrayList) mAdded.get(fm)).clear();

                Field mActive = mFragmentManager.getDeclaredField("mActive");
                mActive.setAccessible(true);
                ((SparseArray) mActive.get(fm)).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point for other screens; both extras are read back in initViews.
     */
    public static void startActivity(Context context, String releaseId, String isBack) {
        Intent intent = new Intent(context, NotifyDetailActivity.class);
        intent.putExtra("releaseId", releaseId);
        intent.putExtra("isBack", isBack);
        context.startActivity(intent);
    }

    private void initData() {
        mPresenter = new NotifyDetailPresenter(this);
        mPresenter.setReleaseId(releaseId);
        aDetailAdapter = new NotifyDetailAdapter(this);
        aDetailAdapter.setmListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcy_source.setLayoutManager(manager);
        rcy_source.addItemDecoration(new SpacesItemDecoration(20));
        rcy_source.setAdapter(aDetailAdapter);
        mAddressAdapter = new AddressAdapter(this);
        // Map images span the screen width minus a margin dimension, e.g. a 1080 px screen minus a
        // 60 px margin gives 1020 px.
        mAddressAdapter.setMapImgWidth(getAndroiodScreenProperty() - (int) (getResources().getDimension(R.dimen.communicate_notify_feedback_mtop)));
        mLinkAdapter = new LinkAdapter(this);
        list_address.setAdapter(mAddressAdapter);
        list_link.setAdapter(mLinkAdapter);

        // The loading dialog stays up until getNotifyDetailSuccess or getNotifyDetailFail hides
        // it.
        showLoadDataMes("");
        // A null argument requests the detail without any area filter.
        mPresenter.getReleaseDetail(null);

    }

    private void initViews() {
        releaseId = getIntent().getStringExtra("releaseId");
        isBack = getIntent().getStringExtra("isBack");
        fragment = new AreaFilterFragment();
        fragment.setReleaseId(releaseId);

        // The attachment folder is created once if missing; with no mounted storage imageDir stays
        // empty, so local paths become bare file names.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imageDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/jhAttach/";
            File file = new File(imageDir);
            if (!file.exists()) {
                file.mkdir();
            }
        } else {
            imageDir = "";
        }

        titleBar = (TitleBar) findViewById(R.id.title_bar_view);
        text_commnication_title = (TextView) findViewById(R.id.text_commnication_title);
        text_communicate_name = (TextView) findViewById(R.id.text_communicate_name);
        text_communicate_date = (TextView) findViewById(R.id.text_communicate_date);
        text_communicate_content = (TextView) findViewById(R.id.text_communicate_content);
        ll_attach = (LinearLayout) findViewById(R.id.ll_attach);
        rcy_source = (RecyclerView) findViewById(R.id.rcy_source);
        fl_upload = (AttachPreviewUtils) findViewById(R.id.fl_upload);
        sv_detail = (PbStateView) findViewById(R.id.sv_detail);
        list_link = (FullListView) findViewById(R.id.list_link);
        list_address = (FullListView) findViewById(R.id.list_address);
        llAddressGroup = (LinearLayout) findViewById(R.id.ll_group_address);

        mTabLayout = (EnhanceTabLayout) findViewById(R.id.mTabLayout);
        frame_bg = findViewById(R.id.frame_bg);
        frame_fragment = (FrameLayout) findViewById(R.id.frame_fragment);
        mViewPager = (NoScrollViewPager) findViewById(R.id.mViewPager);
        my_scroll_view = (MyNestedScrollView) findViewById(R.id.my_scroll_view);

        // Posted so that it runs after the first layout pass, when the scroll view and tab layout
        // have real heights; before layout both would read 0.
        my_scroll_view.post(new Runnable() {
            @Override
            public void run() {
                setViewPagerHeigh();
            }
        });

        titleBar.setTitle("通知详情");
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {

            @Override
            public void onRightClick() {
                // The right title button toggles the filter panel; the filter icon is set on it
                // only when the response allows area filtering by store.
                if (isShowing) {
                    hideDialog();
                } else {
                    showDialog();
                }

            }

            @Override
            public void onLeftClick() {
                finish();

            }

            @Override
            public void onCenterClick() {

            }
        });

        fl_upload.setDownloadCallback(this);
        sv_detail.setOnStateViewRefresh(this);

        ll_all_pick = (LinearLayout) findViewById(R.id.ll_all_pick);
        iv_all_pick = (ImageView) findViewById(R.id.iv_all_pick);
        text_store_size = (TextView) findViewById(R.id.text_store_size);
        btn_sure = (TextView) findViewById(R.id.btn_sure);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        btn_sure = (TextView) findViewById(R.id.btn_sure);

        // Starts as selected, matching the state initTabConfig sets on every tab change.
        iv_all_pick.setSelected(true);
        btn_sure.setOnClickListener(this);
        ll_all_pick.setOnClickListener(this);
        frame_bg.setOnClickListener(this);

    }

    /**
     * Slides the filter panel in. On the first call the container is sized to screen height minus
     * the title bar, e.g. 1920 - 150 = 1770 px, and the fragment is added. It then animates
     * translationY to 0 and fades the backdrop in over animTime ms.
     */
    private void showDialog() {

        if (!isInit) {
            isInit = true;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame_fragment.getLayoutParams();
            params.height = getResources().getDisplayMetrics().heightPixels - titleBar.getHeight();
            frame_fragment.setLayoutParams(params);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_fragment, fragment).commit();

        }

        if (isShowing) {
            return;
        }

        // Only reached when isShowing was false, so this sets it to true.
        isShowing = !isShowing;

        frame_bg.setVisibility(View.VISIBLE);

        ObjectAnimator anim = ObjectAnimator.ofFloat(frame_fragment, "translationY", 0);
        anim.setDuration(animTime);
        anim.start();

        ObjectAnimator.ofFloat(frame_bg, "alpha", 1).setDuration(animTime).start();

    }


    /**
     * Reverses showDialog: the backdrop is hidden at once and the panel is moved down by the value
     * from DisplayUtils.getHeight. Calls while the panel is hidden do nothing.
     */
    private void hideDialog() {

        if (!isShowing) {
            return;
        }

        isShowing = !isShowing;

        frame_bg.setVisibility(View.GONE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(frame_fragment, "translationY", DisplayUtils.getHeight(this));
        anim.setDuration(animTime);
        anim.start();

        ObjectAnimator.ofFloat(frame_bg, "alpha", 0).setDuration(animTime).start();
    }

    /**
     * 设置ViewPager高度
     */
    private void setViewPagerHeigh() {
        // The pager fills the scroll view below the tab bar, e.g. 1800 px minus a 120 px tab bar
        // gives 1680 px.
        int height = my_scroll_view.getHeight() - mTabLayout.getHeight();

        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mViewPager.requestLayout();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_sure == id) {
            // The confirm button posts the current select-all state with true as the second flag;
            // the toggle below posts false, so the two taps can be told apart by the fragments.
            EventControler.getDefault().post(new NoticeDetailsRefreshFragmentDataEventBusBean(iv_all_pick.isSelected(), true, noticeTypeEnum));

        } else if (R.id.ll_all_pick == id) {
            // The indicator is flipped before posting, so the event carries the new state.
            iv_all_pick.setSelected(!iv_all_pick.isSelected());
            EventControler.getDefault().post(new NoticeDetailsRefreshFragmentDataEventBusBean(iv_all_pick.isSelected(), false, noticeTypeEnum));

        } else if (R.id.frame_bg == id) {
            // Tapping the dimmed backdrop closes the filter panel.
            if (isShowing) {
                hideDialog();
            }

        }
    }

    /**
     * The dialog is built once with a fixed loading text and reused on later calls.
     */
    public void showLoadDataMes(String mes) {
        if(progress==null){
            progress = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progress.show();
    }

    public void hidenLoadDataMes() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * 区域事件
     *
     * @param i 事件类
     */
    public void onEventMainThread(FilterEventBusData i) {
        // Turns the filter selection into location codes. Level "4" uses the first selected area's
        // own code; level "3" collects every level "4" code under the current area. Any other
        // level leaves an empty list, and no selection at all sets null.
        locationId = new ArrayList<>();
        if (i.getSearchAreaList() != null && i.getSearchAreaList().size() > 0) {
            List<AreaInfoData> searchAreaList = i.getSearchAreaList();
            NotifyDetailPresenter presenter = new NotifyDetailPresenter(this);
            if (searchAreaList.get(0).getLevel().equals("4")) {
                // 如果当前筛选的类别为家地址
                locationId.add(searchAreaList.get(0).getCode());
            } else if (searchAreaList.get(0).getLevel().equals("3")) {
                // 如果当前的筛选的类别为小区
                for (AreaInfoData area : i.getCurrentAreaInfoMessage().getContent()) {
                    if (area.getLevel().equals("4")) {
                        locationId.add(area.getCode());
                    }
                }
            }
            presenter.setLocationIds(locationId);
        } else {

            locationId = null;
        }
        // The panel closes and the detail reloads with the chosen codes; the response then
        // rebuilds the tabs, which read locationId from the field.
        hideDialog();
        showLoadDataMes("");
        mPresenter.getReleaseDetail(locationId);
    }

    @Override
    public void getNotifyDetailSuccess(GetNotifyDetailRes res) {
        // Fills the header, then attachments, links and addresses, and finally rebuilds the tabs
        // with the new counts.
        hidenLoadDataMes();
        text_commnication_title.setText(res.getTitle());
        String roleName = res.getRoleName();
        String roleStr = "";
        if (!TextUtils.isEmpty(roleName)) {
            // A role is appended in brackets after the nickname, e.g. nickname A with role B shows
            // "A (B)"; with no role only the nickname is shown.
            roleStr = " " + "(" + roleName + ")";
        }
        text_communicate_name.setText(res.getNickName() + roleStr);
        text_communicate_date.setText(res.getSubDate());
        text_communicate_content.setText(res.getContent());

        //支持区域筛选且按门店统计时显示筛选按钮
        if (res.isFilterArea() && "1".equals(res.getCutType())) {
            titleBar.setRightImg(UniversalImageUtils.getInstance().getIconFilterDark());
        }

        if (res.getAttachList() != null && res.getAttachList().size() > 0) {
            // Old attachments are cleared first, so a reload after filtering does not duplicate
            // the list.
            aDetailAdapter.clearData();
            aDetailAdapter.addFileDatas(res.getAttachList());
        } else {
            ll_attach.setVisibility(View.GONE);
        }

        if (res.getLinkUrlInfo() != null && res.getLinkUrlInfo().size() > 0) {
            mLinkAdapter.setData(res.getLinkUrlInfo());
        }

        if (res.getAddressInfo() != null && res.getAddressInfo().size() > 0) {
            mAddressAdapter.setData(res.getAddressInfo());
        } else {
            llAddressGroup.setVisibility(View.GONE);
        }

        initTabConfig(res);
    }

    @Override
    public void getNotifyDetailFail(String msg, boolean isNoNetwork) {
        hidenLoadDataMes();
        BaseToastV.getInstance(this).showToastShort(msg);

        // No network shows the network error state; any other failure shows the empty state only
        // when no attachments were loaded before.
        if (isNoNetwork) {
            sv_detail.setNoNetWorkShow(true);
        } else {
            if (aDetailAdapter.getItemCount() == 0) {
                sv_detail.setNoDataShow(false);
            }
        }
    }

    @Override
    public void onClickItem(final int position) {
        // Builds the local path as imageDir, the last dash-separated part of releaseId, an
        // underscore and the attachment's file name, e.g. releaseId "ab-12" and name "docs/a.pdf"
        // give imageDir + "12_a.pdf".
        String attachName = aDetailAdapter.getFileDatas().get(position).getAttachName();
        attachType = aDetailAdapter.getFileDatas().get(position).getAttachType();
        String attachLink = aDetailAdapter.getFileDatas().get(position).getAttachLink();
        mLocalUrl = imageDir + fileNameOf(releaseId.substring(releaseId.lastIndexOf("-") + 1)) + "_"
                + fileNameOf(attachName);
        // Type "2" attachments are images and open in the image viewer straight from their link,
        // without any download.
        if (attachType.equals("2")) {//图片
            List<String> urlList = new ArrayList<>();
            // Links to the file service are rewritten to its thumbnail endpoint, sized 720x1280 dp
            // converted to pixels.
            if (attachLink.contains("GetFile?fileURL")) {
                int w = dp2px(this, 720);
                int h = dp2px(this, 1280);
                // On a screen density of 2.0 this appends width 1440 and height 2560 before the
                // endpoint name is swapped.
                attachLink += "&width=" + w + "&height=" + h;
                attachLink = attachLink.replace("GetFile?fileURL", "GetImageThumbnail?imgURL");
            }
            urlList.add(attachLink);
            ImageShowActivity.startViewPic(this, urlList, 0);
        } else {//音视频文档
            // 获取读写权限
            JHPermission.getInstance(this).request(new PermissionOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(), new PermissionListener() {
                @Override
                public void onGranted() {
                    // 判断文件是否存在
                    File file = new File(mLocalUrl);
                    if (file.exists()) {
                        // 如果文件存在，用对应的应用打开就是了

                        if (attachType.equals("3")) {
                            // Type "3" attachments open in the video preview; every other stored
                            // file opens in the file preview.
                            VideoPreviewWebActivity.startActivity(NotifyDetailActivity.this, mLocalUrl);
                        } else {
                            startActivity(mLocalUrl);
                        }
                    } else {
                        // 文件不存在，弹出对话框，确定是否下载
                        showDownloadDialog(position);
                    }
                }

                @Override
                public void onDenied(List<String> permissions) {

                }
            });
        }
    }

    /**
     * 取名称中的最后一段作为文件名
     */
    private static String fileNameOf(String name) {
        // Keeps only the last path segment, e.g. "docs/a.pdf" becomes "a.pdf"; null stays null.
        return name == null ? null : new File(name).getName();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 720 dp at density 1.5
        // is 1080.5, giving 1080.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Asks before downloading; on confirm the preview view downloads the attachment at position
     * into mLocalUrl and reports back through downloadComplete or downloadFail.
     */
    private void showDownloadDialog(final int position) {

        CommonDialogBuilder dialog = new CommonDialogBuilder(this);
        dialog.setMessage("预览此文件需要下载，请确定是否下载");
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        fl_upload.setVisibility(View.VISIBLE);
                        AttachList attachListData = aDetailAdapter.getFileDatas().get(position);
                        fl_upload.preview(mLocalUrl, attachListData.getAttachLink(), attachListData.getAttachType());
                    }
                });
        dialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();

    }

    @Override
    public void downloadComplete(String filePath) {
        fl_upload.setVisibility(View.GONE);
        // Uses the attachType saved in onClickItem, so it refers to the last attachment clicked.
        if (attachType.equals("3")) {
            VideoPreviewWebActivity.startActivity(NotifyDetailActivity.this, filePath);
        } else {
            startActivity(filePath);
        }
    }

    @Override
    public void downloadFail() {
        // Removes any partly written file, so the next click does not find it and open an
        // incomplete copy.
        File file = new File(mLocalUrl);
        if (file.exists()) {
            file.delete();
        }
        fl_upload.setVisibility(View.GONE);
    }

    /**
     * Private overload that opens a local file in FilePreviewWebActivity; it is distinct from the
     * Intent-taking startActivity it calls.
     */
    private void startActivity(String filePath) {
        Intent intent = new Intent(this,
                FilePreviewWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filePath", filePath);
        startActivity(intent);
    }

    /**
     * Both retry handlers clear the state view and reload the unfiltered detail.
     */
    @Override
    public void refreshForNoData() {
        sv_detail.hideAllView();
        showLoadDataMes("");
        mPresenter.getReleaseDetail(null);
    }

    @Override
    public void refreshForNoNetWork() {
        sv_detail.hideAllView();
        showLoadDataMes("");
        mPresenter.getReleaseDetail(null);
    }

    /**
     * 获取手机屏幕宽度
     *
     * @return 屏幕宽度（像素）
     */
    public int getAndroiodScreenProperty() {
        // Returns the width in pixels of the default display, used to size the map images.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Sent by a tab fragment after its selection changes. The select-all indicator is on only when
     * all items are chosen, e.g. 5 of 5 is on and 3 of 5 is off; the label shows the selected
     * count with the unit suffix.
     */
    public void onEventMainThread(NoticeDetailsRefreshDataEventBusBean i) {
        if (i == null) {
            return;
        }

        noticeTypeEnum = i.getReadType();

        if (i.getSelectCount() == i.getTotalCount()) {
            iv_all_pick.setSelected(true);
        } else {
            iv_all_pick.setSelected(false);
        }

        text_store_size.setText("已选中" + i.getSelectCount() + unitName);

    }

    /**
     * Gives each attachment item `space` pixels on its left and right, so adjacent items sit twice
     * that far apart; initData passes 20.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }


}
