/*
 * Lazily created singleton that hands the shell fragment to the template layer. The String
 * overload builds a new SheelFragment for a recognised type and returns null otherwise, while both
 * BaseFragment_ overloads always return null.
 */
package com.jh.mcshellComponent.openInterfaceImp.templateOpenInterfaceImpl;

import androidx.fragment.app.Fragment;

import com.jh.mcshellComponent.fragment.SheelFragment;
import com.jh.mcshellComponentInterface.constants.MCShellConstants;
import com.jh.menu.SideiItemDto;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;

public class ShowFragment implements IShowFragment {

	private static ShowFragment instance;

	public static ShowFragment getInstance() {
		if (instance == null) {
			instance = new ShowFragment();
		}
		return instance;
	}
	
	@Override
	public Fragment getFragment(String type) {
		// A null type throws NullPointerException here, and each matching call returns a fresh
		// fragment, never a cached one.
		if (type.equals("homepage") || type.equals(MCShellConstants.MCSHELL_COMPONENT_NAME)) {
			return new SheelFragment();
		}
		return null;
	}

	@Override
	public BaseFragment_ getFragment(SideiItemDto mSideiItemDto, BaseFragment_ nBaseFragment) {
		return null;
	}

	@Override
	public BaseFragment_ getFragment(String MenuCode, BaseFragment_ nBaseFragment) {
		return null;
	}

}
