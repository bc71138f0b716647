/*
 * Common contract: each implementation draws its image into the given view.
 */
package com.jh.menu

import android.widget.ImageView

interface Loader {
    fun load(imageView: ImageView)
}
