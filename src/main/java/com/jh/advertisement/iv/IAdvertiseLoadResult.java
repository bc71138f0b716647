package com.jh.advertisement.iv;

import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;

import java.util.List;

/**
 * Told the advertisements that AdvertiseLoadManager.loadAdvertiseInfos loaded, or why it failed.
 */
public interface IAdvertiseLoadResult {
    void success(List<AdvertiseResponseDTO> result);

    /**
     * The spelling "faild" is part of the interface, so implementers must match it.
     */
    void faild(String msg);
}
