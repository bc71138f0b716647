/*
 * Carries one public int flag given at construction; the constructor always overwrites the -1
 * initialiser.
 */
package com.jh.qgp.smartecomm.message.bean;

public class OnSmartECommRefreshEvent {

    public int flag = -1;


    public OnSmartECommRefreshEvent(int flag){
        this.flag = flag;
    }
}
