package com.jh.amapcomponent.supermap.ui.eventdto;

/**
 * A store's safety (ankang) index as the map keeps it: its picture and its score (below 20 high
 * risk, up to 40 medium, above low).
 */
public class StoreInfoAnkangIndexCacheData {
    private String storeImage;
    /**
     * An unset score reads 0, which is below 20.
     */
    private int score;

    public String getStoreImage() {
        return storeImage;
    }

    public int getScore() {
        return score;
    }
}
