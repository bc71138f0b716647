package com.jh.common.utils;

import static org.junit.Assert.assertEquals;

import com.jh.common.app.application.AppSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing is refused with a message when the app holds no share component. */
@RunWith(RobolectricTestRunner.class)
public class ElementJudgeUtilTest {

    @Test
    public void noShareComponentFails() {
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
        assertEquals("-1 暂不支持分享", answer.toString());
    }
}
