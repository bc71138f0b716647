package com.jh.jhwebview.ccp;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "transDiary" call: choosing colleagues. */
public class ChooseCCPUserController extends AbsentComponentControl {
}
