package com.jhcplus.logincomponentinterface.constants;

/**
 * Constants of the C+ login component.
 */
public class CPlusConstants {
	/** The component's name. */
	public static String CPLUS_COMPONENT_NAME = "CPlusLogin";
}
