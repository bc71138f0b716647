/*
 * Declares two Bluetooth hardware operations under a named interface: printing from a prototype
 * DTO, and a lock operation described by a DTO.
 */
package com.jh.bluetoothhardwareinterface.interfaces;

import android.content.Context;

import com.jh.bluetoothhardwareinterface.bean.BlueToothLockDto;
import com.jh.bluetoothhardwareinterface.bean.PrintPrototypeDto;

public interface IOpenBluetoothHardwareInterface {

	/**
	 * 接口名称
	 */
	String BLUETOOTHHARDWAREINTERFACENAME = "IOpenBluetoothHardwareInterface";

	/**
	 * 打开蓝牙打印
	 *
	 * @param context
	 */
	void printPrototypeInfo(Context context, PrintPrototypeDto printPrototypeDto);

	/**
	 * Returns nothing; the outcome reaches the caller through callBack, and openLock is passed
	 * through as a flag.
	 */
	void openOKLOKLock(Context context, boolean openLock, BlueToothLockDto dto, OpenLockCallBack callBack);

}
