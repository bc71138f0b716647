package com.jh.jhwebview.video;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "videoFunction" call: recording video. */
public class VideoControl extends AbsentComponentControl {
}
