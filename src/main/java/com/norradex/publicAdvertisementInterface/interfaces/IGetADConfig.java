package com.norradex.publicAdvertisementInterface.interfaces;

/**
 * Waits for the advertisement settings that ISubmitAdvertise.getAdConfig asks for.
 */
public interface IGetADConfig {
}
