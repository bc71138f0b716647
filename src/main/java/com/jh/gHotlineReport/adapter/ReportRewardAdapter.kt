/*
 * Binds each Reward to a card row built from ItemRewardBinding. onBindViewHolder formats the
 * amount, then picks the title text, colours and card background from rewardType. It then styles
 * the state badge from rewardGetState. Only state 3 makes the row clickable, and a click looks up
 * an optional component through ImplerControl to open either the smart e-commerce home or the
 * wallet, falling back to a toast.
 */
package com.jh.gHotlineReport.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jh.component.getImpl.ImplerControl
import com.jh.electronicwalletcomponentinterface.Content
import com.jh.electronicwalletcomponentinterface.callback.IOpenMyWalletActivity
import com.jh.gHotlineReport.data.Reward
import com.jh.jhtool.toast.JHToastUtils
import com.jh.smartecommhomecomponentinterface.callback.IOpenSmartECommHome
import com.video.monitor.R
import com.video.monitor.databinding.ItemRewardBinding
import kotlin.math.abs
import kotlin.math.roundToInt

class ReportRewardAdapter(var context: Context) : RecyclerView.Adapter<ReportRewardAdapter.ViewHolder>() {

    class ViewHolder(itemView: View, val binding: ItemRewardBinding) : RecyclerView.ViewHolder(itemView)

    private var list = ArrayList<Reward>()


    fun setLists(list: ArrayList<Reward>) {
        /**
         * Keeps the caller's list object itself rather than a copy, so later changes to it show
         * only after another notify call.
         */
        this.list = list
        notifyDataSetChanged()
    }





    override fun getItemCount(): Int {
        return if (list.isNotEmpty()) list.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRewardBinding.inflate(LayoutInflater.from(context), parent, false)
        val view = binding.root

        return ViewHolder(view, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Treats the amount as whole when it equals its rounded value: 12.0 shows as "￥12" via
        // toInt, while 12.5 fails the test and shows as "￥12.5".
        if (abs(list[position].couponAmount - list[position].couponAmount.roundToInt()) < Double.MIN_VALUE) {
            holder.binding.tvRewardNum.text = "￥${list[position].couponAmount.toInt()}"
        } else {
            holder.binding.tvRewardNum.text = "￥${list[position].couponAmount}"
        }

        holder.binding.tvRewardRemark.text = list[position].couponTypeRemark.toString()
        // Raw state number; it is overwritten below for states 1 and 3, so any other state shows
        // as its digits.
        holder.binding.tvRewardState.text = list[position].rewardGetState.toString()

        /**
         *  设置奖励标题、背景图及颜色
         *  rewardType 0:优惠券 1:钱包 2:消费券
         */
        if (list[position].rewardType == "1") {
            holder.binding.tvRewardTip.text = "钱包零钱"
            holder.binding.tvRewardTip.setTextColor(context.resources.getColor(R.color.rgbA76B6B))
            holder.binding.tvRewardRemark.setTextColor(context.resources.getColor(R.color.rgb7A3A3A))
            holder.itemView.background = context.resources.getDrawable(R.mipmap.icon_my_cash)
        } else {
            // Any type other than "1" and "0" is labelled as a consumption coupon, so "2" and
            // unknown values look the same.
            holder.binding.tvRewardTip.text = if (list[position].rewardType == "0") "优惠券" else "消费券"
            holder.binding.tvRewardRemark.setTextColor(context.resources.getColor(R.color.rgbAA8150))
            holder.binding.tvRewardTip.setTextColor(context.resources.getColor(R.color.rgb856034))
            holder.itemView.background = context.resources.getDrawable(R.mipmap.icon_my_gift)
        }

        //不可点击
        holder.binding.root.isClickable = false
        //奖励状态：1 待发放，3 可去使用
        when (list[position].rewardGetState) {
            // State 1 badge colours follow the card: coupon types "0" and "2" get the gold tones,
            // and anything else gets the wallet red tones.
            1 -> {
                // mutate gives this badge its own drawable state, so setColor does not recolour
                // other views sharing bg_13_white.
                val bg = context.resources.getDrawable(R.drawable.bg_13_white).mutate() as GradientDrawable
                if (list[position].rewardType == "0" || list[position].rewardType == "2") {
                    holder.binding.tvRewardState.setTextColor(context.resources.getColor(R.color.rgbAA8150))
                    //优惠券、消费券背景色
                    bg.setColor(context.resources.getColor(R.color.rgbE9BF8B))
                    holder.binding.tvRewardState.background = bg
                } else {
                    holder.binding.tvRewardState.setTextColor(context.resources.getColor(R.color.rgbA76B6B))
                    //钱包背景色
                    bg.setColor(context.resources.getColor(R.color.rgbF3B6B6))
                    holder.binding.tvRewardState.background = bg
                }
                holder.binding.tvRewardState.text = "待发放"
            }

            3 -> {
                //点击跳转
                holder.binding.root.isClickable = true
                holder.binding.tvRewardState.setTextColor(context.resources.getColor(R.color.white))
                val bg = context.resources.getDrawable(R.drawable.bg_13_white).mutate() as GradientDrawable
                bg.setColor(context.resources.getColor(R.color.rgbFA5555))
                holder.binding.tvRewardState.background = bg
                holder.binding.tvRewardState.text = "去使用"

                // Types "0" and "2" open the e-commerce home, and every other type opens the
                // wallet. If ImplerControl returns null for the requested component, the elvis
                // branch shows the "不支持此功能" toast instead.
                holder.binding.root.setOnClickListener {

                    if (list[position].rewardType == "0" || list[position].rewardType == "2") {
                        val impler = ImplerControl.getInstance()
                            .getImpl(
                                com.jh.smartecommhomecomponentinterface.Content.COMPONENT_NAME,
                                com.jh.smartecommhomecomponentinterface.Content.INTERFACE_NAME, null) as IOpenSmartECommHome?
                        impler?.openSmartECommHomeActivity(context)
                            ?: JHToastUtils.showShortToast("不支持此功能")
                    } else {
                        val impl = ImplerControl.getInstance()
                            .getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME,
                                null) as IOpenMyWalletActivity?
                        impl?.openMyWalletActivity(context) ?: JHToastUtils.showShortToast("不支持此功能")
                    }
                }
            }
        }
    }
}
