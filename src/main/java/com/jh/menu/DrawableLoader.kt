/*
 * Shows a drawable resource named by the text after the last slash of url, loading it into the
 * view through Glide.
 */
package com.jh.menu

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jh.menu.ImageLoaderPattern.drawableToId

class DrawableLoader(val url: String) : Loader {
    override fun load(imageView: ImageView) {
        val start = url.lastIndexOf("/") + 1
        val length = url.length
        val assetName = url.substring(start, length)
        val backGroundDrawableId = drawableToId(assetName)
        // getIdentifier returns 0 when no drawable has that name, and in that case the view is
        // left unchanged.
        if (backGroundDrawableId != 0) {
            Glide.with(imageView.context).load(backGroundDrawableId).into(imageView)
        }
    }
}
