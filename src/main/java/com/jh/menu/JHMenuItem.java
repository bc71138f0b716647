/*
 * Holds one menu entry as a mutable, Serializable bean layered on MyPageMenuItem. JsonAdapter
 * builds these from the menu JSON asset: it fills the name, id, icon, URL, class, activity,
 * constructor, moreentry, iconum, order and Package fields, copies any other string field of the
 * JSON item into customValues, and then sorts the list by order. Nearly every member is a getter
 * and setter pair with no checks, so values are stored exactly as passed. A few defaults differ
 * from plain Java ones: turnViewType starts at 1, ShowTitleLine at true and customValues at an
 * empty map, and getLocalUrl turns a null URL into an empty string.
 */
package com.jh.menu;

import com.jh.authoritycomponentinterface.dto.MenuDto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * menuitem.json的动态存放
 */
public class JHMenuItem extends MyPageMenuItem implements Serializable {
	private boolean  isAutoConfig;
	
	
	private String navigateNote;//跳转说明

	public String getNavigateNote() {
		return navigateNote;
	}



	public void setNavigateNote(String navigateNote) {
		this.navigateNote = navigateNote;
	}



	private MenuDto menuDto;
	
	public MenuDto getMenuDto() {
		return menuDto;
	}


	public void setMenuDto(MenuDto menuDto) {
		this.menuDto = menuDto;
	}


	private boolean fromNiceGrid;
	

	public boolean getFromNiceGrid() {
		return fromNiceGrid;
	}


	/**
	 * Stores the value that getFromNiceGrid returns; that getter uses a get prefix rather than is.
	 */
	public void setFromNiceGrid(boolean fromMyApp) {
		this.fromNiceGrid = fromMyApp;
	}

	private boolean isOverApp;
	
	public boolean isOverApp() {
		return isOverApp;
	}


	public void setOverApp(boolean isOverApp) {
		this.isOverApp = isOverApp;
	}

	private String business;
	


	public String getBusiness() {
		return business;
	}


	public void setBusiness(String business) {
		this.business = business;
	}

	/**打开程序的包名*/
	private String Package;
	
	

	public String getPackage() {
		return Package;
	}


	/**
	 * JsonAdapter passes the trimmed packageX value here, and since packageX is on its exclusion
	 * list, that value does not also appear in customValues.
	 */
	public void setPackage(String package1) {
		Package = package1;
	}

	/**菜单中其他字段 存放进入map 在扩展使用*/
	private HashMap<String, String> customValues = new HashMap<String, String>();
	
	private String extended;
	/**是不是父级菜单*/
	private int parentflag;
	
	private String parentid;
	private String textBackground;
	/**是否默认加载*/
	private boolean DefaultLoad;
	
	private String hascontent;
	
	private String type;
	/**跳转打开页面的方式*/
	private int turnViewType = 1;
	private String modular;
	/**
	 * Static constant; getSubmenu returns this same string, so code can use either form.
	 */
	public static final String SUBMENU = "submenu";
	private String relationId;
	private boolean isUpdate;
	private boolean authorityHide;
	public static String getSubmenu() {
		return SUBMENU;
	}
	private String level;
	/**扩展跳转标识*/
	private int jumpType;
	/**新闻通知是否删除标识*/
	private boolean isNewsCancel;
	private boolean isMenuCancel;
	private int noReadCount;
	private boolean redpoint; 
	
	/**
	 * Stored by reference as given and null until set. SideiItemDto.equals compares only PartId,
	 * so contains or remove on this list match any entry with the same PartId.
	 */
	private List<SideiItemDto> sideiItemDtos;
	
	private String HomeAuth;
	
	
	
	public String getHomeAuth() {
		return HomeAuth;
	}
	public void setHomeAuth(String homeAuth) {
		HomeAuth = homeAuth;
	}
	private String localUrl;
	/**
	 * isShowTitleLine returns true unless this is set to false.
	 */
	private boolean ShowTitleLine = true;
	/**
	 * @param relationId the relationId to set
	 */
	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	/**
	 * @return the relationId
	 */
	public String getRelationId() {
		return relationId;
	}

