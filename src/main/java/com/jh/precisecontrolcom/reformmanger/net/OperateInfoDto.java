/*
 * Tree node for operate entries. Each node has an ID, name, parent ID, sort order, level code, URL
 * and two icon strings, and its list can hold child nodes of the same type. A selection flag sits
 * beside the data for screen state.
 */
package com.jh.precisecontrolcom.reformmanger.net;

import java.util.List;

public class OperateInfoDto{
	/**
	 * Child nodes; null until setList is called, so code walking the tree must check for null
	 * before iterating.
	 */
	private List<OperateInfoDto> list;
	private String Id;
	private String Name;
	private String ParentId;
	/**
	 * Defaults to 0 when never set.
	 */
	private int Sort;
	private String LevelCode;
	private String OperateUrl;
	private String LargeIcon;
	private String SmallIcon;

	//是否选中   不是 list 里包含的属性
	private boolean IsSelect;


	public List<OperateInfoDto> getList() {
		return list;
	}

	public void setList(List<OperateInfoDto> list) {
		this.list = list;
	}

	/**
	 * The accessors are named isIsSelected and setIsSelected while the field is IsSelect, so
	 * JavaBeans introspection reports the property as isSelected.
	 */
	public boolean isIsSelected() {
		return IsSelect;
	}

	public void setIsSelected(boolean isSelected) {
		IsSelect = isSelected;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getParentId() {
		return ParentId;
	}

	public void setParentId(String parentId) {
		ParentId = parentId;
	}

	public int getSort() {
		return Sort;
	}

	public void setSort(int sort) {
		Sort = sort;
	}

	public String getLevelCode() {
		return LevelCode;
	}

	public void setLevelCode(String levelCode) {
		LevelCode = levelCode;
	}

	public String getOperateUrl() {
		return OperateUrl;
	}

	public void setOperateUrl(String operateUrl) {
		OperateUrl = operateUrl;
	}

	public String getLargeIcon() {
		return LargeIcon;
	}

	public void setLargeIcon(String largeIcon) {
		LargeIcon = largeIcon;
	}

	public String getSmallIcon() {
		return SmallIcon;
	}

	public void setSmallIcon(String smallIcon) {
		SmallIcon = smallIcon;
	}
}
