/*
 * Lets the user pick who a notice goes to: a panel slides up over a dimmed background, and once a
 * choice comes back a store list or a people list fills the area under the title bar. The panel
 * starts parked off-screen below its place. showDialog and hideDialog slide it by animating
 * translationY, and isShowing stops either one from running twice. Choices arrive as event-bus
 * events on the main thread; registering in initView and unregistering in onDestroy bracket every
 * such update. Back and the title's left button go to the notice-creation screen only while the
 * panel is closed; otherwise they close the area chooser first, then the panel.
 */
package com.jh.intelligentcommunicate.activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.eventbus.ChooseAreaEventBus;
import com.jh.intelligentcommunicate.eventbus.FinishCommunicateChooseStoreNewActivity;
import com.jh.intelligentcommunicate.eventbus.IsShowDialogEventBus;
import com.jh.intelligentcommunicate.eventbus.SendChooseTypeDataEventBusBean;
import com.jh.intelligentcommunicate.fragments.PeopleResultFragment;
import com.jh.intelligentcommunicate.fragments.StroeResultFragment;
import com.jh.intelligentcommunicate.views.CommunicateChooseDialogView;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

/**
 * 通告选门店弹框
 */
public class CommunicateChooseStoreNewActivity extends JHFragmentActivity implements View.OnClickListener {
    private FrameLayout content_container;//内容区域
    private TextView tv_no_data;//无数据提示
    private JHTitleBar jb_head;//标题
    private CommunicateChooseDialogView communicate_view;
    private View frame_bg;
    /**
     * Tracks whether the city chooser inside the panel is open, so the back key closes that before
     * the panel itself.
     */
    private boolean isShowArea = false;
    boolean isShowing = false;//弹框是否在显示
    /**
     * Guards communicate_view.init so it runs once, on the first showDialog, after the title and
     * hint have real measured heights.
     */
    boolean isInit = false;//是否已经初始化城市和门店数据
    /**
     * Set once a type event arrives; after that onNewIntent no longer reopens the panel.
     */
    private boolean isSelected;//是否选择了门店或人

    //选择门店列表
    private StroeResultFragment stroeResultFragment;
    //选择人员列表
    private PeopleResultFragment peopleResultFragment;


