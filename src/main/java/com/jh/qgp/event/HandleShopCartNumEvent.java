/*
 * Carries a cart goods count, which is zero until setGoodNum is called.
 */
package com.jh.qgp.event;

public class HandleShopCartNumEvent {
    private int goodNum;

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }
}
