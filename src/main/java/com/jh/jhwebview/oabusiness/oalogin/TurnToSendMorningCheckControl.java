/*
 * Handles a web page's report that the morning check was sent. After the empty-request, network
 * and login checks, it parses the payload into MorningCheckResult and then posts a
 * MorningCheckEvent followed by a CloseEvent on the EventControler bus. Both events are created
 * without arguments, so listeners receive none of the parsed fields and learn only that the check
 * happened.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.userlogin.event.CloseEvent;
import com.jh.net.NetworkUtils;
import com.jh.util.GsonUtil;
import com.jh.webviewinterface.event.MorningCheckEvent;

public class TurnToSendMorningCheckControl implements IBusinessDeal {

    @Override
    public void onStart(final Activity context, String strJson, String lastPageId) {
        if(TextUtils.isEmpty(strJson)){
            return;
        }
        //网络是否可用
        if(!NetworkUtils.isNetworkAvaliable(context)){
            BaseToastV.getInstance(context).showToastShort("无网络连接,请检查网络!");
            return;
        }
        //登录状态判断
        if(!ILoginService.getIntance().isUserLogin()){
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        try {
            // If parsing throws, or the outer parse yields null so that getBusinessJson throws,
            // neither event is posted and the exception is only printed.
            WVBusinessDTO wvBusinessDto = GsonUtil.parseMessage(strJson, WVBusinessDTO.class);
            String businessJson = wvBusinessDto.getBusinessJson();
            MorningCheckResult result = GsonUtil.parseMessage(businessJson, MorningCheckResult.class);

            // The check notice is posted first and the close request second.
            EventControler.getDefault().post(new MorningCheckEvent());
            EventControler.getDefault().post(new CloseEvent());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onBack() {

    }

    /**
     * Holds the mcn, the health code status and URL, and the answer status parsed from
     * businessJson.
     */
    class MorningCheckResult{
        private String mcn;
        private boolean HealthCodeStatus;
        private String HealthCodeUrl;
        private boolean AnswerStatus;

        public String getMcn() {
            return mcn;
        }

        public void setMcn(String mcn) {
            this.mcn = mcn;
        }

        public boolean isHealthCodeStatus() {
            return HealthCodeStatus;
        }

        public void setHealthCodeStatus(boolean healthCodeStatus) {
            HealthCodeStatus = healthCodeStatus;
        }

        public String getHealthCodeUrl() {
            return HealthCodeUrl;
        }

        public void setHealthCodeUrl(String healthCodeUrl) {
            HealthCodeUrl = healthCodeUrl;
        }

        public boolean isAnswerStatus() {
            return AnswerStatus;
        }

        public void setAnswerStatus(boolean answerStatus) {
            AnswerStatus = answerStatus;
        }
    }

    /**
     * Holds a success flag and a message.
     */
    class UpdateResultDto{
        private boolean IsSuccess;
        private String Message;

        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setSuccess(boolean success) {
            IsSuccess = success;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }
}
