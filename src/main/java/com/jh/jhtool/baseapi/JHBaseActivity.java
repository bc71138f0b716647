package com.jh.jhtool.baseapi;

import com.jh.fragment.JHBaseSkinFragmentActivity;

/**
 * The base of the task-engine search screens: a skinned fragment activity.
 */
public class JHBaseActivity extends JHBaseSkinFragmentActivity {
}
