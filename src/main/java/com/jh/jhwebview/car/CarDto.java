package com.jh.jhwebview.car;

/** The store whose cars a page shows on the map. */
public class CarDto {
    private String storeId;

    public String getStoreId() {
        return storeId;
    }
}
