/*
 * Collapsible calendar header that inflates a layout holding a year-month label, an expandable
 * calendar layout, the calendar view, a control area and an arrow icon. Tapping the control
 * expands or shrinks the layout and turns the arrow, and setCalendarState does the same from code.
 * Date selections pass through a wrapper that rewrites the label before handing them on. The
 * arrow's turned state lives in the icon's tag: setCalendarState seeds it and rotateArrows reads
 * and flips it.
 */
package com.jh.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.calendar.Calendar;
import com.jh.calendar.CommonCalendarLayout;
import com.jh.calendar.CommonCalendarView;
import com.pelmedor.commonlib.patrolcalendarview.R;

import java.util.HashMap;
import java.util.Map;

public class CustomeCalendarView extends BaseView implements View.OnClickListener {
    private TextView tvDate;
    private CommonCalendarLayout mCalendarlayout;
    private CommonCalendarView mCalendarView;

    private Map<String, Calendar> calenderStyleMap;

    private int mRoleType;// 角色类型
    private String mStoreId;// 店面id
    private String mStoreOrgId;// 门店组织结构id
    private String mRoleName;
    private ImageView ivIcon;
    private FrameLayout flControl;

    private OnChangeDateListener mOnChangeDateListener;

    private boolean isExpand = true;
    public CustomeCalendarView(Context context) {
        super(context);
    }

    /**
     * Builds a new view on every call; nothing is cached.
     */
    public static CustomeCalendarView getInstance( Context context) {
        return new CustomeCalendarView( context);
    }
    @Override
    public void initView() {
        // Runs from the BaseView constructor, so every view field below is set before initData
        // reads mCalendarView.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.style1_layout_examine_blocklog, null);
        tvDate = mView.findViewById(R.id.tv_date);
        mCalendarlayout = mView.findViewById(R.id.calendarLayout);
        mCalendarView = mView.findViewById(R.id.calendarView);
        flControl = mView.findViewById(R.id.fl_control);
        ivIcon = mView.findViewById(R.id.iv_icon);
        calenderStyleMap = new HashMap<>();
        addView(mView);
        flControl.setOnClickListener(this);
    }

    /**
     * true expands and false shrinks. For true the tag is seeded true, so rotateArrows plays 180
     * to 360 degrees (upright) and stores false. For false it plays 0 to 180 and stores true.
     */
    public void setCalendarState(boolean state) {
        if (!state) {
            mCalendarlayout.shrink();
        } else {
            mCalendarlayout.expand();
        }
        // The tag stores whether the arrow is turned (collapsed) as a Boolean; rotateArrows reads it
        // back and flips it, so it is seeded with the expanded state before the call below.
        ivIcon.setTag(state);
        // Clears any rotation property so that only the animation's kept end angle turns the icon.
        ivIcon.setRotation(0);
        rotateArrows(ivIcon);
    }

    /**
     * Registers a wrapper, so the label follows every selection even when listener is null;
     * nothing is registered if the calendar view is missing.
     */
    public void setOnDateSelectedListener(CommonCalendarView.OnDateSelectedListener listener){
        if (mCalendarView != null) {
            mCalendarView.setOnDateSelectedListener(new CommonCalendarView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Calendar calendar, boolean isClick) {
                    setDate(calendar.getYear(), calendar.getMonth());
                    if (listener != null) {
                        listener.onDateSelected(calendar, isClick);
                    }
                }

                // Out-of-range dates are ignored and not forwarded.
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                }
            });
        }
    }

    /**
     * Builds a day marked with the given color and scheme text, plus one empty Scheme entry.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        //如果单独标记颜色、则会使用这个颜色
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void initData() {
        // Shows the calendar's current year and month once the views exist.
        setDate(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
    }

    public void setmOnChangeDateListener(OnChangeDateListener mOnChangeDateListener) {
        this.mOnChangeDateListener = mOnChangeDateListener;
    }

    public interface OnChangeDateListener {
        public void onChangeDate(int year, int month, int day);
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewDestory() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_control) {
            // The branch follows the layout's own expanded state, not the isExpand field.
            if (!mCalendarlayout.isExpand()) {
                mCalendarlayout.expand();
                isExpand = true;
            } else {
                mCalendarlayout.shrink();
                isExpand = false;
            }
            // Flips the arrow using the tag, so each click alternates its direction.
            rotateArrows(ivIcon);
        }
    }

    /**
     * Formats the label as year-month and zero-pads any month below 10, zero included: month 3
     * gives year-03 and month 11 gives year-11.
     */
    public void setDate(int time, int month) {
        String date = "";
        if (month < 10) {
            date = time + "-0" + month ;
        } else {
            date = time + "-" + month ;
        }
        tvDate.setText(date);
    }



    /**
     * Sets the icon's angle instantly, since zero duration and fill-after keep the end angle. A
     * true tag turns it back (180 to 360, which looks upright); a false or unset tag turns it to
     * 180. The tag is flipped afterwards.
     */
    public void rotateArrows(View view) {
        //创建旋转动画
        RotateAnimation rotateAnimation;
        // An unset tag (null) counts as not rotated.
        boolean hasRotated = Boolean.valueOf(String.valueOf(view.getTag()));
        if(hasRotated) {
            //表示已经旋转了,做一个逆向的旋转
            rotateAnimation = new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        } else {
            //表示还没有旋转，正常的旋转
            rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        }
        //设置旋转动画的时间
        rotateAnimation.setDuration(0);
        //设置动画结束后保持样式
        rotateAnimation.setFillAfter(true);
        //启动动画
        view.startAnimation(rotateAnimation);
        //改变tag
        view.setTag(!hasRotated);
    }


}
