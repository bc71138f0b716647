/*
 * Handles a web-page request by checking for a non-empty payload and network access. It then
 * either posts CloseEvent and BleH5DoneNextSepEvent for a logged-in user, or opens LoginActivity.
 * The payload is only tested for emptiness and is never parsed. The two inner classes are plain
 * holders: one for a result flag and message, one for a set of check fields.
 */
package com.jh.jhwebview.controller.bluetoothcontrol;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.event.BleH5DoneNextSepEvent;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.userlogin.event.CloseEvent;
import com.jh.net.NetworkUtils;

public class BleCarMangerController implements IBusinessDeal {
    @Override
    public void onStart(Activity activity, String strJson, String businessID) {
        // An empty or null payload ends the call silently, with no toast, event or navigation.
        if (TextUtils.isEmpty(strJson)) {
            return;
        }

        // Without a network connection the user gets a short toast, and nothing is posted or
        // launched.
        boolean networkAvaliable = NetworkUtils.isNetworkAvaliable(activity);
        if (!networkAvaliable) {
            BaseToastV.getInstance(activity).showToastShort("无网络连接,请检查网络!");
            return;
        }

        // Login state picks the branch; a user who is not logged in is sent to LoginActivity and
        // no events are posted.
        if (ILoginService.getIntance().isUserLogin()) {
            try {
                // CloseEvent is posted before BleH5DoneNextSepEvent; an exception from posting is
                // printed and swallowed, so the second event is skipped if the first post throws.
                EventControler.getDefault().post(new CloseEvent());
                EventControler.getDefault().post(new BleH5DoneNextSepEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }

    /**
     * Holds a success flag and a message, reached through isSuccess/getMessage style accessors
     * despite the capitalised field names.
     */
    class UpdateResultDto {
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

    /**
     * Holds an mcn string, a health code status flag with its URL, and an answer status flag, each
     * behind a plain getter and setter.
     */
    class MorningCheckResult {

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

        public void setHealthCodeStatus(boolean HealthCodeStatus) {
            this.HealthCodeStatus = HealthCodeStatus;
        }

        public String getHealthCodeUrl() {
            return HealthCodeUrl;
        }

        public void setHealthCodeUrl(String HealthCodeUrl) {
            this.HealthCodeUrl = HealthCodeUrl;
        }

        public boolean isAnswerStatus() {
            return AnswerStatus;
        }

        public void setAnswerStatus(boolean AnswerStatus) {
            this.AnswerStatus = AnswerStatus;
        }
    }
}
