/*
 * Serializable bean for one side item. It carries square and part identifiers, display settings
 * such as colours, icon and image, counts, order, link URL, flags and a list of PartDTO entries.
 * Its methods are plain getter and setter pairs except equals, which treats two items as the same
 * when their PartId values match, so list lookups such as contains, indexOf or remove find an
 * entry by PartId alone. ShowFragment's BaseFragment_ overload takes one of these and returns
 * null.
 */
package com.jh.menu;

import java.io.Serializable;
import java.util.List;

public class SideiItemDto implements Serializable {


	private static final long serialVersionUID = 5354204516482231053L;
	private String squareId;
	
	/**服务号名称*/
	private String squareName;
	
	private String associationId;
	private String AuthorityGroup;
	private int flag;
	private String PartId;
	/**
	 * Starts as an empty string, so getPartName returns "" rather than null until setPartName is
	 * called, which may still store null.
	 */
	private String PartName = "";
	private int homeCount;
	private int noReadCount;
	private int OrderStatus;
	/**
	 * Capitalised sort value returned by getOrder; it defaults to 0.
	 */
	private int Order;
	private String LinkUrl;
	private boolean IsContributor;
	/**
	 * Explicitly false, so isUpToDate reports false until setUpToDate(true) is called.
	 */
	private boolean isUpToDate = false;
	/**
	 * Null until setPartsDtos is called; the list is stored by reference, not copied.
	 */
	private List<PartDTO> partsDtos;

	/** 获取associationId设置项*/
	public String getAssociationId() {
		return associationId;
	}

	public void setAssociationId(String associationId) {
		this.associationId = associationId;
	}
	public String getSquareName() {
		return squareName;
	}
	public void setSquareName(String squareName) {
		this.squareName = squareName;
	}
	public String getSquareId() {
		return squareId;
	}
	public void setSquareId(String squareId) {
		this.squareId = squareId;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getAuthorityGroup() {
		return AuthorityGroup;
	}

	public void setAuthorityGroup(String authorityGroup) {
		AuthorityGroup = authorityGroup;
	}

	public int getHomeCount() {
		return homeCount;
	}

	public void setHomeCount(int homeCount) {
		this.homeCount = homeCount;
	}
	public String getPartId() {
		return PartId;
	}
	
	public void setPartId(String partId) {
		PartId = partId;
	}
	
	public int getPartStyle() {
		return PartStyle;
	}
	public void setPartStyle(int partStyle) {
		PartStyle = partStyle;
	}

	/**
	 * Declared after its accessors but behaves like the other fields, starting at 0.
	 */
	private int PartStyle;
	

	/** 获取PartName设置项*/
	public String getPartName() {
		return PartName;
	}

	public void setPartName(String partName) {
		PartName = partName;
	}

	public int getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}

	/**排序项*/
	public int getOrder() {
		return Order;
	}

	/**排序项*/
	public void setOrder(int order) {
		Order = order;
	}

	private String BgColor;
	/** 获取BgColor设置项*/
	public String getBgColor() {
		return BgColor;
	}

	public void setBgColor(String bgColor) {
		BgColor = bgColor;
	}

	private String Icon;

	/**获取一个图标*/
	public String getIcon() {
		return Icon;
	}
	/**设置图标*/
	public void setIcon(String icon) {
		Icon = icon;
	}

	private String Image;

	/**获取图片*/
	public String getImage() {
		return Image;
	}

	/**设置图片*/
	public void setImage(String image) {
		Image = image;
	}

	/** WordColor设置项*/
	private String WordColor;

	/** 获取WordColor获取项*/
	public String getWordColor() {
		return WordColor;
	}
	/** 设置WordColor设置项*/
	public void setWordColor(String wordColor) {
		WordColor = wordColor;
	}
	public int getNoReadCount() {
		return noReadCount;
	}
	public void setNoReadCount(int noReadCount) {
		this.noReadCount = noReadCount;
	}
	/**插件名称*/
	private String componentName;
	
	
	/** 获取componentName设置项*/
	public String getComponentName() {
		return componentName;
	}

	/** 设置componentName设置项*/
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public boolean isUpToDate() {
		return isUpToDate;
	}
	public void setUpToDate(boolean isUpToDate) {
		this.isUpToDate = isUpToDate;
	}

	/**链接地址*/
	public String getLinkUrl() {
		return LinkUrl;
	}
	
	/**链接地址*/
	public void setLinkUrl(String linkUrl) {
		LinkUrl = linkUrl;
	}

	public boolean isIsContributor() {
		return IsContributor;
	}

	public void setIsContributor(boolean isContributor) {
		IsContributor = isContributor;
	}


	public List<PartDTO> getPartsDtos() {
		return partsDtos;
	}
	public void setPartsDtos(List<PartDTO> partsDtos) {
		this.partsDtos = partsDtos;
	}

	@Override
	public boolean equals(Object o) {
		// Only PartId is compared: an item with PartId "p1" equals any other SideiItemDto with
		// PartId "p1", even if the name, order and counts differ.
		if (o instanceof SideiItemDto) {
			SideiItemDto item = (SideiItemDto) o;
			// Two null PartIds are treated as matching.
			if (item.getPartId() == null ? PartId == null : item.getPartId().equals(PartId)) {
				return true;
			}
			return false;
		}
		// Any object that is not a SideiItemDto, including null, falls back to Object.equals,
		// which is reference identity, so the result is false.
		return super.equals(o);
	}

	/**
	 * Defaults to false until setMandatory(true) is called.
	 */
	private boolean isMandatory;//是否必须加入的

	public boolean isMandatory() {
		return isMandatory;
	}

	public void setMandatory(boolean isMandatory) {
		this.isMandatory = isMandatory;
	}
}
