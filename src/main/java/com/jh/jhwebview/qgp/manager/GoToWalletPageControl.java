package com.jh.jhwebview.qgp.manager;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "openBMWallet" call: the wallet. */
public class GoToWalletPageControl extends AbsentComponentControl {
}
