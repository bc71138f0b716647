package com.jh.jhwebview.controller.other;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "autoScreeningConditions" call: the screening conditions. */
public class AutoScreeningController extends AbsentComponentControl {
}
