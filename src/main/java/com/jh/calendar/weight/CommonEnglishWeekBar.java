/*
 * Week header bar that shows English day names from a string array. It marks the column of the
 * selected date and relabels every column when the first day of the week changes.
 */
package com.jh.calendar.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jh.calendar.Calendar;
import com.jh.calendar.WeekBar;
import com.pelmedor.commonlib.patrolcalendarview.R;

public class CommonEnglishWeekBar extends WeekBar {
    /**
     * Starts at 0, so the first selection clears child 0 before marking its own column.
     */
    private int mPreSelectedIndex;

    public CommonEnglishWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.common_english_week_bar, this, true);
        setBackgroundColor(Color.RED);
        int padding = dipToPx(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clearing before setting keeps a single column selected; reselecting the same index
        // leaves it selected.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    /**
     * 更改周件样式
     *
     * @param weekStart
     */
    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * 根据开始的第一天，修改周的文案（Sun~Sat）
     *
     * @param pos
     * @param weekStart 1：Sun开头
     * @return
     */
    private String getWeekString(int pos, int weekStart) {
        // Maps a column to an array index. weekStart 1 uses pos as is; 2 shifts by +1, so pos 6
        // wraps to 0; any other value shifts by -1, so pos 0 wraps to 6.
        String[] strings = getContext().getResources().getStringArray(R.array.common_english_week_string_array);
        if (weekStart == 1) {
            return strings[pos];
        } else if (weekStart == 2) {
            pos++;
            return strings[pos == 7 ? 0 : pos];
        } else {
            pos--;
            return strings[pos == -1 ? 6 : pos];
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
