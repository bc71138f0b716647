/*
 * Holds a parsed reply whose useful payload is a set of store counters in DataBean. Alongside it
 * sit a success flag, code, message and untyped content and detail. It only stores and returns
 * values.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

public class StoreStatisticsDataDto {

    /**
     * Content and Detail are typed Object, so they hold whatever value the parser produces, and
     * callers must cast or inspect it before use.
     */
    private Object Content;
    private String Message;
    /**
     * Primitive boolean, so a flag that is never set reads as false rather than null.
     */
    private boolean IsSuccess;
    private String Code;
    private DataBean Data;
    private Object Detail;

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    /**
     * Counters are grouped three ways: by business state (business, out of business, closed), by
     * risk level A to D, and as rated versus unrated. AllNum is stored as given, and nothing here
     * checks it against the other counts.
     */
    public static class DataBean {

        /**
         * Every counter is a primitive int, so one that is never set reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int BusinessNum;
        private int OutOfBusinessNum;
        private int ClosedNum;
        private int AllNum;
        private int RiskLevelANum;
        private int RiskLevelBNum;
        private int RiskLevelCNum;
        private int RiskLevelDNum;
        /**
         * RiskUnrateNum and RiskRatedNum are independent values. Nothing here keeps their sum
         * equal to AllNum or to the four risk-level counts.
         */
        private int RiskUnrateNum;
        private int RiskRatedNum;

        public int getBusinessNum() {
            return BusinessNum;
        }

        public void setBusinessNum(int BusinessNum) {
            this.BusinessNum = BusinessNum;
        }

        public int getOutOfBusinessNum() {
            return OutOfBusinessNum;
        }

        public void setOutOfBusinessNum(int OutOfBusinessNum) {
            this.OutOfBusinessNum = OutOfBusinessNum;
        }

        public int getClosedNum() {
            return ClosedNum;
        }

        public void setClosedNum(int ClosedNum) {
            this.ClosedNum = ClosedNum;
        }

        public int getAllNum() {
            return AllNum;
        }

        public void setAllNum(int AllNum) {
            this.AllNum = AllNum;
        }

        public int getRiskLevelANum() {
            return RiskLevelANum;
        }

        public void setRiskLevelANum(int RiskLevelANum) {
            this.RiskLevelANum = RiskLevelANum;
        }

        public int getRiskLevelBNum() {
            return RiskLevelBNum;
        }

        public void setRiskLevelBNum(int RiskLevelBNum) {
            this.RiskLevelBNum = RiskLevelBNum;
        }

        public int getRiskLevelCNum() {
            return RiskLevelCNum;
        }

        public void setRiskLevelCNum(int RiskLevelCNum) {
            this.RiskLevelCNum = RiskLevelCNum;
        }

        public int getRiskLevelDNum() {
            return RiskLevelDNum;
        }

        public void setRiskLevelDNum(int RiskLevelDNum) {
            this.RiskLevelDNum = RiskLevelDNum;
        }

        public int getRiskUnrateNum() {
            return RiskUnrateNum;
        }

        public void setRiskUnrateNum(int RiskUnrateNum) {
            this.RiskUnrateNum = RiskUnrateNum;
        }

        public int getRiskRatedNum() {
            return RiskRatedNum;
        }

        public void setRiskRatedNum(int RiskRatedNum) {
            this.RiskRatedNum = RiskRatedNum;
        }
    }
}
