package com.jh.jhwebview.cplus;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "C6OfficeSign" calls: the office sign-in. */
public class CplusControl extends AbsentComponentControl {
}
