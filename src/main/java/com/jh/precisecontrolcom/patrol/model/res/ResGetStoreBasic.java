/*
 * Response envelope for the basic data of one store. Message, IsSuccess and Code report the
 * outcome, Data and Detail are untyped, and Content is a single ContentBean rather than a list.
 * ContentBean carries the store's ids, organization and store names, address, a secondary type id
 * and name, a license code, a numeric status and a community id. Content and every String field
 * stay null until set, so a reader checks getContent() before reading fields.
 */
package com.jh.precisecontrolcom.patrol.model.res;

public class ResGetStoreBasic {

    /**
     * Message : success
     * IsSuccess : true
     * Code : 200
     * Data : string
     * Detail : string
     * Content : {"Id":"callable-string","StoreOrgId":"callable-string","OrganizationName":"callable-string","StoreName":"callable-string","StoreAddress":"callable-string","StoreSecTypeId":"callable-string","StoreSecTypeName":"callable-string","LicenseCode":"callable-string","StoreStatus":0,"CommunityId":"callable-string"}
     */

    private String Message;
    /**
     * Read through isIsSuccess; stays false when never set, so an absent flag reads as failure.
     */
    private boolean IsSuccess;
    private String Code;
    /**
     * Data and Detail are typed as Object, so they hold whatever value is assigned and need a type
     * check before a cast.
     */
    private Object Data;
    private Object Detail;
    /**
     * One object, not a list, unlike the Content of UserCommunityQueryRes.
     */
    private ContentBean Content;


    /**
     * Returns the stored reference itself, so changes made to the returned object show up in this
     * response.
     */
    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }



    /**
     * Store record whose field names keep the capitalised keys of the sample; every field but
     * StoreStatus starts null.
     */
    public static class ContentBean {
        /**
         * Id : callable-string
         * StoreOrgId : callable-string
         * OrganizationName : callable-string
         * StoreName : callable-string
         * StoreAddress : callable-string
         * StoreSecTypeId : callable-string
         * StoreSecTypeName : callable-string
         * LicenseCode : callable-string
         * StoreStatus : 0
         * CommunityId : callable-string
         */

        private String Id;
        private String StoreOrgId;
        private String OrganizationName;
        private String StoreName;
        private String StoreAddress;
        /**
         * StoreSecTypeId and StoreSecTypeName are two independent strings, and nothing here keeps
         * them consistent when only one of them is set.
         */
        private String StoreSecTypeId;
        private String StoreSecTypeName;
        private String LicenseCode;
        /**
         * Primitive int, so a missing status and the sample value 0 both read as 0.
         */
        private int StoreStatus;
        /**
         * Stays null until set, like every String field in this record.
         */
        private String CommunityId;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getStoreOrgId() {
            return StoreOrgId;
        }

        public void setStoreOrgId(String StoreOrgId) {
            this.StoreOrgId = StoreOrgId;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public void setStoreSecTypeId(String StoreSecTypeId) {
            this.StoreSecTypeId = StoreSecTypeId;
        }

        public String getStoreSecTypeName() {
            return StoreSecTypeName;
        }

        public void setStoreSecTypeName(String StoreSecTypeName) {
            this.StoreSecTypeName = StoreSecTypeName;
        }

        public String getLicenseCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String LicenseCode) {
            this.LicenseCode = LicenseCode;
        }

        /**
         * Returns 0 for a record whose status was never set, the same value as the sample.
         */
        public int getStoreStatus() {
            return StoreStatus;
        }

        public void setStoreStatus(int StoreStatus) {
            this.StoreStatus = StoreStatus;
        }

        public String getCommunityId() {
            return CommunityId;
        }

        public void setCommunityId(String CommunityId) {
            this.CommunityId = CommunityId;
        }
    }
}
