package com.jh.jhwebview.message.receive;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.jhwebview.impl.StartJHWeActivityImpl;
import com.jh.jhwebview.message.model.FormMessageDTO;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.util.GsonUtil;
import com.jh.webviewinterface.dto.JHWebViewData;

/** The message center's web messages: clicking one opens its page (FormMessageDTO's Url) in the web view. */
public class MessageCenterReceiver {

    public void onEventMainThread(BusinessMessageClickEvent event) {
        try {
            FormMessageDTO message = GsonUtil.parseMessage(event.getJson(), FormMessageDTO.class);
            // A message with no Url opens nothing. Its title may be null and is passed on as it
            // is.
            if (message != null && !TextUtils.isEmpty(message.getUrl())) {
                // The last argument is true only when the click came with a context that is not an
                // Activity.
                new StartJHWeActivityImpl().startJHWebViewActivity(event.getContext(),
                        new JHWebViewData(message.getUrl(), message.getTitle()), !(event.getContext() instanceof Activity));
            }
        } catch (GsonUtil.JSONException e) {
            // Not a web message: another receiver takes it.
        }
    }
}
