/*
 * Holds a result envelope whose Content carries one patrol record: an id, start, end and elapsed
 * times kept as strings, a distance, a step count, an unfinished flag and an ordered list of
 * longitude and latitude points. The nested beans are static, so each can be built and filled
 * without an outer instance. Every accessor only reads or writes its own field.
 */
package com.jh.amapcomponent.risk_point.bean;

import java.util.List;

public class RiskPatrolOnResponse {

    private String Message;
    /**
     * Boxed, unlike the off response's primitive flag, so it stays null when never set; testing
     * isIsSuccess() directly in a condition unboxes it and throws NullPointerException on null.
     */
    private Boolean IsSuccess;
    private String Code;
    private ContentBean Content;
    /**
     * Data and Detail are typed Object, so a caller must check the runtime type before casting.
     */
    private Object Data;
    private Object Detail;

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

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean IsSuccess) {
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

    public static class ContentBean {

        private String RecordId;
        private String StartTime;
        private String EndTime;
        private String UseTime;
        private Double Distance;
        private Integer StepNumber;
        /**
         * Boxed like the other number and flag fields here: each reads null until it is set, so
         * check it before unboxing.
         */
        private Boolean IsHasUnfinished;
        /**
         * Null until set; the getter returns the stored reference itself, so changes made through
         * it show up in this bean.
         */
        private List<PatrolLocationsBean> PatrolLocations;

        public String getRecordId() {
            return RecordId;
        }

        public void setRecordId(String RecordId) {
            this.RecordId = RecordId;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getUseTime() {
            return UseTime;
        }

        public void setUseTime(String UseTime) {
            this.UseTime = UseTime;
        }

        public Double getDistance() {
            return Distance;
        }

        public void setDistance(Double Distance) {
            this.Distance = Distance;
        }

        public Integer getStepNumber() {
            return StepNumber;
        }

        public void setStepNumber(Integer StepNumber) {
            this.StepNumber = StepNumber;
        }

        public Boolean isIsHasUnfinished() {
            return IsHasUnfinished;
        }

        public void setIsHasUnfinished(Boolean IsHasUnfinished) {
            this.IsHasUnfinished = IsHasUnfinished;
        }

        public List<PatrolLocationsBean> getPatrolLocations() {
            return PatrolLocations;
        }

        public void setPatrolLocations(List<PatrolLocationsBean> PatrolLocations) {
            this.PatrolLocations = PatrolLocations;
        }

        public static class PatrolLocationsBean {

            /**
             * Both coordinates are boxed Doubles and are null for a point that was built but never
             * filled.
             */
            private Double Longitude;
            private Double Latitude;

            public Double getLongitude() {
                return Longitude;
            }

            public void setLongitude(Double Longitude) {
                this.Longitude = Longitude;
            }

            public Double getLatitude() {
                return Latitude;
            }

            public void setLatitude(Double Latitude) {
                this.Latitude = Latitude;
            }
        }
    }
}
