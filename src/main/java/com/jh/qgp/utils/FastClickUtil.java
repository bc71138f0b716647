/*
 * Debounces clicks with one shared static timestamp. A call within 1500 ms of the last accepted
 * click returns true and leaves the timestamp unchanged, so rapid taps cannot extend the lockout.
 */
package com.jh.qgp.utils;

public class FastClickUtil {
    // 两次点击按钮之间的点击间隔不能少于1500毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1500;
    /**
     * Starts at 0, so the first call returns false.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
