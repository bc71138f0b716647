package com.jh.jhwebview.meeting;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "joinMeetingsFunction" call: joining a meeting. */
public class JoinMeetingsControl extends AbsentComponentControl {
}
