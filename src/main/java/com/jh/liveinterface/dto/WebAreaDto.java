package com.jh.liveinterface.dto;

/**
 * An area chosen for a web page, posted on the event bus.
 */
public class WebAreaDto {
	private String areaCode;
	/**
	 * The level is a string here but an int in AreaDto, so convert when moving between them.
	 */
	private String areaLevel;
	private String areaName;

	public WebAreaDto(String areaCode, String areaLevel, String areaName) {
		this.areaCode = areaCode;
		this.areaLevel = areaLevel;
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public String getAreaName() {
		return areaName;
	}
}
