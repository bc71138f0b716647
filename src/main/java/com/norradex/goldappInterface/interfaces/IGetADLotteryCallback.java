package com.norradex.goldappInterface.interfaces;

/**
 * The gold (earnings) component's answer to the ad lottery.
 */
public interface IGetADLotteryCallback {
}
