/*
 * Holds the risk-point screen's cascading filter state (a level-1 group choice, a level-2 store
 * choice and a level-3 point choice) in one shared instance, and turns that state into POST
 * requests for the summary figures, the list page and each selector's options. The setItem*Choose
 * methods change the state and post a RiskPointRefreshMessage through EventControler, so the view
 * can call the getters again. Every request goes through HttpRequestUtils.postHttpData with a
 * callback that reaches the view only through a WeakReference, so a closed page drops the result.
 * The level-1 group list is cached only from a getRiskPointChooseItem1 call with onlyGetData true,
 * and later requests fall back on that cache when no level-1 item is chosen.
 */
package com.jh.amapcomponent.risk_point.presenter

import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem1Request
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem1Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem1Response1Content
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2Request
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2ResponseContent
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem3Request
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem3Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem3ResponseContent
import com.jh.amapcomponent.risk_point.bean.RiskPointListDataRequest
import com.jh.amapcomponent.risk_point.bean.RiskPointListDataResponse
import com.jh.amapcomponent.risk_point.bean.RiskPointStatisticalDataRequest
import com.jh.amapcomponent.risk_point.bean.RiskPointStatisticalDataResponse
import com.jh.amapcomponent.risk_point.message.ChooseDialogDismissMessage
import com.jh.amapcomponent.risk_point.message.RiskPointRefreshMessage
import com.jh.amapcomponent.risk_point.utils.RiskPointHttpUrls
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface
import com.jh.common.bean.ContextDTO
import com.jh.component.getImpl.ImplerControl
import com.jh.eventControler.EventControler
import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.system.application.AppSystem

import java.lang.ref.WeakReference

//功能描述：风险点presenter实现类
class RiskPointPresenterImpl private constructor() : IRiskPointPresenter {
    //1级下拉框选中数据
    var mItem1ChooseData: RiskPointChooseItem1Response1Content? = null
    //2级下拉框选中数据
    var mItem2ChooseData: RiskPointChooseItem2ResponseContent? = null
    //3级下拉框选中数据
    var mItem3ChooseData: RiskPointChooseItem3ResponseContent? = null
    //1级列表数据缓存
    private var mCachedComityList: List<RiskPointChooseItem1Response1Content> = emptyList()
    /**
     * Single shared instance, so the chosen items and the cached group list are seen by every
     * caller until onDestroy clears them.
     */
    companion object {
        //单例
        private var instance: RiskPointPresenterImpl? = null
            // The getter creates the instance on first read and again after onDestroy has set it
            // to null, so it never returns null.
            @JvmName("instanceOrNew") get() {
                if (field == null) {
                    field = RiskPointPresenterImpl()
                }
                return field
            }
        // The !! cannot throw here, because reading instance runs the creating getter above.
        fun getInstance(): RiskPointPresenterImpl {
            return instance!!
        }

        /**
         * 功能描述：页面销毁
         */
        fun onDestroy() {
            // Drops the instance with all its choices and its cache. The next getInstance builds a
            // fresh one with no selections and an empty group list.
            instance = null
        }
    }

