package com.jh.locationcomponentinterface.constants;

/**
 * Names of the map and location components.
 */
public class NameConstans {
	/** The map component. */
	public static String AMAP_COMPONENT_NAME = "amapcomponent";
	/** The location component. */
	public static String AMAP_LOCATION_COMPONENT_NAME = "amaplocationcomponent";
}
