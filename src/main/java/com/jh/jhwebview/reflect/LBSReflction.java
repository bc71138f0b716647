package com.jh.jhwebview.reflect;

/**
 * The city that the location-based services component keeps for the pages. This app holds no such
 * component (its interface, ILBSInterfaceManager, offers nothing to read), so there is none: null.
 */
public class LBSReflction {
    public static CityInfo getCacheCityInfo() {
        // Always null, so every caller has to deal with a missing city.
        return null;
    }

    /** A city as the component keeps it. */
    public static class CityInfo {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
