/*
 * Supports an inspection-calendar screen with network requests and small view helpers. The task
 * and sub-task calendar requests for a store on a date both report to the same ExamineTaskView
 * callbacks. The task-name request reports to a SelfExamineDateTaskView, which only the
 * three-argument constructor sets. The other methods toggle an arrow's rotation using the view's
 * tag as state, size TabLayout tabs to their text through reflection, and return the current year
 * and zero-padded month.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.model.req.ReqCalenderSubTaskByDate;
import com.jh.precisecontrolcom.patrol.model.req.ReqTaskByDate;
import com.jh.precisecontrolcom.patrol.model.res.ResTaskByDate;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrol.view.ExamineTaskView;
import com.jh.precisecontrolcom.patrol.view.SelfExamineDateTaskView;
import com.jh.precisecontrolcom.selfexamination.net.dto.TaskNameListDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.TaskNameLIstParam;

import java.lang.reflect.Field;
import java.util.Calendar;

public class ExamineTaskPresenter {

    private Context mContext;
    private ExamineTaskView mExamineTaskView;
    private SelfExamineDateTaskView mSelfExamineDateTaskView;


    /**
     * With this constructor mSelfExamineDateTaskView stays null, so requestTaskNameList still
     * sends its request but neither callback reaches a view.
     */
    public ExamineTaskPresenter(Context context, ExamineTaskView examineTaskView) {
        this.mContext = context;
        this.mExamineTaskView = examineTaskView;
    }

    public ExamineTaskPresenter(Context context, ExamineTaskView examineTaskView, SelfExamineDateTaskView selfExamineDateTaskView) {
        this.mContext = context;
        this.mExamineTaskView = examineTaskView;
        this.mSelfExamineDateTaskView = selfExamineDateTaskView;
    }

    public void requestCalendarTaskByDateAndStoreId(String storeId, String dateTime, String type) {
        ReqTaskByDate reqTaskByDate = new ReqTaskByDate();

        // The type argument goes into TaskId, and unlike the sub-task request, no app id is set
        // here.
        reqTaskByDate.setDateTime(dateTime);
        reqTaskByDate.setStoreId(storeId);
        reqTaskByDate.setTaskId(type);


        HttpRequestUtils.postHttpData(reqTaskByDate, HttpUtils.requestCalendarTaskByDateAndStoreId(), new ICallBack<ResTaskByDate>() {

            @Override
            public void success(ResTaskByDate responseObject) {

                if (mExamineTaskView != null) {
                    // Both calendar requests call examineTaskSuccess and examineTaskFail, so the
                    // view cannot tell from the callback which request answered.
                    mExamineTaskView.examineTaskSuccess(responseObject);
                }
            }

            @Override
            public void fail(String error, boolean fromCache) {
                if (mExamineTaskView != null) {
                    mExamineTaskView.examineTaskFail(error);
                }
            }

        }, ResTaskByDate.class);

    }


    /**
     * 请求日历子任务by日期和门店ID接口
     *
     * @param storeId
     * @param dateTime
     * @param type
     */
    public void requestCalendarSubTaskByDateAndStoreId(String storeId, String dateTime, String type) {
        ReqCalenderSubTaskByDate reqTaskByDate = new ReqCalenderSubTaskByDate();
        reqTaskByDate.setAppId(ParamUtils.getAppId());
        reqTaskByDate.setStoreId(storeId);
        reqTaskByDate.setDateTime(dateTime);
        reqTaskByDate.setTaskId(type);

        HttpRequestUtils.postHttpData(reqTaskByDate, HttpUtils.requestCalendarSubTaskByDateAndStoreId(), new ICallBack<ResTaskByDate>() {

            @Override
            public void success(ResTaskByDate responseObject) {
                if (mExamineTaskView != null) {
                    mExamineTaskView.examineTaskSuccess(responseObject);
                }
            }

            @Override
            public void fail(String error, boolean fromCache) {
                if (mExamineTaskView != null) {
                    mExamineTaskView.examineTaskFail(error);
                }
            }
        }, ResTaskByDate.class);

    }

    /**
     * 旋转的动画
     *
     * @param imArrowUp
     */
    public void rotateArrows(View imArrowUp) {
        Animation rotate;
        // The tag must be set before the first call. A null tag throws on toString, and
        // Boolean.valueOf treats any string other than true (in any case) as false. For example, a
        // tag of false rotates the arrow from 0 to 180 and stores true, and the next call rotates
        // it from 180 to 360 and stores false.
        if (Boolean.valueOf(imArrowUp.getTag().toString())) {
            //从180度旋转到360度，并保持结束后的状态
            rotate = new RotateAnimation(180, 360, imArrowUp.getPivotX(), imArrowUp.getPivotY());
        } else {
            //从0度旋转到180度，并保持结束后的状态
            rotate = new RotateAnimation(0, 180, imArrowUp.getPivotX(), imArrowUp.getPivotY());
        }
        //设置动画持续时长
        rotate.setDuration(300);
        //设置动画结束后保留结束状态
        rotate.setFillAfter(true);
        //开始动画
        imArrowUp.startAnimation(rotate);

        // The tag is flipped after the animation starts. It now holds a Boolean object whose
        // toString gives true or false for the next call.
        imArrowUp.setTag(!(Boolean.valueOf(imArrowUp.getTag().toString())));
    }


    /**
     * 设置TabLayout tab的宽度
     *
     * @param tabLayout 要设置的tablayout
     * @param dp        tab左右的外边距
     *                  <p>
     *                  这里使用反射的方式来实现这个效果
     */
    public void setTabWidth(final TabLayout tabLayout, final int dp) {
        // Posting runs the work later on the UI thread's message queue, so tab views added before
        // this call exist by the time it runs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // Assumes the TabLayout's first child is a LinearLayout holding one view per
                    // tab. Any other layout throws a ClassCastException, which the catch blocks do
                    // not handle.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // getDeclaredField searches only the tab view's own class, not its
                        // superclasses. If the field is not there, NoSuchFieldException ends the
                        // loop, and tabs already processed keep their new sizes.
                        mTextViewField.setAccessible(true);

                        //拿到tabView的mTextView属性
                        final TextView mTextView = (TextView) mTextViewField.get(tabView);

                        //设置单行显示
                        mTextView.setMaxLines(1);

                        tabView.setPadding(0, 0, 0, 0);
                        //测量文字所需的宽度
                        mTextView.measure(0, 0);
                        // measure(0, 0) passes an UNSPECIFIED spec, so this is the text's natural
                        // single-line width. The padding removed just above lets the tab shrink to
                        // exactly this width.
                        int width = mTextView.getMeasuredWidth();
                        //获取lp 重新设置布局属性的宽度
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // dp is assigned to both margins as-is, so its value is taken in pixels,
                        // and each tab takes its text width plus twice this value.
                        params.leftMargin = dp;
                        params.rightMargin = dp;

                        //重设置属性
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Sends the date and store along with app, org and user ids from ParamUtils. Both callbacks
     * are skipped when mSelfExamineDateTaskView is null.
     */
    public void requestTaskNameList(String taskDate, String storeId) {
        TaskNameLIstParam param = new TaskNameLIstParam();
        param.setTaskDate(taskDate);
        param.setStoreId(storeId);
        param.setAppId(ParamUtils.getAppId());
        param.setOrgId(ParamUtils.getOrgId());
        param.setUserId(ParamUtils.getUserId());
        HttpRequestUtils.postHttpData(param, HttpUtils.requestTaskNameList(), new ICallBack<TaskNameListDto>() {
            @Override
            public void success(TaskNameListDto responseObject) {
                if (mSelfExamineDateTaskView != null) {
                    mSelfExamineDateTaskView.examineDateTaskSuccess(responseObject);
                }
            }

            @Override
            public void fail(String error, boolean fromCache) {
                if (mSelfExamineDateTaskView != null) {
                    mSelfExamineDateTaskView.examineDateTaskFail(error);
                }
            }
        }, TaskNameListDto.class);
    }


    /**
     * 获取年的值
     *
     * @return
     */
    public int getYear() {
        // Reads the year from a calendar in the default time zone at call time.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取月的值
     *
     * @return
     */
    public String getMonth() {
        // Calendar.MONTH is zero-based, so 1 is added. Months below 10 get a leading zero: March
        // gives 2 + 1 = 3 and returns 03, while October gives 10 and returns 10.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String monthString = "";
        if (month >= 10) {
            monthString = month + "";
        } else {
            monthString = "0" + month;
        }
        return monthString;
    }


}
