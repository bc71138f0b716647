/*
 * Holds a parsed reply that can carry an area tree in two shapes. Content is a list of ContentBean
 * nodes keyed by code, name and level. NContent is a list of NContentBean nodes keyed by cascade
 * code, name, level and parent code. Both node types nest children of their own type in SubData
 * and carry a selection flag and an already-fetched flag, which have setters so callers can change
 * them after parsing.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAreaQueryRes {

    private String Code;
    private String Message;
    private Object Data;
    private Object Detail;
    /**
     * Primitive boolean, so an absent flag reads as false.
     */
    private boolean IsSuccess;
    private List<ContentBean> Content;

    /**
     * The annotation maps the JSON key NContent to this lowercase field, so the Java name can
     * change without changing the key.
     */
    @SerializedName("NContent")
    private List<NContentBean> nContent;

    public List<NContentBean> getnContent() {
        return nContent;
    }

    public void setnContent(List<NContentBean> nContent) {
        this.nContent = nContent;
    }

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
     * Recursive node whose SubData holds children of the same type, so a tree of any depth can be
     * built. A node whose reply has no SubData keeps it null rather than empty, so code walking
     * the tree should check for null.
     */
    public static class ContentBean {

        private String Code;
        private String Name;
        private String Level;
        private List<ContentBean> SubData;
        private boolean IsSelect;
        /**
         * Defaults to false, and only setAlreadyGetData changes it in this file.
         */
        private boolean isAlreadyGetData;

        public boolean isAlreadyGetData() {
            return isAlreadyGetData;
        }

        public void setAlreadyGetData(boolean alreadyGetData) {
            isAlreadyGetData = alreadyGetData;
        }

        /**
         * The accessor pair is named IsSelected but reads and writes the field IsSelect, so the
         * JSON key that fills it is IsSelect.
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

        public void setSubData(List<ContentBean> SubData) {
            this.SubData = SubData;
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
     * Cascade form of an area node. Each node records its own cascade code and its parent's
     * cascade code, alongside children already nested in SubData.
     */
    public static class NContentBean {
        /**
         * AppId
         */
        @SerializedName("AppId")
        private String appId;

        /**
         * Primitive int, so a missing CascadeLevel reads as 0.
         */
        @SerializedName("CascadeLevel")
        private int cascadeLevel;

        @SerializedName("CascadeCode")
        private String cascadeCode;

        @SerializedName("CascadeName")
        private String cascadeName;

        @SerializedName("ParentCascadeCode")
        private String parentCascadeCode;

        public List<NContentBean> getSubData() {
            return SubData;
        }

        public void setSubData(List<NContentBean> subData) {
            SubData = subData;
        }

        /**
         * Declared after its accessors. Field order makes no difference to Gson, which maps this
         * field to the key SubData.
         */
        private List<NContentBean> SubData;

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

        public void setIsSelected(boolean IsSelected) {
            this.IsSelect = IsSelected;
        }

        private boolean IsSelect;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public int getCascadeLevel() {
            return cascadeLevel;
        }

        public void setCascadeLevel(int cascadeLevel) {
            this.cascadeLevel = cascadeLevel;
        }

        public String getCascadeCode() {
            return cascadeCode;
        }

        public void setCascadeCode(String cascadeCode) {
            this.cascadeCode = cascadeCode;
        }

        public String getCascadeName() {
            return cascadeName;
        }

        public void setCascadeName(String cascadeName) {
            this.cascadeName = cascadeName;
        }

        public String getParentCascadeCode() {
            return parentCascadeCode;
        }

        public void setParentCascadeCode(String parentCascadeCode) {
            this.parentCascadeCode = parentCascadeCode;
        }
    }
}
