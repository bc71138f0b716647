/*
 * A BaseViewHolder that holds a per-item canDrag flag, true by default.
 */
package com.jh.qgp.helper

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

/**
 * 可以通过此，为某个具体项控制是否能拖拽
 */
class SmartDraggableViewHolder(view: View) : BaseViewHolder(view) {
    var canDrag: Boolean = true
}
