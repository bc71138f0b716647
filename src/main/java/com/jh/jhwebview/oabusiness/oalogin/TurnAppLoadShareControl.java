/*
 * Starts sharing of content that a web page names. onStart checks the request, the network and the
 * login state in turn, and each failed check ends the call. An offline device gets a short toast,
 * and a logged-out user is sent to LoginActivity without sharing afterwards. Otherwise a name and
 * description are read from the nested businessJson and handed to AppShareUtils.loadShareData.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.sharetoothers.AppShareUtils;
import com.jh.net.NetworkUtils;
import com.jh.util.GsonUtil;

public class TurnAppLoadShareControl implements IBusinessDeal{
    @Override
    public void onStart(final Activity context, final String strJson, String lastPageId) {
        if (TextUtils.isEmpty(strJson)) {
            return;
        }
        //网络是否可用
        if (!NetworkUtils.isNetworkAvaliable(context)) {
            BaseToastV.getInstance(context).showToastShort("无网络连接,请检查网络!");
            return;
        }
        //登录状态判断
        if (!ILoginService.getIntance().isUserLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        try {
            // The payload is parsed twice: the outer WVBusinessDTO carries businessJson as a
            // string, which is parsed again into EsplanadeId. Any exception, including one from a
            // null parse result, is only printed.
            WVBusinessDTO wvBusinessDto = GsonUtil.parseMessage(strJson, WVBusinessDTO.class);
            EsplanadeId esplanadeId = GsonUtil.parseMessage(wvBusinessDto.getBusinessJson(), EsplanadeId.class);
            AppShareUtils util = new AppShareUtils();
            util.loadShareData(context, esplanadeId.getName(),esplanadeId.getDes());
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
     * Holds the name and des values read from businessJson.
     */
    class EsplanadeId{
        private String name;
        private String des;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }
}
