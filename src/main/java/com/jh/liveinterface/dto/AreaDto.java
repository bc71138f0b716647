package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * An administrative area: its name, code and level, its centre and its bounds.
 */
public class AreaDto implements Serializable {
	private String name;
	private String code;
	/**
	 * Unset numbers stay 0, and 0.0 is a real coordinate, so a missing centre or bound cannot be
	 * told from a zero one.
	 */
	private int level;
	private double lat;
	private double lng;
	private double nelat;
	private double nelng;
	private double swlat;
	private double swlng;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getNelat() {
		return nelat;
	}

	public void setNelat(double nelat) {
		this.nelat = nelat;
	}

	public double getNelng() {
		return nelng;
	}

	public void setNelng(double nelng) {
		this.nelng = nelng;
	}

	public double getSwlat() {
		return swlat;
	}

	public void setSwlat(double swlat) {
		this.swlat = swlat;
	}

	public double getSwlng() {
		return swlng;
	}

	public void setSwlng(double swlng) {
		this.swlng = swlng;
	}
}
