package com.jh.jhwebview.patrol;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "go2SafePromise" call: a store's safety promise. */
public class PatrolTurnSafePromiseControl extends AbsentComponentControl {
}
