package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * A page of the stores that a notice went to, in one read state, each with its contact people.
 */
public class NoticeDetailsStoreListRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * As with the people list, TotalCount stands apart from RelaList, which holds one page.
     * Nothing here keeps them equal.
     */
    private int TotalCount;
    private List<RelaListBean> RelaList;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<RelaListBean> getRelaList() {
        return RelaList;
    }

    public void setRelaList(List<RelaListBean> RelaList) {
        this.RelaList = RelaList;
    }

    public static class RelaListBean {
        private String storeId;
        private String storeName;
        /**
         * linkList is null until set. A store row with no contacts may carry null or an empty
         * list, and both pass through unchanged.
         */
        private List<LinkListBean> linkList;
        private boolean select;
        /**
         * select and extend are both false until set and are not tied to each other.
         */
        private boolean extend;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public List<LinkListBean> getLinkList() {
            return linkList;
        }

        public void setLinkList(List<LinkListBean> linkList) {
            this.linkList = linkList;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isExtend() {
            return extend;
        }

        public void setExtend(boolean extend) {
            this.extend = extend;
        }

        /**
         * A contact row has only a name and phone number, without the userId that the people list
         * rows carry.
         */
        public static class LinkListBean {
            private String linkName;
            private String linkTel;

            public String getLinkName() {
                return linkName;
            }

            public void setLinkName(String linkName) {
                this.linkName = linkName;
            }

            public String getLinkTel() {
                return linkTel;
            }

            public void setLinkTel(String linkTel) {
                this.linkTel = linkTel;
            }
        }
    }
}
