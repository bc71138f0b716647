package com.jh.advertisement.bean;

/**
 * The body of the launch advertisement request: its dto.
 */
public class AdvertiseRequestNew {
    /**
     * The only field, null until setDto runs.
     */
    private AdvertiseRequestDTONew dto;

    public void setDto(AdvertiseRequestDTONew dto) {
        this.dto = dto;
    }
}
