package com.jh.precisecontrolcom.patrol.activitys;

import com.jh.fragment.JHBaseSkinFragmentActivity;

/**
 * The base of the patrol screens that hold fragments.
 */
public class PatrolBaseFragmentActivity extends JHBaseSkinFragmentActivity {
}
