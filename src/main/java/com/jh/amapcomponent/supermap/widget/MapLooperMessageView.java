package com.jh.amapcomponent.supermap.widget;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginManagerUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.event.MapLooperMsgGetDataRefresh;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.messagecentercomponentinterface.model.BusinessGroupRedPointDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 高德地图界面消息轮换展示view
 */
public class MapLooperMessageView extends LinearLayout {

    /**
     * Delay unit for the layout transition; the cycle posts the next message after ANIM_TIME +
     * 1100 ms, so each message is shown for 2000 ms in total.
     */
    private static final int ANIM_TIME = 900;
    private static final int SHOW_MSG_COUNT = 3;//最多显示消息条数
    /**
     * Backgrounds are picked by showPosition % SHOW_MSG_COUNT, so this list needs at least
     * SHOW_MSG_COUNT entries.
     */
    private List<Integer> msgBackgroupDrawable = Arrays.asList(R.drawable.shape_amap_message_looper_one,
            R.drawable.shape_amap_message_looper_two, R.drawable.shape_amap_message_looper_three);

    private BusinessMessageDTO mLastMsg;
    private List<BusinessMessageDTO> mMsgs;
    private IMessageCenterInterface messageInter;
    private Handler handler = new Handler();
    /**
     * Index of the last message added; -1 means none yet, so the first addNextMsg shows index 0.
     */
    private int showPosition = -1;
    private Runnable animRunnable;
    /**
     * Animated fraction seen on the previous update, used to fade children by the delta only.
     */
    private float lastVaule = 0f;
    private boolean isNoDataViewShow;
    private boolean parentLifeStatusIsResume = true;//父界面是否是生命周期resume状态
    private boolean isParentHide = false;//父界面是否隐藏了

    public MapLooperMessageView(Context context) {
        super(context);
        init();
    }

