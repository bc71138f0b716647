/*
 * Empty androidx Fragment subclass that adds no fields or methods.
 */
package com.jh.precisecontrolcom.common.base;

import androidx.fragment.app.Fragment;

public class MapBaseFragment extends Fragment {

}
