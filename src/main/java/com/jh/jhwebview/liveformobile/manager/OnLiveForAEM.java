package com.jh.jhwebview.liveformobile.manager;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "Local_ToLiveVideo" call: local live video. */
public class OnLiveForAEM extends AbsentComponentControl {
}
