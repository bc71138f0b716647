package com.jh.qgp.dto;

/**
 * Answer of the order service's add-payment request: whether it succeeded, its message, and the id
 * of the payment record that it made.
 */
public class ResponseBean1 {
    private boolean IsSuccess;
    private String Message;
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null unless it has been filled in, so check it before reading the payment Id.
     */
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Id;

        public String getId() {
            return Id;
        }
    }
}
