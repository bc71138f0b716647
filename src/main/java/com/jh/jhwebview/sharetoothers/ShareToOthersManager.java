package com.jh.jhwebview.sharetoothers;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "clickResultFunction" call: sharing a result with others. */
public class ShareToOthersManager extends AbsentComponentControl {
}
