package com.jh.jhwebview.controller.other;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "autoPopuCancelConditions" call: cancelling the conditions popup. */
public class AutoPopuCancelController extends AbsentComponentControl {
}
