/*
 * Callback pair for the cooperation notice list; on failure it also says whether a network
 * connection failure caused it.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetCooperateListRes;

/**
 * 协同通知
 */
public interface INotifyCooperateCallback {
    //成功
    void getCooperateListSuccess(GetCooperateListRes res);

    void getCooperateListFail(String status,boolean isNetConnectFail);
}
