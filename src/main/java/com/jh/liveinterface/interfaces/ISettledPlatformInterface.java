/*
 * Opens an area-change screen from an androidx Fragment, with a request code, the current area and
 * an address flag.
 */
package com.jh.liveinterface.interfaces;

import androidx.fragment.app.Fragment;

public interface ISettledPlatformInterface {
    public final static String InterfaceName = "ISettledPlatformInterface";

    void toChangeAreaAcitivty(Fragment fragment, int requestCode, String area, boolean isShowAddress);


}
