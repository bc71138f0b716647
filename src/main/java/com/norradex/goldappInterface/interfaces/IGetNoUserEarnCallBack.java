package com.norradex.goldappInterface.interfaces;

/**
 * The gold (earnings) component's answer to the visitor earnings task.
 */
public interface IGetNoUserEarnCallBack {
}
