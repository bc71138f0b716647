/*
 * Models the reply to an area query, holding two trees of regions. Content holds ContentBean nodes
 * and the Gson-mapped NContent list holds NContentBean nodes. Each node nests its children in a
 * SubData list of its own type, so the depth is whatever the data gives. Both node types also
 * carry a selection flag and a loaded flag, which let a caller mark a node as chosen or as already
 * expanded. Accessors only get and set fields, and unset booleans read as false.
 */
package com.jh.amapcomponent.supermap.mode.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAreaQueryRes {

    private String Message;
    private boolean IsSuccess;
    private String Code;
    private Object Data;
    private Object Detail;
    private List<ContentBean> Content;
    /**
     * Gson reads and writes JSON key "NContent" into this lowercase field; the other fields keep
     * their own names as keys under Gson's default naming.
     */
    @SerializedName("NContent")
    private List<NContentBean> nContent;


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
     * A region node. SubData recursion makes Content a tree, such as a province, then its cities,
     * then their districts.
     */
    public static class ContentBean {
        private String Name;
        private String Code;
        private String Level;
        private boolean IsSelect;
        /**
         * Null, not empty, until set, so tree walks must test it before descending.
         */
        private List<ContentBean> SubData;

        /**
         * Starts false and is changed only through setAlreadyGetData. This lets a caller skip
         * reloading children for a node it has already filled.
         */
        private boolean isAlreadyGetData;


        /**
         * 是否已经获取到了数据
         */
        public boolean isAlreadyGetData() {
            return isAlreadyGetData;
        }

        public void setAlreadyGetData(boolean alreadyGetData) {
            isAlreadyGetData = alreadyGetData;
        }

        /**
         * Accessor names use "IsSelected", while the field is IsSelect.
         */
        public boolean isIsSelected() {
            return IsSelect;
        }

        public void setIsSelected(boolean IsSelected) {
            this.IsSelect = IsSelected;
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

    /**
     * The getter and setter for nContent sit outside the two nested classes, after ContentBean,
     * but they belong to the outer reply.
     */
    public List<NContentBean> getnContent() {
        return nContent;
    }

    public void setnContent(List<NContentBean> nContent) {
        this.nContent = nContent;
    }

    /**
     * Same tree shape as ContentBean, but the level is an int here, where ContentBean's Level is a
     * string.
     */
    public static class NContentBean {
        @SerializedName("AppId")
        private String appId;
        @SerializedName("CascadeLevel")
        private int cascadeLevel;
        @SerializedName("CascadeCode")
        private String cascadeCode;
        @SerializedName("CascadeName")
        private String cascadeName;
        @SerializedName("ParentCascadeCode")
        private String parentCascadeCode;
        /**
         * SubData, IsSelect and isAlreadyGetData carry no annotation, so Gson matches them by
         * their field names as written.
         */
        private List<NContentBean> SubData;
        private boolean IsSelect;
        /**
         * Defaults to false and, as in ContentBean, changes only through setAlreadyGetData.
         */
        private boolean isAlreadyGetData;


        public List<NContentBean> getSubData() {
            return SubData;
        }

        public void setSubData(List<NContentBean> subData) {
            SubData = subData;
        }

        /**
         * 是否已经获取到了数据
         */
        public boolean isAlreadyGetData() {
            return isAlreadyGetData;
        }

        public void setAlreadyGetData(boolean alreadyGetData) {
            isAlreadyGetData = alreadyGetData;
        }

        public boolean isIsSelected() {
            return IsSelect;
        }

        public void setIsSelected(boolean IsSelected) {
            this.IsSelect = IsSelected;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String AppId) {
            this.appId = AppId;
        }

        public int getCascadeLevel() {
            return cascadeLevel;
        }

        public void setCascadeLevel(int CascadeLevel) {
            this.cascadeLevel = CascadeLevel;
        }

        public String getCascadeCode() {
            return cascadeCode;
        }

        public void setCascadeCode(String CascadeCode) {
            this.cascadeCode = CascadeCode;
        }

        public String getCascadeName() {
            return cascadeName;
        }

        public void setCascadeName(String CascadeName) {
            this.cascadeName = CascadeName;
        }

        public String getParentCascadeCode() {
            return parentCascadeCode;
        }

        public void setParentCascadeCode(String ParentCascadeCode) {
            this.parentCascadeCode = ParentCascadeCode;
        }
    }

}
