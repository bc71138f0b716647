package com.jh.amapcomponent.risk_point.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A risk point's patrol rule (its name, route, marks, people and the times of day a patrol may start) and its last patrol record.
 */
public class RiskPointLastPatrolResponse implements Serializable {
    /**
     * Primitive, so a missing flag reads false.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * May be null; check it before reading the rule.
     */
    private ContentBean Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ContentBean getContent() {
        return Content;
    }
    /**
     * Nested beans must stay Serializable, or serializing the whole response fails.
     */
    public static class ContentBean implements Serializable {
        private String RuleName;
        private String PatrolRoute;
        private String MarkLocations;
        /**
         * Lists stay null when absent, so check for null before reading them.
         */
        private List<BindUsersBean> BindUsers;
        private LastRecordBean LastRecord;
        private List<RuleTimesBean> RuleTimes;

        public String getRuleName() {
            return RuleName;
        }

        public String getPatrolRoute() {
            return PatrolRoute;
        }

        public String getMarkLocations() {
            return MarkLocations;
        }

        public List<BindUsersBean> getBindUsers() {
            return BindUsers;
        }

        public LastRecordBean getLastRecord() {
            return LastRecord;
        }

        public List<RuleTimesBean> getRuleTimes() {
            return RuleTimes;
        }
        public static class BindUsersBean implements Serializable {
            private String UserName;

            public String getUserName() {
                return UserName;
            }
        }
        public static class LastRecordBean implements Serializable {
            private String PatrolUserName;
            /**
             * An int, so an absent result reads 0.
             */
            private int PatrolResult;
            private String StartDate;

            public String getPatrolUserName() {
                return PatrolUserName;
            }

            public int getPatrolResult() {
                return PatrolResult;
            }

            public String getStartDate() {
                return StartDate;
            }
        }
        public static class RuleTimesBean implements Serializable {
            /**
             * Times of day kept as text; nothing here parses or checks them.
             */
            private String StartTime;
            private String EndTime;

            public String getStartTime() {
                return StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }
        }
    }
}
