/*
 * Event object whose only payload is a public business type string.
 */
package com.jh.precisecontrolcom.reformmanger.net;

public class ChangeItemChooseEvent {


    /**
     * Starts empty rather than null.
     */
    public String businessType = "";
    public ChangeItemChooseEvent(){

    }



}
