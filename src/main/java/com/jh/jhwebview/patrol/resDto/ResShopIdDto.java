package com.jh.jhwebview.patrol.resDto;

import java.util.List;

/** The server's answer: the shops that an app has joined. */
public class ResShopIdDto {
    /**
     * An isSuccess left out of the answer reads as false, and a data left out reads as null.
     */
    private boolean isSuccess;
    private List<ShopAppId> data;

    public boolean isSuccess() {
        return isSuccess;
    }

    public List<ShopAppId> getData() {
        return data;
    }

    public static class ShopAppId {
        private String id;

        public String getId() {
            return id;
        }
    }
}
