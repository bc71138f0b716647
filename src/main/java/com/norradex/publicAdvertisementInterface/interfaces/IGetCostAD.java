package com.norradex.publicAdvertisementInterface.interfaces;

/**
 * Waits for the rewarding advertisements that ISubmitAdvertise.getCostAD asks for.
 */
public interface IGetCostAD {
}
