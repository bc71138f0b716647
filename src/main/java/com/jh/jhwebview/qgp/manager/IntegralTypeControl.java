package com.jh.jhwebview.qgp.manager;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "integralTypeUrl" call: the points pages. */
public class IntegralTypeControl extends AbsentComponentControl {
}
