/*
 * Builds a top-aligned BaseDialog that shows a permission title and its description in a layout
 * inflated through view binding. Instances come only from Builder.build, which passes the
 * builder's two strings to the private constructor. When the Context is a LifecycleOwner, the
 * dialog observes that lifecycle and dismisses itself on ON_DESTROY.
 */
package com.jh.amapcomponent.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.pelmedor.commonlib.amapcomponent.R
import com.pelmedor.commonlib.amapcomponent.databinding.LayoutTipsBinding

class PermissionDescriptionDialog : BaseDialog, LifecycleObserver {
    private var layoutTipsBinding: LayoutTipsBinding? = null

    private constructor(context: Context, builder: Builder) : super(context) {
        init(context, builder)
    }

    private fun init(context: Context, builder: Builder) {
        // Inflated with the dialog's own Context; the !! uses below depend on this assignment just
        // before them.
        layoutTipsBinding = LayoutTipsBinding.inflate(LayoutInflater.from(context))
        layoutTipsBinding!!.tvPermission.setText(builder.permission)
        layoutTipsBinding!!.tvPermissionDescription.setText(builder.description)
        // AlertDialog needs setView before its first show for this layout to be used.
        setView(layoutTipsBinding!!.root)
        window?.setGravity(Gravity.TOP)
        // A Context that is not a LifecycleOwner gets no automatic dismissal.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
        window?.attributes?.windowAnimations = R.style.PauseDialogAnimation
    }

    /**
     * Dismisses only if the dialog is still showing when the owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun lifeOnDestroy() {
        if (isShowing) {
            dismiss()
        }
    }

    class Builder(permission: String, description: String) {
        var permission: String = permission
        var description: String = description

        /**
         * Each setter returns the builder so calls can be chained before build.
         */
        fun setPermission_2(permission: String): Builder {
            this.permission = permission
            return this
        }

        fun setDescription_2(description: String): Builder {
            this.description = description
            return this
        }

        //创建Dialog
        fun build(context: Context): PermissionDescriptionDialog {
            return PermissionDescriptionDialog(context, this)
        }
    }
}
