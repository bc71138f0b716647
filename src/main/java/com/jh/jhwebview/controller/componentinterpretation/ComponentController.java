package com.jh.jhwebview.controller.componentinterpretation;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "compnentDetection" call: opening a component by name. */
public class ComponentController extends AbsentComponentControl {
}
