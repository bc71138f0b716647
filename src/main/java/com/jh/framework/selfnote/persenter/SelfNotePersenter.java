package com.jh.framework.selfnote.persenter;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.framework.selfnote.ISelfNote;
import com.jh.framework.selfnote.model.SelectNoteRes;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the user's tags from the label service (AppLableSet) and saves the chosen ones: the ids of
 * the tags marked in the answer that the screen last received.
 */
public class SelfNotePersenter {
    private final ISelfNote.ISelfNoteView view;

    /**
     * The context is not kept.
     */
    public SelfNotePersenter(Context context, ISelfNote.ISelfNoteView view) {
        this.view = view;
    }

    /**
     * A fresh map on each call, so saveHttpNote can add LabelIds without affecting other requests.
     * The user is the last one logged in.
     */
    private static Map<String, Object> userRequest() {
        Map<String, Object> req = new HashMap<>();
        req.put("UserId", ILoginService.getIntance().getLastUserId());
        req.put("AppId", AppSystem.getInstance().getAppId());
        return req;
    }

    public void getHttpNote() {
        HttpRequestUtils.postHttpData(userRequest(), AddressConfig.getInstance().getAddress("AppLableSet")
                + "api/UserLabel/GetUserLabels", new ICallBack<SelectNoteRes>() {
            @Override
            public void success(SelectNoteRes result) {
                // Passed on as received, even when IsSuccess is false or Data is null.
                view.setData(result);
            }

            @Override
            public void fail(String error, boolean isNetError) {
                // Network and server failures both reach the view as null.
                view.setData(null);
            }
        }, SelectNoteRes.class);
    }

    /** Nothing is sent before the tags have come. */
    public void saveHttpNote(SelectNoteRes res) {
        if (res == null || res.getData() == null) {
            return;
        }
        // Only tags chosen now are sent. When none is chosen, an empty list is still sent.
        List<String> ids = new ArrayList<>();
        for (SelectNoteRes.NoteBean bean : res.getData()) {
            if (bean.isIsSelect()) {
                ids.add(bean.getId());
            }
        }
        Map<String, Object> req = userRequest();
        req.put("LabelIds", ids);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("AppLableSet")
                + "api/UserLabel/SaveUserLabels", new ICallBack<SelectNoteRes>() {
            // Both the answer and a failure of the save are ignored, so the screen is not told.
            @Override
            public void success(SelectNoteRes result) {
            }

            @Override
            public void fail(String error, boolean isNetError) {
            }
        }, SelectNoteRes.class);
    }
}
