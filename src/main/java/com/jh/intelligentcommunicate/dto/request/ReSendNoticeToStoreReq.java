package com.jh.intelligentcommunicate.dto.request;

import java.util.List;

/**
 * Sends a notice again to the stores or people that have not read or confirmed it: all of them but the listed ones (checkFlag),
 * or only the listed ones (NoticeDetailsStoreListRes or NoticeDetailsPeopleListRes rows).
 */
public class ReSendNoticeToStoreReq {
    /**
     * The fields sit one level down, under requestDto. A request whose requestDto was never set
     * carries none of them.
     */
    private RequestDtoBean requestDto;

    public RequestDtoBean getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDtoBean requestDto) {
        this.requestDto = requestDto;
    }

    public static class RequestDtoBean {
        private String releaseId;
        private int state;
        private boolean checkFlag;
        /**
         * The element type is left open so the same field can carry store rows or people rows.
         * Check an element's type before casting it.
         */
        private List<?> conveyList;

        public String getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(String releaseId) {
            this.releaseId = releaseId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }

        public List<?> getConveyList() {
            return conveyList;
        }

        public void setConveyList(List<?> conveyList) {
            this.conveyList = conveyList;
        }
    }
}
