package com.jh.jhwebview.liveformobile.manager;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "LVP_ToLiveVideo" call: live video. */
public class OnliveForMobileControl extends AbsentComponentControl {
}
