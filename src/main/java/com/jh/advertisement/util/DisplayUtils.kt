package com.jh.advertisement.util

import android.content.Context

/** The screen's width in pixels. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
