/*
 * Shared helpers for the loaders: they resolve drawable ids and asset bitmaps through the
 * application instance, and hand a URL to the loader LoaderManager picks for it.
 */
package com.jh.menu

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

import com.jh.common.application.PublicApplication

object ImageLoaderPattern {
    fun drawableToId(resName: String): Int {
        return PublicApplication.getInstance().getResources()
            .getIdentifier(resName, "drawable", PublicApplication.getInstance().getPackageName())
    }

    fun assetToBitmap(assetName: String): Bitmap? {
        var backGroundBitmp: Bitmap? = null

        try {
            val abm = PublicApplication.getInstance().getAssets()
            // Any exception while opening or decoding returns null; decodeStream also returns null
            // for data it cannot decode.
            val `is` = abm.open(assetName)
            backGroundBitmp = BitmapFactory.decodeStream(`is`)
            return backGroundBitmp
        } catch (e: Exception) {
            return null
        }

    }

    fun loadUrl(url: String?, target: ImageView) {
        // Nothing is loaded when getLoader returns null. This overload passes no placeholder.
        LoaderManager.getLoader(url, null)?.load(target)
    }

    fun loadUrl(url: String?, target: ImageView, placeholder: Int?) {
        LoaderManager.getLoader(url, placeholder)?.load(target)
    }

}
