package com.jh.common.collect;

import androidx.fragment.app.FragmentActivity;

/** The parent of the modules' screens that hold fragments, as BaseCollectFragment is of their fragments. */
public class BaseCollectFragmentActivity extends FragmentActivity {
}
