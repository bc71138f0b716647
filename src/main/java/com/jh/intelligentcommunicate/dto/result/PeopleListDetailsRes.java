package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * A page of the people in the chosen group.
 */
public class PeopleListDetailsRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set. Check IsSuccess and null before reading Count or Datas.
     */
    private DataBean Data;

    /**
     * A boolean field named IsSuccess gets the getter isIsSuccess under the bean rule of "is" plus
     * the field name.
     */
    public boolean isIsSuccess() {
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int Count;
        /**
         * Null until set. The list holds only the people of this page, so its size can be below
         * Count.
         */
        private List<DatasBean> Datas;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public List<DatasBean> getDatas() {
            return Datas;
        }

        public void setDatas(List<DatasBean> Datas) {
            this.Datas = Datas;
        }

        public static class DatasBean {
            private String UserId;
            private String Name;
            private String LoginAccount;
            /**
             * Lower case, unlike the other fields. It is the ticked state in a list and starts
             * false until set.
             */
            private boolean select;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getLoginAccount() {
                return LoginAccount;
            }

            public void setLoginAccount(String LoginAccount) {
                this.LoginAccount = LoginAccount;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
