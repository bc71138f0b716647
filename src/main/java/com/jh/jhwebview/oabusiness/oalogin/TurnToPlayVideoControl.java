/*
 * Plays a single video whose address a web page sends, using the live component's IBusinessLive
 * implementation found by ImplerControl. After the empty-request and network checks, onStart
 * parses the outer WVBusinessDTO and then its businessJson into WebVideo. It passes videoUrl with
 * an empty string as the third argument. No login check is made before playing.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.net.NetworkUtils;
import com.jh.util.GsonUtil;

public class TurnToPlayVideoControl implements IBusinessDeal {

    private Context context;

    @Override
    public void onStart(Activity context, String strJson, String lastPageId) {
        this.context = context;

        if (TextUtils.isEmpty(strJson)) {
            return;
        }
        //网络是否可用
        if (!NetworkUtils.isNetworkAvaliable(context)) {
            BaseToastV.getInstance(context).showToastShort("无网络连接,请检查网络!");
            return;
        }

        try {
            WVBusinessDTO wvBusinessDto = GsonUtil.parseMessage(strJson, WVBusinessDTO.class);
            String businessJson = wvBusinessDto.getBusinessJson();

            IBusinessLive businessLive = (IBusinessLive) ImplerControl.getInstance()
                    .getImpl(LiveContants.LIVETENCENTCOMCONTANTS, "IBusinessLive", null);
            // Without a registered implementation, the request is dropped silently. A businessJson
            // that parses to null throws at getVideoUrl, and the exception is only printed.
            if (businessLive != null) {
                WebVideo video = GsonUtil.parseMessage(businessJson, WebVideo.class);
                businessLive.startSingleVideoPlay(context, video.getVideoUrl(), "");
            }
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
     * Holds the videoUrl read from businessJson.
     */
    class WebVideo {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
