/*
 * Posts a report request and turns the reply into LiveData for the screen. A non-empty reward list
 * goes to reportBean, a reply with no rewards posts false to hasReportReward, and errors go to the
 * inherited mMessage.
 */
package com.jh.gHotlineReport.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jh.common.app.application.AddressConfig
import com.jh.current.lifecycle.BaseViewModel
import com.jh.gHotlineReport.data.ReportReq
import com.jh.gHotlineReport.data.ReportRes
import com.jh.gHotlineReport.data.Reward
import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.callbacks.ICallBack

class GHReportModel(application: Application) : BaseViewModel(application) {
    /**
     * Built once per instance from the configured PatrolCheckAddress base plus the report path.
     */
    private var report: String =AddressConfig.getInstance().getAddress("PatrolCheckAddress")+ "api/Report/V2/Report"

    val reportBean: MutableLiveData<List<Reward>> by lazy { MutableLiveData<List<Reward>>() }
    /**
     * This class only ever posts false here; a reply that carries rewards is signalled through
     * reportBean instead.
     */
    val hasReportReward: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun report(req: ReportReq) {
        // A failed request or an answer that is not a success posts its message for the screen.
        HttpRequestUtils.postHttpData(req, report, object : ICallBack<ReportRes> {

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                mMessage.postValue(errMsg)
            }

            override fun success(obj: ReportRes) {
                if (!obj.IsSuccess) {
                    mMessage.postValue(obj.Message)
                } else if (obj.content != null && obj.content.size > 0) {
                    reportBean.postValue(obj.content)
                } else
                    hasReportReward.postValue(false)
            }
        },ReportRes::class.java)
    }
}
