/*
 * Response for member statistics: a success envelope of Message, IsSuccess and Code, a numeric
 * TotalCount, and a nested DataDTO holding the counts. The sample shows TotalCount 5 next to a
 * membercount of "6", so the two values are separate figures and not copies. Because the DataDTO
 * counts are strings, callers must parse them before doing any arithmetic.
 */
package com.jh.intelligentcommunicate.dto.result;

public class GetMemberStatRes {


    /**
     * Message : null
     * IsSuccess : true
     * Code : OK
     * StatusCode : null
     * ResultCode : null
     * TotalCount : 5
     * Data : {"membercount":"6","nearcount":"3"}
     * Content : null
     */

    private String Message;
    private boolean IsSuccess;
    private String Code;
    private Object StatusCode;
    private Object ResultCode;
    /**
     * A primitive int, so it reads 0 when the key is missing, not null.
     */
    private int TotalCount;
    /**
     * Null when the response has no Data object, so check it before calling getMembercount or
     * getNearcount.
     */
    private DataDTO Data;
    private Object Content;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public String getMessage() {return Message; }

    public void setMessage(String Message) {this.Message = Message; }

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

    public Object getStatusCode() {return StatusCode; }

    public void setStatusCode(Object StatusCode) {
        this.StatusCode = StatusCode;
    }

    public Object getResultCode() {
        return ResultCode;
    }

    public void setResultCode(Object ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Static nested class, so it can be created without an enclosing GetMemberStatRes.
     */
    public static class DataDTO {
        /**
         * membercount : 6
         * nearcount : 3
         */

        private String membercount;
        /**
         * Text like "3", not a number; parsing it can fail on null or empty values.
         */
        private String nearcount;

        public String getMembercount() {
            return membercount;
        }

        public void setMembercount(String membercount) {
            this.membercount = membercount;
        }

        public String getNearcount() {
            return nearcount;
        }

        public void setNearcount(String nearcount) {
            this.nearcount = nearcount;
        }
    }
}
