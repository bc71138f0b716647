package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * A page of the people that a notice went to, in one read state.
 */
public class NoticeDetailsPeopleListRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * TotalCount is held apart from RelaList, which holds one page. Nothing here ties the two, so
     * the count can exceed the page's size.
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
        private String userId;
        private String linkName;
        private String linkTel;
        /**
         * select is false until set. ReSendNoticeToStoreReq can carry these rows in conveyList
         * with the flag as it stands.
         */
        private boolean select;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