    public MapLooperMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapLooperMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutTransition layoutTransition = new LayoutTransition();
        initAnim(layoutTransition);
        setLayoutTransition(layoutTransition);
        setOrientation(VERTICAL);
        initView();
        EventControler.getDefault().register(this);
    }

    private void initView() {
        animRunnable = new Runnable() {
            @Override
            public void run() {
                // Keeps cycling forever when there are more messages than slots; otherwise stops
                // once every message has been added once. mMsgs must be set before this runs.
                if (mMsgs.size() > SHOW_MSG_COUNT
                        || showPosition < mMsgs.size() - 1) {//消息个数大于要显示的个数则每次都添加消息，默认展示要显示的个数
                    addNextMsg();
                }
            }
        };
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ILoginService.getIntance().isUserLogin()) {
                    IMessageCenterInterface impl = (IMessageCenterInterface) ImplerControl.getInstance().
                            getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
                    if (impl != null) {
                        impl.startMsgCenterActivity(getContext());
                    } else {
                        JHToastUtils.showShortToast("应用未开通消息功能");
                    }
                    collectPageData("clk_btn_xiaoxilaba");
                } else {
                    LoginManagerUtil.getInstance().startLogin(getContext());
                }
            }
        });
    }

    private void initAnim(LayoutTransition layoutTransition) {
        // Only APPEARING animates; removals happen instantly so the bottom row does not animate
        // out.
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        // Cloned so the update listener is attached to this layout's animator rather than the
        // shared default one.
        ObjectAnimator appearingAnim = (ObjectAnimator) layoutTransition.getAnimator(LayoutTransition.APPEARING).clone();
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearingAnim);
        //添加渐隐动画
        appearingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentVaule = (float) animation.getAnimatedValue();
                // A zero value marks the start of a new run, so the running delta restarts from
                // zero.
                if (currentVaule == 0) { //开始动画重置差值
                    lastVaule = 0f;
                }
                for (int i = 0; i < getChildCount(); i++) {
                    View childAt = getChildAt(i);
                    // Each child loses a third of the fraction advanced since the last frame, so
                    // one full appear run lowers alpha by 1/3. The new child starts from its own
                    // alpha too: after three runs an old row is at 0.
                    float cureentAlpha = (float) (childAt.getAlpha() - (currentVaule - lastVaule) * (1.0 / 3));
                    // Clamped at 0 because alpha keeps falling across runs.
                    cureentAlpha = cureentAlpha > 0 ? cureentAlpha : 0;
                    childAt.setAlpha(cureentAlpha);
                }
                lastVaule = currentVaule;
            }
        });
        layoutTransition.setDuration(ANIM_TIME);
    }

    /**
     * 添加数据显示
     */
    private void addNextMsg() {
        // While the parent is paused or hidden, nothing is added but the timer keeps ticking, so
        // cycling resumes without a restart.
        if (parentLifeStatusIsResume && !isParentHide) {
            showPosition++;
            // A row is removed only once it has faded below 0.1 alpha, so at most SHOW_MSG_COUNT +
            // 1 rows exist, the extra one being fully faded.
            if (getChildCount() > SHOW_MSG_COUNT && getChildAt(getChildCount() - 1).getAlpha() < 0.1) {//保证显示的view个数不大于SHOW_MSG_COUNT
                //去除最底下一条
                removeViewAt(getChildCount() - 1);
            }
            View childAt = LayoutInflater.from(getContext()).inflate(R.layout.layout_amap_looper_message_view, null);
            TextView msgLooper = childAt.findViewById(R.id.msg_looper);
            // Wraps over the three backgrounds, e.g. showPosition 4 gives index 1.
            msgLooper.setBackgroundResource(msgBackgroupDrawable.get(showPosition % SHOW_MSG_COUNT));
            // Wraps over the message list, e.g. 10 messages and showPosition 12 shows index 2.
            msgLooper.setText(mMsgs.get(showPosition % mMsgs.size()).getMessageContent());
            //处理消息过长时的折行问题
            msgLooper.setMaxWidth(DisplayUtils.getWidth(getContext()) * 3 / 5);
            // Inserted at the top; older rows move down and fade.
            addView(childAt, 0);
            // handler is set to null by stopMsg, which ends the cycle.
            if (null != handler) {
                handler.postDelayed(animRunnable, ANIM_TIME + 1100);
            }
        } else {
            if (null != handler) {
                handler.postDelayed(animRunnable, ANIM_TIME + 1100);
            }
        }
    }

    /**
     * 加载无数据时的页面
     */
    private void loadNoDataView() {
        // Cancels any pending cycle so it cannot add rows over the empty view.
        removeAllViews();
        if (null != handler && null != animRunnable) {
            handler.removeCallbacks(animRunnable);
        }
        View childAt = LayoutInflater.from(getContext()).inflate(R.layout.layout_amap_looper_message_no_data_view, null);
        addView(childAt);
    }

    /**
     * 采集埋点
     */
    private void collectPageData(String operType){
        CollectLocationDto collectLocationTaskDto = new CollectLocationDto();
        collectLocationTaskDto.setSys_name("module_shouye");//系统名(用于分类)
        collectLocationTaskDto.setService_type("page_xinzongheditu");//服务类型(用于分类)
        collectLocationTaskDto.setOper_type(operType);//动作(用于分类)
        JHCollectUtils.collectData(collectLocationTaskDto);
    }

    /**
     * 停止显示消息，退出不显示
     */
    public void stopMsg() {
        if (null != handler) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Pairs with the register call in init; without it this view keeps receiving refresh
        // events.
        EventControler.getDefault().unregister(this);
    }


    /**
     * 获取通信信息的具体方法
     *
     */
    public void getHttpMsg(IMessageCenterInterface inter, boolean isRefresh) {
        // Only the first interface passed is kept; later calls use inter directly, but refresh
        // events and resume reuse the first one.
        if (messageInter == null) {
            messageInter = inter;
        }
        String loginUserId = ILoginService.getIntance().getLoginUserId();
        List<BusinessGroupRedPointDTO> redPoints = inter.queryBusinessGroupRedPointsAllUnReadNews(loginUserId);
        // The no-data view is loaded once; the flag stops repeated rebuilds while data stays
        // empty.
        if (redPoints == null || redPoints.size() == 0) {
            if (!isNoDataViewShow) {
                loadNoDataView();
                isNoDataViewShow = true;
            }
            return;
        }
        List<BusinessMessageDTO> msgs = new ArrayList<>();
        for (BusinessGroupRedPointDTO redPoint : redPoints) {
            // Takes the newest message of each unread group, skipping groups that return null.
            BusinessMessageDTO msg = inter.queryLastBusinessMessage(redPoint.getLoginUserId(), redPoint.getItemId());
            if (msg != null) {
                msgs.add(msg);
            }
            //即最多只显示十条消息
            if (msgs.size() >= 10) {
                break;
            }
        }
        if (msgs.size() == 0) {
            if (!isNoDataViewShow) {
                loadNoDataView();
                isNoDataViewShow = true;
            }
            return;
        }
        // Cleared so a later empty result rebuilds the no-data view.
        isNoDataViewShow = false;
        //消息内容有变化或要求刷新时才重新加载
        if (null == mLastMsg || null == mMsgs || !mLastMsg.equals(msgs.get(msgs.size() - 1)) || msgs.size() != mMsgs.size() || isRefresh) {
            loadData(msgs);
        }
        mLastMsg = msgs.get(msgs.size() - 1);
    }

    /**
     * 通知获取到的数据要重新刷新
     */
    public void onEventMainThread(MapLooperMsgGetDataRefresh event) {
        if (null != messageInter) {
            getHttpMsg(messageInter, true);
        }
    }

    /**
     * 加载新消息列表，并展示轮换动画
     */
    private void loadData(List<BusinessMessageDTO> msgs) {
        // Resets position and rows, then restarts the cycle from the first message, cancelling any
        // pending tick first so two chains are not running.
        mMsgs = msgs;
        showPosition = -1;
        removeAllViews();
        if (animRunnable != null && null != handler) {
            handler.removeCallbacks(animRunnable);
            addNextMsg();
        }
    }

    /**
     * 设置生命周期onResume/onPause状态
     * @param isResume resume状态：true
     *                 pause/stop状态:false
     */
    public void setParentLifeStatus(boolean isResume){
        // On resume the data is requested again so changes made while paused show up.
        parentLifeStatusIsResume = isResume;
        if(parentLifeStatusIsResume) {
            if (messageInter != null) {
                getHttpMsg(messageInter, false);
            }
        }
    }

    /**
     * 父页面设置该页面是否隐藏了
     * @param isHide true:隐藏了
     */
    public void setParentHide(boolean isHide){
        // Only gates addNextMsg; it does not stop the timer or fetch data.
        isParentHide = isHide;
    }
}
