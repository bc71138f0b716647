/*
 * Sends patrol start, progress and end records to the server and hands each reply to an
 * IRiskPatrolView. Every method fills a request bean with the org id, app id and current user id
 * plus its own arguments. It posts the bean with HttpRequestUtils.postHttpData to its own HttpUrls
 * endpoint and maps the callback to the matching view success or failure call. Replies are dropped
 * once the view is no longer referenced.
 */
package com.jh.amapcomponent.risk_point.presenter

import com.jh.amapcomponent.risk_point.bean.RiskPatrolLocationRequest
import com.jh.amapcomponent.risk_point.bean.RiskPatrolLocationResponse
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOffRequest
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOffResponse
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOnRequest
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOnResponse
import com.jh.amapcomponent.supermap.api.HttpUrls
import com.jh.common.bean.ContextDTO
import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.jhtool.utils.AppCommonParamUtils
import com.jh.system.application.AppSystem

import java.lang.ref.WeakReference

/**
 * The view is held weakly, so pending requests do not stop it from being garbage collected;
 * replies that arrive after that do nothing.
 */
class RiskPatrolPresenterImpl(val markId: String, val view: WeakReference<IRiskPatrolView>) :IRiskPatrolPresenter {

    override fun recordOn(
        markId: String,
        latitude: Double,
        longitude: Double
    ) {
        // A start request carries markId, a fixed businessId and the starting coordinates, but no
        // record id.
        val request = RiskPatrolOnRequest()
        request.orgId = AppCommonParamUtils.getOrgId()
        request.appId = AppSystem.getInstance().appId
        request.userId = ContextDTO.getCurrentUserId()
        request.markId = markId
        request.businessId = 1121
        request.longitude = longitude
        request.latitude = latitude
        // The class passed last matches the callback's type, so the reply is parsed into
        // RiskPatrolOnResponse.
        HttpRequestUtils.postHttpData(request, HttpUrls.On(), object : ICallBack<RiskPatrolOnResponse> {
            override fun success(obj: RiskPatrolOnResponse) {
                view.get()?.onRecordOnSuccess(obj)
            }

            // isNoNetWork is not passed on, so a lost connection reaches the view as plain error
            // text, like any other failure.
            override fun fail(errMsg: String, isNoNetWork: Boolean) {
                view.get()?.onRecordOnFail(errMsg)
            }
        }, RiskPatrolOnResponse::class.java)

    }

    override fun recordLocation(
        markId: String,
        latitude: Double,
        longitude: Double,
        timeString: String,
        recordId: String,
        distance: Double,
        stepNumber: Int
    ) {
        val request = RiskPatrolLocationRequest()
        request.orgId = AppCommonParamUtils.getOrgId()
        request.appId = AppSystem.getInstance().appId
        request.userId = ContextDTO.getCurrentUserId()
        // Progress is tied to a patrol by recordId rather than by mark.
        request.recordId = recordId
        request.useTime = timeString
        // Distance, step count and the time string, sent as useTime, go through unchanged, with no
        // conversion or range check here.
        request.distance = distance
        request.stepNumber = stepNumber
        request.latitude = latitude
        request.longitude = longitude
        HttpRequestUtils.postHttpData(request, HttpUrls.Location(), object : ICallBack<RiskPatrolLocationResponse> {
            override fun success(obj: RiskPatrolLocationResponse) {
                view.get()?.onRecordLocationSuccess(obj)
            }

            override fun fail(errMsg: String, isNoNetWork: Boolean) {
                view.get()?.onRecordLocationFail(errMsg)
            }
        }, RiskPatrolLocationResponse::class.java)
    }

    override fun recordOff(
        markId: String,
        recordId: String,
        distance: Double,
        stepNumber: Int,
        timeString: String,
        latitude: Double,
        longitude: Double
    ) {

        // Fills the same fields as recordLocation; only the endpoint, HttpUrls.Off, and the
        // response class differ.
        val request = RiskPatrolOffRequest()
        request.orgId = AppCommonParamUtils.getOrgId()
        request.appId = AppSystem.getInstance().appId
        request.userId = ContextDTO.getCurrentUserId()
        request.recordId = recordId
        request.useTime = timeString
        request.distance = distance
        request.stepNumber = stepNumber
        request.latitude = latitude
        request.longitude = longitude
        HttpRequestUtils.postHttpData(request, HttpUrls.Off(), object : ICallBack<RiskPatrolOffResponse> {
            override fun success(obj: RiskPatrolOffResponse) {
                view.get()?.onRecordOffSuccess(obj)
            }

            override fun fail(errMsg: String, isNoNetWork: Boolean) {
                view.get()?.onRecordOffFail(errMsg)
            }
        }, RiskPatrolOffResponse::class.java)

    }

}
