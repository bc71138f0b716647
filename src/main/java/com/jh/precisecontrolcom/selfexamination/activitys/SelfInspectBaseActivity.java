package com.jh.precisecontrolcom.selfexamination.activitys;

import android.content.Context;

import com.jh.fragment.JHBaseSkinFragmentActivity;

/**
 * The base of the self-inspection screens.
 */
public class SelfInspectBaseActivity extends JHBaseSkinFragmentActivity {

    /**
     * Reads the screen's size; the screens keep it for their views.
     */
    public void getSysNum(Context context) {
    }
}
