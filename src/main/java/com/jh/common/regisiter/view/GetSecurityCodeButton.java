package com.jh.common.regisiter.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button that asks for an SMS code: after a request it counts down 120 seconds, disabled,
 * before a new code may be asked for. setTempDelayTime gives the seconds already gone of a
 * countdown that an earlier screen started, so that startTimer goes on with the rest.
 */
public class GetSecurityCodeButton extends Button {
    private static final int DELAY_SECONDS = 120;
    private static final String GET_CODE = "获取验证码";
    private int tempDelayTime;
    private CountDownTimer timer;

    public GetSecurityCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(GET_CODE);
    }

    public void setTempDelayTime(int tempDelayTime) {
        this.tempDelayTime = tempDelayTime;
    }

    /**
     * True only while a countdown runs; stopTimer sets timer back to null.
     */
    public boolean isTimer() {
        return timer != null;
    }

    public void startTimer() {
        // Stopping first means a second call never leaves two timers changing the text.
        stopTimer();
        setEnabled(false);
        // tempDelayTime must stay within 0..120; e.g. 30 gives a 90 000 ms countdown ticking every
        // second.
        timer = new CountDownTimer((DELAY_SECONDS - tempDelayTime) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, e.g. 89 400 ms shows 89.
                setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                stopTimer();
            }
        };
        // Reset so the next request counts down the full 120 seconds.
        tempDelayTime = 0;
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Runs even with no timer, so the button always ends enabled with its first text.
        setEnabled(true);
        setText(GET_CODE);
    }
}
