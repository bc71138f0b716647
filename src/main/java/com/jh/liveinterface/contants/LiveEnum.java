package com.jh.liveinterface.contants;

/**
 * The kinds of camera stream a live view plays.
 */
public class LiveEnum {
    public enum LiveType {
        IEMU, ALI, GUARDDIAN, EZVIE
    }
}
