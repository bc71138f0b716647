/*
 * Holds the name string for the Bluetooth hardware component.
 */
package com.jh.bluetoothhardwarecomponentinterface.constants;

public class BlueToothConstants {

    public static final String BLUE_TOOTH_COMPONENT_NAME = "BlueToothHardwareComponentInterface";

}
