package com.pelmedor.self.net.parem;

import java.util.*;

/**
 * Request body for saving a patrol check. Its fields have setters but no getters, so nothing in
 * this class reads them back. The capitalised field names stay as they are, and anything that
 * serialises by field name sees exactly those names.
 */
public class PatrolCheckSaveParam {
    private PatrolCheckSaveParam.SaveCheck Record;
    private List<PatrolCheckSaveParam.CheckOptions> Options;
    private List<String> Profiles;

    public void setRecord(PatrolCheckSaveParam.SaveCheck Record) {
        this.Record = Record;
    }

    public void setOptions(List<PatrolCheckSaveParam.CheckOptions> Options) {
        this.Options = Options;
    }

    public void setProfiles(List<String> Profiles) {
        this.Profiles = Profiles;
    }

    /**
     * Inner (non-static) class: creating one needs an enclosing instance, as in outer.new
     * CheckOptions(...).
     */
    public class CheckOptions {
        private String OptionId;
        private String ImagePath;
        private String Status;

        public CheckOptions(String optionId, String imagePath, String status) {
            this.OptionId = optionId;
            this.ImagePath = imagePath;
            this.Status = status;
        }
    }

    /**
     * Also an inner class, but filled through setters rather than a constructor. Any setter that
     * is never called leaves its field null.
     */
    public class SaveCheck {
        private String SelfInspectType;

        public void setSelfInspectType(String SelfInspectType) {
            this.SelfInspectType = SelfInspectType;
        }
        private String SelfInspectTypeId;

        public void setSelfInspectTypeId(String SelfInspectTypeId) {
            this.SelfInspectTypeId = SelfInspectTypeId;
        }

        private String AppId;
        private String UserId;
        /**
         * The date and the coordinates are kept as strings, and nothing here checks their format.
         */
        private String InspectDate;
        private String InspectSignature;
        private String Latitude;
        private String Location;
        private String Longitude;
        private String Remark;
        private String StoreId;

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public void setInspectDate(String InspectDate) {
            this.InspectDate = InspectDate;
        }

        public void setInspectSignature(String InspectSignature) {
            this.InspectSignature = InspectSignature;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

    }

}
