package com.jh.precisecontrolcom.patrol.model.res;

import java.util.*;

public class ResExamineItem {
    public static class ContentBean {
        /**
         * Examine is the only field with a setter, so it can be toggled while the other fields
         * have getters only.
         */
        public static class TaskItemsBean {
            private String ClassificationName;
            /**
             * IsCompleted is an int, not a boolean, and reads 0 when never set.
             */
            private int IsCompleted;
            private boolean Examine;
            private String ClassificationId;

            public String getClassificationName() {
                return ClassificationName;
            }

            public int getIsCompleted() {
                return IsCompleted;
            }

            public boolean isExamine() {
                return Examine;
            }

            public void setExamine(boolean Examine) {
                this.Examine = Examine;
            }

            public String getClassificationId() {
                return ClassificationId;
            }

        }

    }

}
