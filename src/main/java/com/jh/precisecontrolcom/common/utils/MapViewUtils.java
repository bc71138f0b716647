package com.jh.precisecontrolcom.common.utils;

import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

public class MapViewUtils {

    /**
     * Keeps the signed-in person's organisation for the map screens, which read it back as "orgId".
     */
    public static void saveOrgIdToSP() {
        // Saves whatever ParamUtils gives at this moment. If the organisation changes, call this
        // again.
        SharedPPreciseUtils.getInstance().save("orgId", ParamUtils.getOrgId());
    }
}
