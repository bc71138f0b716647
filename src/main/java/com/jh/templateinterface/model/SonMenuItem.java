package com.jh.templateinterface.model;

import java.io.Serializable;

/**
 * A menu entry of a sub page: what it shows and what a click on it does (event: a link, a class
 * to call with its method, or a component's entry; layoutId: the page it opens).
 * Its field names differ from JHMenuItem's, which override these getters, so that both parse
 * from the same JSON.
 */
public class SonMenuItem implements Serializable {
	/**
	 * The accessors drop the item prefix (getId reads itemId), so a subclass can override them and
	 * read fields of its own.
	 */
	private String itemId;
	private String itemName;
	private int itemOrder;
	private String itemBusiness;
	private String itemIcon;
	private String itemIconUrl;
	private boolean niceGrid;
	private String componentId;
	private String event;
	private String layoutId;
	private String method;
	private boolean args;
	/**
	 * transient: obj is left out when the item is serialized and comes back null after
	 * deserializing.
	 */
	private transient Object obj;

	public String getId() {
		return itemId;
	}

	public void setId(String id) {
		this.itemId = id;
	}

	public int getOrder() {
		return itemOrder;
	}

	public void setOrder(int order) {
		this.itemOrder = order;
	}

	public String getName() {
		return itemName;
	}

	public void setName(String name) {
		this.itemName = name;
	}

	/**
	 * itemBusiness and niceGrid have no setters, and this class never writes them.
	 */
	public String getBusiness() {
		return itemBusiness;
	}

	public String getIcon() {
		return itemIcon;
	}

	public void setIcon(String icon) {
		this.itemIcon = icon;
	}

	public String getIconUrl() {
		return itemIconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.itemIconUrl = iconUrl;
	}

	/**
	 * false unless the field was filled from outside this class.
	 */
	public boolean getFromNiceGrid() {
		return niceGrid;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public boolean isArgs() {
		return args;
	}

	public void setArgs(boolean args) {
		this.args = args;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
