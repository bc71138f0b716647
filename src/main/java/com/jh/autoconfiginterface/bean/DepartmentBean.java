/*
 * Holds a department-list response: a success flag plus a list of department id/name pairs, kept
 * in public fields whose capitalized names match the keys in the sample payload, with getter and
 * setter pairs over the same fields.
 */
package com.jh.autoconfiginterface.bean;

import java.util.List;

public class DepartmentBean {

    /**
     * Data : [{"DepartmentId":"主1","DepartmentName":"主1"},
     * {"DepartmentId":"主2","DepartmentName":"主2"},
     * {"DepartmentId":"主3","DepartmentName":"主3"},
     * {"DepartmentId":"主5","DepartmentName":"主5"}]
     * IsSuccess : true
     */

    public boolean IsSuccess;
    /**
     * Stays null until set, and getData returns it unchanged, so callers must handle a null list.
     */
    public List<DataDTO> Data;

    public List<DataDTO> getData() {
        return Data;
    }

    public void setData(List<DataDTO> Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    /**
     * Writes the IsSuccess field even though the accessor pair is named isSuccess/setSuccess.
     */
    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public static class DataDTO {
        /**
         * DepartmentId : 主1
         * DepartmentName : 主1
         */

        public String DepartmentId;
        public String DepartmentName;

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }
    }
}
