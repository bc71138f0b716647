/*
 * Builds and runs property animations on views: fades, slides by fixed dp offsets, scaling about a
 * pivot, slide-in and slide-out, and width or height changes through a view wrapper. The
 * startTranlate methods and startAlphaAnima only create an ObjectAnimator and return it unstarted,
 * so callers can start it themselves or group it with startArrayAnim. The do*, show and hide
 * methods start at once. Pixel offsets come from converting dp with the application context from
 * AppSystem, so that context must be available before any slide builder runs.
 */
package com.jh.amapcomponent.supermap.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.jh.amapcomponent.view.ViewWrapper;
import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;

/**
 * 动画帮助类
 */
public class AnimationUtil {

    /**
     * @param duration 持续时长
     */
    public static void startArrayAnim(Animator[] animators, Animator.AnimatorListener animtorListener, int duration) {
        // All animators start together, and setDuration on the set overrides each child's own
        // duration, so every animator runs for duration ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        if (animtorListener != null) {
            animatorSet.addListener(animtorListener);
        }
        animatorSet.start();
    }

    /**
     * Returns an unstarted fade animator from start to end alpha, or null, so callers must check
     * for null.
     */
    public static ObjectAnimator startAlphaAnima(View target, float start, float end) {

        if (target == null) {
            return null;
        }
        // If a view Animation (not an Animator) is attached, it is cancelled and removed and no
        // fade is returned. The call then only stops the running animation, and a second call is
        // needed to get the animator.
        if (target.getAnimation() != null) {
            target.getAnimation().cancel();
            target.clearAnimation();
            return null;
        }
        return ObjectAnimator.ofFloat(target, "alpha", start, end);
    }

    /**
     * Only affects view Animations set through startAnimation; ObjectAnimators are not tracked by
     * getAnimation and keep running.
     */
    public static void clearAnimation(View target) {

        if (target == null) {
            return;
        }
        if (target.getAnimation() == null) {
            return;
        }
        target.getAnimation().cancel();
        target.clearAnimation();
    }

    /**
     * 下
     */
    public static ObjectAnimator startTranlateDownAnimationBottom(View target) {
        // Slides down from the laid-out position by 80dp; startTranlateUpAnimationBottom runs the
        // same path in reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY",
                new float[]{0F, DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 80.0F)});
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * 上
     */
    public static ObjectAnimator startTranlateUpAnimationBottom(View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY",
                new float[]{DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 80.0F), 0});
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * 下
     */
    public static ObjectAnimator startTranlateDownAnimation(View target) {
        // Starts 60dp above the resting position and moves down to it; startTranlateUpAnimation
        // runs the reverse to hide the view upward.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY",
                new float[]{-DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 60.0F), 0});
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * 上
     */
    public static ObjectAnimator startTranlateUpAnimation(View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY",
                new float[]{0, -DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 60.0F)});
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Moves 60dp to the right from rest; startTranlateLeftInAnimation runs back from 60dp right to
     * rest.
     */
    public static ObjectAnimator startTranlateRightOutAnimation(View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX",
                new float[]{0, DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 60.0F)});
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static ObjectAnimator startTranlateLeftInAnimation(View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX",
                new float[]{DisplayUtils.dip2px(AppSystem.getInstance().getContext(), 60.0F), 0});
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static void doWidthHeightAnim(View target, String type, int value, int duration, Animator.AnimatorListener listerner) {
        // With a single target value, ObjectAnimator reads the start value from the wrapper's
        // getter for the property named type. The wrapper must therefore expose both a get and a
        // set method for that name.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(new ViewWrapper(target), type, new int[]{value}).setDuration(duration);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addListener(listerner);
        objectAnimator.start();
    }

    public static void doAlphaAnim(final View target, final float start, final float end, int duration, Animator.AnimatorListener listerner) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "alpha", start, end).setDuration(duration);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addListener(listerner);
        objectAnimator.start();
    }

    /**
     * The same scale keyframes drive both axes: for example, scales 1, 1.2, 1 grows and shrinks
     * the view evenly. centerX and centerY are pixel pivots relative to the view's own top-left
     * corner and stay set after the 600 ms animation ends.
     */
    public static void doScaleAnim(View target, float centerX, float centerY, Animator.AnimatorListener listener, float... scales) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", scales);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", scales);
        target.setPivotX(centerX);
        target.setPivotY(centerY);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(600).start();
    }

    public static void showViewAnim(final View target, Animator.AnimatorListener listerner) {
        // Starts one full screen height below rest, so the view rises from the bottom edge into
        // place in 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", new float[]{DisplayUtils.getHeight(AppSystem.getInstance().getContext()), 0}).setDuration(300);
        if (listerner != null) {
            animator.addListener(listerner);
        }
        animator.start();
    }

    public static void hideViewAnim(final View target, Animator.AnimatorListener listerner) {
        // Moves down by the view's own height from rest; if the view has not been laid out, its
        // height is 0 and nothing moves. The final translation stays in place, so showViewAnim is
        // needed to bring the view back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", new float[]{0, target.getHeight()}).setDuration(300);
        if (listerner != null) {
            animator.addListener(listerner);
        }
        animator.start();
    }
}
