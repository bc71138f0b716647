/*
 * Declares a lookup name and one method that builds a favourites Fragment for a given
 * FragmentActivity.
 */
package com.jh.newsinterface.interfaces;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface IGetNewsFavouriteFragment {

	public static final String InterfaceName = "IGetNewsFavouriteFragment";
	
		/*
	 * 获取收藏fragment
	 */
	public Fragment GetFavouriteFragment(FragmentActivity ctx);
}
