package com.jh.common.utils;

import com.jh.component.Components;

/**
 * 判断应用是否带有某个功能元素
 */
public class ElementJudgeUtil {
    public static final String SHARE_COMPONENT_NAME = "share";
    public static final int CODE_NO_ELEMENT = -1;

    public interface IElementJudgeBack {
        void success();

        void faild(int code, String msg);
    }

    /**
     * 应用有分享组件时回调 success, 否则回调 faild
     */
    public static void shareElement(IElementJudgeBack back) {
        // back must not be null. Exactly one of its callbacks runs, on the calling thread.
        if (Components.hasComponent(SHARE_COMPONENT_NAME)) {
            back.success();
        } else {
            back.faild(CODE_NO_ELEMENT, "暂不支持分享");
        }
    }
}
