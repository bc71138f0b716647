/*
 * A LinearLayout that, while isStartAnim is true, sets its own layout height on every draw to
 * changeControlStyle dp converted to pixels. A caller animates it by setting the flag and then
 * calling setChangeControlStyle repeatedly. Each of those calls invalidates the view, so onDraw
 * applies the new height on the next frame.
 */
package com.jh.signrecord.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SignCameraLinearLayout extends LinearLayout {

    // target height in dp, applied while the animation runs
    private int changeControlStyle =0;
    private boolean isStartAnim = false;
    private boolean isExpand;

    public SignCameraLinearLayout(Context context) {
        super(context);
    }

    public SignCameraLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignCameraLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isStartAnim() {
        return isStartAnim;
    }

    public void setStartAnim(boolean startAnim) {
        isStartAnim = startAnim;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public float getChangeControlStyle() {
        return changeControlStyle;
    }

    /**
     * invalidate schedules onDraw, which is where the new value is actually turned into a height.
     */
    public void setChangeControlStyle(int changeControlStyle) {
        this.changeControlStyle = changeControlStyle;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only while the flag is set. Otherwise the height stays whatever the layout params
        // already hold. ViewGroups skip onDraw unless they have a background or
        // setWillNotDraw(false), so this depends on the view drawing at all.
        if(isStartAnim){
            changeViewGroupHeight();
        }
    }

    private void changeViewGroupHeight() {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
       // Both branches compute the same height from changeControlStyle.
       if(isExpand){
           layoutParams.height = (int)dpToPx(changeControlStyle);
       }else{
           layoutParams.height = (int)dpToPx(changeControlStyle);
       }
       // setLayoutParams requests a new layout pass, which is how the changed height reaches the
       // screen.
       setLayoutParams(layoutParams);
    }

    protected float dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 makes the int cast at the caller round to nearest. For example, 11 dp at
        // density 1.5 is 16.5, plus 0.5 is 17.0, which casts to 17.
        return (dp * scale + 0.5f);
    }
}
