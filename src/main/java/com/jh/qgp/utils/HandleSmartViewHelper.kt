/*
 * Builds promotion and discount-tag views in code from lists of beans. getPromotionView and
 * getPromotionView1 each stack one inflated group row per SmartPromotionBean in a vertical
 * LinearLayout. Each styles the group label by its type and adds one inflated row per item inside
 * that group. The first variant also shows a details link and a divider, while the second makes
 * the item name itself clickable. getSmartPromotionAdapter lays DiscountTagsBean names out as one
 * horizontal row of styled TextViews and keeps only those that fit a given pixel width. dip2px
 * converts dp to pixels for every margin, padding and text measurement here.
 */
package com.jh.qgp.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.jh.app.util.BaseToast
import com.jh.component.getImpl.ImplerControl
import com.jh.qgp.dto.DiscountTagsBean
import com.jh.qgp.dto.SmartPromotionBean
import com.jh.smartecommproductdetailscomponentinterface.Content
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails
import com.pelmedor.commonlib.qgppubliccomponent.R

/**
 * 活动标签，完整版
 */
fun getPromotionView(mContext: Context, mList: List<SmartPromotionBean>?): View? {
    // A null or empty list returns null, so callers must handle a missing view rather than an
    // empty container; isNullOrEmpty's contract smart-casts mList to non-null for the rest of the
    // function.
    if (mList.isNullOrEmpty()) {
        return null
    }
    val promotionLayout = LinearLayout(mContext)
    promotionLayout.orientation = LinearLayout.VERTICAL
    mList.forEach {
        // The row is inflated with no parent, so the XML root's layout_* attributes are not
        // applied and addView gives it the vertical LinearLayout's default params.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.lay_smart_promotion_item, null)
        promotionLayout.addView(view)
        val typeName = view.findViewById<TextView>(R.id.tv_type_name)
        val itemsLayout = view.findViewById<LinearLayout>(R.id.ll_type_item)
        typeName.text = it.name
        // Group type 1 gets the alternate text colour and its matching background drawable; every
        // other value, including unknown ones, falls back to the second style.
        when (it.type) {
            1 -> {
                //样式不同
                typeName.setTextColor(Color.parseColor("#FA5555"))
                typeName.setBackgroundResource(R.drawable.shape_solid_1afa5555_stroke1_fa5555_corner5)
            }
            else -> {
                typeName.setTextColor(Color.parseColor("#F76B2E"))
                typeName.setBackgroundResource(R.drawable.shape_solid_1af76b2e_stroke1_f76b2e_corner5)
            }
        }


        // An empty items list leaves the group row with only its label.
        it.items.forEachIndexed { index, bean ->
            val itemView =
                LayoutInflater.from(mContext).inflate(R.layout.lay_smart_promotion_inside_item, null)
            itemsLayout.addView(itemView)
            val nameView = itemView.findViewById<TextView>(R.id.tv_name)
            val numView = itemView.findViewById<TextView>(R.id.tv_num)
            val detailsView = itemView.findViewById<TextView>(R.id.tv_details)
            val lineView = itemView.findViewById<View>(R.id.v_line1)
            nameView.text = bean.title
            // Item type 0 shows only the title, type 1 shows the count and a details link, and any
            // other type shows the count without the link; for example, count 3 renders as "× 3".
            when (bean.type) {
                0 -> {
                    numView.visibility = View.GONE
                    detailsView.visibility = View.GONE
                }
                1 -> {
                    numView.visibility = View.VISIBLE
                    detailsView.visibility = View.VISIBLE
                    numView.text = "× " + bean.count
                    // The listener captures this bean and mContext, and the implementation lookup
                    // runs on each click rather than when the view is built.
                    detailsView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // A null or blank product id makes the click do nothing.
                            if (bean.id.isNullOrBlank()) return
                            // as? yields null both when getImpl returns null and when it returns
                            // an object of another type, so either case falls through to the
                            // unsupported-feature toast.
                            val productDetailsImpl =
                                ImplerControl.getInstance()
                                    .getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null) as? IOpenSmartECommProductDetails
                            if (productDetailsImpl != null) {
                                productDetailsImpl!!.openSmartECommProductDetailsActivity(
                                    mContext, bean.id, bean.skuId
                                )
                            } else {
                                BaseToast.getInstance(mContext, "暂不支持功能").show()
                            }
                        }
                    })
                }
                else -> {
                    numView.visibility = View.VISIBLE
                    detailsView.visibility = View.GONE
                    numView.text = "× " + bean.count
                }
            }
            // The last item hides its divider and gets no bottom gap, while every earlier item
            // gets a 10dp bottom gap (28px at density 2.75). setPadding replaces all four sides,
            // so any padding declared in the inflated layout is reset to 0.
            if (index == it.items.size - 1) {
                lineView.visibility = View.GONE
                itemView.setPadding(0, 0, 0, 0)
            } else {
                lineView.visibility = View.VISIBLE
                itemView.setPadding(0, 0, 0, dip2px(mContext, 10f))
            }
        }
    }
    return promotionLayout
}


/**
 * 活动标签
 */
