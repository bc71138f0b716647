/*
 * Saves an image that a web page sends as a "data:image/" string into the system album. onStart
 * first checks storage write permission. It then unwraps the WVBusinessDTO's businessJson into a
 * StrToImgBean and passes the url to HandelImgUtils.savePicture, reporting success or failure by
 * toast.
 */
package com.jh.jhwebview.qgp.control;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.jh.app.util.BaseToast;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.qgp.bean.StrToImgBean;
import com.jh.jhwebview.qgp.utils.HandelImgUtils;
import com.jh.jhwebview.view.JHWebView;
import com.jh.jhwebview.x5web.JHX5WebView;
import com.jh.util.GsonUtil;

public class StrToImgControl implements IBusinessDeal {

    private Context mContext;
    private JHX5WebView jhx5WebView;
    private JHWebView jhWebView;

    /**
     * A JHWebView goes to jhWebView. Any other view is cast to JHX5WebView, so a view of neither
     * type makes the cast throw.
     */
    public StrToImgControl(View view, Context mContext) {
        this.mContext = mContext;
        if (view instanceof JHWebView){
            jhWebView = (JHWebView) view;
        } else {
            jhx5WebView = (JHX5WebView) view;
        }
    }

    @Override
    public void onStart(Activity activity, String businessOrderInfo, String webId) {

        // Without write permission it only shows a toast and returns. It does not request the
        // permission, and nothing is parsed or saved.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            BaseToast.getInstance(activity,"请去设置打开读写权限，否则无法保存").show();
        } else {
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            StrToImgBean strToImgBean = GsonUtil.parseMessage(businessJson, StrToImgBean.class);

                // A url such as "data:image/png;base64,..." passes this prefix check, while a
                // plain http address is rejected with a format toast.
                if (strToImgBean.getUrl().startsWith("data:image/")){ // 判断字符串是否是带base64格式的图片字符串

                    if (HandelImgUtils.savePicture(activity, strToImgBean.getUrl())){
                        BaseToast.getInstance(activity,"已保存到系统相册").show();
                    } else {
                        BaseToast.getInstance(activity,"图片保存失败").show();
                    }
                } else {
                    BaseToast.getInstance(activity,"图片字符串格式不合法").show();
                }
        }

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }
}
