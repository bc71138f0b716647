package com.jh.video.persenter;

import android.content.Context;

import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.monitorvideointerface.bean.LocalPicAndVideoParams;
import com.jh.signrecord.presenter.SignCameraPreviewPresenter;
import com.jh.video.inter.PreNewViewAndPersenter;
import com.jh.video.inter.PreViewAndPersenter;
import com.jh.video.model.res.ResGetEventByAppClassId;
import com.jh.video.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the preview screens: the uploads and the save of PreviewPersenter, the upload of a
 * picture or video picked from the album, and the events of a report class.
 */
public class PreviewNewPersenter extends PreviewPersenter implements PreNewViewAndPersenter.IPreViewPersenter {
    private final PreNewViewAndPersenter.IPreView view;
    private final Context context;

    public PreviewNewPersenter(final PreNewViewAndPersenter.IPreView view, Context context) {
        super(new PreViewAndPersenter.IPreView() {
            @Override
            public void upLoadSuccess(boolean isVideo) {
                view.upLoadSuccess(isVideo);
            }

            @Override
            public void upLoadFail(String errorStr) {
                view.upLoadFail(errorStr);
            }

            @Override
            public void saveCallbackState(boolean isSuccess, String str) {
                view.saveCallbackState(isSuccess, str);
            }
        }, context);
        this.view = view;
        this.context = context;
    }

    /** Uploads the album's picture or video; the screen gets the uploaded addresses. */
    @Override
    public void upLoadLocalPicture(SingleImageModel bean) {
        new SignCameraPreviewPresenter(new SignCameraPreviewPresenter.IPreView() {
            @Override
            public void upLoadSuccess(boolean allUp) {
                view.upLoadSuccess(allUp);
            }

            @Override
            public void toPaiPaiSuccess(boolean success, boolean isFive) {
            }

            @Override
            public void upLoadFail(String msg) {
                view.upLoadFail(msg);
            }

            @Override
            public void saveLocalCallbackState(boolean success, LocalPicAndVideoParams params) {
                view.saveLocalCallbackState(success, params);
            }

            @Override
            public void saveCallbackState(boolean isSuccess, String path) {
                view.saveCallbackState(isSuccess, path);
            }
        }, context).upLoadLocalPicture(bean);
    }

    /** Asks for the events of the report class; none or a failure shows the state view. */
    @Override
    public void getEventByAppClassId(final String appClassId) {
        Map<String, String> request = new HashMap<>();
        request.put("AppClassId", appClassId);
        HttpRequestUtils.postHttpData(request, HttpUtils.getEventByAppClassId(), new ICallBack<ResGetEventByAppClassId>() {
            @Override
            public void success(ResGetEventByAppClassId result) {
                if (result != null && result.isIsSuccess() && result.getData() != null && result.getData().size() > 0) {
                    view.setViewState(false, false, "");
                    view.setViewEvent(result.getData());
                } else {
                    view.setViewState(true, false, result == null ? "" : result.getMessage());
                }
            }

            @Override
            public void fail(String error, boolean isNetError) {
                view.setViewState(true, isNetError, error);
            }
        }, ResGetEventByAppClassId.class);
    }
}