    /**
     *功能描述：获取顶部汇总数据
     */
    override fun getStatisticalData(view: WeakReference<IRiskPointView>) {
        // Group codes to send: the chosen level-1 code if there is one, otherwise every cached
        // code. For example, with nothing chosen and a cache of A, B and C, codes is [A, B, C].
        // With nothing chosen and nothing cached, it stays empty.
        val codes: MutableList<String> = mutableListOf()
        val code = mItem1ChooseData?.code
        if (code != null) {
            codes.add(code)
        }
        if (codes.isEmpty()) {
            mCachedComityList.forEach { riskPointChooseItem1Response1Content ->
                codes.add(riskPointChooseItem1Response1Content.code)
            }
        }
        // An unchosen store is sent as an empty string rather than null, and an unchosen point
        // leaves pointIds empty.
        val storeName: String = mItem2ChooseData?.storeName ?: ""
        val pointIds: MutableList<String> = mutableListOf()
        mItem3ChooseData?.let { item3 ->
            pointIds.add(item3.pointId)
        }
        //jobIds
        val tempImpl: IAutoConfigTempInterface =
            ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null) as IAutoConfigTempInterface
        val jobIds: MutableList<String> = mutableListOf()
        // Only when userIdentity equals "3" is the current roles value sent as the single job id.
        // For any other identity, jobIds goes out empty.
        if ("3" == tempImpl.userIdentity) {
            jobIds.add(tempImpl.currentRoles)
        }
        val statisticalDataRequest = RiskPointStatisticalDataRequest(
            AppSystem.getInstance().appId,
            ContextDTO.getCurrentUserId(),
            codes,
            storeName,
            pointIds,
            jobIds
        )
        // The outcome reaches the view only if it is still alive, because view.get() returns null
        // once the page has been collected.
        HttpRequestUtils.postHttpData(
            statisticalDataRequest,
            RiskPointHttpUrls.getStatisticalDataUrl(),
            object : ICallBack<RiskPointStatisticalDataResponse> {
                override fun success(obj: RiskPointStatisticalDataResponse) {
                    view.get()?.onGetStatisticalSuccess(obj)
                }
                // Failure goes to onGetStatisticalFail with the message, and isNoNetWork is
                // ignored. The selector and list requests below report their failures through this
                // same method.
                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    view.get()?.onGetStatisticalFail(errMsg)
                }
            },
            RiskPointStatisticalDataResponse::class.java
        )
    }

    /**
     * 功能描述：获取风险点第1级选择器数据
     * 参数：onlyGetData 是否仅仅只获取项目组信息用于缓存
     */
    override fun getRiskPointChooseItem1(view: WeakReference<IRiskPointView>, onlyGetData: Boolean) {
        val tempImpl: IAutoConfigTempInterface =
            ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null) as IAutoConfigTempInterface
        // The default request sends an empty role. The constant "1120" is sent in both this
        // request and the role variant below.
        var request = RiskPointChooseItem1Request(
            AppSystem.getInstance().appId,
            ContextDTO.getCurrentUserId(),
            "",
            "1120" //默认
        )
        // For userIdentity "3", the request is rebuilt with currentRoles in place of the empty
        // role.
        if ("3" == tempImpl.userIdentity) {
            val role = tempImpl.currentRoles
            request = RiskPointChooseItem1Request(
                AppSystem.getInstance().appId,
                ContextDTO.getCurrentUserId(),
                role,
                "1120" //默认
            )
        }
        HttpRequestUtils.postHttpData(request, RiskPointHttpUrls.getChooseItem1Url(),
            object : ICallBack<RiskPointChooseItem1Response>{
                override fun success(obj: RiskPointChooseItem1Response) {
                    val riskPointView = view.get()
                    if (riskPointView != null) {
                        // The cache is replaced only when onlyGetData is true and the view still
                        // exists. A plain selector fetch leaves the earlier cache untouched, even
                        // though the view still gets the response.
                        if(true == onlyGetData){
                            mCachedComityList = obj.content
                        }
                        riskPointView.onGetChooseItem1Success(obj, onlyGetData)
                    }
                }
                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    view.get()?.onGetStatisticalFail(errMsg)
                }
            }, RiskPointChooseItem1Response::class.java)
    }

    /**
     * 功能描述：获取风险点第2级选择器数据
     */
    override fun getRiskPointBChooseItem2(storeName:String, view: WeakReference<IRiskPointView>) {
        // Same group-code fallback as the summary request, but the store name comes from the
        // caller's argument rather than from the chosen level-2 item.
        val codes: MutableList<String> = mutableListOf()
        val code = mItem1ChooseData?.code
        if(code != null){
            codes.add(code)
        }
        if (codes.isEmpty()) {
            mCachedComityList.forEach { riskPointChooseItem1Response1Content ->
                codes.add(riskPointChooseItem1Response1Content.code)
            }
        }
        val tempImpl: IAutoConfigTempInterface =
            ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null) as IAutoConfigTempInterface
        val jobIds: MutableList<String> = mutableListOf()
        if ("3" == tempImpl.userIdentity) {
            jobIds.add(tempImpl.currentRoles)
        }
        // Asks for page "1" with Int.MAX_VALUE ("2147483647") as the page size, so the store
        // options come back in one request rather than in pages.
        val request = RiskPointChooseItem2Request(storeName, "1", Int.MAX_VALUE.toString(), AppSystem.getInstance().appId,
            ContextDTO.getCurrentUserId(), codes, jobIds)
        HttpRequestUtils.postHttpData(request, RiskPointHttpUrls.getChooseItem2Url(),
            object : ICallBack<RiskPointChooseItem2Response>{
                override fun success(obj: RiskPointChooseItem2Response) {
                    view.get()?.onGetChooseItem2Success(obj)
                }
                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    view.get()?.onGetStatisticalFail(errMsg)
                }
            }, RiskPointChooseItem2Response::class.java)
    }

    /**
     * 功能描述：获取风险点第3级选择器数据
     */
    override fun getRiskPointChooseItem3(view: WeakReference<IRiskPointView>) {
        // The point selector is filtered by group codes and job ids only. It does not depend on
        // the chosen store.
        val codes: MutableList<String> = mutableListOf()
        val code = mItem1ChooseData?.code
        if(code != null){
            codes.add(code)
        }
        if (codes.isEmpty()) {
            mCachedComityList.forEach { riskPointChooseItem1Response1Content ->
                codes.add(riskPointChooseItem1Response1Content.code)
            }
        }
        val tempImpl: IAutoConfigTempInterface =
            ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null) as IAutoConfigTempInterface
        val jobIds: MutableList<String> = mutableListOf()
        if ("3" == tempImpl.userIdentity) {
            jobIds.add(tempImpl.currentRoles)
        }
        val request = RiskPointChooseItem3Request(AppSystem.getInstance().appId, ContextDTO.getCurrentUserId(), codes, jobIds)
        HttpRequestUtils.postHttpData(request, RiskPointHttpUrls.getChooseItem3Url(),
            object : ICallBack<RiskPointChooseItem3Response>{
                override fun success(obj: RiskPointChooseItem3Response) {
                    view.get()?.onGetChooseItem3Success(obj)
                }
                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    view.get()?.onGetStatisticalFail(errMsg)
                }
            }, RiskPointChooseItem3Response::class.java)
    }

    /**
     * 功能描述：获取风险点列表数据
     */
    override fun getRiskPointListData(
        state: String, pageIndex: String, pageSize: String,
        view: WeakReference<IRiskPointView>
    ) {
        // Builds the same filters as getStatisticalData: group codes with the cache fallback, the
        // store name, point ids and job ids.
        val codes: MutableList<String> = mutableListOf()
        val code = mItem1ChooseData?.code
        if(code != null){
            codes.add(code)
        }
        if (codes.isEmpty()) {
            mCachedComityList.forEach { riskPointChooseItem1Response1Content ->
                codes.add(riskPointChooseItem1Response1Content.code)
            }
        }
        val storeName: String = mItem2ChooseData?.storeName ?: ""
        val pointIds: MutableList<String> = mutableListOf()
        mItem3ChooseData?.let { item3 ->
            pointIds.add(item3.pointId)
        }
        //jobIds
        val tempImpl: IAutoConfigTempInterface =
            ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null) as IAutoConfigTempInterface
        val jobIds: MutableList<String> = mutableListOf()
        if ("3" == tempImpl.userIdentity) {
            jobIds.add(tempImpl.currentRoles)
        }
        // The state, pageIndex and pageSize values are passed through as given, with no checks.
        // Paging is left entirely to the caller.
        val listDataRequest =
            RiskPointListDataRequest(
                AppSystem.getInstance().appId,
                ContextDTO.getCurrentUserId(),
                codes,
                storeName,
                pointIds,
                jobIds,
                state,
                pageIndex,
                pageSize)
        HttpRequestUtils.postHttpData(
            listDataRequest,
            RiskPointHttpUrls.getRiskPointListDataUrl(),
            object : ICallBack<RiskPointListDataResponse> {
                override fun success(obj: RiskPointListDataResponse) {
                    view.get()?.onGetListDataSuccess(obj)
                }
                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    view.get()?.onGetStatisticalFail(errMsg)
                }
            },
            RiskPointListDataResponse::class.java
        )
    }

    /**
     * 功能描述：只选择信息，不实际操作
     * 参数：gridCode：1级选项编码
     */
    fun setItem1ChooseOnlyData(gridCode: String){
        // Every cached entry whose code equals gridCode is chosen in turn, and a dismiss message
        // is posted for each. With duplicate codes the last match wins. With no match, nothing
        // changes and nothing is posted.
        mCachedComityList.forEach { riskPointChooseItem1Response1Content ->
            if(riskPointChooseItem1Response1Content.code == gridCode){
                // Unlike setItem1Choose, this keeps the current level-2 and level-3 choices, and
                // it posts no refresh message.
                mItem1ChooseData = riskPointChooseItem1Response1Content
                EventControler.getDefault().post(ChooseDialogDismissMessage(1))
            }
        }
    }

    /**
     * 功能描述：设置选中的区域数据
     */
    fun setItem1Choose(item1ChooseData: RiskPointChooseItem1Response1Content) {
        // A deselected item clears the level-1 choice, which makes later requests fall back to all
        // cached group codes.
        if(true == item1ChooseData.isSelect){//被选中
            mItem1ChooseData = item1ChooseData
        }else{
            mItem1ChooseData = null
        }
        // Changing the group clears the store and point choices, since they were chosen under the
        // old group.
        mItem2ChooseData = null
        mItem3ChooseData = null
        // The refresh message carries 1 to mark a level-1 change. The level-2 and level-3 setters
        // post it without an argument.
        val message = RiskPointRefreshMessage(1)
        EventControler.getDefault().post(message)
    }

    /**
     * 功能描述：设置选中的门店数据
     */
    fun setItem2Choose(item2ChooseData: RiskPointChooseItem2ResponseContent){
        // Only the store choice changes. The level-1 and level-3 choices are kept as they were.
        if(true == item2ChooseData.isSelect){//被选中
            mItem2ChooseData = item2ChooseData
        }else{
            mItem2ChooseData = null
        }
        val message = RiskPointRefreshMessage()
        EventControler.getDefault().post(message)
    }

    /**
     * 功能描述：设置选中的风险点数据
     */
    fun setItem3Choose(item3ChooseData: RiskPointChooseItem3ResponseContent) {
        // Only the point choice changes. A deselected item empties pointIds in the next summary
        // and list requests.
        if(true == item3ChooseData.isSelect){//被选中
            mItem3ChooseData = item3ChooseData
        }else{
            mItem3ChooseData = null
        }
        val message = RiskPointRefreshMessage()
        EventControler.getDefault().post(message)
    }

}
