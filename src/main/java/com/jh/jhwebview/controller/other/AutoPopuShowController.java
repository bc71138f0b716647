package com.jh.jhwebview.controller.other;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "autoPopuConditions" call: showing the conditions popup. */
public class AutoPopuShowController extends AbsentComponentControl {
}