fun getPromotionView1(mContext: Context, mList: List<SmartPromotionBean>?): View? {
    if (mList.isNullOrEmpty()) {
        return null
    }
    val promotionLayout = LinearLayout(mContext)
    promotionLayout.orientation = LinearLayout.VERTICAL
    mList.forEach {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.lay_smart_promotion_item, null)
        promotionLayout.addView(view)
        val typeName = view.findViewById<TextView>(R.id.tv_type_name)
        val itemsLayout = view.findViewById<LinearLayout>(R.id.ll_type_item)
        typeName.text = it.name
        when (it.type) {
            1 -> {
                //样式不同
                typeName.setTextColor(Color.parseColor("#FA5555"))
                typeName.setBackgroundResource(R.drawable.shape_solid_1afa5555_stroke1_fa5555_corner5)
            }
            else -> {
                typeName.setTextColor(Color.parseColor("#F76B2E"))
                typeName.setBackgroundResource(R.drawable.shape_solid_1af76b2e_stroke1_f76b2e_corner5)
            }
        }


        // These are compact item rows: no details link or divider is looked up, and for type 1 the
        // title itself opens the product details.
        it.items.forEachIndexed { index, bean ->
            val itemView =
                LayoutInflater.from(mContext).inflate(R.layout.lay_smart_promotion_inside_item1, null)
            itemsLayout.addView(itemView)
            val nameView = itemView.findViewById<TextView>(R.id.tv_name)
            val numView = itemView.findViewById<TextView>(R.id.tv_num)
            nameView.text = bean.title
            when (bean.type) {
                0 -> {
                    numView.visibility = View.GONE
                }
                1 -> {
                    numView.visibility = View.VISIBLE
                    numView.text = "× " + bean.count
                    // Here the name view carries the click, with the same blank-id check and
                    // fallback toast as in getPromotionView.
                    nameView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (bean.id.isNullOrBlank()) return
                            val productDetailsImpl =
                                ImplerControl.getInstance()
                                    .getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null) as? IOpenSmartECommProductDetails
                            if (productDetailsImpl != null) {
                                productDetailsImpl!!.openSmartECommProductDetailsActivity(
                                    mContext, bean.id, bean.skuId
                                )
                            } else {
                                BaseToast.getInstance(mContext, "暂不支持功能").show()
                            }
                        }
                    })
                }
                else -> {
                    numView.visibility = View.VISIBLE
                    numView.text = "× " + bean.count

                }
            }
            // Only bottom padding separates the last item from the others, since this variant has
            // no divider to hide.
            if (index == it.items.size - 1) {
                itemView.setPadding(0, 0, 0, 0)
            } else {
                itemView.setPadding(0, 0, 0, dip2px(mContext, 10f))
            }
        }
    }
    return promotionLayout
}

/**
 * 折扣标签横向排列，放不下 allWidth 的标签不显示
 */
fun getSmartPromotionAdapter(
    mContext: Context, mList: List<DiscountTagsBean>, allWidth: Double
): LinearLayout {
    val mLayout = LinearLayout(mContext)
    mLayout.orientation = LinearLayout.HORIZONTAL
    // This is the running pixel total of every tag seen so far, including tags that were skipped.
    var width = 0

    mList.forEach {
        width +=
            HandleStrHelper.getTextWidth(it.name, com.jh.qgp.utils.dip2px(mContext, 11f))
        // The 17dp equals each tag's 6dp left plus 6dp right padding plus its 5dp right margin.
        width += com.jh.qgp.utils.dip2px(mContext, 17f)
        // The comparison is strict, and width only grows because a skipped tag's width is never
        // taken back, so once one tag overflows every later tag is dropped too. For example, at
        // density 2 with allWidth 300, text widths 100, 150 and 10 reach 134 (shown), 318 (hidden)
        // and 362 (hidden).
        if (width < allWidth) {
            val view = TextView(mContext)
            // This copies a fresh WRAP_CONTENT params object, and only its right margin is changed
            // afterwards.
            val layout = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            layout.rightMargin = com.jh.qgp.utils.dip2px(mContext, 5f)
            view.layoutParams = layout
            view.text = it.name
            view.textSize = 11f
            // Single-line text keeps each tag from wrapping, so it stays one row high in the
            // horizontal layout.
            view.setSingleLine()
            view.setPadding(
                com.jh.qgp.utils.dip2px(mContext, 6f),
                com.jh.qgp.utils.dip2px(mContext, 2f),
                com.jh.qgp.utils.dip2px(mContext, 6f),
                com.jh.qgp.utils.dip2px(mContext, 2f)
            )
            if (it.type == 1) {
                //样式不同
                view.setTextColor(Color.parseColor("#FA5555"))
                view.setBackgroundResource(R.drawable.shape_solid_1afa5555_stroke1_fa5555_corner5)
            } else {
                view.setTextColor(Color.parseColor("#F76B2E"))
                view.setBackgroundResource(R.drawable.shape_solid_1af76b2e_stroke1_f76b2e_corner5)
            }
            view.gravity = Gravity.CENTER_VERTICAL
            mLayout.addView(view)
        }
    }
    return mLayout
}

/**
 * dp 转 px
 */
fun dip2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds non-negative input to the nearest pixel; for example,
    // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
    return (dpValue * scale + 0.5f).toInt()
}
