package com.norradex.publicAdvertisementInterface.bean;

/**
 * The body of an advertisement request.
 */
public class AdvertiseRequest {
    /**
     * The request's content; null until setDto is called.
     */
    private AdvertiseRequestDTO dto;

    public AdvertiseRequestDTO getDto() {
        return dto;
    }

    public void setDto(AdvertiseRequestDTO dto) {
        this.dto = dto;
    }
}
