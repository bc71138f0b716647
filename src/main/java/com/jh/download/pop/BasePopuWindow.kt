/*
 * Base popup that inflates the given layout into a full-screen, focusable window with a
 * transparent background. It registers itself as its own dismiss listener and leaves onDismiss as
 * an empty hook that subclasses can override.
 */
package com.jh.download.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

open class BasePopuWindow(mContext: Context?,layout:Int): PopupWindow(mContext),
    PopupWindow.OnDismissListener {
    protected var DELAYMIKKIS: Long = 600;
    var mContext = mContext;
    lateinit var view: View
    protected var popHeight:Int = 0
    init {
        // A null context makes this cast throw, so callers must pass a non-null context.
        var windowManager:LayoutInflater  = mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view= windowManager.inflate(layout, null)
        contentView = view
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        // A focusable popup takes key events, so the back key reaches it instead of the window
        // underneath.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener(this)
    }
    override fun onDismiss() {

    }
}
