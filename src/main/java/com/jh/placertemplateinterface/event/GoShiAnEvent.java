/*
 * Plain event object carrying one public, mutable string, currentId.
 */
package com.jh.placertemplateinterface.event;

public class GoShiAnEvent {
    public String currentId;
}
