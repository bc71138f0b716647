package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;

/**
 * A grid's card: its person in charge and the counts of its points and events.
 */
public class AmapBottomGrilResponse implements Serializable {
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
    /**
     * Read Content only after IsSuccess; nothing here guarantees that it is set.
     */
    public static class ContentDTO implements Serializable {
        private String CascadeName;
        private String UserName;
        private String UserPhone;
        private String UserHeadImg;
        /**
         * A count missing from the answer stays 0, so an absent count and a zero look the same.
         */
        private int PointCount;
        private int ToBeCheckedCount;
        private int OverdueCount;
        private int GridEventsCount;
        private int PendingEventsCount;
        private int AlarmEventCount;

        public String getCascadeName() {
            return CascadeName;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public int getPointCount() {
            return PointCount;
        }

        public int getToBeCheckedCount() {
            return ToBeCheckedCount;
        }

        public int getOverdueCount() {
            return OverdueCount;
        }

        public int getGridEventsCount() {
            return GridEventsCount;
        }

        public int getPendingEventsCount() {
            return PendingEventsCount;
        }

        public int getAlarmEventCount() {
            return AlarmEventCount;
        }
    }
}
