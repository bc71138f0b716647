/*
 * Wraps a reply about AI settings per application: an envelope with success flag, code, message
 * and detail, and a Content list whose ContentBean entries each describe one application. Each
 * entry pairs Integer values with B and G suffixes for alarms, check reports and rectification,
 * plus URL strings for the two check-report variants and date strings. Values pass through the
 * accessors unchanged.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.util.List;

/**
 * 
 * AI应用设置返回值
 * 
 */
public class ResGetAiAppSetting {

    /**
     * IsSuccess is a Boolean object and may be null; using isIsSuccess() directly in an if
     * statement unboxes it and throws NullPointerException in that case, while
     * Boolean.TRUE.equals(isIsSuccess()) yields false.
     */
    private Boolean IsSuccess;
    private String Code;
    private String Message;
    private String Detail;
    private List<ContentBean> Content;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }


    /**
     * Has no fields, so an instance carries no data.
     */
    public static class DataBean {
    }

    /**
     * One application's settings; the identifying fields are strings and every setting value is an
     * Integer, so each can be null when absent.
     */
    public static class ContentBean {

        private String Id;
        private String AppId;
        private String AppName;
        /**
         * Each B/G pair is set independently; nothing here keeps the two values of a pair, or a
         * check-report value and its URL, consistent with each other.
         */
        private Integer AiAlarmB;
        private Integer AiAlarmG;
        private Integer AiCheckReportB;
        private Integer AiCheckReportG;
        private Integer AiRectificationB;
        private Integer AiRectificationG;
        private String AiCheckReportBUrl;
        private String AiCheckReportGUrl;
        /**
         * Dates are kept as raw text with no parsing, so their format is whatever the source
         * supplies.
         */
        private String AddDate;
        private String ModifiedOn;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String appName) {
            AppName = appName;
        }

        public Integer getAiAlarmB() {
            return AiAlarmB;
        }

        public void setAiAlarmB(Integer aiAlarmB) {
            AiAlarmB = aiAlarmB;
        }

        public Integer getAiAlarmG() {
            return AiAlarmG;
        }

        public void setAiAlarmG(Integer aiAlarmG) {
            AiAlarmG = aiAlarmG;
        }

        public Integer getAiCheckReportB() {
            return AiCheckReportB;
        }

        public void setAiCheckReportB(Integer aiCheckReportB) {
            AiCheckReportB = aiCheckReportB;
        }

        public Integer getAiCheckReportG() {
            return AiCheckReportG;
        }

        public void setAiCheckReportG(Integer aiCheckReportG) {
            AiCheckReportG = aiCheckReportG;
        }

        public Integer getAiRectificationB() {
            return AiRectificationB;
        }

        public void setAiRectificationB(Integer aiRectificationB) {
            AiRectificationB = aiRectificationB;
        }

        public Integer getAiRectificationG() {
            return AiRectificationG;
        }

        public void setAiRectificationG(Integer aiRectificationG) {
            AiRectificationG = aiRectificationG;
        }

        public String getAiCheckReportBUrl() {
            return AiCheckReportBUrl;
        }

        public void setAiCheckReportBUrl(String aiCheckReportBUrl) {
            AiCheckReportBUrl = aiCheckReportBUrl;
        }

        public String getAiCheckReportGUrl() {
            return AiCheckReportGUrl;
        }

        public void setAiCheckReportGUrl(String aiCheckReportGUrl) {
            AiCheckReportGUrl = aiCheckReportGUrl;
        }

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String addDate) {
            AddDate = addDate;
        }

        public String getModifiedOn() {
            return ModifiedOn;
        }

        public void setModifiedOn(String modifiedOn) {
            ModifiedOn = modifiedOn;
        }
    }
}
