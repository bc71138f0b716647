/*
 * Holds the component name and interface name strings as non-final static fields.
 */
package com.jh.nfcoperationcomponentinterface;

public class Content {
    public static String COMPONENT_NAME="NfcOperationComponent";
    public static String INTERFACE_NAME="IOpenNfcOperation";
}
