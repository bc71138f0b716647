/*
 * Carries whether a dialog should be shown and its optional message.
 */
package com.jh.current.bean

data class DialogBean(
    var isShow:Boolean = false,
    var msg:String? = null
)
