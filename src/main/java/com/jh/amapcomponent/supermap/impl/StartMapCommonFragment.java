/*
 * Turns a class path string into a common map fragment when it names one of the two map templates.
 * The part before the first colon becomes the category and the next part becomes the menu name.
 * Any other string yields null, as do both BaseFragment_ overloads.
 */
package com.jh.amapcomponent.supermap.impl;

import androidx.fragment.app.Fragment;

import com.jh.amapcomponent.supermap.mode.MapCommonStartParm;
import com.jh.amapcomponent.supermap.ui.MapCommonFragment;
import com.jh.menu.SideiItemDto;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;

public class StartMapCommonFragment implements IShowFragment {
    @Override
    public Fragment getFragment(String classpath) {
        // Only strings containing "MapTemplate1" or "MapTemplate2" are handled. For example,
        // "abc:MapTemplate1" gives category "abc" and menu name "MapTemplate1".
        if (classpath.contains("MapTemplate1") || classpath.contains("MapTemplate2")) {
            String menuArr[] = classpath.split(":");
            MapCommonStartParm parm = new MapCommonStartParm();
            parm.setCategoryId(menuArr[0]);
            parm.setMenuName(menuArr[1]);
            parm.setTitleBackVisibility(8);//隐藏title返回箭头
            return MapCommonFragment.create(parm);
        } else {
            return null;
        }
    }

    @Override
    public BaseFragment_ getFragment(String s, BaseFragment_ baseFragment) {
        return null;
    }

    @Override
    public BaseFragment_ getFragment(SideiItemDto sideiItemDto, BaseFragment_ baseFragment) {
        return null;
    }
}
