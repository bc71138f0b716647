package com.jh.jhwebview.controller.other;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "autoPopuCommitConditions" call: committing the conditions popup. */
public class AutoPopuCommitController extends AbsentComponentControl {
}
