/*
 * Response for a store inspection statistics request. Status, Success and StatusInfo describe the
 * call, and Data holds a list under the key r0. Each R0Bean row carries a deadline time, an
 * inspection count and a self-inspection count, plus a store_id that the sample does not show. A
 * reader goes through getData(), then getR0(), then indexes into the list, checking each step for
 * null, since each one stays null until set.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import java.util.List;

public class ResGetSpSata {


    /**
     * Data : {"r0":[{"deadline_time":3,"inspection_num":10,"self_inspection_num":10}]}
     * Status : 200
     * Success : true
     * StatusInfo : null
     */

    private DataBean Data;
    /**
     * A String, although the sample shows 200, so compare it as text, e.g.
     * "200".equals(getStatus()).
     */
    private String Status;
    /**
     * Read through getSuccess rather than isSuccess; stays false when unset.
     */
    private boolean Success;
    private Object StatusInfo;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getStatusInfo() {
        return StatusInfo;
    }

    public void setStatusInfo(Object StatusInfo) {
        this.StatusInfo = StatusInfo;
    }

    public static class DataBean {
        private List<R0Bean> r0;

        public List<R0Bean> getR0() {
            return r0;
        }

        public void setR0(List<R0Bean> r0) {
            this.r0 = r0;
        }

        public static class R0Bean {
            /**
             * deadline_time : 3
             * inspection_num : 10
             * self_inspection_num : 10
             */

            private String deadline_time;
            /**
             * The sample shows numbers such as 3 and 10, but all three counters are Strings, so a
             * value used in arithmetic must be parsed first, e.g. Integer.parseInt("10") gives 10.
             */
            private String inspection_num;
            private String self_inspection_num;
            private String store_id;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getInspection_num() {
                return inspection_num;
            }

            public void setInspection_num(String inspection_num) {
                this.inspection_num = inspection_num;
            }

            public String getSelf_inspection_num() {
                return self_inspection_num;
            }

            public void setSelf_inspection_num(String self_inspection_num) {
                this.self_inspection_num = self_inspection_num;
            }

            public String getDeadline_time() {
                return deadline_time;
            }

            public void setDeadline_time(String deadline_time) {
                this.deadline_time = deadline_time;
            }
        }
    }

}
