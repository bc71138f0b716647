/*
 * Thin wrappers over the system Vibrator service: one vibrates for a fixed length, and the other
 * plays a timing pattern. On API 21 and later, the pattern is tagged with alarm usage and
 * sonification content type.
 */
package com.jh.precisecontrolcom.message.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

public class VibratorUtil {
    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Repeat index 1 loops from the second element. For {100, 400, 200}, it waits 100 ms,
            // vibrates 400 ms, pauses 200 ms, then repeats 400/200 indefinitely. -1 plays the
            // pattern once.
            vibrator.vibrate(pattern, isRepeat ? 1 : -1, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).
                    setUsage(AudioAttributes.USAGE_ALARM).build());
        } else {
            vibrator.vibrate(pattern, isRepeat ? 1 : -1);
        }
    }
}
