package com.jh.precisecontrolcom.common.impl;

/**
 * Host activity of the map, told when the map asks to close.
 */
public interface IFragmentFinishCallback {
    void onFragmentFinishClick();
}
