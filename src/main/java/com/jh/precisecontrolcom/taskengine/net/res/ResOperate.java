package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.*;

public class ResOperate {
    /**
     * One business operation to choose from. Only the checked state changes on the client.
     */
    public static class Operate {
        private String BusinessName;
        private boolean CheckEd;
        private String BusinessId;

        public String getBusinessName() {
            return BusinessName;
        }

        public boolean isCheckEd() {
            return CheckEd;
        }

        public void setCheckEd(boolean CheckEd) {
            this.CheckEd = CheckEd;
        }

        public String getBusinessId() {
            return BusinessId;
        }

    }

}
