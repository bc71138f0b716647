/*
 * Models a reply to a keyword search: status fields plus a list of ContentDTO entries, each
 * holding an identifier, name, distance and address. The accessors only read and write fields, so
 * unset values stay null or false.
 */
package com.jh.amapcomponent.supermap.mode.response;

import java.util.List;

public class ResGetConfigMapKeywords {
    private String Message;
    private boolean IsSuccess;
    private String Code;
    /**
     * Data and Detail are untyped Objects, so callers must check their types before casting.
     */
    private Object Data;
    private Object Detail;
    private List<ContentDTO> Content;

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

    public List<ContentDTO> getContent() {
        return Content;
    }

    public void setContent(List<ContentDTO> Content) {
        this.Content = Content;
    }

    /**
     * One search hit. None of its accessors validate or convert their values.
     */
    public static class ContentDTO {
        private String StoreId;
        private String StoreName;
        /**
         * Distance is stored as text, so sorting or comparing by distance needs the caller to
         * parse it first.
         */
        private String Distance;
        private String Address;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
