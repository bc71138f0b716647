package com.jh.jhwebview.qgp.bean;

/** An order that a shop page wants paid: the kind of payment client, the order, and the pages to open after success or failure. */
public class NewShopPayInfoBean {
    /**
     * This is an int, so a payClient that the page leaves out reads as 0, while the addresses then
     * read as null.
     */
    private int payClient;
    private String orderId;
    private String callbackSuccessURL;
    private String callbackFailURL;

    public int getPayClient() {
        return payClient;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCallbackSuccessURL() {
        return callbackSuccessURL;
    }

    public String getCallbackFailURL() {
        return callbackFailURL;
    }
}
