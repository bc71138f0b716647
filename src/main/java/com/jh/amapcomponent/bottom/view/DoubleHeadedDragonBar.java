package com.jh.amapcomponent.bottom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two heads on a scale of 0 to 300 (the near filter's spending per head): the
 * heads start at the minimum and maximum values, a finger drags the nearer one, and when it lifts
 * the callback gets both heads' places on the scale. The units are written under the bar's ends.
 */
public class DoubleHeadedDragonBar extends View {
    /**
     * Values run from 0 to SCALE, and start never passes end; every setter and every drag keeps
     * that.
     */
    private static final float SCALE = 300f;

    public interface DhdBarCallBack {
        void onEndTouch(float startX, float endX);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float start = 0;
    private float end = SCALE;
    private boolean draggingStart;
    private String startUnit = "";
    private String endUnit = "";
    private DhdBarCallBack callBack;

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMinValue(int value) {
        // Clamped to 0..end. To raise both bounds, call setMaxValue first, or the new minimum is
        // cut to the old maximum.
        start = Math.max(0, Math.min(value, end));
        invalidate();
    }

    public void setMaxValue(int value) {
        end = Math.min(SCALE, Math.max(value, start));
        invalidate();
    }

    public void setUnit(String startUnit, String endUnit) {
        this.startUnit = startUnit;
        this.endUnit = endUnit;
        invalidate();
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
    }

    private float radius() {
        return getHeight() / 6f;
    }

    private float toX(float value) {
        // Each end is inset by one radius. Example: width 330 and height 60 give radius 10 and a
        // 310 px track, so value 150 lands at x 165.
        return radius() + value / SCALE * (getWidth() - 2 * radius());
    }

    private float toValue(float x) {
        float value = (x - radius()) / (getWidth() - 2 * radius()) * SCALE;
        // A touch past either end pins to 0 or SCALE.
        return Math.max(0, Math.min(SCALE, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On a tie, including both heads on one spot, the end head is taken.
            draggingStart = Math.abs(value - start) < Math.abs(value - end);
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (draggingStart) {
            start = Math.min(value, end);
        } else {
            end = Math.max(value, start);
        }
        invalidate();
        // Only ACTION_UP reports; moves just redraw.
        if (event.getAction() == MotionEvent.ACTION_UP && callBack != null) {
            callBack.onEndTouch(start, end);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 3f;
        paint.setStrokeWidth(radius() / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(0), y, toX(SCALE), y, paint);
        paint.setColor(Color.parseColor("#1E88E5"));
        canvas.drawLine(toX(start), y, toX(end), y, paint);
        canvas.drawCircle(toX(start), y, radius(), paint);
        canvas.drawCircle(toX(end), y, radius(), paint);
        paint.setColor(Color.DKGRAY);
        // The baseline is lifted by the descent so the units' descenders stay inside the view.
        canvas.drawText(startUnit, 0, getHeight() - paint.descent(), paint);
        canvas.drawText(endUnit, getWidth() - paint.measureText(endUnit), getHeight() - paint.descent(), paint);
    }
}
