package com.jh.precisecontrolcom.randomexamine.dto.resp;

import java.util.*;

public class RespWorkList {
    private java.util.List<RanTaskListBean> RanTaskList;
    private boolean Success;

    public java.util.List<RanTaskListBean> getRanTaskList() {
        return RanTaskList;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public static class RanTaskListBean {
        /**
         * A wildcard type: items can be read as PatrolListBean, but nothing except null can be
         * added.
         */
        private Collection<? extends PatrolListBean> PatrolList;

        public Collection<? extends PatrolListBean> getPatrolList() {
            return PatrolList;
        }

        public static class PatrolListBean {
            private String PatrolId;
            private String StoreId;

            public String getPatrolId() {
                return PatrolId;
            }

            public String getStoreId() {
                return StoreId;
            }

        }

    }

}
