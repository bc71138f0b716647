package com.jh.precisecontrolcom.common.model.res;

import java.util.List;

/**
 * The supervisor's map powers (GetMapPower_1): the kinds of store list the user may show, and the
 * counted buttons beside the map.
 */
public class ResGoverManagerSelfPatrolBusiness {
    private boolean IsSuccess;
    /**
     * GoverManagerInitControl treats a null or empty PowerList as no permission and shows a toast.
     */
    private List<PowerList> PowerList;
    private List<NumberButtonList> NumberButtonList;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public List<PowerList> getPowerList() {
        return PowerList;
    }

    public List<NumberButtonList> getNumberButtonList() {
        return NumberButtonList;
    }

    public static class NumberButtonList {
        private String Name;
        private int Number;

        public String getName() {
            return Name;
        }

        public int getNumber() {
            return Number;
        }
    }

    public static class PowerList {
        private String PowerName;
        /**
         * When the reply omits them, IsSelect reads false and PowerItem reads 0.
         */
        private boolean IsSelect;
        private int PowerItem;

        public String getPowerName() {
            return PowerName;
        }

        public boolean getIsSelect() {
            return IsSelect;
        }

        public int getPowerItem() {
            return PowerItem;
        }

    }

}
