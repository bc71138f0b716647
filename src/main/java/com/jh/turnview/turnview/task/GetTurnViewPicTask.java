/*
 * Fetches the carousel picture list from the LBP service as a background task and hands the parsed
 * result to a callback. doTask requires a user id in the request, posts the request DTO as JSON to
 * GetLBList and parses the reply into resultDto. When GetParameterManager.isResetVigorous() is
 * true and the list is empty, checkDto adds one placeholder entry whose image is the store logo
 * fetched from a second service, or a bundled default drawable. success and fail then forward
 * resultDto to the callback.
 */
package com.jh.turnview.turnview.task;

import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.getparameter.GetParameterManager;
import com.jh.net.JHHttpClient;
import com.jh.turnview.turnview.dto.RequestTurnViewDto;
import com.jh.turnview.turnview.dto.ResultTurnViewDto;
import com.jh.turnview.turnview.model.StoreDataModel;
import com.jh.turnviewinterface.domain.TurnViewsDTO;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.pelmedor.commonlib.turnviewcomponent.R;

/**
 * GetTurnViewPicTask.java
 * <p/>
 * 获取轮播图片任务
 */
public class GetTurnViewPicTask extends JHBaseTask {

    private RequestTurnViewDto dto;
    private ICallBack<ResultTurnViewDto> callBack;
    private ResultTurnViewDto resultDto;
    private String result;

    public GetTurnViewPicTask(RequestTurnViewDto dto, ICallBack<ResultTurnViewDto> callBack) {
        this.dto = dto;
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        try {
            JHHttpClient client = ContextDTO.getWebClient();
            // An empty user id aborts the task before any network call is made.
            if (TextUtils.isEmpty(dto.getArg().getUserId())) {
                throw new JHException("Network_requests_userId_is_empty");
            }
            result = client.request(AddressConfig.getInstance().getAddress("LBPAddress")
                    + "Pelmedor.AMP.LBP.SV.QuerySV.svc/GetLBList", GsonUtil.format(dto));
            LogUtil.println("JHHttpClient_turn_result:" + result);
            resultDto = GsonUtil.parseMessage(result, ResultTurnViewDto.class);
            if(GetParameterManager.isResetVigorous()){
                checkDto(resultDto, client);
            }
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException();
        }

    }

    private void checkDto(ResultTurnViewDto resultDto, JHHttpClient client) {
        if (resultDto != null) {
            // Assumes getNewsDTOs returns a non-null, modifiable list, since the placeholder is
            // appended to it directly.
            if (resultDto.getNewsDTOs().size()<=0) {
                TurnViewsDTO dto = new TurnViewsDTO();
                resultDto.getNewsDTOs().add(dto);
                dto.setTitle("学校展示图片");
                String storeId = GetParameterManager.getParameter().getStoreId();
                if (storeId != null) {
                    // The body is a hand-built JSON object {"storeId":"..."}; result is
                    // overwritten with this logo reply.
                    result = client.request(
                            AddressConfig.getInstance().getAddress("TVDeviceAddress") + "StoreDetail/GetStoreLogoById",
                            "{\n" +
                                    "    \"storeId\":\"" + storeId + "\"\n" +
                                    "}");
                    StoreDataModel storeLogo = GsonUtil.parseMessage(result, StoreDataModel.class);
                    if (storeLogo != null) {
                        dto.setImageUrl(storeLogo.getContent());
                        return;
                    }
                }
                // Reached when storeId is null or the logo reply parses to null; the prefix plus
                // the int id forms a resource URI for the bundled default drawable.
                dto.setImageUrl("res://drawable/" + R.drawable.icon_store_defaut);
            }
        }
    }

    @Override
    public void success() {
        super.success();
        // A null resultDto means success is not forwarded to the callback.
        if(callBack!=null&&resultDto!=null){
            callBack.success(resultDto);
        }
    }

    @Override
    public void fail(String message) {
        super.fail(message);
        // fail hands over resultDto rather than the message, so the callback may receive null or a
        // result parsed before the failure.
        if (callBack != null) {
            callBack.fail(resultDto);
        }
    }
}
