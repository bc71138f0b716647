package com.jh.jhwebview.qrcodeloginforpc;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "QRCodeLoginForPC" call: logging in a computer by QR code. */
public class QrcodeLoginForPcControl extends AbsentComponentControl {
}
