package com.jh.video.utils;

/**
 * Tells a second tap on the same view within half a second from a real click.
 */
public class ButtonUtil {
    private static final long DIFF = 500;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only the same id counts; a clock set back (timeD < 0) never blocks.
        boolean fast = lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < DIFF;
        // Every call, blocked or not, becomes the last click, so steady taps under 500 ms keep
        // being blocked.
        lastClickTime = time;
        lastButtonId = buttonId;
        return fast;
    }
}
