package com.jh.jhwebview.oabusiness.picsaveforh5;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "WebPatrolList" call: the electronic inspection's details. */
public class ToElectronExamineDetailControl extends AbsentComponentControl {
}
