package com.jh.jhwebview.meeting;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "openMeetingsFunction" call: opening a meeting. */
public class OpenMeetingsControl extends AbsentComponentControl {
}
