package com.jh.precisecontrolcom.common.model.res;

import java.util.*;

public class ResGoverManagerSelfPatrolBusiness {
    public static class NumberButtonList {
    }

    public static class PowerList {
        private boolean IsSelect;
        private int PowerItem;

        public boolean getIsSelect() {
            return IsSelect;
        }

        public int getPowerItem() {
            return PowerItem;
        }

    }

}
