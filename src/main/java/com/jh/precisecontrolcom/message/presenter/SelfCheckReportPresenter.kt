/*
 * Loads stored self-check report messages through the shared database operator. It then tells the
 * view that there is no data, or hands it the entries to show.
 */
package com.jh.precisecontrolcom.message.presenter

import android.content.Context
import android.os.Handler
import com.jh.common.app.application.AddressConfig
import com.jh.precisecontrolcom.message.database.SelfCHeckReportOperate
import com.jh.precisecontrolcom.message.interfaces.ISelfCheckReportView
import com.jh.precisecontrolcom.message.message.SelfCheckReportDTO

class SelfCheckReportPresenter (mContext: Context, mNotityView: ISelfCheckReportView){

    private val mContext:Context = mContext
    private val mNotityView : ISelfCheckReportView = mNotityView
    private var list : List<SelfCheckReportDTO>? = null
    private val ExamURL:String
    private val mPreciseMesOperate: SelfCHeckReportOperate = SelfCHeckReportOperate.getInstance(mContext)

    init {
        Handler().sendEmptyMessage(1)
        val configAddress = AddressConfig.getInstance()
        // Built once at construction by appending a fixed page path, ending in "?", to the address
        // configured under WidelyOrganizationWebAddress.
        ExamURL = configAddress.getAddress("WidelyOrganizationWebAddress") + "ui/changeSetting/changeSetting.html?"
    }

    fun getDataBaseData() {
        list = mPreciseMesOperate.getMsgAllDTO()
        // A null result and an empty result both count as no data. Only a non-empty list reaches
        // refreshData.
        if (list == null || list!!.isEmpty()) {
            mNotityView.setNetState(true, false)
        } else {
            mNotityView.setNetState(false, false)
            mNotityView.refreshData(list)
        }
    }
    fun goToExamp( context: Context?, subType: String?, linkUrl: String?) {

    }
}
