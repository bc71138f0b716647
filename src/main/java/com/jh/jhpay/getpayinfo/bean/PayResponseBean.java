package com.jh.jhpay.getpayinfo.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the confirm-pay request: code 0 means the server made the payment order, and
 * data.payResult then holds what the pay client needs (WeChat's order fields, or Alipay's order
 * string payQueryString).
 */
public class PayResponseBean {
    private int code;
    private String message;
    /**
     * Null when the answer has no data, so check it before calling getPayResult.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PayResultBean payResult;

        public PayResultBean getPayResult() {
            return payResult;
        }
    }

    public static class PayResultBean {
        private String appId;
        private String timeStamp;
        private String sign;
        /**
         * prepay_id and partnerid keep the spelling of their keys, because the fields are matched
         * by name.
         */
        private String prepay_id;
        private String partnerid;
        private String nonceStr;
        /**
         * "package" is a Java keyword, so the field is packageX and this annotation maps it to the
         * key.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * Filled for Alipay. Fields that the answer does not carry stay null.
         */
        private String payQueryString;

        public String getAppId() {
            return appId;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPayQueryString() {
            return payQueryString;
        }
    }
}
