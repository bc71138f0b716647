package com.jh.precisecontrolcom.patrol.model.res;

import java.util.*;

public class ResPatrolTask {
    public static class ContentBean {
        private String Name;

        public String getName() {
            return Name;
        }

        /**
         * Nested inside ContentBean but static, so it needs no ContentBean instance.
         */
        public static class TaskOpetionListBean {
            private String Name;

            public String getName() {
                return Name;
            }

        }

    }

}
