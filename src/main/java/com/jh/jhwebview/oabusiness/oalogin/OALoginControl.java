package com.jh.jhwebview.oabusiness.oalogin;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "oaLoginFunction" call: the office system's login. */
public class OALoginControl extends AbsentComponentControl {
}
