package com.jh.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 月历: 7 列的日期格, 有标记的日期下画一个标记色的点, 选中的日期画圆底; 点日期选中它, 左右滑动换月.
 * 可选范围之外的日期不能选.
 */
public class CommonCalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);

        void onCalendarOutOfRange(Calendar calendar);
    }

    /**
     * Read once, when the view is built; getCurYear, getCurMonth and getCurDay report that day for
     * the view's whole life.
     */
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnDateSelectedListener listener;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    /**
     * With no range set, every date can be selected.
     */
    private long minTime = Long.MIN_VALUE;
    private long maxTime = Long.MAX_VALUE;
    private boolean showOneWeek;

    public CommonCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        selectedPaint.setColor(Color.parseColor("#1377E3"));
        selected = create(getCurYear(), getCurMonth(), getCurDay());
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        // Taps select a day and horizontal flings change the month; everything else falls through
        // to View.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the detector see the rest of the gesture.
                // Returning false would lose taps and flings.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    select(day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly horizontal fling changes the month. A leftward fling (negative
                // velocityX) moves forward one month.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    changeMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 标记的日期, 键为 Calendar.toString()
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        // A null map becomes empty, so lookups never need a null check. The map is kept, not
        // copied, so later changes show after update().
        this.schemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
    }

    /**
     * Only redraws. Call it after changing the scheme map's contents.
     */
    public void update() {
        invalidate();
    }

    /**
     * 可选的日期范围(含两端)
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        // Both ends are inclusive, because select and onDraw reject only dates strictly below
        // minTime or above maxTime.
        minTime = millis(minYear, minMonth, minDay);
        maxTime = millis(maxYear, maxMonth, maxDay);
        invalidate();
    }

    /**
     * 显示并选中该日期
     */
    public void scrollToCalendar(int year, int month, int day) {
        select(create(year, month, day), false);
    }

    /**
     * A single week changes the height as well as the drawing, so both a layout and a redraw are
     * needed.
     */
    void setShowOneWeek(boolean oneWeek) {
        showOneWeek = oneWeek;
        requestLayout();
        invalidate();
    }

    private void changeMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        // Starts from day 1 so adding a month can't roll over. Starting from day 31, adding one
        // month could skip the next month.
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.MONTH, delta);
        int max = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // The selected day is clamped to the new month's length. Day 31 moving into a 30-day month
        // becomes day 30.
        select(create(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                Math.min(selected.getDay(), max)), false);
    }

    private void select(Calendar day, boolean isClick) {
        long t = millis(day.getYear(), day.getMonth(), day.getDay());
        // An out-of-range date changes nothing: the selection and shown month stay as they were,
        // and only the listener hears of it.
        if (t < minTime || t > maxTime) {
            if (listener != null) {
                listener.onCalendarOutOfRange(day);
            }
            return;
        }
        Calendar marked = schemes.get(day.toString());
        // The marked instance from the map replaces the bare day, so the listener gets its scheme
        // text and color.
        selected = marked != null ? marked : day;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        invalidate();
        if (listener != null) {
            listener.onDateSelected(selected, isClick);
        }
    }

    private static Calendar create(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static long millis(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes the time of day, so comparisons are by date alone, in the default time
        // zone.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** 本月 1 日之前空出的格数(周日开始) */
    private int leadingCells() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        // DAY_OF_WEEK runs from Sunday = 1, giving 0 to 6 blank cells. A month starting on
        // Wednesday (4) gets 3.
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        // Rounds up to whole weeks. Example: 3 blank cells + 31 days = 34 cells; (34 + 6) / 7 = 5
        // rows.
        return showOneWeek ? 1 : (leadingCells() + daysInMonth() + 6) / 7;
    }

    /** 收起时显示的那一行 */
    private int firstRow() {
        // The row holding the selected day. Example: 3 blank cells, day 10 gives index 12, which
        // is row 1.
        return showOneWeek ? (leadingCells() + selected.getDay() - 1) / 7 : 0;
    }

    private float cellHeight() {
        return 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48dp per row: a 5-row month asks for 240dp, one week for 48dp, within what the parent
        // allows.
        int height = Math.round(cellHeight() * rows());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private Calendar dayAt(float x, float y) {
        // A tap at the very right edge gives col 7, which the check below turns away.
        int col = (int) (x / (getWidth() / 7f));
        // In one-week mode, row 0 on screen is month row firstRow().
        int row = (int) (y / cellHeight()) + firstRow();
        // Example: 3 blank cells, row 1, col 2 gives 7 + 2 - 3 + 1 = day 7. Blank cells give 0 or
        // less and map to null.
        int day = row * 7 + col - leadingCells() + 1;
        return col < 7 && day >= 1 && day <= daysInMonth() ? create(shownYear, shownMonth, day) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        int lead = leadingCells();
        for (int day = 1; day <= daysInMonth(); day++) {
            int index = lead + day - 1;
            // Rows are counted from the first row shown, so in one-week mode every other week
            // falls outside and is skipped.
            int row = index / 7 - firstRow();
            if (row < 0 || row >= rows()) {
                continue;
            }
            float cx = (index % 7 + 0.5f) * cellWidth;
            float cy = (row + 0.5f) * cellHeight;
            Calendar key = create(shownYear, shownMonth, day);
            // Compared by fields, since selected may be the instance from the scheme map rather
            // than one made here.
            boolean isSelected = selected.getYear() == shownYear && selected.getMonth() == shownMonth
                    && selected.getDay() == day;
            long t = millis(shownYear, shownMonth, day);
            if (isSelected) {
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) / 2.5f, selectedPaint);
            }
            // White on the selected circle, light gray outside the selectable range, dark gray
            // otherwise.
            textPaint.setColor(isSelected ? Color.WHITE : (t < minTime || t > maxTime) ? Color.LTGRAY : Color.DKGRAY);
            // Shifting down by a third of the text size puts the digits near the cell's vertical
            // center.
            canvas.drawText(String.valueOf(day), cx, cy + textPaint.getTextSize() / 3, textPaint);
            Calendar marked = schemes.get(key.toString());
            if (marked != null) {
                schemePaint.setColor(marked.getSchemeColor());
                // The scheme dot sits a third of a cell below center, with a radius of 1/16 of a
                // cell (3dp at 48dp).
                canvas.drawCircle(cx, cy + cellHeight / 3, cellHeight / 16, schemePaint);
            }
        }
    }
}
