package com.jh.autoconfiginterface.bean;

/**
 * The client that the auto-configuration component describes (IAutoConfigTempInterface.getClient);
 * nothing in the app reads its fields.
 */
public class ClientBean {
}
