package com.jh.jhwebview.oabusiness.oalogin;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "toMoreDimensionalityActivity" call: the many-dimensions screen. */
public class MoreDimensionsControl extends AbsentComponentControl {
}
