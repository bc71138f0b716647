package com.jh.precisecontrolcom.patrol.model.res;

import java.util.*;

public class ResInspectionresults {
    public static class DataBean {
        public static class GroupListBean {
            /**
             * Select is the only field with a setter, so it holds selection state while TitleId,
             * TitleName and Description stay read-only.
             */
            private boolean Select;
            private String TitleId;
            private String TitleName;
            private String Description;

            public boolean isSelect() {
                return Select;
            }

            public void setSelect(boolean Select) {
                this.Select = Select;
            }

            public String getTitleId() {
                return TitleId;
            }

            public String getTitleName() {
                return TitleName;
            }

            public String getDescription() {
                return Description;
            }

        }

    }

}
