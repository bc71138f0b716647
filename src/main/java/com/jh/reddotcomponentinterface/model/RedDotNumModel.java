package com.jh.reddotcomponentinterface.model;

/**
 * The number on a red dot; 0 clears it.
 */
public class RedDotNumModel {
    /**
     * Defaults to 0, which reads as cleared.
     */
    private int num;

    public int getNum() {
        return num;
    }
}
