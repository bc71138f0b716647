package com.jh.immediatelocationinterface.interfaces;

/**
 * Constants of the immediate location component.
 */
public class LocationImmedIate {
	/** The component's name. */
	public static String ComponentName = "ImmediateLocation";
}
