package com.jh.jhwebview.qrcode;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "JHCommonScan" call: the common scanner. */
public class JHcommonScanController extends AbsentComponentControl {
}
