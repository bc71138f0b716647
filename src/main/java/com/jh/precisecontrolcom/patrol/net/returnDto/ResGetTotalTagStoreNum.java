/*
 * Holds a parsed reply with a success flag, code, message, detail text, a grouped content block
 * and an empty data block. It only stores and returns values, with no logic or checks of its own.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.util.List;

public class ResGetTotalTagStoreNum {

    private ContentBean Content;
    private String Message;
    /**
     * Boxed Boolean, so it stays null when never set. isIsSuccess then returns null, and unboxing
     * that in a condition throws a NullPointerException.
     */
    private Boolean IsSuccess;
    private String Code;
    private DataBean Data;
    private String Detail;

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    /**
     * Grouped result made of a group type, a total count and the item list. TotalCount is stored
     * separately and is not derived from the size of the list.
     */
    public static class ContentBean {

        private String GroupType;
        private Integer TotalCount;
        private List<GroupItemsBean> GroupItems;

        public String getGroupType() {
            return GroupType;
        }

        public void setGroupType(String GroupType) {
            this.GroupType = GroupType;
        }

        public Integer getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(Integer TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<GroupItemsBean> getGroupItems() {
            return GroupItems;
        }

        public void setGroupItems(List<GroupItemsBean> GroupItems) {
            this.GroupItems = GroupItems;
        }
    }

    /**
     * Declares no fields, so a Data instance carries no values.
     */
    public static class DataBean {
    }
}
