/*
 * Holds a result envelope with top-level Ret, Msg and Status, plus an ObjBean carrying an amount,
 * a popup flag, and texts for the amount and guide words. Unlike AdvertiseResponseBean, it is not
 * Serializable.
 */
package com.norradex.publicAdvertisementInterface.bean;

public class EnergyAdCostBean {

    private boolean Ret;
    private String Msg;
    private String Status;
    private ObjBean Obj;

    public boolean isRet() {
        return Ret;
    }

    public void setRet(boolean ret) {
        this.Ret = ret;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public ObjBean getObj() {
        return Obj;
    }

    public void setObj(ObjBean obj) {
        this.Obj = obj;
    }

    public static class ObjBean {

        private boolean Ret;
        private String Msg;
        private double Amount;
        /**
         * IsPopup, AmountText and GuideWords have getters only, so they keep their defaults
         * (false, null) unless filled by other means. The getter for IsPopup is named isPopup.
         */
        private boolean IsPopup  ;//是否弹框

        private String AmountText;
        private String GuideWords; //引导文字

        public boolean isPopup() {
            return IsPopup;
        }

        public String getAmountText() {
            return AmountText;
        }

        public String getGuideWords() {
            return GuideWords;
        }

        public boolean isRet() {
            return Ret;
        }

        public void setRet(boolean ret) {
            this.Ret = ret;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            this.Msg = msg;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            this.Amount = amount;
        }
    }
}
