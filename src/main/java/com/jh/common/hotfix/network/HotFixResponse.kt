package com.jh.common.hotfix.network

/**
 * FileVersion is cached on success; the patch is downloaded from FileUrl.
 */
data class HotFixResponse(
    val Code: Any,
    val FileUrl: String,
    val FileVersion: String,
    val IsSuccess: Boolean,
    val Message: Any,
    val StatusCode: Any
)
