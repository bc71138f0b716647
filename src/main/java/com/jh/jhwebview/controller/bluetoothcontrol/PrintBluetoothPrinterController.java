package com.jh.jhwebview.controller.bluetoothcontrol;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "bluetoothMobilePrint" call: printing on a bluetooth printer. */
public class PrintBluetoothPrinterController extends AbsentComponentControl {
}
