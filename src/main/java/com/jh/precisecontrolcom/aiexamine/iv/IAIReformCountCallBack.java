/*
 * Receives the per-state reform counts on success, or an error message on failure.
 */
package com.jh.precisecontrolcom.aiexamine.iv;

import com.jh.precisecontrolcom.ResAIReformCount;

import java.util.List;

public interface IAIReformCountCallBack {
    void getAIReformCountSuccess(List<ResAIReformCount.ContentBean> list);
    void getAIReformCountError(String msg);
}
