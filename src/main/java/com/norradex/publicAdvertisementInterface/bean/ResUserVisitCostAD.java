package com.norradex.publicAdvertisementInterface.bean;

/**
 * The answer to a visit of a rewarding advertisement.
 */
public class ResUserVisitCostAD {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set, so check it before reading the reward.
     */
    private ObjBean Obj;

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

    public ObjBean getObj() {
        return Obj;
    }

    public void setObj(ObjBean Obj) {
        this.Obj = Obj;
    }

    /** The reward: whether there is one, and how much. */
    public static class ObjBean {
        /**
         * Ret is false and Amount is 0.0 until set. Amount is a double, so a reward such as 0.1 is
         * held only approximately.
         */
        private boolean Ret;
        private double Amount;

        public boolean isRet() {
            return Ret;
        }

        public void setRet(boolean ret) {
            Ret = ret;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }
    }
}
