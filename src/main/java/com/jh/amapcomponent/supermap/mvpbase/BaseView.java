package com.jh.amapcomponent.supermap.mvpbase;

/**
 * A screen that a presenter of the map pages reports to.
 */
public interface BaseView {
}
