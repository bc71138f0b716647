/*
 * Renders the profile tab: a user header, a comment red dot, and entries for search, share, app
 * settings and about. onViewCreated finds the views, attaches a cache observer that redraws the
 * header whenever basic user info changes or is cleared, and then draws the header once. The
 * header has three states: logged out, logged in with no cached user, and logged in with user
 * data. The red dot is read from a news component on every draw and every resume; page entry and
 * exit are reported on resume and pause, and the observer is detached in onDestroy.
 */
package com.jh.settingcomponent.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.DependencyManage.MyPersonalPagerReflction;
import com.DependencyManage.ShareReflection;
import com.jh.app.util.BaseToastV;
import com.jh.cache.CacheObjectObserver;
import com.jh.cache.CacheState;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.image.ImageLoader;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.utils.ElementJudgeUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.event.MenuShowEvent;
import com.jh.eventControler.EventControler;
import com.jh.newsinterface.constants.NewsConstants;
import com.jh.newsinterface.interfaces.INewsInterface;
import com.jh.publicshareinterface.interfaces.IShareToOthersView;
import com.jh.searchinterface.contants.SearchContants;
import com.jh.searchinterface.interfaces.ISearchInterface;
import com.jh.settingcomponent.activity.AppAboutActivity;
import com.jh.settingcomponent.activity.AppSettingActivity;
import com.jh.templateinterface.interfaces.IActivityLayout;
import com.jh.ui.JHTopTitle;
import com.jh.ui.interfaces.IWidget;
import com.jh.userinfo.BasicUserInfo;
import com.jh.userinfo.UserInfoController;
import com.jh.utils.WebSpUtil;
import com.pelmedor.commonlib.settingcomponent.R;

/**
 * tab页"我的"
 */

@SuppressLint("NewApi")
public class SettingFragment extends Fragment implements View.OnClickListener {
    /**
     * Text size and color resource id passed to the reflectively created share view to style its
     * title.
     */
    private final int TEXTSIZE = 16;// 字体大小
    private int selectColor = R.color.black_slight;// 字体颜色

    private JHTopTitle jhTopTitle;
    private RelativeLayout userinforl;
    private ImageView userHead;
    private ImageView hasMessage;
    private TextView userName;
    private ImageView  userSex;
    private View view;
    private TextView userSignature;
    private BasicUserInfo user;
    private IShareToOthersView sharetoOtherView;
    /**
     * True by default, meaning the fragment sits in a bottom tab; the argument of the same name
     * overrides it, and false reveals title-bar widget 1.
     */
    private boolean isShowInBottom = true;
    /**
     * Kept in a field so the same instance can be attached again from onClick and detached in
     * onDestroy.
     */
    private CacheObjectObserver basicUserinfoObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A bundle without the key keeps the default of true.
            isShowInBottom = bundle.getBoolean("isShowInBottom", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root is kept in view, which every later findViewById in
        // this class searches.
        view = inflater.inflate(R.layout.setting, null);
        return view;
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initview finds the header views that displayUserInfosData writes, and
        // initUserInfo fills user before the first draw.
        initview();
        initUserInfo();
        displayUserInfosData();
    }

