/*
 * One counted bucket in a tag grouping, holding a code, display name and count, plus an isSelect
 * flag that starts false and changes only through setSelect.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

public class GroupItemsBean {
    /**
     * Code : RISKLEVEL_LOW
     * Name : 低风险
     * Count : 14
     */
    private String Code;
    private String Name;
    private Integer Count;
    
	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * Returns an Integer, so it can be null when unset.
	 */
	public Integer getCount() {
		return Count;
	}

	public void setCount(Integer count) {
		Count = count;
	}

	private boolean isSelect;

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}
}
