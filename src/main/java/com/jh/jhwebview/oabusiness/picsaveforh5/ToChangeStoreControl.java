package com.jh.jhwebview.oabusiness.picsaveforh5;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "ToComStoreChangePage" call: switching store. */
public class ToChangeStoreControl extends AbsentComponentControl {
}
