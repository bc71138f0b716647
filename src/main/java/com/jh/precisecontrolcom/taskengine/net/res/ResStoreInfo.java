package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.*;

/**
 * The reply to the store request. It counts as a success only when the flag is set and Content is
 * present.
 */
public class ResStoreInfo {
    private boolean IsSuccess;
    private String Message;
    private ContentDTO Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ContentDTO getContent() {
        return Content;
    }
    public static class ContentDTO {
        private String StoreSecTypeId;
        private String Id;
        private String OrgId;
        private String CommunityId;

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public String getId() {
            return Id;
        }

        public String getOrgId() {
            return OrgId;
        }

        public String getCommunityId() {
            return CommunityId;
        }

    }

}
