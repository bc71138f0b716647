/*
 * Defines module, page and event codes for tracking, and sends each event as a collection record
 * on a background thread. HandleBuriedPoint fills a CollectLocationDto with the process-wide
 * launch id and the given codes. It then passes the record to JHCollectUtils.collectData on a
 * pooled worker. Calls return at once, and separate records have no guaranteed order.
 */
package com.utils

import android.util.Log
import com.jh.common.collect.JHCollectUtils
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * Generated once per process, so every record sent during one run carries the same id.
 */
private val actionId = UUID.randomUUID().toString()

//模块编号
const val MODULE_TU_WEN_LAN_MU = "module_tuwenlanmu"

//页面编号
/**
 * 栏目页-page_lanmuye
 */
const val PAGE_LANMUYE = "page_lanmuye"
/**
 * 栏目详情页-page_lanmuxiangqing
 */
const val PAGE_LANMUXIANGQING = "page_lanmuxiangqing"

//事件编号
/**
 * 栏目详情页-曝光/进入-xiangqing_zhanshi_jinru
 */
const val XIANGQING_ZHANSHI_JINRU = "xiangqing_zhanshi_jinru"
/**
 * 栏目详情页-曝光/离开-xiangqing_zhanshi_likai
 */
const val XIANGQING_ZHANSHI_LIKAI = "xiangqing_zhanshi_likai"
/**
 * 列表-点击-click_btn_lanmu
 */
const val CLICK_BTN_LANMU = "click_btn_lanmu"
/**
 * 分享-点击-click_btn_fenxiang
 */
const val CLICK_BTN_FENXIANG = "click_btn_fenxiang"
/**
 * 收藏(取消)-点击-click_btn_shoucang
 */
const val CLICK_BTN_SHOUCANG = "click_btn_shoucang"
/**
 * 评论*-点击-click_btn_pinglunfabu
 */
const val CLICK_BTN_PINGLUNFABU = "click_btn_pinglunfabu"
/**
 * （点赞）-点击-click_btn_zan
 */
const val CLICK_BTN_ZAN = "click_btn_zan"
/**
 * 查看评论(共...条)-点击-click_btn_pinglunchakan
 */
const val CLICK_BTN_PINGLUNCHAKAN = "click_btn_pinglunchakan"

/**
 * Threads are created on demand and idle ones reused. As daemons they do not hold the process
 * open, so records still pending at exit can be lost.
 */
private val mPool: ExecutorService by lazy {
    Executors.newCachedThreadPool(object : ThreadFactory {
        override fun newThread(r: Runnable?): Thread =
            with(Thread(r)) {
                isDaemon = true
                this
            }

    })

}

/**
 * sys_name defaults to MODULE_TU_WEN_LAN_MU when omitted.
 */
fun HandleBuriedPoint(sys_name : String = MODULE_TU_WEN_LAN_MU, service_type :String,oper_type :String,
                      ){

    mPool.execute(Runnable {
        val dto = CollectLocationDto()
        dto.setActionid(actionId)//应用启动标识
        dto.setSys_name(sys_name)
        dto.setService_type(service_type)
        dto.setOper_type(oper_type)
        JHCollectUtils.collectData(dto)
        Log.e("kkk","进入统计")
    })


}
