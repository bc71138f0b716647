/*
 * Loads a menu image from a URL. A URL containing "?id=" is read as remote?id=localPath: a .png or
 * .jpg local path is looked up in the assets by its file name first, and the remote part is used
 * as the fallback. Other URLs go straight to loadFromHttp, which uses Glide when storage
 * permissions are missing and the shared ImageLoader otherwise.
 */
package com.jh.menu

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jh.common.app.application.PermissionDelivery
import com.jh.common.application.PublicApplication
import com.jh.common.image.ImageLoader
import com.jh.menu.ImageLoaderPattern.assetToBitmap

class HttpLoader(val url: String) : Loader {
    /**
     * Optional placeholder, used only on the ImageLoader path; when it is null, -1 is passed
     * instead.
     */
    var placeholder: Int ?= null
    override fun load(imageView: ImageView) {
        if (url.contains("?id=")) {
            val split = url.replace("\\?id=".toRegex(), "#").split("#")
            if (split.size > 1) {
                // An id part that does not end in .png or .jpg loads nothing. For example,
                // "h/x?id=icons/a.png" tries asset "a.png", then "h/x".
                if (split[1].endsWith(".png") || split[1].endsWith(".jpg")) {
                    val start = split[1].lastIndexOf("/") + 1
                    val assetName = split[1].substring(start)
                    val backGroundBitmp = assetToBitmap(assetName)
                    if (backGroundBitmp != null) {
                        imageView.setImageBitmap(backGroundBitmp)
                    } else {
                        loadFromHttp(split[0], imageView)
                    }
                }
            }
        } else {
            loadFromHttp(url, imageView)
        }
    }

    private fun loadFromHttp(url: String, imageView: ImageView) {

        // Both storage permissions are checked. When either is lacking, Glide loads the image,
        // skipping the memory cache but caching on disk.
        val lacksPermission = PermissionDelivery.lacksPermissions(
            PublicApplication.getInstance(),
            arrayOf<String>(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        )
        if (lacksPermission) {
            Glide.with(imageView.context)
                .load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
        } else {
            // Both ImageLoader calls request a size of 1024×1024.
            if (placeholder != null) {
                ImageLoader.load(
                    imageView.context,
                    imageView,
                    url,
                    placeholder!!,
                    1024,
                    1024
                )
            } else {
                ImageLoader.load(
                    imageView.context,
                    imageView,
                    url,
                    -1,
                    1024,
                    1024
                )
            }
        }
    }
}
