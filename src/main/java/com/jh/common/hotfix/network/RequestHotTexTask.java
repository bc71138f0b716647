/*
 * Posts a HotFixRequest as JSON to a configured base address plus a fixed service path, and parses
 * the reply into a HotFixResponse. success() then hands that response to the callback. Any
 * exception inside doTask becomes a message-less JHException, which fail() forwards.
 */
package com.jh.common.hotfix.network;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.app.util.IResultCallBack;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.util.GsonUtil;

public class RequestHotTexTask extends JHBaseTask {
    private HotFixRequest dto;

    private HotFixResponse resultDto;

    private String result;
    private IResultCallBack<HotFixResponse> callBack;


    public RequestHotTexTask(HotFixRequest hotFixRequest,
                             IResultCallBack<HotFixResponse> callBack) {
        super();
        this.dto = hotFixRequest;
        this.callBack = callBack;
    }


    @Override
    public void doTask() throws JHException {
        try {
            // The base address is looked up by key on each run, so a change to AddressConfig takes
            // effect on the next task.
            result = ContextDTO.getWebClient().request(
                    AddressConfig.getInstance().getAddress(
                            "Location_Immedlate_Config_Address")
                            + "Pelmedor.AMP.BAC.SV.AppDataServiceSV.svc/GetAppRepairFile",
                    GsonUtil.format(dto));
            // The parse may return null. In that case success() skips the callback altogether, and
            // neither success nor fail is reported.
            resultDto = GsonUtil.parseMessage(
                    result, HotFixResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The original exception is only printed, so fail() receives whatever message the base
            // task derives from this empty exception.
            throw new JHException();
        }
    }

    @Override
    public void success() {
        super.success();
        if (callBack != null && resultDto!=null) {
            callBack.success(resultDto);
        }
    }

    @Override
    public void fail(String exceptionMessage) {
        // The base class handles the failure before the callback is told.
        super.fail(exceptionMessage);
        if (callBack != null) {
            callBack.fail(exceptionMessage);
        }
    }
}
