/*
 * Abstract RecyclerView adapter declaring the add, remove-one-ADSuyi-ad and clear operations
 * callers use to change its list.
 */
package com.jh.advertisement.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo

abstract class BaseNativeAdAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    abstract fun removeData(adSuyiNativeAdInfo: ADSuyiNativeAdInfo)
    abstract fun addData(datas: List<Any>)
    abstract fun clearData()
}
