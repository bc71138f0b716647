package com.jh.templateinterface.interfaces;

import androidx.fragment.app.Fragment;

/**
 * A fragment that a template shows as a page; it is told when it is switched away.
 */
public abstract class BaseFragment_ extends Fragment {
	/** Called before another page replaces this one. */
	public void fragmentExit() {
	}
}
