/*
 * Produces a fragment from a parameter string, or a BaseFragment_ from a class name or side-menu
 * item given a parent BaseFragment_.
 */
package com.jh.templateinterface.interfaces;

import androidx.fragment.app.Fragment;

import com.jh.menu.SideiItemDto;

public interface IShowFragment {
	public static final String IShowFragment = "IShowFragment";
	public Fragment getFragment(String parames);
	public BaseFragment_ getFragment(String className,BaseFragment_ parent);

    public BaseFragment_ getFragment(SideiItemDto sideiItemDto,BaseFragment_ parent);
}
