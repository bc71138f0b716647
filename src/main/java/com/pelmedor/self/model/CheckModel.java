package com.pelmedor.self.model;

import java.util.*;

/**
 * One self-inspection's details. There are getters only, so each field is null until it is filled
 * from outside these methods.
 */
public class CheckModel {
    private String InspectDateArg;
    private String InspectSignature;
    /**
     * Latitude and Longitude are strings, so parse them before any arithmetic.
     */
    private String Latitude;
    private String Location;
    private String Longitude;
    private String Remark;
    private String StoreId;
    private CheckType CheckedType;
    private String WaterImage;

    public String getInspectDateArg() {
        return InspectDateArg;
    }

    public String getInspectSignature() {
        return InspectSignature;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLocation() {
        return Location;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getRemark() {
        return Remark;
    }

    public String getStoreId() {
        return StoreId;
    }

    public CheckType getCheckedType() {
        return CheckedType;
    }

    public String getWaterImage() {
        return WaterImage;
    }


    /**
     * The kind of self-inspection chosen: its id and the text shown for it.
     */
    public static class CheckType {
        private String Id;
        private String Text;

        /**
         * The only constructor: Id and Text cannot change afterwards.
         */
        public CheckType(String id, String text) {
            this.Id = id;
            this.Text = text;
        }

        public String getId() {
            return Id;
        }

        public String getText() {
            return Text;
        }
    }
}
