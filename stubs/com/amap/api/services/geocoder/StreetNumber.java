package com.amap.api.services.geocoder;

/** Stand-in for AMap's search SDK (see com.amap.api.services.core.AMapException): street and house number. */
public class StreetNumber {
    private final String street;
    private final String number;

    public StreetNumber(String street, String number) {
        this.street = street;
        this.number = number;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
