package com.jh.precisecontrolcom.aiexamine;

import java.util.*;

public class DeviceAreaResponse {
    private List<Content> Content;
    private boolean IsSuccess;
    private String Message;

    /**
     * May be null; check isIsSuccess and getMessage before using it.
     */
    public List<Content> getContent() {
        return Content;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public static class Content {
        /**
         * Level is text here but an int in AreaInfo. AreaInfo's string constructor turns "3" into
         * 3 and null or non-digit text into 0.
         */
        private String Level;
        private boolean IsChecked;
        private String Code;
        private String ParentCode;
        private String Name;

        public String getLevel() {
            return Level;
        }

        public boolean isIsChecked() {
            return IsChecked;
        }

        public String getCode() {
            return Code;
        }

        public String getParentCode() {
            return ParentCode;
        }

        public String getName() {
            return Name;
        }

    }

}
