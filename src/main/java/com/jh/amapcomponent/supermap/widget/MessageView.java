package com.jh.amapcomponent.supermap.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginManagerUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhcommonbaseui.utils.BitmapUtil;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * Single-line message bar: an icon with a text strip that slides open when a new message arrives
 * and closes after a delay.
 */
public class MessageView extends RelativeLayout {
    /**
     * Duration in ms of both the open and close width animations.
     */
    public final int ANIMA_TIME = 500;
    /**
     * Full open width of the text strip, 259 dp converted to px.
     */
    public float scrollTextWidth;
    public float scrollTextHeight;
    public int height;

    private BusinessMessageDTO mLastMsg;
    private ImageView img;
    private ScrollTextView scrollText;
    private ValueAnimator valueAnimator;
    private ValueAnimator valueAnimator1;
    private boolean isShow = false;
    private AlertDialog dialog;
    /**
     * Controls the polling thread; once false, the loop ends and no new thread starts unless
     * getHttpMsg is called again.
     */
    public boolean isGetmsg = true; //是否接收消息
    private Context context;

    private Handler handler = new Handler();

    public MessageView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setCommunicateSize(int size) {
        if (img == null) {
            return;
        }
        // A positive count draws a number badge over the icon; zero or less shows the plain icon.
        if (size > 0) {
            img.setImageBitmap(BitmapUtil.generatorNumIcon2(context, BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.bg_map_information), true, "" + size));
        } else {
            img.setImageResource(R.drawable.bg_map_information);
        }
    }

    /**
     * 采集埋点
     */
    private void collectPageData(String operType) {
        CollectLocationDto collectLocationTaskDto = new CollectLocationDto();
        collectLocationTaskDto.setSys_name("module_shouye");//系统名(用于分类)
        collectLocationTaskDto.setService_type("page_xinzongheditu");//服务类型(用于分类)
        collectLocationTaskDto.setOper_type(operType);//动作(用于分类)
        JHCollectUtils.collectData(collectLocationTaskDto);
    }

    private void initView() {
        // Stored preference disables message polling from the start.
        isGetmsg = !JHSharedPreferencesUtils.init(getContext()).getBoolean("isShutMsg");
        scrollTextWidth = dp2px(context, 259);

        img = new ImageView(context);
        img.setImageResource(R.drawable.bg_map_information);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        MessageView.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ILoginService.getIntance().isUserLogin()) {
                    IMessageCenterInterface impl = (IMessageCenterInterface) ImplerControl.getInstance().
                            getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
                    if (impl != null) {
                        impl.startMsgCenterActivity(context);
                    } else {
                        Toast.makeText(context, "应用未开通消息功能", Toast.LENGTH_SHORT).show();
                    }
                    collectPageData("clk_btn_xiaoxilaba");
                } else {
                    LoginManagerUtil.getInstance().startLogin(context);
                }
            }
        });
        // Width 26 dp, height 0, so the strip starts collapsed; the animators set its real size.
        LayoutParams params = new LayoutParams(dp2px(context, 26), 0);
        params.addRule(CENTER_VERTICAL);
        params.setMargins(dp2px(context, 15), 0, 0, 0);
        scrollText = new ScrollTextView(context);
        scrollText.setLayoutParams(params);
        scrollText.addShutOpenListner(new ScrollTextView.onShutOpenListner() {
            @Override
            public void onShutOpen(boolean isShutOpen) {
                // Closing the strip from its own control turns polling off for good.
                if (!isShutOpen) {
                    isGetmsg = false;
                    stopAnima();
                }
            }
        });
        addView(scrollText);
        addView(img);
    }

    public void stopMsg() {
        isGetmsg = false;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Icon is a square the height of this view; the strip is half that height.
        height = getMeasurePx(heightMeasureSpec, false);
        android.widget.RelativeLayout.LayoutParams info = new RelativeLayout.LayoutParams(height, height);
        img.setLayoutParams(info);
        scrollTextHeight = height / 2;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getMeasurePx(int measureSpec, boolean isWidthSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            default:
                // When the size is not EXACTLY, fixed defaults are used: 273 dp wide or 54 dp
                // tall.
                if (isWidthSize) {
                    return dp2px(context, 273);
                } else {
                    return dp2px(context, 54);
                }
        }
    }




    public void initAnimatorOut() {
        // Animated value runs from full width down to 0, so the set width scrollTextWidth - value
        // grows from 0 to full: this opens the strip.
        valueAnimator = ValueAnimator.ofInt((int) scrollTextWidth, 0);
        valueAnimator.setDuration(ANIMA_TIME);
        valueAnimator.setTarget(scrollText);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                LayoutParams params = new LayoutParams((int) (scrollTextWidth - currentValue), (int) scrollTextHeight);
                params.addRule(CENTER_VERTICAL);
                // Left margin of half the height puts the strip's start under the middle of the
                // icon.
                params.setMargins((int) (height * 0.5f), 0, 0, 0);
                scrollText.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void initAnimatorIn() {
        // Value runs from 0 to full width, so the width shrinks to 0: this closes the strip.
        valueAnimator1 = ValueAnimator.ofInt(0, (int) scrollTextWidth);
        valueAnimator1.setDuration(ANIMA_TIME);
        valueAnimator1.setTarget(scrollText);
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                LayoutParams params = new LayoutParams((int) (scrollTextWidth - currentValue), (int) scrollTextHeight);
                params.addRule(CENTER_VERTICAL);
                params.setMargins((int) (height * 0.5f), 0, 0, 0);
                scrollText.setLayoutParams(params);
            }
        });
        valueAnimator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Builds the opening animator lazily on first use; scrollTextWidth and height are read only
     * then.
     */
    public void startAmima() {
        if (valueAnimator == null) {
            initAnimatorOut();
        }
        isShow = true;
        valueAnimator.start();
    }

    public void stopAnima() {
        if (valueAnimator1 == null) {
            initAnimatorIn();
        }
        isShow = false;
        valueAnimator1.start();

    }

    public static int dp2px(Context context, float dpValue) {
        if (context != null) {
            // -1 and -2 dp map to MATCH_PARENT and WRAP_CONTENT instead of being scaled.
            if (-1.0f == dpValue) {
                return LayoutParams.MATCH_PARENT;
            } else if (-2.0f == dpValue) {
                return LayoutParams.WRAP_CONTENT;
            } else {
                final float scale = context.getResources().getDisplayMetrics().density;
                // Rounded to nearest px, e.g. 26 dp at density 3 gives 78.
                return (int) (dpValue * scale + 0.5f);
            }
        } else {
            // With no context, the dp value is returned unscaled.
            return (int) dpValue;
        }

    }

    /**
     * 获取通信信息的具体方法
     */
    public void getHttpMsg(final IMessageCenterInterface inter) {
        // Polls on a background thread every 2 s, plus 1 s after a shown message, until isGetmsg
        // is false. Each call starts a new thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                String defaultStr = "";
                boolean isNewMsg;

                while (isGetmsg) {//终止条件

                    try {
                        //获取数据
                        BusinessMessageDTO msg = inter.getNewestMessage(ILoginService.getIntance().getLoginUserId(), defaultStr, defaultStr);
                        if (msg != null) {
                            //是否是新的消息判断
                            isNewMsg = null == mLastMsg || mLastMsg.getMessageTime() != msg.getMessageTime();

                            if (isNewMsg) {
                                mLastMsg = msg;
                                //显示消息
                                scrollText.setTextThread(msg.getMessageContent());
                            }
                            // No animation starts while the strip is already open, but mLastMsg is
                            // still updated.
                            if (isGetmsg && isNewMsg && !isShow) {
                                //显示消息
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again on the UI thread since polling may have
                                        // stopped meanwhile.
                                        if (isGetmsg) {
                                            startAmima();
                                            // Keeps the strip open for 2000 ms before closing it.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    MessageView.this.stopAnima();
                                                }
                                            }, 2000);
                                        }
                                    }
                                });
                                Thread.sleep(1000);
                            }
                        }
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        thread.start();
    }

}
