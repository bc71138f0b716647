package com.jh.jhwebview.oabusiness.additionoption;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "AdditionalOptionsNodeForH5" call: extra options of a workflow node. */
public class AdditionalOptionsControl extends AbsentComponentControl {
}
