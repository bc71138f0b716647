/*
 * Request wrapper that carries a single ConfigPara describing a store and its app context: app
 * ids, operator id, layout and version values, store name, state and id. The outer class only
 * holds the nested object, so every value is set on a ConfigPara, which is then attached through
 * setConfigPara.
 */
package com.jh.precisecontrolcom.patrol.model.req;

import java.io.Serializable;

public class ReqLiveStoreDetailSubDto implements Serializable
{
	private ConfigPara configPara;
	public void setConfigPara(ConfigPara configPara)
	{
		this.configPara = configPara;
	}
	public ConfigPara getConfigPara()
	{
		return configPara;
	}
	
	/**
	 * Plain holder of store settings; every field starts null except storeState, which starts at
	 * 0.
	 */
	public static class ConfigPara
	{
		private String appId;
		public String getIsnewLayOut() {
			return isnewLayOut;
		}
		public void setIsnewLayOut(String isnewLayOut) {
			this.isnewLayOut = isnewLayOut;
		}
		/**
		 * Typed as String rather than boolean, so its values are whatever text the caller passes,
		 * and a comparison must be done on text.
		 */
		private String isnewLayOut;
		private String versionType;
		private String operId;
		private String storeAppId;
		private String storeName;
		/**
		 * Primitive int, so a state that was never set cannot be told apart from an explicit 0.
		 */
		private int storeState;
		private String shopAppId;
		private String storeId;
		public String getVersionType() {
			return versionType;
		}
		public void setVersionType(String versionType) {
			this.versionType = versionType;
		}
		public String getOperId() {
			return operId;
		}
		public void setOperId(String operId) {
			this.operId = operId;
		}
		public void setAppId(String appId)
		{
			this.appId = appId;
		}
		public String getStoreName() {
			return storeName;
		}
		public void setStoreName(String storeName) {
			this.storeName = storeName;
		}
		public String getStoreAppId() {
			return storeAppId;
		}
		public void setStoreAppId(String storeAppId) {
			this.storeAppId = storeAppId;
		}
		public int getStoreState() {
			return storeState;
		}
		public void setStoreState(int storeState) {
			this.storeState = storeState;
		}
		public String getAppId()
		{
			return appId;
		}
		public void setStoreId(String storeId) {
			this.storeId = storeId;
		}
		public String getStoreId() {
			return storeId;
		}
		public void setShopAppId(String shopAppId) {
			this.shopAppId = shopAppId;
		}
		public String getShopAppId() {
			return shopAppId;
		}
	}
}
