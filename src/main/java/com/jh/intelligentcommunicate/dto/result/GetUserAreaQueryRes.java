/*
 * Response with a list of areas, each with a Code, Name and Level, plus Message, IsSuccess and
 * Code as the status envelope. Each ContentBean can hold child areas in SubData, which forms a
 * tree that can be filled one level at a time. isAlreadyGetData marks an area whose children have
 * been loaded. IsSelect keeps a selection flag but is exposed as isIsSelected and setIsSelected.
 * Neither flag appears in the sample keys, so both start false. Data and Detail are untyped
 * Objects, shown as null in the sample.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

public class GetUserAreaQueryRes {


    /**
     * Message : 操作成功
     * IsSuccess : true
     * Code : OK
     * Data : null
     * Detail : null
     * Content : [{"Code":"330000","Name":"浙江省","Level":3},{"Code":"320000","Name":"江苏省","Level":3}]
     */

    private String Message;
    private boolean IsSuccess;
    private String Code;
    private Object Data;
    private Object Detail;
    private List<ContentBean> Content;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    /**
     * Static nested class that refers to itself through SubData, so areas can nest to any depth.
     */
    public static class ContentBean {
        /**
         * Code : 330000
         * Name : 浙江省
         * Level : 3
         */

        private String Code;
        private String Name;
        /**
         * The sample gives Level as a number, but it is kept here as text.
         */
        private String Level;
        private boolean IsSelect;
        /**
         * Null until child areas are set, not an empty list.
         */
        private List<ContentBean> SubData;
        private boolean isAlreadyGetData;

        public boolean isAlreadyGetData() {
            return isAlreadyGetData;
        }

        public void setAlreadyGetData(boolean alreadyGetData) {
            isAlreadyGetData = alreadyGetData;
        }

        public boolean isIsSelected() {
            return IsSelect;
        }

        public void setIsSelected(boolean isSelected) {
            this.IsSelect = isSelected;
        }

        public List<ContentBean> getSubData() {
            return SubData;
        }

        public void setSubData(List<ContentBean> subData) {
            SubData = subData;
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

        public void setLevel(String Level) {
            this.Level = Level;
        }
    }
}
