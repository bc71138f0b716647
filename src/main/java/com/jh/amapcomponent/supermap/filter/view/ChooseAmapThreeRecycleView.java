/*
 * A horizontal RecyclerView that decides, per gesture, whether its parent may take horizontal
 * drags. dispatchTouchEvent runs first for each event and blocks parent interception on press and
 * on most moves, keeping the previous x in lastX. onTouchEvent then lets the parent intercept
 * again when the list is already at its left edge and the finger moves right, measuring from the
 * press point kept in lastX1.
 */
package com.jh.amapcomponent.supermap.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.util.LogUtil;

/**
 * 处理与父控件之间的横向滑动冲突
 */
public class ChooseAmapThreeRecycleView extends RecyclerView {
    public ChooseAmapThreeRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ChooseAmapThreeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ChooseAmapThreeRecycleView(Context context) {
        super(context);
    }
    private float xLast;
    private float yLast;
    private float mLastMotionX;
    private float mLastMotionY;
    private float lastX;
    private float lastX1;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean right = canScrollHorizontally(-1);
        //requestDisallowInterceptTouchEvent true禁止父控件拦截子控件事件，false相反
        //压入的x坐标
        int x = (int) ev.getX();
        ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaX is measured from the previous event, not from the press point, so a move
                // from x=200 to x=190 gives -10 and the parent stays blocked.
                int deltaX = (int) (x - lastX);
                // 左滑，或左侧仍可滚动时，不让父控件拦截
                if (deltaX <= 0 || right) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        //记录坐标
        lastX = x;
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.println("--" + canScrollHorizontally(-1));
        boolean right= canScrollHorizontally(-1);
        boolean left= !right;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX1 = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float deltaX = moveX - lastX1;
                LogUtil.println("--" + canScrollHorizontally(-1) + "--" + deltaX);
                // With the list at its start and a press at x=100, a move to x=130 gives deltaX
                // 30; dispatchTouchEvent left the flag alone for this move, so clearing it here
                // lets the parent intercept the drag.
                if (deltaX > 0 && left) {      // 当左侧无法滚动，并且右滑时
                    this.getParent().requestDisallowInterceptTouchEvent(false);      // 将事件传递给父View
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


}
