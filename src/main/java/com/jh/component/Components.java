package com.jh.component;

import com.jh.common.app.application.AppSystem;
import com.jhcplus.logincomponentinterface.constants.CPlusConstants;

/**
 * Tells whether the app holds a component (assets/components.xml).
 */
public class Components {

    public static boolean hasComponent(String name) {
        // The first use reads components.xml through Configuration. If that file cannot be read,
        // every check here is false.
        return Configuration.getInstance(AppSystem.getInstance().getContext()).getComponentByName(name) != null;
    }

    public static boolean hasCPlus() {
        return hasComponent(CPlusConstants.CPLUS_COMPONENT_NAME);
    }

    public static boolean hasGold() {
        return hasComponent("gold");
    }

    public static boolean hasJHWeb() {
        return hasComponent("jhweb");
    }

    public static boolean hasActivityCom() {
        return hasComponent("Activity");
    }
}
