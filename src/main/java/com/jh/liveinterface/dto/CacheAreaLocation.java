package com.jh.liveinterface.dto;

/**
 * The area and the location that the area component has kept for the user.
 */
public class CacheAreaLocation {
	/**
	 * Both fields stay null until set, so readers check each one separately.
	 */
	private AreaDto mCacheArea;
	private LocationDto mCacheLocation;

	public AreaDto getmCacheArea() {
		return mCacheArea;
	}

	public void setmCacheArea(AreaDto mCacheArea) {
		this.mCacheArea = mCacheArea;
	}

	public LocationDto getmCacheLocation() {
		return mCacheLocation;
	}

	public void setmCacheLocation(LocationDto mCacheLocation) {
		this.mCacheLocation = mCacheLocation;
	}
}
