/*
 * Extends SonMenuItem with a role type, a content type, a service id (FWSID) and red and default
 * flags, all plain fields behind getters and setters.
 */
package com.jh.menu;

import com.jh.templateinterface.model.SonMenuItem;

import java.io.Serializable;

/**
 * 
 * 扩展MenuItem
 * 
 */
public class MyPageMenuItem extends SonMenuItem implements Serializable {

	private String roleType;
	private String contentType;

	private String appIdParent;
	/**服务号的标识*/
	private String FWSID;

	public String getFWSID() {
		return FWSID;
	}

	public void setFWSID(String fWSID) {
		FWSID = fWSID;
	}

	private boolean isRed;

	private boolean isDefault;


	/**
	 * The app id is kept in appIdParent. JHMenuItem overrides this pair with its own field, so for
	 * those objects appIdParent stays unset through these methods.
	 */
	public String getAppId() {
		return appIdParent;
	}



	public void setAppId(String appId) {
		this.appIdParent = appId;
	}

	public boolean isRed() {
		return isRed;
	}

	public void setRed(boolean isRed) {
		this.isRed = isRed;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

}
