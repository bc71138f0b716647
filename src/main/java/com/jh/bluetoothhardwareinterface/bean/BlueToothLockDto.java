package com.jh.bluetoothhardwareinterface.bean;

/**
 * The bluetooth lock that a web page asks to open.
 */
public class BlueToothLockDto {
	/**
	 * Names the lock to open; null until set.
	 */
	private String macAddress;

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
}
