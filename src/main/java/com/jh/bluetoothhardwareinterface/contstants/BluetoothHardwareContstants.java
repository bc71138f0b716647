package com.jh.bluetoothhardwareinterface.contstants;

/** The bluetooth hardware component, by the name the app looks it up under. */
public class BluetoothHardwareContstants {
    /**
     * Must match the name the component is registered under. Lookups by any other name find
     * nothing.
     */
    public static final String BLUETOOTH_HARDWARE_COMPONENT_NAME = "BluetoothHardwareComponent";
}
