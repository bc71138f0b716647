package com.jh.amapcomponent.attendance.dto;

import java.util.List;

/**
 * One person's attendance summary: who, where, and the day's counts and unusual signs.
 */
public class GetKqRelationRes {
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        private String userName;
        private String deptName;
        /**
         * The counts come as text and must be parsed before any arithmetic.
         */
        private String addressCount;
        private String signCount;
        private String jobLogCount;
        private String address;
        /**
         * The photo's address as sent, not a downloaded local file like ClusterItem's header icon.
         */
        private String headPhoto;
        /**
         * The day's unusual signs, one text each.
         */
        private List<String> kqType;

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getAddressCount() {
            return addressCount;
        }

        public String getSignCount() {
            return signCount;
        }

        public String getJobLogCount() {
            return jobLogCount;
        }

        public String getAddress() {
            return address;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public List<String> getKqType() {
            return kqType;
        }
    }
}
