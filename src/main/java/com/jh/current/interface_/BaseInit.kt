package com.jh.current.interface_

/**
 * layoutId is a property, so implementers must supply it before views are inflated.
 */
interface BaseInit {
    fun initView()
    fun initData()
    val layoutId: Int
}
