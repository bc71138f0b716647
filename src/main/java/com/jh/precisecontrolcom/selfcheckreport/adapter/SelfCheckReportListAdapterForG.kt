/*
 * Binds each record of this report list into a row: its name as the title, then a year, count and
 * frequency heading, then a date or date range. Unlike the other list adapter, it shows no status
 * label. As there, convert runs once per visible row and keeps the holder bound at position 0 in
 * viewHolder0.
 */
package com.jh.precisecontrolcom.selfcheckreport.adapter

import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.common.utils.DateUtils
import com.jh.commonlib.precisecontrolcom.R
import com.jh.precisecontrolcom.selfcheckreport.bean.SelfCheckReportListResponseBeanForG.ContentDTO.DataListDTO

class SelfCheckReportListAdapterForG(data: List<DataListDTO>) : BaseQuickAdapter<DataListDTO, BaseViewHolder>(
    R.layout.item_self_check_report_list_for_g, data) {
    var viewHolder0: BaseViewHolder? = null
    var itemHeight1 = 395
    var itemHeight2 = 467
    var itemHeight3 = 539

    override fun convert(helper: BaseViewHolder, item: DataListDTO) {
        if (helper.position == 0)
        {//记录第一项的holder
            viewHolder0 = helper
        }

        helper.getView<TextView>(R.id.self_check_for_g_title).text = item.Name

        var rType = ""
        // Values outside 1 to 5 leave rType empty, which drops the period word from the heading.
        when(item.FrequencyValue){
            1 -> { // 日
                rType = "日"
            }
            2 -> { //周
                rType = "周"
            }
            3 -> { //月
                rType = "月"
            }
            4 -> { //季
                rType = "季度"
            }
            5 -> { // 年
                rType = "年度"
            }
        }

        // The %d specifiers need YearNum and YearTimes to be integral values; rType is placed into
        // the format string before formatting runs.
        helper.getView<TextView>(R.id.self_check_for_g_number).text = Html.fromHtml(String.format("%d年第 <font color=\"#1377E3\">%d</font> 次${rType}报告", item.YearNum, item.YearTimes))

        //报告日期，开始日期format：yyyy年MM月dd日，结束日期format：MM月dd日
        val startDate = DateUtils.dealDate2String(DateUtils.dealString2Date(item.StartDate, null), "yyyy年MM月dd日")
        val endDate = DateUtils.dealDate2String(DateUtils.dealString2Date(item.EndDate, null), "MM月dd日")

        //末尾一行数据 监察日期-取监察开始时间-监察结束时间 //监察日期-取监察开始时间。
        if (item.IsDayCheck){
            helper.getView<TextView>(R.id.self_check_for_g_date).text = startDate
        } else {
            helper.getView<TextView>(R.id.self_check_for_g_date).text = "$startDate-$endDate"
        }

    }
}
