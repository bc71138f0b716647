package com.jh.utils;

import com.jh.component.Components;

/**
 * 是否装有"易捷"样式组件
 */
public class YJViewUtils {
    public static final String YJ_COMPONENT_NAME = "YJComponent";

    public static boolean isYJComponent() {
        // The answer is decided by Components under the name YJ_COMPONENT_NAME.
        return Components.hasComponent(YJ_COMPONENT_NAME);
    }
}
