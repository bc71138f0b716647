/*
 * Contract for opening the coupon centre with an index, and the ticket centre screen.
 */
package com.jh.smartcollectcouponcentreinterface.callback

import android.content.Context

interface IOpenSmartCollectCouponCentre {
    fun openSmartCollectCouponCentre(mContext: Context,index:Int)
    fun openSmartTicketMyCenterActivity(mContext: Context)
}
