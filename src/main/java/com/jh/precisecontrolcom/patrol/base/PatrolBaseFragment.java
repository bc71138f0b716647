package com.jh.precisecontrolcom.patrol.base;

import androidx.fragment.app.Fragment;

/**
 * The base of the patrol list and filter fragments.
 */
public class PatrolBaseFragment extends Fragment {
}
