/*
 * Holds one area-query reply: message, success flag, code, two untyped values and a list of area
 * entries. Each entry in the nested class carries a code, level, name and parent code, plus a
 * selection flag that sits beside the queried fields. Every field is null, false or unset until
 * its setter runs, and nothing here checks or derives values.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

public class UserAreaQueryRes {

    private String Message;
    private boolean IsSuccess;
    private String Code;
    /**
     * Content and TotalCount are declared as Object, so a count may not arrive as a number and
     * callers must cast with care.
     */
    private Object Content;
    private Object TotalCount;
    private List<ContentBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Unlike the other fields, this accessor pair is named isSuccess/setSuccess, so
     * bean-convention tools see a property called success rather than IsSuccess.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public Object getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Object TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this reply; it is
     * null when no list was set.
     */
    public List<ContentBean> getData() {
        return Data;
    }

    public void setData(List<ContentBean> Data) {
        this.Data = Data;
    }

    public static class ContentBean {
        private boolean isIsSelected; // 是否为选择状态

        /**
         * Defaults to false, so a new entry starts unselected until setIsSelected is called.
         */
        public boolean isIsSelected() {
            return isIsSelected;
        }

        public void setIsSelected(boolean isSelected) {
            isIsSelected = isSelected;
        }

        private String Code;
        private String Level;
        private String Name;
        private String ParentCode;

        public String getParentCode() {
            return ParentCode;
        }

        public void setParentCode(String ParentCode) {
            this.ParentCode = ParentCode;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String level) {
            Level = level;
        }
    }
}
