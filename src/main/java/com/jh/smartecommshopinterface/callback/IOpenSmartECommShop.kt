/*
 * Callback for opening a shop home screen from a shop id.
 */
package com.jh.smartecommshopinterface.callback

import android.content.Context

interface IOpenSmartECommShop {
    fun openSmartECommShopHome(mContext: Context?, shopId: String)
}
