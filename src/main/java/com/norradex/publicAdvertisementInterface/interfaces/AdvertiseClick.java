package com.norradex.publicAdvertisementInterface.interfaces;

import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;

/**
 * Told when an advertisement of an advertisement view is clicked.
 */
public interface AdvertiseClick {
    /**
     * advertise is the clicked one; sourceType is passed on from the view.
     */
    void advertiseOnClick(AdvertiseResponseDTO advertise, int sourceType);
}
