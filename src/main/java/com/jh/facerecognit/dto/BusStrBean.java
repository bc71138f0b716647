package com.jh.facerecognit.dto;

/**
 * Result handed back to the caller as JSON: a state (1 success, 0 failure) and its text, such as
 * the uploaded face image address.
 */
public class BusStrBean {
    private int state;
    private String data;

    /**
     * No setters: state and data are fixed once the result is built.
     */
    public BusStrBean(int state, String data) {
        this.state = state;
        this.data = data;
    }

    public int getState() { return state; }
    public String getData() { return data; }
}
