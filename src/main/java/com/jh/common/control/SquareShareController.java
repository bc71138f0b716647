package com.jh.common.control;

import android.content.Context;
import android.os.Handler;

import com.jh.common.dto.ShareDto;
import com.jh.common.dto.ShareInfoDto;
import com.jh.common.dto.UploadShareInfo;
import com.jh.common.utils.ShareUrls;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.util.HashMap;
import java.util.Map;

/**
 * A logged-in user's share also goes to the app's square: the message (title, text, picture and
 * address) is posted to the information service (ShareUrls.AddPicFromUrl); the panel hears of the
 * end either way.
 */
public class SquareShareController {
    private static SquareShareController instance;
    private ShareDto shareDto;

    /**
     * Synchronized, so two first calls cannot make two instances.
     */
    public static synchronized SquareShareController getInstance() {
        if (instance == null) {
            instance = new SquareShareController();
        }
        return instance;
    }

    public void setShareDto(ShareDto shareDto) {
        this.shareDto = shareDto;
    }

    public void share(Context context, ShareDto dto, final ShareInfoDto shareInfo, UploadShareInfo info,
                      Handler progressHandler, int position, IshareView.IShareShortUrlContent shortUrlContent,
                      final SnsTaskCallBack callBack) {
        this.shareDto = dto;
        // The text is asked for before posting, so the square message carries it.
        shareInfo.setContent(callBack.onGetShareContent());
        shareInfo.setShareUrl(info.getUrl());
        Map<String, Object> request = new HashMap<>();
        // The message is sent wrapped under the "dto" key.
        request.put("dto", shareInfo);
        HttpRequestUtils.postHttpData(request, ShareUrls.AddPicFromUrl(), new ICallBack<String>() {
            @Override
            public void success(String result) {
                callBack.onFinish(shareInfo);
            }

            @Override
            public void fail(String error, boolean isNetError) {
                callBack.onFinish(shareInfo);
            }
        }, String.class);
    }
}
