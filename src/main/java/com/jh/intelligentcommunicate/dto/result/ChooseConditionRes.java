package com.jh.intelligentcommunicate.dto.result;

import com.jh.intelligentcommunicate.model.ChooseThreeModel;
import java.util.List;

/**
 * The conditions (blocks of labels) that a notice's stores can be chosen by.
 */
public class ChooseConditionRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * The field and the nested type share the name BookBlockList. Java keeps types and fields
     * apart, so List<BookBlockList> here still means the nested class.
     */
    private List<BookBlockList> BookBlockList;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<BookBlockList> getBookBlockList() {
        return BookBlockList;
    }

    public void setBookBlockList(List<BookBlockList> BookBlockList) {
        this.BookBlockList = BookBlockList;
    }

    public static class BookBlockList {
        private String BlockCode;
        private String BlockName;
        /**
         * ShowType is an int with no range check. If left unset, it is 0.
         */
        private int ShowType;
        private List<ChooseThreeModel> BlockLabelList;
        /**
         * extend starts with a lower-case letter, unlike the other fields here, and is false until
         * set.
         */
        private boolean extend;

        public String getBlockCode() {
            return BlockCode;
        }

        public void setBlockCode(String BlockCode) {
            this.BlockCode = BlockCode;
        }

        public String getBlockName() {
            return BlockName;
        }

        public void setBlockName(String BlockName) {
            this.BlockName = BlockName;
        }

        public int getShowType() {
            return ShowType;
        }

        public void setShowType(int ShowType) {
            this.ShowType = ShowType;
        }

        public List<ChooseThreeModel> getBlockLabelList() {
            return BlockLabelList;
        }

        public void setBlockLabelList(List<ChooseThreeModel> BlockLabelList) {
            this.BlockLabelList = BlockLabelList;
        }

        public boolean isExtend() {
            return extend;
        }

        public void setExtend(boolean extend) {
            this.extend = extend;
        }
    }
}
