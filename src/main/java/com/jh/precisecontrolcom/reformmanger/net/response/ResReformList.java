package com.jh.precisecontrolcom.reformmanger.net.response;

import java.util.*;

/**
 * The reply of the reform list request. Fields keep the reply's capitalised names, so renaming one
 * changes which value fills it when the reply is mapped by field name.
 */
public class ResReformList {
    private boolean IsSuccess;
    private ContentBean Content;
    private String Message;

    /**
     * The getter is named from the boolean field IsSuccess, so it reads isIsSuccess.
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
        private List<ContentsBean> Contents;

        /**
         * Returns null, not an empty list, when the reply carried no Contents.
         */
        public List<ContentsBean> getContents() {
            return Contents;
        }

        public void setContents(List<ContentsBean> Contents) {
            this.Contents = Contents;
        }

        public static class ContentsBean {
            /**
             * Select is the one row field with a setter, so the list can mark a row. The other
             * fields are only read after parsing.
             */
            private boolean Select;
            private String StoreName;
            /**
             * An int field the reply leaves out reads 0, so a 0 cannot be told apart from a
             * missing value.
             */
            private int RectificationNum;
            private int Appeal;
            private String TaskDetailId;
            private String StoreType;
            private String BusinessType;
            private int ExpirationDay;
            private String ReviewOpinion;
            private String ExpirationDate;
            private String StateTime;
            private String StatePeople;
            private String CheckTime;
            private String ConductorN;
            private int ReviewNum;
            private int ReviewResult;
            private String Name;
            private String ParentFormId;
            private String StoreId;
            private String ParentBusinessId;
            private String FormId;
            private String BusinessId;

            public boolean isSelect() {
                return Select;
            }

            public void setSelect(boolean Select) {
                this.Select = Select;
            }

            public String getStoreName() {
                return StoreName;
            }

            public int getRectificationNum() {
                return RectificationNum;
            }

            public int getAppeal() {
                return Appeal;
            }

            public String getTaskDetailId() {
                return TaskDetailId;
            }

            public String getStoreType() {
                return StoreType;
            }

            public String getBusinessType() {
                return BusinessType;
            }

            public int getExpirationDay() {
                return ExpirationDay;
            }

            public String getReviewOpinion() {
                return ReviewOpinion;
            }

            public String getExpirationDate() {
                return ExpirationDate;
            }

            public String getStateTime() {
                return StateTime;
            }

            public String getStatePeople() {
                return StatePeople;
            }

            public String getCheckTime() {
                return CheckTime;
            }

            public String getConductorN() {
                return ConductorN;
            }

            public int getReviewNum() {
                return ReviewNum;
            }

            public int getReviewResult() {
                return ReviewResult;
            }

            public String getName() {
                return Name;
            }

            public String getParentFormId() {
                return ParentFormId;
            }

            public String getStoreId() {
                return StoreId;
            }

            public String getParentBusinessId() {
                return ParentBusinessId;
            }

            public String getFormId() {
                return FormId;
            }

            public String getBusinessId() {
                return BusinessId;
            }

        }

    }

}
