/*
 * Carries the parameters for opening a web view as a serializable bean: address, title, tag,
 * display flags and optional extra text. The two-argument constructor sets url and title. Every
 * other value stays null or false until its setter runs. The url, title, tag and hideReturnBt
 * fields are public, so callers can read and write them without the accessors.
 */
package com.jh.webviewinterface.dto;

import java.io.Serializable;

/**
 * webview参数实体类
 * 
 */
public class JHWebViewData implements Serializable {
	/**
	 * A fixed serialVersionUID means serialized instances do not depend on a computed identifier.
	 */
	private static final long serialVersionUID = 1L;
	public String url;
	public String title;
	public String tag;
	public boolean hideReturnBt;
	private boolean isSupportCross = false;//是否支持跨域问题
	/**
	 * 该webview需要传递的额外的数据，可选
	 */
	private String extraData;
	/**
	 * 是否隐藏标题
	 */
	private boolean isHideTitle;
	/**
	 * 是否拼接jh相关参数，默认false是拼接
	 */
	private boolean isNonAppendJhParams;

	public JHWebViewData() {
		
	}
	
	public JHWebViewData(String url, String title) {
		this.url = url;
		this.title = title;
	}

	public boolean isHideTitle() {
		return isHideTitle;
	}

	public void setHideTitle(boolean isHideTitle) {
		this.isHideTitle = isHideTitle;
	}

	/**
	 * Returns false unless set, which the field's comment says means the parameters are appended.
	 */
	public boolean isNonAppendJhParams() {
		return isNonAppendJhParams;
	}

	public void setNonAppendJhParams(boolean isNonAppendJhParams) {
		this.isNonAppendJhParams = isNonAppendJhParams;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isHideReturnBt() {
		return hideReturnBt;
	}

	public void setHideReturnBt(boolean hideReturnBt) {
		this.hideReturnBt = hideReturnBt;
	}

	public boolean isSupportCross() {
		return isSupportCross;
	}

	public void setSupportCross(boolean isSupportCross) {
		this.isSupportCross = isSupportCross;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
}
