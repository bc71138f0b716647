/*
 * Shows a full-screen, transparent popup with two choices and a cancel action, set up through the
 * nested builder. The builder gathers the texts and the callbacks, and build() passes itself to
 * the constructor. The constructor wires the click listeners and replaces the layout's default
 * texts only where the builder holds non-empty strings. Every tap dismisses the window, whether or
 * not a callback runs.
 */
package com.jh.current.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.jh.common.current.R
import com.jh.common.current.databinding.PowWindowChoicePhotoVideoBinding
import java.lang.ref.WeakReference

/**
 * The builder may be null; then taps only dismiss and the layout keeps its own texts.
 */
class ChoicePopupWindow(context: Context, builder: ConfirmPopupWindowBuilder? = null): PopupWindow() {

    private var mContext: WeakReference<Context>? = null

    lateinit var binding: PowWindowChoicePhotoVideoBinding

    init {
        mContext = WeakReference<Context>(context)
        binding = PowWindowChoicePhotoVideoBinding.inflate(LayoutInflater.from(mContext!!.get()))
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        animationStyle = R.style.CustomerCenterPowWindowAnimation
        isOutsideTouchable = true
        isClippingEnabled = false
        // A fully transparent background lets the root layout's own look show through.
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))


        binding.tvCancle.setOnClickListener {
            builder?.mCancelListener?.let {
                it.invoke()
            }
            dismiss()
        }
        // Both the first text and its row report choice 1, so a tap anywhere on the first row
        // counts as the first choice.
        binding.tvFirst.setOnClickListener {
            builder?.mConfirmListener?.let {
                it.invoke(1)
            }
            dismiss()
        }
        binding.llFirst.setOnClickListener {
            builder?.mConfirmListener?.let {
                it.invoke(1)
            }
            dismiss()
        }
        // The second option reports choice 2 to the same confirm callback.
        binding.tvSecond.setOnClickListener {
            builder?.mConfirmListener?.let {
                it.invoke(2)
            }
            dismiss()
        }
        // The builder's fields default to "", so unset texts leave the layout's defaults in place.
        builder?.run {
            if (!TextUtils.isEmpty(firstValue)) {
                binding.tvFirst.text = firstValue
            }

            if (!TextUtils.isEmpty(secondValue)) {
                binding.tvSecond.text = secondValue
            }

            // The description line appears only when text is given; otherwise it is GONE and takes
            // no space.
            if (!TextUtils.isEmpty(firstDesValue)) {
                binding.tvFirstDes.text = firstDesValue
                binding.tvFirstDes.visibility = View.VISIBLE
            } else {
                binding.tvFirstDes.visibility = View.GONE
            }
        }
        // A tap on the root that no child handles dismisses the window without calling any
        // callback.
        binding.root.setOnClickListener {
            dismiss()
        }
    }


    class ConfirmPopupWindowBuilder(val context: Context) {
        var mCancelListener: () -> Unit = {}
        /**
         * Receives 1 for the first option and 2 for the second.
         */
        var mConfirmListener: (mType: Int) -> Unit = {}

        var firstValue: String = ""
        var secondValue: String = ""
        var firstDesValue: String = ""

        companion object {
            fun init(context: Context) = ConfirmPopupWindowBuilder(context)
        }

        /**
         * The arguments go in the order first, description, second, which is not the order they
         * appear on screen.
         */
        fun setContentText(firstText: String, firstDesText: String, secondText: String): ConfirmPopupWindowBuilder {
            firstValue = firstText
            secondValue = secondText
            firstDesValue = firstDesText
            return this
        }

        fun setCancelListener(callback: () -> Unit): ConfirmPopupWindowBuilder {
            mCancelListener = callback
            return this
        }

        fun setEnsureListener(callback: (mType: Int) -> Unit): ConfirmPopupWindowBuilder {
            mConfirmListener = callback
            return this
        }

        fun build() = ChoicePopupWindow(context, this)
    }

}
