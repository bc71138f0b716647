package com.jh.jhwebview.audio;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "audioFunction" call: recording audio. */
public class AudioControl extends AbsentComponentControl {
}
