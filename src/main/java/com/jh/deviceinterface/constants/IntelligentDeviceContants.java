package com.jh.deviceinterface.constants;

/**
 * Constants of the intelligent device component.
 */
public class IntelligentDeviceContants {
	/** The component's name. */
	public static String DEVICECOMPONENTNAME = "IntelligentDevice";
}
