package com.jh.jhwebview.controller.onlineeducation;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "onlineEducation" call: online training. */
public class OnlineEducatController extends AbsentComponentControl {
}
