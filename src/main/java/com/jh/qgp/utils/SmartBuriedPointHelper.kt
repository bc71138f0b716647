/*
 * Reports statistics events off the main thread. Each smartBuriedPoint call fills a
 * CollectLocationDto with the process-wide actionId, a subsystem name and the two type strings the
 * caller gives. It then passes the DTO to JHCollectUtils.collectData on a pooled background
 * thread. The constants are string keys for the pages, enter and leave events, and button clicks
 * named in their comments.
 */
package com.jh.qgp.utils

import android.util.Log

import com.jh.common.collect.JHCollectUtils
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto

import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

//统计埋点使用
//进程内随机生成的行为id
private val actionId: String = UUID.randomUUID().toString()

//子系统名称
const val MODULE_ZHI_HUI_DIAN_SHANG = "module_zhihuidianshang"

//智慧电商-店铺主页
const val PAGE_DIAN_PU_ZHU_YE = "page_dianpuzhuye"

//首页
const val PAGE_SHOU_YE = "page_shouye"

//智慧电商-搜索
const val PAGE_SOU_SUO = "page_sousuo"

//智慧电商-商品分类
const val PAGE_SHANG_PIN_FEN_LEI = "page_shangpinfenlei"

//智慧电商-商品详情
const val PAGE_SHANG_PIN_XIANG_QING = "page_shangpinxiangqing"

//智能电商-购物车
const val PAGE_GOU_WU_CHE = "page_gouwuche"

//智能电商-搜索页面-切换分类（商品or店铺）点击
const val CLICK_BTN_LIST_QIEHUANFENLEI = "click_btn_list_qiehuanfenlei"

//智能电商-购物车-商品列表进入
const val GOUWUCHE_LIST_JINRU = "gouwuche_list_jinru"

//智能电商-搜索页面进入
const val SOUSUO_YEMIAN_JINRU = "sousuo_yemian_jinru"

//智能电商-主页-展示离开
const val SHOUYE_ZHANSHI_LIKAI = "shouye_zhanshi_likai"

//智能电商-搜索-商品列表离开
const val SOUSUO_SHANGPINLIEBIAO_LIKAI = "sousuo_shangpinliebiao_likai"

//智能电商-搜索-商品列表进入
const val SOUSUO_SHANGPINLIEBIAO_JINRU = "sousuo_shangpinliebiao_jinru"

//智能电商-商品详情离开
const val XIANGQING_ZHANSHI_LIKAI = "xiangqing_zhanshi_likai"

//智能电商-购物车-商品列表离开
const val GOUWUCHE_LIST_LIKAI = "gouwuche_list_likai"

//智能电商-搜索页面离开
const val SOUSUO_YEMIAN_LIKAI = "sousuo_yemian_likai"

//智能电商-主页-展示进入
const val SHOUYE_ZHANSHI_JINRU = "shouye_zhanshi_jinru"

//智能电商-首页-广告进入
const val CLICK_BTN_GUANGGUANG = "click_btn_guangguang"

//智能电商-商品分类进入
const val SHANGPINFENLEI_LIST_JINRU = "shangpinfenlei_list_jinru"

//智能电商-商品分类离开
const val SHANGPINFENLEI_LIST_LIKAI = "shangpinfenlei_list_likai"

//智能电商-商品分类点击
const val CLICK_BTN_LIST_FENLEISHANGPIN = "click_btn_list_fenleishangpin"

//智能电商-搜索页面-分类筛选点击
const val CLICK_BTN_LIST_MOJIFENLEISHAIXUAN = "click_btn_list_mojifenleishaixuan"

//轮播详情曝光
const val LUNBO_XIANGQING_BAOGUANG = "lunbo_xiangqing_baoguang"

//轮播详情点击
const val CLICK_BTN_LUNBO_XIANGQING = "click_btn_lunbo_xiangqing"

//选项点击
const val CLICK_BTN_LIST_XIANGQING = "click_btn_list_xiangqing"

//智能电商-商品详情进入
const val XIANGQING_ZHANSHI_JINRU = "xiangqing_zhanshi_jinru"

//智能电商-购物车-商品列表点击
const val CLICK_BTN_LIST_JIAGOU = "click_btn_list_jiagou"

//智能电商-商品详情-播放
const val CLICK_BTN_BOFANG = "click_btn_bofang"

//智能电商-商品详情-加入购物车
const val CLICK_BTN_JIARUGOUWUCHE = "click_btn_jiaru"

//智能电商-商品详情-立即购买
const val CLICK_BTN_LIJIKOUMAI = "click_btn_lijikoumai"

//店铺优惠券曝光
const val DIANPU_YOUHUIQUAN_BAOGUANG = "dianpu_youhuiquan_baoguang"

//轮播自定义曝光
const val LUNBO_ZIDINGYI_BAOGUANG = "lunbo_zidingyi_baoguang"

//自定义
const val CLICK_BTN_ZIDINGYI = "click_btn_zidingyi"

//全部商品
const val CLICK_BTN_SHANGPIN = "click_btn_shangpin"

//优惠券
const val CLICK_BTN_YOUHUIQUAN = "click_btn_youhuiquan"

//商品分类
const val CLICK_BTN_FENLEI = "click_btn_fenlei"

//搜索栏
const val CLICK_BTN_SOUSUO = "click_btn_sousuo"

//热词
const val CLICK_BTN_RECI = "click_btn_reci"

//结算
const val CLICK_BTN_JIESUAN = "click_btn_jiesuan"

//合伙人分享
const val CLICK_BTN_HEHUORENFENXIANG = "click_btn_hehuorenfenxiang"

//商品收藏
const val CLICK_BTN_SHOUCANG = "click_btn_shoucang"

//分享
const val CLICK_BTN_FENXIANG = "click_btn_fenxiang"

//店铺
const val CLICK_BTN_DIANPU = "click_btn_dianpu"

//查看档案
const val CLICK_BTN_CHAKANDANGAN = "click_btn_chakandangan"

//筛选
const val CLICK_BTN_SHAIXUAN = "click_btn_shaixuan"

//智能电商-店铺主页进入
const val DIANPUZHUYE_JINRU = "dianpuzhuye_jinru"

//智能电商-店铺主页离开
const val DIANPUZHUYE_LIKAI = "dianpuzhuye_likai"

/**
 * 埋点上报用的线程池
 */
private val mPool: ExecutorService by lazy {
    // The pool is created lazily on the first report. The cached pool reuses idle threads and
    // starts a new one when none is free, so reports can run concurrently and finish in a
    // different order from the calls.
    Executors.newCachedThreadPool(object : ThreadFactory {
        override fun newThread(runnable: Runnable): Thread {
            val thread = Thread(runnable)
            // Daemon threads do not hold the JVM open, so a report still queued or running when
            // the process exits is not waited for.
            thread.isDaemon = true
            return thread
        }
    })
}


/**
 * Because the defaulted sys_name comes first, a call that keeps the default must pass service_type
 * and oper_type by name, while positional calls must supply all three. The function returns at
 * once, and the DTO is built on the worker thread.
 */
fun smartBuriedPoint(sys_name: String = MODULE_ZHI_HUI_DIAN_SHANG, service_type: String, oper_type: String) {
    mPool.execute(Runnable {
        val collectLocationDto = CollectLocationDto()
        collectLocationDto.actionid = actionId
        collectLocationDto.sys_name = sys_name
        collectLocationDto.service_type = service_type
        collectLocationDto.oper_type = oper_type
        JHCollectUtils.collectData(collectLocationDto)
        // This line is reached only after collectData returns without throwing.
        Log.e("kkk", "进入统计")
    })
}
