package com.jh.precisecontrolinterface.event;

import java.util.*;

public class ResSelectPerson {
    /**
     * One chosen person as the selector returns it. It is read-only.
     */
    public static class ContentBean {
        private String HeadIcon;
        private String Name;
        private String UserId;

        public String getHeadIcon() {
            return HeadIcon;
        }

        public String getName() {
            return Name;
        }

        public String getUserId() {
            return UserId;
        }

    }

}
