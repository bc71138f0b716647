/*
 * Response wrapper whose Content list holds the returned frequency entries.
 */
package com.jh.precisecontrolcom.common.model.res

data class GetSelfCheckAppConfigResponse(
    val Code:Any,
    val Content:List<Content>,
    val Data:Any,
    val Detail:Any,
    val IsSuccess:Boolean,
    val Message:String
)
