package com.norradex.publicAdvertisementInterface.interfaces

/**
 * 开屏广告接口
 */
interface OnJhAdSdkSplashListener {
    /**
     * 广告显示
     */
    fun onAdShow()
    /**
     * 广告点击回调
     */
    fun onAdClick()

    /**
     * 广告加载成功
     */
    fun onAdLoaded(platform: Int)

    /**
     * 广告倒计时完毕
     */
    fun onComplete()

    /**
     * 广告加载失败或者第三方广告加载失败
     */
    fun onAdFail(msg: String)

    /**
     * 第三方广告加载成功
     */
    fun onThirdAdLoaded()
}
