/*
 * Contract for a live-search results view. A caller gets it as a Fragment by passing an
 * ISearchControlInterface, fills it with SearchResultLiveDTO lists through setData, and calls
 * clearData or noMoreData with no arguments.
 */
package com.jh.liveinterface.interfaces;

import androidx.fragment.app.Fragment;

import com.jh.searchinterface.dto.SearchResultLiveDTO;
import com.jh.searchinterface.interfaces.ISearchControlInterface;

import java.util.List;

/**
 * 直播搜索
 *  * App 可能获取 搜索的 fragment
 *  *
 */
public interface ISearchLiveInterface {
	public final static  String InterfaceName = "ISearchLiveInterface";
	
	/**
	 * 重新设置数据
	 * 
	 * @param list
	 *            店铺实体
	 */
	public  void setData(List<SearchResultLiveDTO> list);

	/**
	 * 清除数据
	 * 
	 */
	public  void clearData();

	public void noMoreData();

	public Fragment getFragment(ISearchControlInterface controlInterface);
}
