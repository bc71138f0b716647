package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * The people groups that a notice can be sent to, with how many each holds.
 */
public class ChoosePeopleListRes {
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

    public boolean isSuccess() {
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Id;
        private String Name;
        /**
         * Count is an int and is 0 when missing, so a group with no count reads the same as an
         * empty group.
         */
        private int Count;
        /**
         * select is false until set. SubmitNewlyNoticeReq carries these rows back in personType
         * with the flag as it stands.
         */
        private boolean select;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
