/*
 * A horizontally scrolling RecyclerView that keeps its parent from intercepting touches. The one
 * exception is a rightward drag made while the list is already at its left edge, which may go to
 * the enclosing container. dispatchTouchEvent and onTouchEvent each see every event that reaches
 * the list but track the finger separately: lastX holds the previous event's x, and lastX1 holds
 * the x where the gesture went down.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.util.LogUtil;

public class ChooseThreeRecycleView extends RecyclerView {
    private float mLastMotionX;
    private float mLastMotionY;
    private float xLast;
    private float yLast;
    private float lastX;
    private float lastX1;
    public ChooseThreeRecycleView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChooseThreeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseThreeRecycleView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // 为true表示已滑到最左端，不能再向右滑动
        boolean scrollxThreashold = !canScrollHorizontally(-1);
        // x is truncated to an int, so moveX is a whole-pixel step from the previous event, not
        // from the down point.
        int x = (int) ev.getX();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: at the left edge with lastX 100 and x 130, moveX is 30, so no disallow
                // request is made here and the parent may still intercept.
                int moveX = (int) (x - lastX);
                // 已在最左端且继续右滑时，不再阻止父控件拦截
                if(moveX <= 0 || !scrollxThreashold){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Updated on every event, including DOWN, so the first MOVE compares against the down
        // position.
        lastX = x;

       return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.println("--" + canScrollHorizontally(-1));
        boolean scrollxThreashold = !canScrollHorizontally(-1);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX1 = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The total drag since ACTION_DOWN. For example, down at 50 and now at 90 gives
                // 40, which at the left edge releases the parent.
                float currentX = event.getX() - lastX1;
                LogUtil.println("--"+ canScrollHorizontally(-1)  + "--" + currentX );
                if (currentX > 0 && scrollxThreashold) { // 右滑
                    // 已在最左端，交给父控件处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
