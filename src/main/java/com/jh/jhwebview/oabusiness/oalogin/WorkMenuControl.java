package com.jh.jhwebview.oabusiness.oalogin;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "toWorkMenu" call: the work menu. */
public class WorkMenuControl extends AbsentComponentControl {
}
