package com.jh.bluetoothhardwareinterface.bean;

/**
 * What a page asks the bluetooth hardware component to print; the component is not in this app.
 */
public class PrintPrototypeDto {
}
