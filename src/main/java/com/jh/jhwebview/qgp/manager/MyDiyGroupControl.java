package com.jh.jhwebview.qgp.manager;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "share" calls of the shop: the shop's own groups. */
public class MyDiyGroupControl extends AbsentComponentControl {
}
