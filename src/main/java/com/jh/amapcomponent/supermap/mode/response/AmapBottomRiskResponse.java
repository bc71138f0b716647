/*
 * Maps a JSON reply onto a risk-point record through Gson. Its @SerializedName annotations bind
 * each capitalized key to a lower-case field. The outer object carries the status fields and a
 * plain-string data field, and nests one ContentDTO with the inspection details of a point. Each
 * accessor only reads or writes its own field. A key missing from the JSON leaves its string null
 * and the success flag false.
 */
package com.jh.amapcomponent.supermap.mode.response;

import com.google.gson.annotations.SerializedName;

public class AmapBottomRiskResponse {

    /**
     * Without this annotation Gson would look for a lower-case content key, so binding depends on
     * the exact capitalization written here.
     */
    @SerializedName("Content")
    private ContentDTO content;
    @SerializedName("Message")
    private String message;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("Code")
    private String code;
    /**
     * Data is declared as a string, so a JSON object or array under this key makes Gson's parse
     * fail instead of yielding text.
     */
    @SerializedName("Data")
    private String data;
    @SerializedName("Detail")
    private String detail;

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The getter for isSuccess keeps the doubled prefix, and the flag reads false whenever the key
     * is absent.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Holds the inspection details of one point. Each key is spelled exactly as the reply gives
     * it, including Lastcheckpersion and Responsiblepersion, so editing an annotation value
     * silently leaves that field null.
     */
    public static class ContentDTO {

        @SerializedName("Lastcheckpersion")
        private String lastcheckpersion;
        @SerializedName("Responsiblepersion")
        private String responsiblepersion;
        /**
         * The last check date is kept as raw text, and nothing here parses or validates its
         * format.
         */
        @SerializedName("Lastcheckdate")
        private String lastcheckdate;
        @SerializedName("Lastcheckresult")
        private String lastcheckresult;
        @SerializedName("Checkfrequency")
        private String checkfrequency;
        @SerializedName("Risktype")
        private String risktype;
        @SerializedName("Currtaskstatus")
        private String currtaskstatus;
        /**
         * CheckUrl and ReportUrl are unchecked strings that stay null when the reply omits them.
         */
        @SerializedName("CheckUrl")
        private String checkUrl;
        @SerializedName("Pointname")
        private String pointname;
        @SerializedName("ReportUrl")
        private String reportUrl;

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getLastcheckpersion() {
            return lastcheckpersion;
        }

        public void setLastcheckpersion(String lastcheckpersion) {
            this.lastcheckpersion = lastcheckpersion;
        }

        public String getResponsiblepersion() {
            return responsiblepersion;
        }

        public void setResponsiblepersion(String responsiblepersion) {
            this.responsiblepersion = responsiblepersion;
        }

        public String getLastcheckdate() {
            return lastcheckdate;
        }

        public void setLastcheckdate(String lastcheckdate) {
            this.lastcheckdate = lastcheckdate;
        }

        public String getLastcheckresult() {
            return lastcheckresult;
        }

        public void setLastcheckresult(String lastcheckresult) {
            this.lastcheckresult = lastcheckresult;
        }

        public String getCheckfrequency() {
            return checkfrequency;
        }

        public void setCheckfrequency(String checkfrequency) {
            this.checkfrequency = checkfrequency;
        }

        public String getRisktype() {
            return risktype;
        }

        public void setRisktype(String risktype) {
            this.risktype = risktype;
        }

        public String getCurrtaskstatus() {
            return currtaskstatus;
        }

        public void setCurrtaskstatus(String currtaskstatus) {
            this.currtaskstatus = currtaskstatus;
        }

        public String getPointname() {
            return pointname;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }

        public String getCheckUrl() {
            return checkUrl;
        }

        public void setCheckUrl(String checkUrl) {
            this.checkUrl = checkUrl;
        }
    }
}
