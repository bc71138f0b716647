/*
 * Supplies the settings screen to the template framework through IShowFragment: the string
 * overload ignores its argument and always builds a fresh SettingFragment, while both
 * BaseFragment_ overloads return null.
 */
package com.jh.settingcomponent;

import androidx.fragment.app.Fragment;

import com.jh.menu.SideiItemDto;
import com.jh.settingcomponent.fragment.SettingFragment;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;

public class GetShowFragmentImpl implements IShowFragment {
    @Override
    public Fragment getFragment(String s) {
        return new SettingFragment();
    }

    @Override
    public BaseFragment_ getFragment(SideiItemDto item, BaseFragment_ from) {
        return null;
    }

    @Override
    public BaseFragment_ getFragment(String componentName, BaseFragment_ from) {
        return null;
    }
}
