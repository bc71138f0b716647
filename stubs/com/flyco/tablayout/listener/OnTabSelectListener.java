/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which the registry does not serve: told of
 * a tab chosen, or chosen again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
