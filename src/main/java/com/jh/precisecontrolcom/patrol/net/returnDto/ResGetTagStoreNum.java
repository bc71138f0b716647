/*
 * Wraps a tag-count statistics reply. Beyond the envelope, Content holds one ContentBean with two
 * parts: InspectData, a fixed set of inspection counters, and TagNumData, a list where each entry
 * names a grouping (GroupType), its TotalCount and Level, and the per-tag GroupItemsBean counts
 * under it. Data and Detail are typed Object, so their shape is not fixed here.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.util.List;

/**
 * 
 * 标签数量统计返回值
 * 
 */
public class ResGetTagStoreNum {

    private Boolean IsSuccess;
    private String Code;
    private String Message;
    private ContentBean Content;
    /**
     * Any value fits an Object field, so callers must check the runtime type before casting Data
     * or Detail.
     */
    private Object Data;
    private Object Detail;

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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


    public static class ContentBean {
        /**
         * Getters return the nested objects themselves, so either part is null when the reply
         * omitted it; both need a null check before their counters or groups are read.
         */
        private InspectDataBean InspectData;

        public InspectDataBean getInspectData() {
            return InspectData;
        }

        public void setInspectData(InspectDataBean inspectData) {
            InspectData = inspectData;
        }

        public List<TagNumDataBean> getTagNumData() {
            return TagNumData;
        }

        public void setTagNumData(List<TagNumDataBean> tagNumData) {
            TagNumData = tagNumData;
        }

        private List<TagNumDataBean> TagNumData;

        /**
         * In the sample values listed inside this class, LastWeekInspectionNum 2 plus
         * ThisWeekInspectionNum 9 equals InspectionNum 11, but nothing here computes or enforces
         * that relation; all four are Integers and may be null.
         */
        public static class InspectDataBean {
            /**
             * InspectionNum : 11
             * SelfInspectionNum : 0
             * LastWeekInspectionNum : 2
             * ThisWeekInspectionNum : 9
             */
            private Integer InspectionNum;
            private Integer SelfInspectionNum;
            private Integer LastWeekInspectionNum;
            private Integer ThisWeekInspectionNum;

            public Integer getInspectionNum() {
                return InspectionNum;
            }

            public void setInspectionNum(Integer InspectionNum) {
                this.InspectionNum = InspectionNum;
            }

            public Integer getSelfInspectionNum() {
                return SelfInspectionNum;
            }

            public void setSelfInspectionNum(Integer SelfInspectionNum) {
                this.SelfInspectionNum = SelfInspectionNum;
            }

            public Integer getLastWeekInspectionNum() {
                return LastWeekInspectionNum;
            }

            public void setLastWeekInspectionNum(Integer LastWeekInspectionNum) {
                this.LastWeekInspectionNum = LastWeekInspectionNum;
            }

            public Integer getThisWeekInspectionNum() {
                return ThisWeekInspectionNum;
            }

            public void setThisWeekInspectionNum(Integer ThisWeekInspectionNum) {
                this.ThisWeekInspectionNum = ThisWeekInspectionNum;
            }
        }

        /**
         * In the sample listed inside this class, TotalCount 24 equals the item counts 13 + 4 + 7,
         * though no code here sums GroupItems or checks that they match.
         */
        public static class TagNumDataBean {
            /**
             * GroupType : RATESTATE
             * TotalCount : 24
             * GroupItems : [{"Code":"RATESTATE_LIGHT_YELLOW","Name":"淡黄色","Count":13},{"Code":"RATESTATE_YELLOW","Name":"黄色","Count":4},{"Code":"RATESTATE_RED","Name":"红色","Count":7}]
             */
            private String GroupType;
            private Integer TotalCount;
            /**
             * Level is a primitive int, so a group without one reads 0, while TotalCount is an
             * Integer and reads null.
             */
            private int Level;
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

            public int getLevel() {
                return Level;
            }

            public void setLevel(int level) {
                Level = level;
            }
        }
    }
}
