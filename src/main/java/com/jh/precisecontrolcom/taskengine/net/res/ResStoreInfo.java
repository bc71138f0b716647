package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.*;

public class ResStoreInfo {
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
