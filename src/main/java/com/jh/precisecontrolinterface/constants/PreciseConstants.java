package com.jh.precisecontrolinterface.constants;

/**
 * Constants of the precise control component.
 */
public class PreciseConstants {
	/** The component's name. */
	public static String COMPONENTNAME = "precisecontrol";
}
