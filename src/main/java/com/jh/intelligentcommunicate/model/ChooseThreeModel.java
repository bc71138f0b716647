package com.jh.intelligentcommunicate.model;

import java.util.List;

/**
 * A condition's label and its sub-labels, with what the user ticked.
 */
public class ChooseThreeModel {
    /**
     * The capitalised names stay as they are, because a mapper that goes by field names reads them
     * as the keys.
     */
    private String LabelId;
    private String LabelName;
    /**
     * Null until set, so check it before iterating.
     */
    private List<labelSubList> LabelSubList;
    /**
     * A public field set directly with no accessor, and false by default.
     */
    public boolean isSelected;

    public String getLabelId() {
        return LabelId;
    }

    public void setLabelId(String LabelId) {
        this.LabelId = LabelId;
    }

    public String getLabelName() {
        return LabelName;
    }

    public void setLabelName(String LabelName) {
        this.LabelName = LabelName;
    }

    public List<labelSubList> getLabelSubList() {
        return LabelSubList;
    }

    public void setLabelSubList(List<labelSubList> LabelSubList) {
        this.LabelSubList = LabelSubList;
    }

    /**
     * The nested class name starts in lower case. Callers refer to it as
     * ChooseThreeModel.labelSubList.
     */
    public static class labelSubList {
        private String LabelSubId;
        private String LabelSubName;
    /**
     * isSelected and isAll are public fields that are set and read directly. Both start false.
     */
    public boolean isSelected;
    public boolean isAll;

        public String getLabelSubId() {
            return LabelSubId;
        }

        public void setLabelSubId(String LabelSubId) {
            this.LabelSubId = LabelSubId;
        }

        public String getLabelSubName() {
            return LabelSubName;
        }

        public void setLabelSubName(String LabelSubName) {
            this.LabelSubName = LabelSubName;
        }
    }
}
