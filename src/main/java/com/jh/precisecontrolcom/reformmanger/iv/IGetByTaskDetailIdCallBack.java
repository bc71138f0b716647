/*
 * Callback pair for a lookup by task detail ID: success receives only the response's content bean,
 * not the whole response, and failure receives an error string.
 */
package com.jh.precisecontrolcom.reformmanger.iv;

import com.jh.precisecontrolcom.reformmanger.net.response.ResGetByTaskDetailId;

public interface IGetByTaskDetailIdCallBack {

    void getByTaskDetailIdSuccess(ResGetByTaskDetailId.ContentBean contentBean);

    void getByTaskDetailIdError(String s);

}
