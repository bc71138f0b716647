package com.jh.advertisement.bean;

import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;

/**
 * The body that reports a visit of an advertisement: its dtos.
 */
public class AdsSubmitRequest {
    /**
     * One visit per request, null until setDtos runs.
     */
    private AdsSubmitRequestDTO dtos;

    public void setDtos(AdsSubmitRequestDTO dtos) {
        this.dtos = dtos;
    }
}
