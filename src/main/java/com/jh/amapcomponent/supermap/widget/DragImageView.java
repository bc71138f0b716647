package com.jh.amapcomponent.supermap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The coupon image over the map that the user can drag aside; a touch that does not move is a tap.
 */
public class DragImageView extends AppCompatImageView {
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mMoved = false;
                // Consuming the down makes the move and up that follow come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // A touch becomes a drag once it has moved more than 10 px, counted across plus
                // down; e.g. 6 across and 5 down is 11.
                if (Math.abs(dx) + Math.abs(dy) > 10) {
                    mMoved = true;
                }
                if (mMoved && getParent() instanceof View) {
                    View parent = (View) getParent();
                    // The view stays inside the parent: x from 0 to the parent's width minus this
                    // width, and 0 when the parent is narrower.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                    // The reference point follows each step, so dx and dy are per-move deltas.
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only a touch that never moved counts as a tap.
                if (!mMoved) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