    private void initview() {
        jhTopTitle = view.findViewById(R.id.jhtoptitle_lereturn);
        // Widget 1 is hidden when shown as a bottom tab; otherwise it is made visible and given
        // default click handler 0.
        IWidget iWidget = jhTopTitle.getWidget(1);
        if (isShowInBottom) {
            iWidget.setVisible(View.INVISIBLE);
        } else {
            iWidget.setVisible(View.VISIBLE);
            iWidget.setOnDefaultClickListener(0);
        }
        initUserInfoView();
        share();
        // The search component is looked up at run time on each click; if it is absent, a toast
        // says the feature is unsupported.
        view.findViewById(R.id.search_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ISearchInterface search = (ISearchInterface) ImplerControl.getInstance()
                        .getImpl(SearchContants.SEARCHCOMPONENT, "ISearchInterface", null);
                if(null!=search){
                    search.StartSearchActivity(getActivity());
                }else{
                    BaseToastV.getInstance(getActivity()).showToastShort("不支持此功能！");
                }
            }
        });
        view.findViewById(R.id.btnGoAppSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_Activity(AppSettingActivity.class);
            }
        });
        view.findViewById(R.id.btnGoAppAbout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_Activity(AppAboutActivity.class);
            }
        });
        // The title comes from the more key of the MainMenuView preferences, with a fixed label
        // used when the key is missing or empty.
        String title = getActivity().getSharedPreferences("MainMenuView", getActivity().MODE_PRIVATE).getString("more", "");
        if (TextUtils.isEmpty(title)) {
            jhTopTitle.setText(0, "更多");
        } else {
            jhTopTitle.setText(0, title +"");
        }
    }

    private void initUserInfo() {
        // CHANGEED re-reads the cached user and CLEAR drops it; any other state keeps the current
        // user. Every update ends in a redraw.
        basicUserinfoObserver = new CacheObjectObserver() {
            @Override
            public void update(CacheState cacheState) {
                if (cacheState == CacheState.CHANGEED) {
                    user = UserInfoController.getDefault().getBasicUserInfo();
                    if (user != null) {
                        System.out.println("xyt settingactivity update 观察者更新了  NAME: " + user.getName());
                    } else {
                        System.out.println("xyt settingactivity update 观察者更新了  user == null: ");
                    }
                } else if (cacheState == CacheState.CLEAR) {
                    user = null;
                }

                displayUserInfosData();
            }

            @Override
            public void error(String s) {
            }
        };

        // Returns whatever user is cached right now, possibly null, and attaches the observer so
        // later changes redraw the header.
        user = UserInfoController.getDefault().getBaseAndAttachObserver(basicUserinfoObserver);
    }

    /**
     * Logged out, the header resets under the not-logged-in label. Logged in with no user, it
     * resets with an empty name. Logged in with a user, each text field is set or blanked from the
     * user's fields. MenuShowEvent is posted in every case.
     */
    private void displayUserInfosData() {
        if (ILoginService.getIntance().isUserLogin()) {
            if(user != null){
                String userSignatureStr = user.getDescription();
                if(!TextUtils.isEmpty(userSignatureStr)){
                    userSignature.setText(userSignatureStr);
                }else{
                    userSignature.setText("");
                }

                String userNameStr = user.getName();
                if(!TextUtils.isEmpty(userNameStr)){
                    userName.setText(userNameStr);
                }else{
                    userName.setText("");
                }

                String userSexStr = user.getGender();
                // Only the two recognized gender values change the icon's background; an empty
                // gender leaves the icon's visibility as it was before.
                if(!TextUtils.isEmpty(userSexStr)){
                    userSex.setVisibility(View.VISIBLE);
                    if(userSexStr != null){
                        if(userSexStr.equals("男")){
                            userSex.setBackgroundResource(R.drawable.male);
                        }else if(userSexStr.equals("女")){
                            userSex.setBackgroundResource(R.drawable.female);
                        }
                    }
                }

                String userHeadIcon = user.getHeadIcon();
                // A non-empty icon URL is handed to ImageLoader with the default head image; an
                // empty one shows the default image directly.
                if (!TextUtils.isEmpty(userHeadIcon)) {
                    ImageLoader.load(getActivity(), userHead, userHeadIcon,
                            R.drawable.userheaddefault, 100, 100);
                } else {
                    userHead.setImageResource(R.drawable.userheaddefault);
                }
            }else{
                setUserinfor("");
            }
            // The red dot comes from the news component for the current user id; if that component
            // is absent, the dot stays hidden.
            boolean hasRedPoint = false;
            INewsInterface iNewsInterface = (INewsInterface) ImplerControl.getInstance()
                    .getImpl(NewsConstants.NEWS_COMPONENT_NAME, "INewsInterface", null);
            if (iNewsInterface != null) {
                hasRedPoint = iNewsInterface.getCommentsRedPoint(getActivity(),
                        ContextDTO.getCurrentUserId());
            }

            if (hasRedPoint) {
                hasMessage.setVisibility(View.VISIBLE);
            }else{
                hasMessage.setVisibility(View.GONE);
            }
        } else {
            setUserinfor("未登录");
        }
        // Posted on every draw, whatever the login state.
        MenuShowEvent menuShowEvent = new MenuShowEvent("", 0);
        EventControler.getDefault().post(menuShowEvent);
    }

    /**
     * Resets the header to its defaults with the given name and hides the gender icon and red dot;
     * it covers both the logged-out state and the user-not-loaded state.
     */
    private void setUserinfor(String name) {
        userSignature.setText("");
        userName.setText(name);
        userHead.setImageResource(R.drawable.userheaddefault);
        userSex.setVisibility(View.GONE);
        hasMessage.setVisibility(View.GONE);
    }

    /**
     * 初始化用户信息View
     */
    private void initUserInfoView() {
        hasMessage = view.findViewById(R.id.hasMessage);
        userSignature = (TextView) view.findViewById(R.id.userSignature);
        userName = (TextView) view.findViewById(R.id.userName);
        userHead = (ImageView) view.findViewById(R.id.userHead);
        userSex = view.findViewById(R.id.userSex);
        userinforl = (RelativeLayout) view.findViewById(R.id.mycomment_rl);
        // Header clicks go to this fragment's onClick, which matches them by identity against
        // userinforl.
        userinforl.setOnClickListener(this);
    }
    /**
     * 分享
     */
    private void share() {
        // The share row gets a listener only when ElementJudgeUtil reports success and the share
        // view can be created by reflection; on failure the row is hidden, and if the view comes
        // back null the row stays visible with no listener.
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
            @Override
            public void success() {
                sharetoOtherView = ShareReflection.newInstanceShareToOthersView(getActivity());
                if(sharetoOtherView != null){
                    //设置字体大小和颜色
                    ShareReflection.executeSetTitlesAndSetTextSizeAndSetTextColor(sharetoOtherView,
                            getString(R.string.share_to_friends),TEXTSIZE,selectColor);
                    View.OnClickListener sharetolistener = ShareReflection.getOnClickListenerComeFromSetting(sharetoOtherView);
                    view.findViewById(R.id.ll_common_about_sharetoOther_view).setOnClickListener(sharetolistener);
                }
            }

            @Override
            public void faild(int errorCode, String errorMsg) {
                view.findViewById(R.id.ll_common_about_sharetoOther_view).setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Logged in with a cached user opens the personal page with that user's name, icon and
        // description. Logged in without a user calls getBaseAndAttachObserver again, discarding
        // its result, so the header fills only through the observer, and a waiting toast is shown.
        // Logged out opens the login screen.
        if (view == userinforl) {
            if (ILoginService.getIntance().isUserLogin()) {
                if (user != null) {
                    MyPersonalPagerReflction.gotoMyPager(getActivity(),
                            ContextDTO.getCurrentUserId(), user.getName(),
                            user.getHeadIcon(), user.getDescription(), AppSystem
                                    .getInstance().getAppId());
                } else {
                    UserInfoController.getDefault().getBaseAndAttachObserver(basicUserinfoObserver);
                    BaseToastV.getInstance(getActivity()).showToastShort("用户信息正在获取中...");
                }
            } else {
                LoginActivity.startLogin(getActivity());
            }
        }
    }
    /**
     * 启动其他的Activity
     *
     * @param c
     */
    private void start_Activity(Class<?> c) {
        Intent intent = new Intent(getActivity(), c);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the same observer instance attached in initUserInfo so that later cache updates
        // stop reaching this fragment's views.
        UserInfoController.getDefault().detachBasicUserinfoObserver(basicUserinfoObserver);
        WebSpUtil.getInstance().clearOrderStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        //取出最新评论消息小红点（显示）
        boolean hasRedPoint = false;
        // Repeats the red-dot lookup from displayUserInfosData so the dot is refreshed each time
        // the page returns, and unlike that method it runs even when no user is logged in.
        INewsInterface iNewsInterface = (INewsInterface) ImplerControl.getInstance()
                .getImpl(NewsConstants.NEWS_COMPONENT_NAME, "INewsInterface", null);
        if (iNewsInterface != null) {
            hasRedPoint = iNewsInterface.getCommentsRedPoint(getActivity(),ContextDTO.getCurrentUserId());
        }

        if (hasRedPoint) {
            hasMessage.setVisibility(View.VISIBLE);
        }else {
            hasMessage.setVisibility(View.GONE);
        }
        // Entry and exit are reported with the same page code, so each onResume report pairs with
        // the next onPause report.
        DataCollectManager.collectDataEntrancePager("0x0008");
    }

    @Override
    public void onPause() {
        super.onPause();
        DataCollectManager.collectDataExitPager("0x0008");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // When the fragment is shown again, the host activity must implement IActivityLayout
            // or this cast throws ClassCastException; addActivityView is called with two nulls
            // each time.
            IActivityLayout iActivityLayout = (IActivityLayout) getActivity();
            iActivityLayout.addActivityView(null,null);
        }
        super.onHiddenChanged(hidden);
    }
}
