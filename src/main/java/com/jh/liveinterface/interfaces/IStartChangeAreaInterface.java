/*
 * Contract for choosing an area and for the cached location. The change-area overloads open a
 * screen from an Activity or a Fragment with a request code. The address-picker overloads start
 * from an AreaSelectDto and a parent code. The lookup methods map a code to an AreaDto or its
 * parent. The cache methods read a CacheAreaLocation and write a LocationDto or an AreaDto into
 * it.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.dto.CacheAreaLocation;
import com.jh.liveinterface.dto.LocationDto;

public interface IStartChangeAreaInterface {
	public final static String InterfaceName = "IStartChangeAreaInterface";
	
	public void startChangeAreaActivity(Activity activity, int requestCode, String currentArea, boolean isShowAddress);
	public void startChangeAreaActivity(Activity activity, int requestCode, String currentArea, boolean isShowAddress , boolean isStore);
	public void startChangeAreaActivity(Activity activity, int requestCode, String currentArea, boolean isShowAddress , boolean isStore , boolean isSupply);
	public void startChangeAreaActivity(Fragment activity, int requestCode, String currentArea, boolean isShowAddress);
	public void startChangeAreaActivity(Fragment activity, int requestCode, String currentArea, boolean isShowAddress , boolean isStore);

	public void startSelectAddressActivity(Activity activity, AreaSelectDto areaDto , String Upcode, boolean isNext ,String cacheAddress);
	/**
	 * Takes the framework android.app.Fragment, not the androidx Fragment used by the change-area
	 * overloads. Callers must pick the overload that matches their fragment class.
	 */
	public void startSelectAddressActivity(android.app.Fragment activity, AreaSelectDto areaDto , String Upcode, boolean isNext, String cacheAddress);

	public void startSelectAddressActivity(Context activity, AreaSelectDto areaDto , String Upcode, boolean isNext);
	public AreaDto getAreaByCode(String code);
	public AreaDto getParentArea(String Upcode);

	public AreaDto getParentAreaContaintOneLevel(String code);

	public CacheAreaLocation getCacheAreaLocation();

	public void updateCacheLocation(LocationDto locationDto);

	public void updateCacheArea(AreaDto areaDto);
}
