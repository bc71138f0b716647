/*
 * Reports a promotion's outcome through one success method and one failure method.
 */
package com.norradex.publicAdvertisementInterface.interfaces;

public interface IPromotionCallBack {

    void promotionSuccess();
    void promotionFailed();
}
