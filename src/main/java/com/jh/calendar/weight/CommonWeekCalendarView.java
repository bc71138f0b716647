/*
 * Week calendar row that draws each day in its own cell. A stroked ring marks today, a filled
 * circle of the same radius marks the selected day, and a small dot near the bottom marks scheme
 * days. The day number is drawn with a paint chosen by selection, scheme and today.
 */
package com.jh.calendar.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jh.calendar.Calendar;
import com.jh.calendar.WeekCalendarView;

public class CommonWeekCalendarView extends WeekCalendarView {

    /**
     * Stroke paint, so today's mark is a ring rather than a dot.
     */
    private Paint mPointPaint;
    private int mRadius;
    private int mPadding;
    private float mPointRadius;

    public CommonWeekCalendarView(Context context) {
        super(context);
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.STROKE);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.parseColor("#04A174"));
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);
    }


    /**
     * 绘制当天背景
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    protected void onDrawCurrentDay(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mPointPaint);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before doubling: a 99px short side gives 99/5 = 19, and 19
        // times 2 = 38.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Fill style makes the scheme dots solid.
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot's center sits three paddings above the cell bottom: with 8px padding and a 120px
        // height, y = 96.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mSchemePaint);
    }

    /**
     * 绘制文本
     *
     * @param canvas    canvas
     * @param calendar  日历calendar
     * @param x         日历Card x起点坐标
     * @param hasScheme 是否为标记的日期
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Selection wins over everything else; otherwise today's paint overrides the scheme paint
        // or the plain month paint.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        }
        else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }


    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncation.
        return (int) (dpValue * scale + 0.5f);
    }
}
