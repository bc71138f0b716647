/*
 * Carries a cart goods count and an update type string. Both are set by the constructor and can be
 * changed later by setters.
 */
package com.jh.qgp.event;

public class HandleSmartShopCartNumEvent {
    private int goodNum;
    private String updateType;//0为数量更新；1为商品内容更新，刷新ui
    /**
     * The type is a String, so it must be compared with equals. Nothing here rejects values
     * outside the documented ones.
     */
    public HandleSmartShopCartNumEvent(int goodNum, String updateType) {
        this.goodNum = goodNum;
        this.updateType = updateType;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }
}
