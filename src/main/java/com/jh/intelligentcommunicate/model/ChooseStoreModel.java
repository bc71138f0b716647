package com.jh.intelligentcommunicate.model;

/**
 * A store that matches the chosen conditions, and whether it is ticked to receive the notice.
 */
public class ChooseStoreModel {
    private String storeId;
    private String storeName;
    /**
     * Starts false. A copy made from ChooseStoreGroups takes over the kept store's tick.
     */
    private boolean select;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
