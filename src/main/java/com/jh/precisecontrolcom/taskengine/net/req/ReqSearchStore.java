package com.jh.precisecontrolcom.taskengine.net.req;

import java.util.*;

/**
 * The area filter of a store search, with the chosen areas and a store count.
 */
public class ReqSearchStore {
    /**
     * Null until it is set; the list is held as given, not copied.
     */
    private java.util.List<AreaCodeBean> AreaCodes;
    private int StoreNum;

    public java.util.List<AreaCodeBean> getAreaCodes() {
        return AreaCodes;
    }

    public void setAreaCodes(java.util.List<AreaCodeBean> AreaCodes) {
        this.AreaCodes = AreaCodes;
    }

    public int getStoreNum() {
        return StoreNum;
    }

    public void setStoreNum(int StoreNum) {
        this.StoreNum = StoreNum;
    }


    /**
     * One chosen area: its level and its code.
     */
    public static class AreaCodeBean {
        private String AreaType;
        private String AreaCode;

        /**
         * The type comes first and the code second.
         */
        public AreaCodeBean(String areaType, String areaCode) {
            this.AreaType = areaType;
            this.AreaCode = areaCode;
        }

        public String getAreaType() {
            return AreaType;
        }

        public String getAreaCode() {
            return AreaCode;
        }
    }
}
