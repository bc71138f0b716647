/*
 * Opens the esplanade info screen for an id sent by a web page, after checking the request, the
 * network, the login state and runtime permissions. An empty request, an offline device or a
 * logged-out user each end the call; the latter two get a toast or the login screen. The camera
 * and both location permissions are then requested through JHPermission. Only in onGranted is the
 * request parsed and the esplanade component, found through ImplerControl, started.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.esplanadeComponentinterface.interfaces.IStartEsplanadeInterface;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.net.NetworkUtils;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.util.GsonUtil;

import java.util.List;

public class TurnToEsplanadeEditControl implements IBusinessDeal{

    @Override
    public void onStart(final Activity context, final String strJson, String lastPageId) {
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
            // strJson and context are final so that the anonymous listener can still read them
            // when the permission result arrives.
            JHPermission.getInstance(context).request(
                    new PermissionOptions.Builder()
                            .setPermissions(Manifest.permission.CAMERA,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                            .build(),
                    new PermissionListener() {
                        @Override
                        public void onGranted() {
                            WVBusinessDTO wvBusinessDto = GsonUtil.parseMessage(strJson, WVBusinessDTO.class);
                            String businessJson = wvBusinessDto.getBusinessJson();
                            IStartEsplanadeInterface iStartEsplanadeInterface = (IStartEsplanadeInterface) ImplerControl.getInstance().
                                    getImpl("esplanade", "IStartEsplanadeInterface", null);
                            if (null != iStartEsplanadeInterface) {
                                EsplanadeId esplanadeId = GsonUtil.parseMessage(businessJson, EsplanadeId.class);
                                // A null parse result passes a null id instead of skipping the
                                // call.
                                iStartEsplanadeInterface.startEsplanadeInfoInterface(context,esplanadeId != null ? esplanadeId.getId() : null);
                            }else {
                                // Shown when no esplanade implementation is registered.
                                BaseToast.getInstance(context, "不支持此功能!").show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            // On denial the esplanade screen is not opened; the user is only asked
                            // to enable the permissions.
                            BaseToast.getInstance(context, "请您开启相机和定位的权限!").show();
                        }
                    }
            );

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
     * Holds the Id read from businessJson.
     */
    class EsplanadeId{
        private String Id;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }
    }

}