	public String getLocalUrl() {
		// A null URL is replaced by an empty string and written back, so callers never get null
		// here; a later setLocalUrl(null) is again turned into an empty string on the next read.
		if (localUrl == null) {
			localUrl = "";
		}
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String getExtended() {
		return extended;
	}

	public void setExtended(String extended) {
		this.extended = extended;
	}

	public String getHascontent() {
		return hascontent;
	}

	public void setHascontent(String hascontent) {
		this.hascontent = hascontent;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getTextBackground() {
		return textBackground;
	}

	public int getParentflag() {
		return parentflag;
	}

	public void setParentflag(int parentflag) {
		this.parentflag = parentflag;
	}

	public boolean isDefaultLoad() {
		return DefaultLoad;
	}

	public void setDefaultLoad(boolean defaultLoad) {
		DefaultLoad = defaultLoad;
	}

	public void setTextBackground(String textBackground) {
		this.textBackground = textBackground;
	}

	private String iconUrl;

	private String textSize;

	private String textColor;

	/** order
	 * @return the order*/
	@Override
	public int getOrder() {
		// Overrides the inherited accessor and serves as the sort key in JsonAdapter, which orders
		// items ascending: orders 3, 1, 2 come out as 1, 2, 3, and an order string that fails to
		// parse leaves 0, placing that item before any positive order.
		return order;
	}

	/**order
	 * @param order the order to set*/
	@Override
	public void setOrder(int order) {
		this.order = order;
	}

	public boolean isShowTitleLine() {
		return ShowTitleLine;
	}

	public void setShowTitleLine(boolean showTitleLine) {
		ShowTitleLine = showTitleLine;
	}

	public void setTurnViewType(int turnViewType) {
		this.turnViewType = turnViewType;
	}

	public int getTurnViewType() {
		// Returns 1 until a caller sets another value, since the field is initialised to 1.
		return turnViewType;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public boolean isAuthorityHide() {
		return authorityHide;
	}

	public void setAuthorityHide(boolean authorityHide) {
		this.authorityHide = authorityHide;
	}

	/**
	 * @param textSize the textSize to set
	 */
	public void setTextSize(String textSize) {
		this.textSize = textSize;
	}

	/**
	 * @return the textSize
	 */
	public String getTextSize() {
		return textSize;
	}

	/**
	 * @return the textColor
	 */
	public String getTextColor() {
		return textColor;
	}

	/**
	 * @param textColor the textColor to set
	 */
	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	/** 排序依据*/
	private int order;

	private String name;

	/**菜单编号*/
	private String id;

	/**菜单打开地址*/
	private String URL;

	private String iconum;

	private String moreentry;

	private String invokeActivity;

	/**菜单类名*/
	private String invokeClassName;

	/**图标*/
	private String icon;

	/**菜单构造*/
	private String constructor;

	/**菜单等级*/
	private int menuLevel;

	/**消息类型*/
	private String msgType;

	private int appnum;

	/**权限*/
	private String menuAuthority;

	private String authority;


	private String appId;
	
	/**
	 * Overrides MyPageMenuItem, which keeps its app id in appIdParent. This class uses its own
	 * appId field, so a value set through a JHMenuItem is not stored in the parent's field.
	 */
	@Override
	public String getAppId() {
		return appId;
	}



	@Override
	public void setAppId(String appId) {
		this.appId = appId;
	}



	@Override
	public String getIconUrl() {
		return iconUrl;
	}


	@Override
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	private String code; 


	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public int getJumpType() {
		return jumpType;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public boolean isMenuCancel() {
		return isMenuCancel;
	}

	public void setMenuCancel(boolean isMenuCancel) {
		this.isMenuCancel = isMenuCancel;
	}

	public String getModular() {
		return modular;
	}

	public void setModular(String modular) {
		this.modular = modular;
	}

	public boolean isNewsCancel() {
		return isNewsCancel;
	}

	public void setNewsCancel(boolean isNewsCancel) {
		this.isNewsCancel = isNewsCancel;
	}

	public int getNoReadCount() {
		return noReadCount;
	}

	public void setNoReadCount(int noReadCount) {
		this.noReadCount = noReadCount;
	}

	/** redpoint
	 * @param redpoint*/
	public void setRedpoint(boolean redpoint) {
		this.redpoint = redpoint;
	}

	/** redpoint
	 * @return the redpoint*/
	public boolean isRedpoint() {
		return redpoint;
	}

	/**
	 * @return the sideiItemDtos
	 */
	public List<SideiItemDto> getSideiItemDtos() {
		return sideiItemDtos;
	}

	/**
	 *  @param sideiItemDtos the sideiItemDtos to set
	 */
	public void setSideiItemDtos(List<SideiItemDto> sideiItemDtos) {
		// Keeps the caller's list reference, so later changes to that list show through
		// getSideiItemDtos.
		this.sideiItemDtos = sideiItemDtos;
	}

	public boolean isGoToThirdPage() {
		return isGoToThirdPage;
	}

	public void setGoToThirdPage(boolean isGoToThirdPage) {
		this.isGoToThirdPage = isGoToThirdPage;
	}

	private boolean isGoToThirdPage;


	public boolean isAutoConfig() {
		return isAutoConfig;
	}

	public void setAutoConfig(boolean isAutoConfig) {
		this.isAutoConfig = isAutoConfig;
	}

	/**
	 * @return the customValues
	 */
	public HashMap<String, String> getCustomValues() {
		// Returns the live map rather than a copy. JsonAdapter puts into it directly, keyed by the
		// declared Java field name of the JSON item, with newlines removed and whitespace trimmed
		// from the value.
		return customValues;
	}

	/**
	 * @param customValues the customValues to set
	 */
	public void setCustomValues(HashMap<String, String> customValues) {
		// Replaces the whole map, dropping any entries added to the previous one; a null map makes
		// a later getCustomValues().put call throw NullPointerException.
		this.customValues = customValues;
	}

	public int getMenuLevel() {
		return menuLevel;
	}

	public void setMenuLevel(int menuLevel) {
		// JsonAdapter sets MENU_LEVEL_ONE, which is 1, on every item it keeps.
		this.menuLevel = menuLevel;
	}

	public String getIconum() {
		return iconum;
	}

	public void setIconum(String iconum) {
		this.iconum = iconum;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public int getAppnum() {
		return appnum;
	}

	public void setAppnum(int appnum) {
		this.appnum = appnum;
	}

	public String getMenuAuthority() {
		return menuAuthority;
	}

	public void setMenuAuthority(String menuAuthority) {
		this.menuAuthority = menuAuthority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public String getAuthority() {
		return menuAuthority;
	}

	public String getMoreentry() {
		return moreentry;
	}

	public void setMoreentry(String moreentry) {
		this.moreentry = moreentry;
	}

	public String getInvokeClassName() {
		return invokeClassName;
	}

	public void setInvokeClassName(String invokeClassName) {
		this.invokeClassName = invokeClassName;
	}
	/**获取图标*/
	@Override
	public String getIcon() {
		return icon;
	}

	/**图标*/
	@Override
	public void setIcon(String image) {
		this.icon = image;
	}

	/**菜单名称*/
	@Override
	public String getName() {
		return name;
	}

	/**菜单名称*/
	@Override
	public void setName(String name) {
		this.name = name;
	}

	public String getInvokeActivity() {
		return invokeActivity;
	}

	public void setInvokeActivity(String invokeActivity) {
		this.invokeActivity = invokeActivity;
	}

	/**编号*/
	@Override
	public String getId() {
		// JsonAdapter keeps an item only when this id is non-null and not empty after newline
		// removal and trimming; an item with a blank id is dropped from the main menu.
		return id;
	}

	/**编号*/
	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getConstructor() {
		return constructor;
	}

	public void setConstructor(String constructor) {
		this.constructor = constructor;
	}

	@Override
	public String toString() {
		// Lists only nine of the fields, and JsonAdapter logs this text for each kept item, so
		// other fields do not show in that log.
		return "JHMenuItem [invokeClassName=" + invokeClassName + ", icon=" + icon + ", name=" + name + ", constructor=" + constructor + ", invokeActivity=" + invokeActivity + ", id=" + id + ", URL=" + URL
				+ ", moreentry=" + moreentry + ", order=" + order + "]";
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		// Writes the URL field that toString and getURL read; JsonAdapter fills it from the
		// trimmed url value.
		URL = uRL;
	}

}
