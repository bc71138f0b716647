/*
 * Supplies the common map fragment when a layout id is given, using that id directly as the map
 * category and hiding the title's back arrow.
 */
package com.jh.amapcomponent.supermap.impl;

import androidx.fragment.app.Fragment;

import com.jh.amapcomponent.supermap.mode.MapCommonStartParm;
import com.jh.amapcomponent.supermap.ui.MapCommonFragment;
import com.jh.menu.SideiItemDto;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;

public class MapCommonShowFragment implements IShowFragment {
    @Override
    public Fragment getFragment(String layId) {
        MapCommonStartParm parm = new MapCommonStartParm();
        // 8 is the value of View.GONE, so the back arrow is not shown.
        parm.setTitleBackVisibility(8);
        parm.setCategoryId(layId);
        return MapCommonFragment.create(parm);
    }

    @Override
    public BaseFragment_ getFragment(String s, BaseFragment_ baseFragment) {
        // Both BaseFragment_ overloads give no fragment.
        return null;
    }

    @Override
    public BaseFragment_ getFragment(SideiItemDto sideiItemDto, BaseFragment_ baseFragment) {
        return null;
    }

}
