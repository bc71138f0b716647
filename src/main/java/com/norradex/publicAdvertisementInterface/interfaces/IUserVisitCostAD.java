package com.norradex.publicAdvertisementInterface.interfaces;

import com.norradex.publicAdvertisementInterface.bean.ResUserVisitCostAD;

/**
 * Told the answer to a visit of a rewarding advertisement, or its error.
 */
public interface IUserVisitCostAD {
    /**
     * response carries success, message and reward; errors go to userVisitCostAdError.
     */
    void userVisitCostAdSuccess(ResUserVisitCostAD response);

    void userVisitCostAdError(String message);
}
