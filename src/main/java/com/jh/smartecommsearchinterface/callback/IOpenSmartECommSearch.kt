/*
 * Contract for opening goods, shop and coupon-product search and result screens. Most parameters
 * default to empty strings.
 */
package com.jh.smartecommsearchinterface.callback

import android.content.Context

interface IOpenSmartECommSearch {
    fun openSmartECommSearchActivity(mContext: Context,key:String="",shopId:String="")
    fun openSmartECommSearchResultActivity(mContext: Context,key:String="",shopId:String="",activityType:String="",couponId:String="")
    /**
     * shopCategory has no default, so callers of both shop search methods must pass it.
     */
    fun openSmartECommShopSearchActivity(mContext: Context,key:String="",shopId:String="",shopCategory:String)
    fun openSmartECommShopSearchResultActivity(mContext: Context,key:String="",shopId:String="",shopCategory:String,couponId:String="")
    fun openSmartECommCouponProActivity(mContext: Context,couponId:String="")

}
