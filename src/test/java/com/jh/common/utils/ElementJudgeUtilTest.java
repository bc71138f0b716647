package com.jh.common.utils;

import static org.junit.Assert.assertEquals;

import com.jh.common.app.application.AppSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing goes on: the app holds the share component (assets/components.xml). */
@RunWith(RobolectricTestRunner.class)
public class ElementJudgeUtilTest {

    @Test
    public void theShareComponentIsThere() {
        // The context must be set before the lookup reads the app's assets.
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        StringBuilder answer = new StringBuilder();
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
            @Override
            public void success() {
                answer.append("share");
            }

            @Override
            public void faild(int code, String msg) {
                answer.append(code).append(' ').append(msg);
            }
        });
        // The callback has run before shareElement returns, since nothing waits for it.
        assertEquals("share", answer.toString());
    }
}
