/*
 * Wraps a single ConfigPara object that carries app, store, shop, store-app and operator
 * identifiers, the store's name, an integer store state and a layout flag held as text. The outer
 * class only gets and sets that one nested object, so callers fill a ConfigPara and then attach
 * it. Until setConfigPara is called, getConfigPara returns null.
 */
package com.jh.amapcomponent.supermap.mode.requset;

public class LiveStoreDetailSubReq {

    private ConfigPara configPara;

    public void setConfigPara(ConfigPara configPara) {
        this.configPara = configPara;
    }

    public ConfigPara getConfigPara() {
        return configPara;
    }

    /**
     * Plain holder whose fields are declared in between the accessors, so the full field list is
     * spread through the class body.
     */
    public static class ConfigPara {

        private String appId;
        private String storeId;
        private String shopAppId;

        public String getIsnewLayOut() {
            return isnewLayOut;
        }

        public void setIsnewLayOut(String isnewLayOut) {
            this.isnewLayOut = isnewLayOut;
        }

        /**
         * A String, not a boolean, so it holds whatever text the caller supplies.
         */
        private String isnewLayOut;

        private String storeName;
        private String storeAppId;
        private int storeState;

        public String getOperId() {
            return operId;
        }

        public void setOperId(String operId) {
            this.operId = operId;
        }

        private String operId;

        public void setAppId(String appId) {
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

        public String getAppId() {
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
