/*
 * Shows a full-screen splash advertisement on top of the app. It opens only when a cached value
 * under a fixed key is present and not "{}". The layout's container is handed to
 * JhAdSdkSplashView, and the screen closes itself when the ad completes, is clicked or fails. Back
 * presses are swallowed, so those listener callbacks are the only way out.
 */
package com.jh.advertisement.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.jh.advertisement.util.AdCacheUtils
import com.jh.advertisement.view.JhAdSdkSplashView
import com.jh.utils.StatusBarUtils
import com.norradex.publicAdvertisementInterface.interfaces.OnJhAdSdkSplashListener
import com.pelmedor.commonlib.publicadvertisement.R

class SplashHotActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash_hot)
        StatusBarUtils.setStatusBarTransParent(this)

        JhAdSdkSplashView(this, findViewById<LinearLayout>(R.id.ll_add_ad), object : OnJhAdSdkSplashListener {
            override fun onComplete() {
                // Skips finish if the activity is already closing, for example after an earlier
                // callback.
                if (!isFinishing) {
                    finish()
                }
            }

            override fun onAdShow() {
            }

            override fun onAdClick() {
                if (!isFinishing) {
                    finish()
                }
            }

            override fun onAdFail(msg: String) {
                // A load failure closes the screen at once, with no isFinishing check.
                finish()
            }

            override fun onAdLoaded(platform: Int) {
            }

            override fun onThirdAdLoaded() {
            }
        })
    }

    /**
     * Empty, with no call to super, so the back key does nothing while the ad is showing.
     */
    override fun onBackPressed() {
    }


    companion object {

        @JvmStatic
        fun openSplashHotActivity(mContext: Context) {
            val stringCache = AdCacheUtils.getInstance(mContext).getString("positive_energy_key")
            // The activity starts only when the cached string is non-null, non-empty and not "{}".
            if (!stringCache.isNullOrEmpty() && "{}" != stringCache) {
                mContext.startActivity(Intent(mContext, SplashHotActivity::class.java))
            }
        }
    }
}
