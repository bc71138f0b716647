package com.norradex.publicAdvertisementInterface.interfaces;

import android.content.Context;

import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;

/**
 * The ad component: records that an ad was seen or clicked on a channel.
 */
public interface IBrowseAdvertise {
    /**
     * Records that the advertisement was seen on channelId.
     */
    void browseAdvertise(Context context, AdvertiseResponseDTO advertise, int channelId);

    /**
     * Records a click on channelId.
     */
    void clickAdvertise(Context context, AdvertiseResponseDTO advertise, int channelId);
}
