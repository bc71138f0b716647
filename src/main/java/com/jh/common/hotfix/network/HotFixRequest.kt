package com.jh.common.hotfix.network

/**
 * Version carries the app versionCode; FileVersion is the cached patch version, "0" when none.
 */
data class HotFixRequest(val AppId: String, val Version: String, val FileVersion: String)
