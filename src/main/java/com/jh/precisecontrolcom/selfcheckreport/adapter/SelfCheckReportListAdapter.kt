/*
 * Binds each self-check report record into one list row: a heading built from the year, the count
 * within that year and a frequency word, then a date or date range, then a colored status label.
 * The adapter library calls convert once per visible row with that row's holder and record.
 * convert writes only into the row's views, except that it remembers the holder bound at position
 * 0 in viewHolder0 for outside readers.
 */
package com.jh.precisecontrolcom.selfcheckreport.adapter

import android.graphics.Color
import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.common.utils.DateUtils
import com.jh.commonlib.precisecontrolcom.R
import com.jh.precisecontrolcom.selfcheckreport.bean.SelfCheckReportListResponseBean.ContentDTO.InspectReportRecordBean

class SelfCheckReportListAdapter(data: List<InspectReportRecordBean>) : BaseQuickAdapter<InspectReportRecordBean, BaseViewHolder>(
    R.layout.item_self_check_report_list, data) {
    /**
     * Null until a row at position 0 is bound, then replaced by that holder each time position 0
     * binds again.
     */
    var viewHolder0: BaseViewHolder? = null
    var itemHeight1 = 395
    var itemHeight2 = 467
    var itemHeight3 = 539

    override fun convert(helper: BaseViewHolder, item: InspectReportRecordBean) {
        if (helper.position == 0)
        {//记录第一项的holder
            viewHolder0 = helper
        }

        var rType = ""
        // Any FrequencyValue outside 1 to 5 leaves rType empty, so the heading ends in "次报告" with
        // no period word.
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

        // The font tag colors only YearTimes; for example FrequencyValue 2 and YearTimes 3 give
        // "…年第 3 次周报告" with the 3 in blue.
        helper.getView<TextView>(R.id.tv_self_report_number).text = Html.fromHtml("${item.YearNum}年第 <font color=\"#1377E3\">${item.YearTimes}</font> 次${rType}报告")
        //报告日期，format：MM月dd日
        val startDate = DateUtils.dealDate2String(DateUtils.dealString2Date(item.StartDate, null), "MM月dd日")
        val endDate = DateUtils.dealDate2String(DateUtils.dealString2Date(item.EndDate, null), "MM月dd日")

        //末尾一行数据 监察日期-取监察开始时间-监察结束时间 //监察日期-取监察开始时间。
        if (item.IsDayCheck){
            helper.getView<TextView>(R.id.tv_self_report_date).text = startDate
        } else {
            helper.getView<TextView>(R.id.tv_self_report_date).text = "$startDate-$endDate"
        }
        // 报告状态：未生成；已生成；IsSign为1时已签字
        if (item.IsCreated){
            when(item.IsSign){
                1 -> {
                    helper.getView<TextView>(R.id.tv_self_report_state).text = "已签字"
                    helper.getView<TextView>(R.id.tv_self_report_state).setTextColor(Color.parseColor("#1377E3"))
                }
                // IsSign 2 and every value other than 1 show the same green "已生成" label.
                2 -> {
                    helper.getView<TextView>(R.id.tv_self_report_state).text = "已生成"
                    helper.getView<TextView>(R.id.tv_self_report_state).setTextColor(Color.parseColor("#04A174"))
                }
                else -> {
                    helper.getView<TextView>(R.id.tv_self_report_state).text = "已生成"
                    helper.getView<TextView>(R.id.tv_self_report_state).setTextColor(Color.parseColor("#04A174"))
                }
            }
        }else{
            helper.getView<TextView>(R.id.tv_self_report_state).text = "未生成"
            helper.getView<TextView>(R.id.tv_self_report_state).setTextColor(Color.parseColor("#FA5555"))
        }
    }
}
