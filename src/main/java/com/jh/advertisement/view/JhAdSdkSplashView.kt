/*
 * Shows a splash advertisement inside a container supplied by the caller and reports its progress
 * through OnJhAdSdkSplashListener. Construction reads the last entry saved in AdCacheUtils and
 * renders it at once. It then asks GetCoastADP for a fresh list and stores that list's first
 * entry, so a fresh result only appears on a later launch and is never drawn in the same run. An
 * entry with platformType 1 is handed to one of three ad SDKs, chosen by channelMerchant; any
 * other entry draws its own image with a countdown skip button driven by a Handler. The container
 * stays transparent until an ad is ready, and the lifecycle observer stops the countdown on pause
 * and ends the splash when the activity starts again.
 */
package com.jh.advertisement.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.beizi.fusion.AdListener
import com.beizi.fusion.BeiZis
import com.beizi.fusion.SplashAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jh.advertisement.bean.ILifeCycleMonitor
import com.jh.advertisement.manager.AdvertiseOperateManager
import com.jh.advertisement.util.AD_BEI_ZI_IS_START_INIT
import com.jh.advertisement.util.AD_KUAI_YOU_IS_START_INIT
import com.jh.advertisement.util.AD_SHU_YIN_IS_INIT
import com.jh.advertisement.util.AD_SUN_YIN_IS_START_INIT
import com.jh.advertisement.util.AdCacheUtils
import com.jh.advertisement.util.AdvertisementUtils.dip2px
import com.jh.advertisement.util.AdvertisementUtils.getAreCode
import com.jh.advertisement.util.AdvertisementUtils.getStoreId
import com.jh.advertisement.util.AdvertisementUtils.getUserRole
import com.jh.advertisement.util.SpanUtils
import com.jh.advertisement.util.getScreenWidth
import com.jh.advertisement.webservice.GetCoastADP
import com.jh.common.app.application.AppSystem
import com.jh.common.login.ILoginService
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData
import com.norradex.publicAdvertisementInterface.interfaces.OnJhAdSdkSplashListener
import com.kuaiyou.open.AdManager
import com.kuaiyou.open.InitSDKManager
import com.kuaiyou.open.interfaces.AdViewSpreadListener
import java.lang.ref.WeakReference
import java.math.BigDecimal
import pro.dxys.ad.AdSdk
import pro.dxys.ad.AdSdkSplash
import pro.dxys.ad.listener.OnAdSdkSplashListener
import pro.dxys.ad.util.AdSdkLogger

/**
 * Building an instance starts the whole flow: the init block fetches and renders before the caller
 * gets the object back, so the container and the listener must be ready at construction. A null
 * adContainer makes getAdData return at once, so no ad is loaded and only the lifecycle observer
 * can still call the listener.
 */
