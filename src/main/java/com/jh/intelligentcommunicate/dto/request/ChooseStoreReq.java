package com.jh.intelligentcommunicate.dto.request;

import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import java.util.List;

/**
 * Asks for the stores that match the chosen conditions (sent as {"requestDto": ...}).
 */
public class ChooseStoreReq {
    /**
     * Sent under the key requestDto, as the class comment shows.
     */
    private requestDto requestDto;

    public ChooseStoreReq(requestDto requestDto) {
        this.requestDto = requestDto;
    }

    public requestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(requestDto requestDto) {
        this.requestDto = requestDto;
    }

    /**
     * This nested class has the same name as the field; in this file the type requestDto means
     * this class.
     */
    public static class requestDto {
        private String appId;
        private String userId;
        private String areaCode;
        private int isCount;
        /**
         * The chosen condition blocks, of the same type the condition answer uses. The setter
         * keeps the list passed, not a copy, so later changes to it show in the request.
         */
        private List<ChooseConditionRes.BookBlockList> list;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public int getIsCount() {
            return isCount;
        }

        public void setIsCount(int isCount) {
            this.isCount = isCount;
        }

        public List<ChooseConditionRes.BookBlockList> getList() {
            return list;
        }

        public void setList(List<ChooseConditionRes.BookBlockList> list) {
            this.list = list;
        }
    }
}
