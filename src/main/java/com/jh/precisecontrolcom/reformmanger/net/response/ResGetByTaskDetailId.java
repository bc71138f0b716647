package com.jh.precisecontrolcom.reformmanger.net.response;

import java.util.*;

public class ResGetByTaskDetailId {
    private boolean IsSuccess;
    private ContentBean Content;
    private String Message;

    /**
     * Named isIsSuccess because the field itself is called IsSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public ContentBean getContent() {
        return Content;
    }

    public String getMessage() {
        return Message;
    }

    public static class ContentBean {
        private String BusinessType;
        /**
         * Dates and times are kept as the strings received; nothing here parses them.
         */
        private String CheckTime;
        private String Conductor;
        private java.util.List<RecordsBean> Records;
        private String ExpirationDate;
        /**
         * A separate value from each record's own State.
         */
        private int State;

        public String getBusinessType() {
            return BusinessType;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public String getConductor() {
            return Conductor;
        }

        public java.util.List<RecordsBean> getRecords() {
            return Records;
        }

        public String getExpirationDate() {
            return ExpirationDate;
        }

        public int getState() {
            return State;
        }

        public static class RecordsBean {
            /**
             * Only Select, State and ExpirationDate have setters, so only these can change after a
             * record is read.
             */
            private boolean Select;
            private int State;
            /**
             * An int held apart from the ExpirationDate string; setExpirationDate does not change
             * it.
             */
            private int ExpirationDay;
            private String RectificationPeople;
            private String ReviewPeople;
            private String ReviewTime;
            private int ReviewResult;
            private String ExpirationDate;
            private String RectificationTime;

            public boolean isSelect() {
                return Select;
            }

            public void setSelect(boolean Select) {
                this.Select = Select;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getExpirationDay() {
                return ExpirationDay;
            }

            public String getRectificationPeople() {
                return RectificationPeople;
            }

            public String getReviewPeople() {
                return ReviewPeople;
            }

            public String getReviewTime() {
                return ReviewTime;
            }

            public int getReviewResult() {
                return ReviewResult;
            }

            public String getExpirationDate() {
                return ExpirationDate;
            }

            public void setExpirationDate(String ExpirationDate) {
                this.ExpirationDate = ExpirationDate;
            }

            public String getRectificationTime() {
                return RectificationTime;
            }

        }

    }

}
