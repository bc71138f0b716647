/*
 * Picks a loader for a URL by its prefix. getType maps "res/", "assets/" and http or https
 * prefixes to a TYPE, and getLoader builds the matching loader. Only HTTP loaders get the
 * placeholder. A null URL or an unknown prefix yields null.
 */
package com.jh.menu

import kotlin.text.startsWith

object LoaderManager {

    enum class TYPE {
        ASSETS, DRAWABLE, HTTP, UNKNOWN
    }

    private fun getType(input: String): TYPE {
        return if (input.startsWith("res/")) {
            TYPE.DRAWABLE
        } else {
            if (input.startsWith("assets/"))
                TYPE.ASSETS
            else if (input.startsWith("http://") || input.startsWith("https://"))
                TYPE.HTTP
            else
                TYPE.UNKNOWN
        }
    }

    fun getLoader(url: String?, placeholder: Int?): Loader? {

        url?.run {
            var loader: Loader? = null
            when (getType(this)) {
                TYPE.ASSETS -> loader = AssetLoader(this)
                TYPE.DRAWABLE -> loader = DrawableLoader(this)
                TYPE.HTTP -> {
                    val httpLoader = HttpLoader(this)
                    placeholder?.run {
                        httpLoader.placeholder = this
                    }
                    loader = httpLoader
                }
                else -> {}
            }
            return loader
        }

        return null
    }

}
