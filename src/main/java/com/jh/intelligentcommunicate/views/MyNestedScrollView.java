/*
 * A NestedScrollView that scrolls itself first when a nested child scrolls its content upward, and
 * leaves the scroll to the child only once this view is at its bottom.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {


  public MyNestedScrollView(@NonNull Context context) {
    super(context);
  }

  public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * @return ScrollView是否滑动到底部
   */
  private boolean isScrollViewBottom() {

    // With no child it counts as at the bottom, so nested scrolls pass through. Otherwise, with
    // height 800 and a child 2000 tall, it is at the bottom only when scrollY is exactly 1200.
    int childCount = getChildCount();
    if (childCount > 0) {
      if (getHeight() + getScrollY() == getChildAt(0).getHeight()) {
        //滑动到底部了
        return true;
      } else {
        return false;
      }
    }

    return true;
  }

  @Override
  public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    super.onNestedPreScroll(target, dx, dy, consumed);
    //在这里进行判断父ScrollView是否已经处于底部
    //如果dy>0表示ReycleView向上滑动，那么如果父布局没有滑动到底部就需要让父ScrollView向上滑动
      if(dy>0 && !isScrollViewBottom()){
        // Records the whole dy as consumed, replacing any vertical amount super stored, so the
        // nested child does not also scroll in this step.
        scrollBy(0,dy);
        consumed[1] = dy;
      }
  }
}
