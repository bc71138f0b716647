package com.jh.common.enterpriselogin.model.res;

import java.util.List;

/**
 * The stores that an enterprise login may choose, as the server answers them.
 */
public class StoreDataRes {
    /**
     * There are no setters: a reflective parser fills these. A missing IsSuccess reads false, and
     * a missing list reads null.
     */
    private boolean IsSuccess;
    private String Message;
    private List<Store> StoreList;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<Store> getStoreList() {
        return StoreList;
    }

    /** One store: its name and ids. */
    public static class Store {
        private String StoreId;
        private String StoreName;
        private String OrgId;
        /**
         * Distance is text, not a number; parse it before sorting or comparing stores.
         */
        private String Distance;

        public String getStoreId() {
            return StoreId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public String getOrgId() {
            return OrgId;
        }

        /** How far the store is from the user, in metres. */
        public String getDistance() {
            return Distance;
        }
    }
}
