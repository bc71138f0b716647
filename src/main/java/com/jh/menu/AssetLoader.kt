/*
 * Loads an image bundled in the app's assets, using the text after the last slash of url as the
 * asset file name.
 */
package com.jh.menu

import android.widget.ImageView

import com.jh.menu.ImageLoaderPattern.assetToBitmap

class AssetLoader(val url: String) : Loader {
    override fun load(imageView: ImageView) {
        val start = url.lastIndexOf("/") + 1
        val assetName = url.substring(start)
        val backGroundBitmp = assetToBitmap(assetName)
        // If the asset is missing or cannot be decoded, the view is left unchanged.
        if (backGroundBitmp != null) {
            imageView.setImageBitmap(backGroundBitmp)
        }
    }
}