    /**
     * Duration in milliseconds shared by the slide and the fade, both when opening and when
     * closing.
     */
    private int animTime = 400;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in force when the window and layout are
        // built.
        setTheme(R.style.Base_Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_people_new);
        initView();
        setListener();

    }

    private void initView() {
        jb_head = findViewById(R.id.jb_head);
        frame_bg = findViewById(R.id.frame_bg);
        communicate_view = findViewById(R.id.communicate_view);
        tv_no_data = findViewById(R.id.tv_no_data);
        content_container = findViewById(R.id.content_container);

        /**控件加载完毕后显示Dialog*/
        tv_no_data.post(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        });

        UmengUtils.onEvent(this, UmengConstant.intelligent_communicate_task,
                UmengConstant.intelligent_communicate_select_notity_person);
        // Registered here so the onEventMainThread handlers below receive events for the whole
        // life of the screen.
        EventControler.getDefault().register(this);
    }

    private void setListener() {
        // Places the panel one screen height down, off-screen; showDialog animates translationY to
        // 0 to bring it to its layout position.
        communicate_view.setY(DisplayUtils.getHeight(this));
        jb_head.setTitleText("选择通知对象");
        jb_head.setRightImg(UniversalImageUtils.getInstance().getIconFilterDark(), true);
        jb_head.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                if (!isShowing) {
                    jumpToCreateNoticeActivity();
                }
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {
                // The soft keyboard is hidden before the panel is toggled open or closed.
                hideKeyBoard(CommunicateChooseStoreNewActivity.this, jb_head);
                if (isShowing) {
                    hideDialog();
                } else {
                    showDialog();
                }
            }
        });

        // Tapping the dimmed background closes the panel; taps are ignored while it is already
        // closed.
        frame_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing) {
                    hideDialog();
                }
            }
        });
    }

    //跳转回到创建通告页面
    private void jumpToCreateNoticeActivity() {
        NewlyNoticeActivity.startActivity(this);
        // The push animations apply to the transition into the notice-creation screen.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    /**
     * 启动页面的方法
     */
    public static void startChoosePeopleActivity(Context mContext) {
        Intent intent = new Intent(mContext, CommunicateChooseStoreNewActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 显示Dialog的方法
     */
    private void showDialog() {
        // init receives the title height plus the hint height; for example, a 150px title and a
        // 60px hint pass 210.
        if (!isInit) {
            isInit = true;
            /**
             * 需要计算View的总高度
             * */
            communicate_view.init(this, jb_head.getHeight() + tv_no_data.getHeight());
        }
        // Repeat calls while open return here, so a running animation is not restarted; the
        // one-time init above has still run.
        if (isShowing) {
            return;
        }
        isShowing = !isShowing;
        // The background is made visible before its alpha animates to 1 so that the fade-in can be
        // seen.
        frame_bg.setVisibility(View.VISIBLE);
        /**第一步展开View*/
        ObjectAnimator animator = ObjectAnimator.ofFloat(communicate_view, "translationY", 0);
        animator.setDuration(animTime);
        animator.start();
        /**第二步将背景变为灰色背景*/
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(frame_bg, "alpha", 1);
        animator1.setDuration(animTime);
        animator1.start();

    }

    /**
     * 隐藏Dialog的方法
     */
    private void hideDialog() {
        if (!isShowing) {
            return;
        }
        isShowing = !isShowing;
        // The background disappears at once, but its alpha is still taken to 0 so that the next
        // showDialog fades it in from transparent.
        frame_bg.setVisibility(View.GONE);
        /**第一步收起View*/
        ObjectAnimator animator = ObjectAnimator.ofFloat(communicate_view, "translationY", DisplayUtils.getHeight(this));
        animator.setDuration(animTime);
        animator.start();
        /**第二步将背景变为透明*/
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(frame_bg, "alpha", 0);
        animator1.setDuration(animTime);
        animator1.start();


    }


    /**
     * 关闭当前Activity的EventBus
     *
     * @param bean
     */
    public void onEventMainThread(FinishCommunicateChooseStoreNewActivity bean) {
        finish();
    }

    /**
     * 展示选中的类型数据
     *
     * @param bean
     */
    public void onEventMainThread(SendChooseTypeDataEventBusBean bean) {
        // Type 1 shows the store list and any other value shows the people list; the panel is
        // closed before the list switches.
        if (bean == null) return;
        tv_no_data.setVisibility(View.GONE);
        content_container.setVisibility(View.VISIBLE);
        hideDialog();
        if (bean.getType() == 1) {
            showChooseStoreFragment();
        } else {
            showChoosePeopleFragment();
        }
        // Marks that a choice exists, which stops onNewIntent from reopening the panel.
        isSelected = true;
    }

    /**
     * 选择城市
     *
     * @param event
     */
    public void onEventMainThread(ChooseAreaEventBus event) {
        // The flag mirrors the chooser's visibility so the back key knows which layer to close
        // first.
        communicate_view.showChooseAreaView(event.isShow());
        isShowArea = event.isShow();
    }

    /***
     * 隐藏弹框
     * @param event
     */
    public void onEventMainThread(IsShowDialogEventBus event) {
        if (isShowing) {
            hideDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first press is handled here: with the panel closed the user leaves for
                // the notice screen; with the area chooser open only the chooser closes; otherwise
                // the panel hides. Returning false skips super, so the default back handling does
                // not run.
                if (event.getRepeatCount() == 0) {// 点击一次
                    if (!isShowing) {
                        jumpToCreateNoticeActivity();
                    } else {
                        if (isShowArea) {
                            communicate_view.showChooseAreaView(false);
                            isShowArea = false;
                        } else {
                            hideDialog();
                        }
                    }
                    return false;
                }
                // Held-key repeats fall through to the default handling.
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frame_bg && isShowing) {
            hideDialog();
        }
    }

    /**
     * Uses the window token of the given view, so any view attached to this window works.
     */
    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //选择门店的接口
    private void showChooseStoreFragment() {
        // The other list is hidden, not removed, so it keeps its state; the store fragment is
        // added to content_container the first time and only shown afterwards.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (peopleResultFragment != null) {
            transaction.hide(peopleResultFragment);
        }

        if (stroeResultFragment == null) {
            stroeResultFragment = StroeResultFragment.getInstance();
            transaction.add(R.id.content_container, stroeResultFragment);
        } else {
            transaction.show(stroeResultFragment);
        }
        transaction.commit();
    }

    //选择员工的接口
    private void showChoosePeopleFragment() {
        // Mirror of showChooseStoreFragment with the roles of the two fragments swapped.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (stroeResultFragment != null) {
            transaction.hide(stroeResultFragment);
        }

        if (peopleResultFragment == null) {
            peopleResultFragment = PeopleResultFragment.getInstance();
            transaction.add(R.id.content_container, peopleResultFragment);
        } else {
            transaction.show(peopleResultFragment);
        }
        transaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a new intent reaches this existing instance before anything was chosen, the panel
        // opens again; showDialog's own guard prevents a second animation.
        if(!isSelected)
            showDialog();
    }
}
