package com.jh.current.interface_

/**
 * getLayoutId names the screen's layout.
 */
interface BaseInit {
    fun initView()
    fun initData()
    fun getLayoutId(): Int
}
