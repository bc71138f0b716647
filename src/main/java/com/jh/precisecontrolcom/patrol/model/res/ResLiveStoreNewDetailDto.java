/*
 * Response for a store home-page configuration. Code, IsSuccess and Message report the call, and
 * storeConfig describes the page. StoreConfig holds a title, clock-in and ordering flags, a list
 * of TopModes for the upper area, a list of Sections for the middle area and a list of BottomModes
 * for the bottom icons. Each Sections entry pairs SectionTitles tabs with SectionRows items, and
 * both TopModes and SectionRows carry a module identity, an alias, a content type, a content URL
 * and a jsonData string. A reader walks from getStoreConfig() to the list it needs, checking for
 * null at each level.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import java.io.Serializable;
import java.util.List;

public class ResLiveStoreNewDetailDto implements Serializable
{
	/**
	 * Code 200
	 */
	private java.lang.String Code;
	public void setCode(java.lang.String Code)
	{
		this.Code = Code;
	}
	public java.lang.String getCode()
	{
		return Code;
	}
	
	/**
	 * IsSuccess true
	 */
	private boolean IsSuccess;
	/**
	 * The accessors are setIsSuccess and getIsSuccess, not isSuccess; the flag stays false when
	 * unset.
	 */
	public void setIsSuccess(boolean IsSuccess)
	{
		this.IsSuccess = IsSuccess;
	}
	public boolean getIsSuccess()
	{
		return IsSuccess;
	}
	
	/**
	 * Message success
	 */
	private java.lang.String Message;
	public void setMessage(java.lang.String Message)
	{
		this.Message = Message;
	}
	public java.lang.String getMessage()
	{
		return Message;
	}
	/**
	 * Null until set; every list inside StoreConfig is likewise null, not empty, until assigned.
	 */
	private StoreConfig storeConfig;
	public void setStoreConfig(StoreConfig storeConfig)
	{
		this.storeConfig = storeConfig;
	}
	public StoreConfig getStoreConfig()
	{
		return storeConfig;
	}
	
	public static class StoreConfig
	{
		/**
		 * naviTitle 门店首页标题
		 */
		private java.lang.String naviTitle;
		/**
		 * Both flags default to false; they are read with isClockin and isOrder and written with
		 * setClockin and setOrder.
		 */
		private boolean isClockin;//是否签到
		private boolean isOrder;//是否订货
		public boolean isClockin() {
			return isClockin;
		}
		public void setClockin(boolean isClockin) {
			this.isClockin = isClockin;
		}
		public boolean isOrder() {
			return isOrder;
		}
		public void setOrder(boolean isOrder) {
			this.isOrder = isOrder;
		}
		public void setNaviTitle(java.lang.String naviTitle)
		{
			this.naviTitle = naviTitle;
		}
		public java.lang.String getNaviTitle()
		{
			return naviTitle;
		}
		
		/**
		 * topModes 门店首页上部
		 */
		private java.util.List<TopModes> topModes;
		public void setTopModes(java.util.List<TopModes> topModes)
		{
			this.topModes = topModes;
		}
		public java.util.List<TopModes> getTopModes()
		{
			return topModes;
		}
		
		/**
		 * sections 门店首页中部模块
		 */
		private java.util.List<Sections> sections;
		public void setSections(java.util.List<Sections> sections)
		{
			this.sections = sections;
		}
		public java.util.List<Sections> getSections()
		{
			return sections;
		}
		//底部图标
		public List<BottomModes> getBottom() {
			return bottom;
		}
		public void setBottom(List<BottomModes> bottom) {
			this.bottom = bottom;
		}
		/**
		 * Declared after getBottom and setBottom, which Java permits; stays null until setBottom
		 * is called.
		 */
		private List<BottomModes> bottom;
	}
	/**
	 * One bottom icon entry: a code and a display name, both null until set.
	 */
	public static class BottomModes
	{
		private String code;
		private String name;
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
	}
	
	/**
	 * One entry of the upper area; its fields match those of SectionRows except modleDetailId,
	 * which only SectionRows has.
	 */
	public static class TopModes
	{
		/**
		 * modleIdentity store_adver_one 员工管理
		 */
		private java.lang.String modleIdentity;
		public void setModleIdentity(java.lang.String modleIdentity)
		{
			this.modleIdentity = modleIdentity;
		}
		public java.lang.String getModleIdentity()
		{
			return modleIdentity;
		}
					
		
		/**
		 * alias 0 发‘天刀
		 */
		private java.lang.String alias;
		public void setAlias(java.lang.String alias)
		{
			this.alias = alias;
		}
		public java.lang.String getAlias()
		{
			return alias;
		}
		
		/**
		 * jsonData {
    "jsonData": "lc6777777",
    "showType": "14",
    "title": "执业工作",
    "tipFlg": "1",
    "tipNum": "1"
}
		 */
		private java.lang.String jsonData;
		/**
		 * Holds JSON text, not a parsed object, so the keys shown in the sample, such as showType,
		 * title, tipFlg, tipNum and an inner jsonData, must be parsed out by the reader.
		 */
		public void setJsonData(java.lang.String jsonData)
		{
			this.jsonData = jsonData;
		}
		public java.lang.String getJsonData()
		{
			return jsonData;
		}
		
		/**
		 * contentType 3
		 */
		private java.lang.String contentType;
		/**
		 * Kept as a String, so compare it as text, e.g. "3".equals(getContentType()), not as a
		 * number.
		 */
		public void setContentType(java.lang.String contentType)
		{
			this.contentType = contentType;
		}
		public java.lang.String getContentType()
		{
			return contentType;
		}
		
		/**
		 * contentURL 00000
		 */
		private java.lang.String contentURL;
		public void setContentURL(java.lang.String contentURL)
		{
			this.contentURL = contentURL;
		}
		public java.lang.String getContentURL()
		{
			return contentURL;
		}
	}
	
	/**
	 * Groups the tab titles and the item rows of one middle-area block in two separate lists; the
	 * class keeps no link between a title and particular rows.
	 */
	public static class Sections
	{
		/**
		 * sectionTitles 门店首页中部模块
		 */
		private java.util.List<SectionTitles> sectionTitles;
		public void setSectionTitles(java.util.List<SectionTitles> sectionTitles)
		{
			this.sectionTitles = sectionTitles;
		}
		public java.util.List<SectionTitles> getSectionTitles()
		{
			return sectionTitles;
		}
		
		/**
		 * sectionRows 门店首页中部子模块
		 */
		private java.util.List<SectionRows> sectionRows;
		public void setSectionRows(java.util.List<SectionRows> sectionRows)
		{
			this.sectionRows = sectionRows;
		}
		public java.util.List<SectionRows> getSectionRows()
		{
			return sectionRows;
		}
		
	}
	
	/**
	 * One item row of the middle area, with the content fields of TopModes plus modleDetailId;
	 * jsonData again holds unparsed JSON text.
	 */
	public static class SectionRows
	{

		/**
		 * modleDetailId
		 * b82760ee183cb11e185e2a4d13c5979c
		 */
		private String modleDetailId;
		public void setModleDetailId(String modleDetailId)
		{
			this.modleDetailId = modleDetailId;
		}
		public String getModleDetailId()
		{
			return modleDetailId;
		}
		/**
		 * modleIdentity store_adver_one 员工管理
		 */
		private java.lang.String modleIdentity;
		public void setModleIdentity(java.lang.String modleIdentity)
		{
			this.modleIdentity = modleIdentity;
		}
		public java.lang.String getModleIdentity()
		{
			return modleIdentity;
		}
		
		/**
		 * jsonData {
    "jsonData":"ApplyForMomentResource",
    "showType": "12",
    "title": "员工",
    "tipFlg": "00",
    "tipNum": "1"
}
		 */
		private java.lang.String jsonData;
		public void setJsonData(java.lang.String jsonData)
		{
			this.jsonData = jsonData;
		}
		public java.lang.String getJsonData()
		{
			return jsonData;
		}
		
		/**
		 * contentType 3
		 */
		private java.lang.String contentType;
		public void setContentType(java.lang.String contentType)
		{
			this.contentType = contentType;
		}
		public java.lang.String getContentType()
		{
			return contentType;
		}
		
		/**
		 * contentURL 00000
		 */
		private java.lang.String contentURL;
		public void setContentURL(java.lang.String contentURL)
		{
			this.contentURL = contentURL;
		}
		public java.lang.String getContentURL()
		{
			return contentURL;
		}
		
		/**
		 * alias Backup_prepared
		 */
		private java.lang.String alias;
		public void setAlias(java.lang.String alias)
		{
			this.alias = alias;
		}
		public java.lang.String getAlias()
		{
			return alias;
		}
	}
	
	/**
	 * One tab title with its position and two flags, isShow and isSelect, both false until set.
	 */
	public static class SectionTitles
	{
		/**
		 * title title
		 */
		private java.lang.String title;
		public void setTitle(java.lang.String title)
		{
			this.title = title;
		}
		public java.lang.String getTitle()
		{
			return title;
		}
		
		/**
		 * index 0
		 */
		private int index;
		/**
		 * Primitive int, so an unset index reads as 0, the same as the first position.
		 */
		public void setIndex(int index)
		{
			this.index = index;
		}
		public int getIndex()
		{
			return index;
		}
		
		/**
		 * isSelect false
		 */
		private boolean isSelect;
		/**
		 * The two flags use different accessor names: isSelect goes through setSelected and
		 * isSelected, while isShow, declared at the end of the class, goes through setIsShow and
		 * getIsShow.
		 */
		public void setIsShow(boolean isShow)
		{
			this.isShow = isShow;
		}
		public boolean getIsShow()
		{
			return isShow;
		}
		public void setSelected(boolean select)
		{
			this.isSelect = select;
		}
		public boolean isSelected()
		{
			return isSelect;
		}
		/**
		 * isShow false
		 */
		private boolean isShow;
	}
}
