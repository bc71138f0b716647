package com.jh.precisecontrolcom.common.model.res;

import java.io.Serializable;
import java.util.List;

/**
 * The stores on the supervisor's map (GetInspectMgrStoreBasicList and the other map lists, a
 * store by id from GetStoreBasicInfo).
 */
public class ResGetMapStoreData {
    private boolean IsSuccess;
    private String Message;
    /**
     * Content stays null unless the reply fills it. Check getIsSuccess and null before reading
     * stores.
     */
    private List<StoreBasicList> Content;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<StoreBasicList> getContent() {
        return Content;
    }

    /**
     * Serializable, so a store can be put in an Intent or a Bundle.
     */
    public static class StoreBasicList implements Serializable {
        private String StoreId;
        private String Name;
        private String Address;
        private String Phone;
        /**
         * The coordinates are primitives, so a store sent without them reads 0, 0, not null.
         */
        private double Latitude;
        private double Longitude;

        public String getStoreId() {
            return StoreId;
        }

        public String getName() {
            return Name;
        }

        public String getAddress() {
            return Address;
        }

        public String getPhone() {
            return Phone;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

    }

}
