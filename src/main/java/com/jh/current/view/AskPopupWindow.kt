/*
 * Shows a full-screen, two-choice prompt popup whose content text, button labels, label colors and
 * button backgrounds come from an AskPow held by the nested builder. The builder stores an AskPow
 * and a callback, and build() passes itself to the constructor, which applies the settings once.
 * Tapping the first or second button reports 1 or 2 to the callback and then dismisses. Tapping
 * the root area dismisses without calling the callback.
 */
package com.jh.current.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.jh.common.current.R
import com.jh.common.current.databinding.AskPowWindowBinding
import java.lang.ref.WeakReference

class AskPopupWindow(context: Context, builder: ConfirmPopupWindowBuilder? = null) : PopupWindow() {
    private val mContext = WeakReference(context)
    /**
     * The layout is inflated from the weakly held context and set as the popup's content while the
     * property initializes, before the init block runs.
     */
    private val binding: AskPowWindowBinding = AskPowWindowBinding.inflate(LayoutInflater.from(mContext.get())).apply {
        contentView = root
    }

    init {
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.MATCH_PARENT
        animationStyle = R.style.CustomerCenterPowWindowAnimation
        isOutsideTouchable = true
        // With clipping off and MATCH_PARENT size, the popup may extend past the screen bounds.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        binding.tvFirst.setOnClickListener {
            // The listener runs before dismiss(), so it sees the popup still showing.
            builder?.mConfirmListener?.invoke(1)
            dismiss()
        }
        binding.tvSecond.setOnClickListener {
            builder?.mConfirmListener?.invoke(2)
            dismiss()
        }
        builder?.askPow?.let {
            if (!it.firstText.isNullOrEmpty()) {
                binding.tvFirst.text = it.firstText
            }
            // A null value fails the let below and 0 fails this test, so only a non-zero resource
            // id replaces the layout's background.
            if (it.firstBgResource == null || it.firstBgResource != 0) {
                it.firstBgResource?.let {
                    binding.tvFirst.setBackgroundResource(it)
                }
            }
            if (!it.secondText.isNullOrEmpty()) {
                binding.tvSecond.text = it.secondText
            }
            if (it.secondBgResource == null || it.secondBgResource != 0) {
                it.secondBgResource?.let {
                    binding.tvSecond.setBackgroundResource(it)
                }
            }
            if (!it.contentText.isNullOrEmpty()) {
                binding.tvContent.text = it.contentText
            }
            if (it.firstTextColor != null && it.firstTextColor != 0) {
                // Uses the constructor's context parameter directly, and the value must be a color
                // resource id, not a packed color.
                binding.tvFirst.setTextColor(ContextCompat.getColor(context, it.firstTextColor!!))
            }
            if (it.secondTextColor != null && it.secondTextColor != 0) {
                binding.tvSecond.setTextColor(ContextCompat.getColor(context, it.secondTextColor!!))
            }
        }

        binding.root.setOnClickListener {
            dismiss()
        }
    }

    class ConfirmPopupWindowBuilder(val context: Context) {
        companion object {
            fun init(context: Context): ConfirmPopupWindowBuilder {
                return ConfirmPopupWindowBuilder(context)
            }
        }

        /**
         * Starts as a no-op, so taps still dismiss when no listener is set.
         */
        var mConfirmListener: (Int) -> Unit = {}
        var askPow: AskPow = AskPow()

        fun build(): AskPopupWindow {
            return AskPopupWindow(context, this)
        }

        /**
         * Replaces the whole AskPow, not only its content text.
         */
        fun setContentText(mAskPow: AskPow): ConfirmPopupWindowBuilder {
            askPow = mAskPow
            return this
        }

        /**
         * 设置确认事件监听器
         */
        fun setEnsureListener(callback: (Int) -> Unit): ConfirmPopupWindowBuilder {
            mConfirmListener = callback
            return this
        }
    }

    /**
     * Empty strings and zero ids are defaults that leave the layout's own values in place.
     */
    data class AskPow(
        var firstText: String? = "",
        var firstTextColor: Int? = 0,
        var firstBgResource: Int? = 0,
        var secondText: String? = "",
        var secondTextColor: Int? = 0,
        var secondBgResource: Int? = 0,
        var contentText: String? = ""
    )
}
