package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * The notices that reached the user, as the receive list returns them.
 */
public class GetNotifyReceiveListRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * The field and the nested type are both named RelaList. Java keeps types and fields apart, so
     * List<RelaList> means the nested class.
     */
    private List<RelaList> RelaList;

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

    public List<RelaList> getRelaList() {
        return RelaList;
    }

    public void setRelaList(List<RelaList> RelaList) {
        this.RelaList = RelaList;
    }

    /**
     * Each row holds only the release id and title. Both are null when missing.
     */
    public static class RelaList {
        private String releaseId;
        private String title;

        public String getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(String releaseId) {
            this.releaseId = releaseId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