class JhAdSdkSplashView(
    val mActivity: FragmentActivity, val adContainer: ViewGroup?,
    val mOnAdSdkSplashListener: OnJhAdSdkSplashListener?
) {
    /**
     * Countdown handler, null whenever no countdown runs. openTimTask creates it on demand and
     * closeTimTask clears it.
     */
    private var handler: AutoPlayTaskHandler? = null
    /**
     * One lazily built Gson both reads the cached entry and serialises the fresh one, so the
     * cached string and the comparison string come from the same serialiser.
     */
    private val gson: Gson by lazy {
        GsonBuilder().create()
    }
    // ad network channels handled by loadThirdAd
    private val adType = arrayOf(1, 2, 5)
    /**
     * Set when the activity pauses. While it is true, SDK completion callbacks stay silent and the
     * next onStart reports completion instead, so onComplete is not sent from both places.
     */
    internal var isPause = false
    /**
     * Splash object of the channel 5 SDK, kept in a field so the SDK's own onAdLoaded callback can
     * call show on it.
     */
    var splashAd: SplashAd? = null

    /**
     * Skip button drawn over self-rendered ads. Because it is lazy, its first text is built from
     * autoTime at first access, for example "跳过 5" with the default value, and handleAutoPlay
     * rewrites it on each tick. Tapping it reports onComplete to the listener directly.
     */
    private val  autoView: TextView by lazy { TextView(mActivity).apply {
        setTextColor(Color.parseColor("#ffffff"))
        text = "跳过 $autoTime"
        setPadding(
            dip2px(mActivity, 16f), dip2px(mActivity, 8f),
            dip2px(mActivity, 16f), dip2px(mActivity, 8f)
        )
        background = this@JhAdSdkSplashView.backDrawable
        setOnClickListener {
            mOnAdSdkSplashListener?.onComplete()
        }
    } }
    /**
     * Seconds left on the countdown. handleAutoPlay decrements it before each label update, so
     * starting from 5 the label reads 4, 3, 2, 1 and then 0 at one-second steps. Completion fires
     * on the fifth tick, about five seconds after openTimTask.
     */
    internal var autoTime = 5
    /**
     * Layout rules for the skip button: top right corner of its parent, 40dp from the top and 15dp
     * from the end. These are RelativeLayout rules, and both self-rendered branches add the button
     * to a RelativeLayout.
     */
    private val lp1: RelativeLayout.LayoutParams by lazy {
        return@lazy RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = dip2px(mActivity, 15f)
            topMargin = dip2px(mActivity, 40f)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
    }
    /**
     * Background for the skip button: a rounded pill with a 15dp corner radius. Its eight-digit
     * colour carries an alpha pair in Color.parseColor's format, so the pill is translucent.
     */
    internal val backDrawable by lazy {
        return@lazy GradientDrawable().apply {
            cornerRadius = dip2px(mActivity, 15f).toFloat()
            setColor(Color.parseColor("#80101020"))
        }
    }

    /**
     * getAdData runs before the observer is added, so a cached self-rendered ad may already have
     * started its countdown when observation begins.
     */
    init {
        getAdData()
        mActivity.lifecycle.addObserver(object : ILifeCycleMonitor {
            override fun onCreate() {
            }

            override fun onResume() {
            }

            // Stopping the countdown here keeps the timer from finishing, and from sending
            // onComplete, while the activity is paused, for example after a click opened another
            // screen.
            override fun onPause() {
                isPause = true
                closeTimTask()
            }

            override fun onStop() {
            }

            override fun onDestroy() {
            }

            // A start that follows a pause ends the splash, so returning from a landing page or
            // from the background moves the caller on instead of resuming the countdown.
            override fun onStart() {
                if(isPause){
                    mOnAdSdkSplashListener?.onComplete()
                }
            }
        })
    }

    /**
     * Renders the cached entry first, then refreshes the cache from the server. Failures reach the
     * listener only when there was no cache, because otherwise the cached entry has already gone
     * through fillAdSdkSplashView. A fresh result only replaces the stored string, for the next
     * launch.
     */
    private fun getAdData() {
        if (adContainer == null) {
            return
        }
        // The container is hidden until an ad can be shown. The self-rendered branch and each
        // SDK's loaded callback set alpha back to 1, so an SDK ad that never loads leaves the
        // container transparent.
        adContainer.alpha = 0F
        val adCacheJsonStr = AdCacheUtils.getInstance(mActivity)
            .getString("positive_energy_key")
        Log.e("JhAdSdkSplashView", "$adCacheJsonStr----")
        // An empty string or "{}" counts as no cache. In that case nothing is rendered here, and
        // later failures are passed to the listener.
        if (adCacheJsonStr.isNullOrEmpty() || adCacheJsonStr == "{}") {

        } else {
            // The cache holds a single serialised AdvertiseResponseDTO: the first item of the last
            // successful response, as written by getAdSuccess.
            val data = gson.fromJson(
                adCacheJsonStr,
                AdvertiseResponseDTO::class.java
            )
            fillAdSdkSplashView(data)
        }
        // Request parameters for GetCoastADP. A user who is not logged in gets a fixed UserId and
        // IsAnon true. PageSize 100 asks for up to 100 entries, although only the first one is
        // used.
        val map = ArrayMap<String, Any>()
        map["AppId"] = AppSystem.getInstance().appId
        map["FromAppId"] = AppSystem.getInstance().appId
        val loginService = ILoginService.getIntance()
        if (loginService.isUserLogin) {
            map["UserId"] = loginService.loginUserId
        } else {
            map["UserId"] = "00000000-0000-0000-0000-000000000000"
        }
        map["ProductType"] = 91
        map["IsAnon"] = !loginService.isUserLogin
        map["StoreId"] = getStoreId()
        map["AreaCode"] = getAreCode(mActivity)
        map["AppVersion"] = AppSystem.getInstance().versionName
        map["PhoneBrand"] = Build.BRAND
        map["PhoneModel"] = Build.MODEL
        map["Device_Model"] = Build.MODEL
        map["Device_Info"] = Build.VERSION.RELEASE
        map["ClientType"] = "android"
        map["PageSize"] = 100
        map["PageIndex"] = 1
        map["RoleName"] = getUserRole()

        GetCoastADP(object : IGetAdData<AdvertiseResponseBean> {
            override fun getAdSuccess(result: AdvertiseResponseBean) {
                // Only the first entry matters. It is serialised and compared with the cached
                // string, so an unchanged ad causes no write, no preload and no listener call.
                if (result.getData() != null && result.data.size > 0) {
                    val currentJsonStr = gson.toJson(result.data[0])
                    if (currentJsonStr.isNullOrEmpty() || currentJsonStr == "{}" || currentJsonStr == adCacheJsonStr) {

                        return
                    } else {
                        // The entry is stored before anything else, so the next launch renders it
                        // even if the preload below never runs.
                        AdCacheUtils.getInstance(mActivity).putString(
                            "positive_energy_key", currentJsonStr
                        )
                        // With no cache, nothing was shown in this run, so the listener is told
                        // the load failed. The new entry will only appear on a later launch.
                        if (adCacheJsonStr.isNullOrEmpty() || adCacheJsonStr == "{}") {
                            mOnAdSdkSplashListener?.onAdFail("加载失败")
                        }
                        val bean = result.data[0]
                        // Only platformType 0 entries have their image preloaded. The preload uses
                        // Glide's DATA disk strategy, the same strategy the self-rendered branch
                        // uses for imageUrl, so the next launch can draw the image from disk.
                        // Preloading is skipped once the activity has paused.
                        when (bean.platformType) {
                            0 -> {
                                val imageUrl = bean.imageUrl
                                if (!imageUrl.isNullOrBlank()) {
                                    if (!isPause) {
                                        Glide.with(mActivity)
                                            .load(bean.imageUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                                            .preload()


                                    }
                                }

                            }
                            else -> {
                            }
                        }
                    }

                } else {
                    // An empty list clears the stored entry, so the next launch renders nothing
                    // and waits for the server again.
                    if (adCacheJsonStr.isNullOrEmpty() || adCacheJsonStr == "{}") {
                        mOnAdSdkSplashListener?.onAdFail("数据为空")
                    }
                    Log.e("JhAdSdkSplashView", "数据为空")
                    AdCacheUtils.getInstance(mActivity).putString(
                        "positive_energy_key", ""
                    )

                }
            }

            // Errors leave the cache untouched, so any cached entry is shown again on the next
            // launch.
            override fun getADError(errMsg: String?) {
                if (adCacheJsonStr.isNullOrEmpty() || adCacheJsonStr == "{}") {
                    mOnAdSdkSplashListener?.onAdFail(errMsg ?: "加载失败")
                }
            }
        }).getAdData(map)
    }

    /**
     * Builds the views for one entry. platformType 1 hands the ad to an SDK through loadThirdAd;
     * any other value is self-rendered from imageUrl. displayType 2 splits the container
     * vertically: the ad sits above, and a white bar with an optional logo and a styled caption
     * sits below. Other display types fill the container with the ad alone. The caption's style
     * model on adObj is corrected in place before use.
     */
    private fun fillAdSdkSplashView(
        adObj: AdvertiseResponseDTO?
    ) {
        if (adObj == null) {
            return
        }
        // onAdLoaded(1) marks an SDK ad and onAdLoaded(0) a self-rendered one. In the SDK branch
        // the container stays transparent until the SDK's own loaded callback runs.
        if (adObj.platformType == 1) {
          // The channel is checked before onAdLoaded, so an unsupported channel produces only a
          // failure report.
          if (!adType.contains(adObj.channelMerchant)) {
                mOnAdSdkSplashListener?.onAdFail("未找到相应的广告联盟平台")
                return
            }
            mOnAdSdkSplashListener?.onAdLoaded(1)
            if (adObj.displayType == 2) {
                val screenWidth = getScreenWidth(mActivity)
                val adContainerLl = LinearLayout(
                    mActivity
                ).apply {
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundColor(Color.parseColor("#ffffff"))
                    orientation = LinearLayout.VERTICAL
                }
                // addView without layout params lets the LinearLayout create
                // LinearLayout.LayoutParams for each child. That is why the casts below succeed,
                // and why each cast must come after its addView.
                adContainer?.addView(adContainerLl)
                val adContainerInside = RelativeLayout(
                    mActivity
                )
                adContainerLl.addView(adContainerInside)
                val layoutParams =
                    adContainerInside.layoutParams as LinearLayout.LayoutParams
                // Height 0 with weight 5, against the bar's weight 1, splits the height 5:1. In a
                // 1920 px tall container the ad area gets 1600 px and the bar gets 320 px.
                layoutParams.weight = 5F
                layoutParams.height = 0
                layoutParams.width = screenWidth

                // The SDK is given only the upper area, so its ad is placed above the bar.
                loadThirdAd(adContainerInside, adObj)
                val linearLayout = LinearLayout(
                    mActivity
                ).apply {
                }
                adContainerLl.addView(linearLayout)
                (linearLayout.layoutParams as LinearLayout.LayoutParams).let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = 0
                    it.weight = 1F
                }
                linearLayout.gravity = Gravity.CENTER
                linearLayout.orientation = LinearLayout.HORIZONTAL
                val logoIv = ImageView(
                    mActivity
                )
                linearLayout.addView(logoIv)
                // The logo is square, with sides of 13.5% of the screen width: 1080 px gives (1080
                // * 0.135).toInt() = 145 px. Without displayADImage2 the logo is GONE, so the
                // caption is centred on its own.
                if (!TextUtils.isEmpty(adObj.displayADImage2)) {
                    logoIv.visibility = View.VISIBLE
                    val logoLayoutParams = logoIv.layoutParams as LinearLayout.LayoutParams
                    val logoValue = (screenWidth * 0.135).toInt()
                    logoLayoutParams.height = logoValue
                    logoLayoutParams.width = logoValue
                    logoLayoutParams.rightMargin = dip2px(mActivity, 15f)
                    JHImageLoader.with(mActivity).url(adObj.displayADImage2)
                        .into(logoIv)
                } else {
                    logoIv.visibility = View.GONE
                }
                val linearLayoutTextView = TextView(
                    mActivity
                )
                linearLayout.addView(linearLayoutTextView)
                // A blank caption gets a default text, and a missing style model gets a default
                // one: bold, size 18 and the fallback colour. This way the SpanUtils call below
                // always has text, a colour Color.parseColor accepts and a positive size.
                if (TextUtils.isEmpty(adObj.displayContent2)) {
                    adObj.displayContent2 = "查安康"
                }
                if (adObj.displayContent2StyleModel == null) {
                    adObj.displayContent2StyleModel =
                        AdvertiseResponseDTO.DisplayContent2StyleModelBean().apply {
                            isBold = true
                            color = "#2f3856"
                            fontSize = 18
                        }
                } else {
                    if (!TextUtils.isEmpty(adObj.displayContent2StyleModel.color)) {
                        // Only colours starting with "#" that Color.parseColor accepts are kept;
                        // anything else falls back to the default, which keeps Color.parseColor
                        // from receiving a colour name, a bare or malformed hex string.
                        if (adObj.displayContent2StyleModel.color.startsWith("#") && isValidColor(adObj.displayContent2StyleModel.color)) {

                        } else {
                            adObj.displayContent2StyleModel.color = "#2f3856"
                        }
                    } else {
                        adObj.displayContent2StyleModel.color = "#2f3856"
                    }

                    // A zero or negative font size falls back to 18.
                    if (adObj.displayContent2StyleModel.fontSize > 0) {

                    } else {
                        adObj.displayContent2StyleModel.fontSize = 18
                    }
                }
                // Font sizes in the model are scaled by screenWidth / 375. On a 1080 px screen the
                // ratio is 2.88, so the default 18 becomes (2.88 * 18).toInt() = 51, which is
                // passed to SpanUtils with false as the second argument.
                val fontSize = div(screenWidth.toDouble(), 375.toDouble())
                SpanUtils.with(linearLayoutTextView)
                    .append(adObj.displayContent2)
                    .setForegroundColor(
                        Color.parseColor(
                            adObj.displayContent2StyleModel.color
                        )
                    )
                    .setFontSize(
                        (fontSize * adObj.displayContent2StyleModel.fontSize).toInt(), false
                    ).apply {
                        if (adObj.displayContent2StyleModel.isBold) {
                            setBold()
                        }
                    }
                    .create()
            } else {
                // Other display types give the SDK the whole container through a full-size
                // RelativeLayout.
                val adContainerRl = RelativeLayout(
                    mActivity
                ).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                adContainer?.addView(adContainerRl)
                loadThirdAd(adContainerRl, adObj)
            }

        } else {
            // Self-rendered ads are made visible at once, before the Glide load below has
            // finished.
            adContainer?.alpha = 1F
            mOnAdSdkSplashListener?.onAdLoaded(0)
            // This check comes after onAdLoaded(0) but before any view or Glide work, because
            // Glide.with rejects a destroyed activity.
            if (mActivity.isDestroyed || mActivity.isFinishing) {
                return
            }
            // Whatever the container held before is cleared, so only this ad's views are drawn.
            adContainer?.removeAllViews()
            if (adObj.displayType == 2) {
                val screenWidth = getScreenWidth(mActivity)
                val adContainerLl = LinearLayout(
                    mActivity
                ).apply {
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundColor(Color.parseColor("#ffffff"))
                    orientation = LinearLayout.VERTICAL
                }
                // A tap anywhere on the layout, bar included, goes to clickAdvertiseNew2 with the
                // entry's popularizingType and then reports onAdClick. If the click leaves the
                // activity, the pause and the later start end the splash through the observer.
                adContainerLl.setOnClickListener {
                    AdvertiseOperateManager.getInstance().clickAdvertiseNew2(
                        mActivity,
                        adObj,
                        adObj.popularizingType, 0, true, null
                    )
                    mOnAdSdkSplashListener?.onAdClick()
                }
                adContainer?.addView(adContainerLl)
                val adContainerInside = RelativeLayout(
                    mActivity
                )
                adContainerLl.addView(adContainerInside)
                val layoutParams =
                    adContainerInside.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 5F
                layoutParams.height = 0
                layoutParams.width = screenWidth

                // The image fills the upper area at full screen width and is centre-cropped both
                // by the view's scale type and by Glide's transform.
                val imageView = ImageView(mActivity).apply {
                }
                adContainerInside.addView(imageView)
                imageView.layoutParams.apply {
                    width = screenWidth
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                Glide.with(mActivity).load(adObj.imageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView)

                // The skip button sits over the image, inside the upper area rather than the bar,
                // at lp1's top-right position.
                adContainerInside.addView(autoView, lp1)

                val linearLayout = LinearLayout(
                    mActivity
                ).apply {
                }
                adContainerLl.addView(linearLayout)
                (linearLayout.layoutParams as LinearLayout.LayoutParams).let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = 0
                    it.weight = 1F
                }
                linearLayout.gravity = Gravity.CENTER
                linearLayout.orientation = LinearLayout.HORIZONTAL
                val logoIv = ImageView(
                    mActivity
                )
                linearLayout.addView(logoIv)
                if (!TextUtils.isEmpty(adObj.displayADImage2)) {
                    logoIv.visibility = View.VISIBLE
                    val logoLayoutParams = logoIv.layoutParams as LinearLayout.LayoutParams
                    val logoValue = (screenWidth * 0.135).toInt()
                    logoLayoutParams.height = logoValue
                    logoLayoutParams.width = logoValue
                    logoLayoutParams.rightMargin = dip2px(mActivity, 15f)
                    JHImageLoader.with(mActivity).url(adObj.displayADImage2)
                        .into(logoIv)
                } else {
                    logoIv.visibility = View.GONE
                }
                val linearLayoutTextView = TextView(
                    mActivity
                )
                linearLayout.addView(linearLayoutTextView)
                if (TextUtils.isEmpty(adObj.displayContent2)) {
                    adObj.displayContent2 = "查安康"
                }
                if (adObj.displayContent2StyleModel == null) {
                    adObj.displayContent2StyleModel =
                        AdvertiseResponseDTO.DisplayContent2StyleModelBean().apply {
                            isBold = true
                            color = "#2f3856"
                            fontSize = 18
                        }
                } else {
                    if (!TextUtils.isEmpty(adObj.displayContent2StyleModel.color)) {
                        if (adObj.displayContent2StyleModel.color.startsWith("#") && isValidColor(adObj.displayContent2StyleModel.color)) {

                        } else {
                            adObj.displayContent2StyleModel.color = "#2f3856"
                        }
                    } else {
                        adObj.displayContent2StyleModel.color = "#2f3856"
                    }

                    if (adObj.displayContent2StyleModel.fontSize > 0) {

                    } else {
                        adObj.displayContent2StyleModel.fontSize = 18
                    }
                }
                val fontSize = div(screenWidth.toDouble(), 375.toDouble())
                SpanUtils.with(linearLayoutTextView)
                    .append(adObj.displayContent2)
                    .setForegroundColor(
                        Color.parseColor(
                            adObj.displayContent2StyleModel.color
                        )
                    )
                    .setFontSize(
                        (fontSize * adObj.displayContent2StyleModel.fontSize).toInt(), false
                    ).apply {
                        if (adObj.displayContent2StyleModel.isBold) {
                            setBold()
                        }
                    }
                    .create()
                // The countdown, the show report and the cost call with 1 all happen once the
                // views exist, whether or not the image has finished loading.
                openTimTask()
                mOnAdSdkSplashListener?.onAdShow()
                AdvertiseOperateManager.getInstance()
                    .setEnergyAdCost(mActivity, adObj, 1)
            } else {
                val adContainerRl = RelativeLayout(
                    mActivity
                ).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                // Same click handling as the split layout, here on the full-size container.
                adContainerRl.setOnClickListener {
                    AdvertiseOperateManager.getInstance().clickAdvertiseNew2(
                        mActivity,
                        adObj,
                        adObj.popularizingType, 0, true, null
                    )
                    mOnAdSdkSplashListener?.onAdClick()
                }
                adContainer?.addView(adContainerRl)

                val imageView = ImageView(mActivity).apply {
                }
                adContainerRl.addView(imageView)
                imageView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP


                Glide.with(mActivity).load(adObj.imageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView)

                // The button is added after the image so it is drawn on top of it.
                adContainerRl.addView(autoView, lp1)
                openTimTask()
                mOnAdSdkSplashListener?.onAdShow()
                AdvertiseOperateManager.getInstance()
                    .setEnergyAdCost(mActivity, adObj, 1)
            }
        }
    }

    /**
     * Divides with BigDecimal at ten decimal places, rounding half up. BigDecimal.valueOf uses the
     * double's shortest string form, so 1080.0 / 375.0 gives exactly 2.88. A zero v2 would throw
     * ArithmeticException; the only caller passes 375.
     */
    private fun div(v1: Double, v2: Double): Double {
        val b1 = BigDecimal.valueOf(v1)
        val b2 = BigDecimal.valueOf(v2)
        return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * Reports whether Color.parseColor accepts the string, by catching the
     * IllegalArgumentException it throws for unknown names and malformed hex.
     */
    private fun isValidColor(color: String): Boolean {
        return try {
            Color.parseColor(color)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * One countdown tick, run by AutoPlayTaskHandler. If the activity is finishing or destroyed,
     * the timer stops without telling the listener. Otherwise the label shows the new value and
     * the next tick is queued one second later; reaching 0 stops the timer and calls onComplete.
     */
    private fun handleAutoPlay() {
        if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed) {
            closeTimTask()
            return
        }
        autoTime--
        autoView.text = "跳过 $autoTime"
        if (autoTime > 0) {
            // handler is null if closeTimTask ran in between, and then no further tick is queued.
            handler?.sendEmptyMessageDelayed(0, 1000)
        } else {
            closeTimTask()
            mOnAdSdkSplashListener?.onComplete()
        }
    }

    /**
     * Queues the first tick one second ahead. Each call adds one more pending message to the same
     * handler, so it is meant to be called once per shown ad.
     */
    private fun openTimTask() {
        if (handler == null) {
            handler = AutoPlayTaskHandler(this)
        }
        handler?.sendEmptyMessageDelayed(0, 1000L)

    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it. It holds the view
     * only weakly, so a queued tick does not keep the view and its activity reachable. Once the
     * view has been collected, ticks do nothing.
     */
    private class AutoPlayTaskHandler(view: JhAdSdkSplashView) : Handler() {
        /**
         * The reference is lazy, so the WeakReference is created at the first message, capturing
         * the constructor argument.
         */
        private val mReference: WeakReference<JhAdSdkSplashView> by lazy {
            WeakReference(
                view
            )
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mReference.get() != null) {
                mReference.get()!!.handleAutoPlay()
            }
        }
    }

    /**
     * Removes every pending tick and drops the handler, so a later openTimTask starts with a new
     * one. With no timer running, the call does nothing.
     */
    private fun closeTimTask() {
        handler?.let {
            it.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    /**
     * Maps channelMerchant to an SDK: 1, 2 and 5. These values must stay in step with adType,
     * which fillAdSdkSplashView checks first; any other value reports a failure here.
     */
    private fun loadThirdAd(
        adContainerInside: ViewGroup,
        adObj: AdvertiseResponseDTO
    ) {
        val channelMerchant: Int = adObj.channelMerchant
        when (channelMerchant) {
            1 -> loadShuYinAd(adContainerInside, adObj)

            2 -> loadKuaiYouAd(adContainerInside, adObj)

            5 -> loadBeiZiAd(adContainerInside, adObj)
            else -> mOnAdSdkSplashListener?.onAdFail("未找到广告联盟平台")
        }
    }

    /**
     * Loads the channel 2 splash. The shared start flag is set and the SDK is initialised on every
     * call. In the listener, onAdReceived makes the container visible and reports onThirdAdLoaded,
     * and onRenderSuccess then shows the ad in adContainerInside.
     */
    private fun loadKuaiYouAd(
        adContainerInside: ViewGroup,
        adObj: AdvertiseResponseDTO
    ) {
        AD_KUAI_YOU_IS_START_INIT = true
        InitSDKManager.getInstance().init(mActivity)
        InitSDKManager.needConfirmClicked(2)
        InitSDKManager.setDownloadControlEnable(false)
        val spreadManager = AdManager.createSpreadAd()
        spreadManager.loadSpreadAd(mActivity,"YOUR_KUAIYOU_APP_ID", "YOUR_KUAIYOU_POS_ID")
        spreadManager.setBackgroundColor(Color.BLACK)
        spreadManager.setSpreadNotifyType(1)
        spreadManager.setSpreadListener(object : AdViewSpreadListener {
            // Clicks call setEnergyAdCost with 0 and displays call it with 1, the same pairing
            // every SDK listener in this class uses.
            override fun onAdClicked() {
                mOnAdSdkSplashListener?.onAdClick()
                AdvertiseOperateManager.getInstance()
                    .setEnergyAdCost(mActivity, adObj, 0)
            }

            override fun onAdDisplayed() {
                Log.e("JhAdSdkSplashView", "快友开始展示")
                mOnAdSdkSplashListener?.onAdShow()
                AdvertiseOperateManager.getInstance()
                    .setEnergyAdCost(mActivity, adObj, 1)
            }

            override fun onAdReceived() {
                Log.e("JhAdSdkSplashView", "快友接收数据")
                adContainer?.alpha = 1F
                mOnAdSdkSplashListener?.onThirdAdLoaded()
            }

            override fun onAdFailedReceived(errorMsg: String?) {
                Log.e("JhAdSdkSplashView", "快友失败------$errorMsg")
                mOnAdSdkSplashListener?.onAdFail(errorMsg ?: "失败，原因未知")
            }

            // Completion is skipped while paused, because the observer's onStart sends it.
            override fun onAdSpreadPrepareClosed() {
                Log.e("JhAdSdkSplashView", "快友广告结束")
                if (!isPause) {
                    mOnAdSdkSplashListener?.onComplete()
                }
            }

            override fun onRenderSuccess() {
                Log.e("JhAdSdkSplashView", "快友开始渲染")
                spreadManager.showAd(adContainerInside)
            }
        })
    }

    /**
     * Loads the channel 1 splash. When AD_SHU_YIN_IS_INIT is already true, the splash is built and
     * shown at once. Otherwise the SDK is initialised first: onSuccess builds the same splash with
     * an identical listener, while onFailed clears the flag and reports a failure.
     */
    private fun loadShuYinAd(
        adContainerInside: ViewGroup,
        adObj: AdvertiseResponseDTO
    ) {
        if (AD_SHU_YIN_IS_INIT) {
            val adSdkSplash = AdSdkSplash(mActivity, adContainerInside,
                object : OnAdSdkSplashListener {
                    // One callback carries both outcomes. success false forwards msg as a failure;
                    // success true ends the splash unless paused.
                    override fun onComplete(success: Boolean, msg: String) {
                        if (!success) {
                            mOnAdSdkSplashListener?.onAdFail(msg)
                            Log.e("JhAdSdkSplashView", "数因失败---$msg")
                        } else {
                            if (!isPause) {
                                mOnAdSdkSplashListener?.onComplete()
                            }
                        }
                    }

                    override fun onAdShow() {
                        Log.e("JhAdSdkSplashView", "数因开始展示")
                        mOnAdSdkSplashListener?.onAdShow()
                        AdvertiseOperateManager.getInstance()
                            .setEnergyAdCost(mActivity, adObj, 1)
                    }

                    override fun onAdClick() {
                        mOnAdSdkSplashListener?.onAdClick()
                        AdvertiseOperateManager.getInstance()
                            .setEnergyAdCost(mActivity, adObj, 0)
                    }

                    override fun onAdLoaded() {
                        adContainer?.alpha = 1F
                        Log.e("JhAdSdkSplashView", "数因接收数据")
                        mOnAdSdkSplashListener?.onThirdAdLoaded()
                    }

                })
            adSdkSplash.show()
        } else {
            // The start flag is set before init is requested; AD_SHU_YIN_IS_INIT only becomes true
            // in onSuccess.
            AD_SUN_YIN_IS_START_INIT = true
            AdSdk.init(mActivity.application, "YOUR_SHUYIN_APP_KEY", object : AdSdk.OnAdSdkInitListener {
                override fun onFailed() {
                    Log.e("JhAdSdkSplashView", "数因初始化失败")
                    AD_SHU_YIN_IS_INIT = false
                    mOnAdSdkSplashListener?.onAdFail("数因广告联盟初始化失败")
                }

                override fun onSuccess() {
                    Log.e("JhAdSdkSplashView", "数因初始化成功")
                    AD_SHU_YIN_IS_INIT = true
                    val adSdkSplash = AdSdkSplash(mActivity, adContainerInside,
                        object : OnAdSdkSplashListener {
                            override fun onComplete(success: Boolean, msg: String) {
                                if (!success) {
                                    mOnAdSdkSplashListener?.onAdFail(msg)
                                    Log.e("JhAdSdkSplashView", "数因失败---$msg")
                                } else {
                                    if (!isPause) {
                                        mOnAdSdkSplashListener?.onComplete()
                                    }
                                }
                            }

                            override fun onAdShow() {
                                Log.e("JhAdSdkSplashView", "数因开始展示")
                                mOnAdSdkSplashListener?.onAdShow()
                                AdvertiseOperateManager.getInstance()
                                    .setEnergyAdCost(mActivity, adObj, 1)
                            }

                            override fun onAdClick() {
                                mOnAdSdkSplashListener?.onAdClick()
                                AdvertiseOperateManager.getInstance()
                                    .setEnergyAdCost(mActivity, adObj, 0)
                            }

                            override fun onAdLoaded() {
                                adContainer?.alpha = 1F
                                Log.e("JhAdSdkSplashView", "数因接收数据")
                                mOnAdSdkSplashListener?.onThirdAdLoaded()
                            }

                        })
                    adSdkSplash.show()
                }

            })
            // The SDK's log is turned off straight after init is requested, regardless of how init
            // turns out.
            AdSdkLogger.closeLog()    //关闭日志
        }
    }

    /**
     * Loads the channel 5 splash. The SDK is initialised on every call, and the SplashAd, built
     * with 10000 as its last argument, is stored in splashAd. loadAd then starts the request, and
     * a failure forwards the numeric code as text.
     */
    private fun loadBeiZiAd(
        adContainerInside: ViewGroup,
        adObj: AdvertiseResponseDTO
    ) {
        AD_BEI_ZI_IS_START_INIT = true
        BeiZis.init(mActivity, "YOUR_BEIZI_APP_ID")
        Log.e("JhAdSdkSplashView", "倍孜开始初始化")
        //加载开屏广告
        splashAd = SplashAd(
            mActivity,
            null,
            "YOUR_BEIZI_SPLASH_AD_ID",
            object : AdListener {
                override fun onAdTick(millisUntilFinished: Long) {
                }

                override fun onAdShown() {
                    Log.e("JhAdSdkSplashView", "倍孜开始展示")
                    mOnAdSdkSplashListener?.onAdShow()
                    AdvertiseOperateManager.getInstance()
                        .setEnergyAdCost(mActivity, adObj, 1)
                }

                override fun onAdFailedToLoad(i: Int) {
                    mOnAdSdkSplashListener?.onAdFail(i.toString())
                    Log.e("JhAdSdkSplashView", "倍孜失败---$i")
                }

                override fun onAdClosed() {
                    Log.e("JhAdSdkSplashView", "倍孜结束---")
                    if (!isPause) {
                        mOnAdSdkSplashListener?.onComplete()
                    }
                }

                // loadAd runs only after splashAd has been assigned, so the field is set when this
                // callback uses it to show the ad in adContainerInside.
                override fun onAdLoaded() {
                    adContainer?.alpha = 1F
                    splashAd?.show(adContainerInside)
                    mOnAdSdkSplashListener?.onThirdAdLoaded()
                }

                override fun onAdClicked() {
                    mOnAdSdkSplashListener?.onAdClick()
                    AdvertiseOperateManager.getInstance()
                        .setEnergyAdCost(mActivity, adObj, 0)
                }
            },
            10000
        )
        splashAd?.loadAd(0,0)
    }

}
