package com.jh.precisecontrolcom.patrol.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right. With the line limit on it shows only the first
 * two rows, and it tells its listener whether rows were left out.
 */
public class SmartFlowLayout extends ViewGroup {
    /**
     * When limitLine is on, rows beyond this count are cut off, and they are always reported as
     * overflow.
     */
    private static final int LIMIT_LINES = 2;

    public interface OnOverFlowListener {
        void onOverFlowed(boolean isNeedHide);
    }

    private boolean limitLine = true;
    private OnOverFlowListener onOverFlowListener;

    public SmartFlowLayout(Context context) {
        super(context);
    }

    public SmartFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverFlowListener(OnOverFlowListener listener) {
        this.onOverFlowListener = listener;
    }

    public boolean isLimitLine() {
        return limitLine;
    }

    public void setLimitLine(boolean limitLine) {
        this.limitLine = limitLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child margins are not counted, here or in onLayout. If the spec's size is 0, every child
        // gets a row of its own.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, lines = 1, shownHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A row breaks only when it already holds a child, so a child wider than the row still
            // gets a row to itself.
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                height += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            // Grows only through the second row, so it ends as the height of rows one and two.
            if (lines <= LIMIT_LINES) {
                shownHeight = height + lineHeight;
            }
        }
        height += lineHeight;
        boolean overFlow = lines > LIMIT_LINES;
        if (onOverFlowListener != null) {
            // Called on every measure pass, which can run several times for one layout.
            onOverFlowListener.onOverFlowed(overFlow);
        }
        // Example: rows 40, 50 and 30 px high with 8 px padding at top and bottom give 90 + 16 =
        // 106 with the limit on, and 120 + 16 = 136 with it off.
        int used = (limitLine && overFlow ? shownHeight : height) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(used, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Compared with x, which starts at paddingLeft, so a row is as wide as in onMeasure. All
        // rows are placed, and those past the measured height are clipped.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x + w > maxWidth && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
