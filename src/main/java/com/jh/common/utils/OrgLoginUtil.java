/*
 * Starts the organization login after a user login and, when it succeeds, opens the message
 * socket. The context sent with the task is rebuilt from the stored origin response, and the task
 * runs on an executor shared by all calls. The result comes back through ITaskCallBack: success
 * updates the user status and opens the socket, while failure posts an event through
 * EventControler.
 */
package com.jh.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.callback.ITaskCallBack;
import com.jh.common.login.event.LoginFailNotifyCCPEvent;
import com.jh.common.login.task.OrgLoginTask;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.util.GsonUtil;
import com.jh.utils.UpdateOrgInfoUtils;

public class OrgLoginUtil {
    /**
     * One executor instance serves every call, so tasks from repeated logins all go to the same
     * executor.
     */
    private  static ConcurrenceExcutor excutor = new ConcurrenceExcutor(10);
    public static void loginSuccessInitSocket(final Context context, final String groupId, final String appID){
        String origin = ContextDTO.getOriginString();
        // Nothing happens when no origin string is stored.
        if (origin!=null) {
            String userId = ContextDTO.getInstance().getLoginUserID();
            // The stored response is parsed and only its ContextDTO is serialized again to be sent
            // with the task.
            ContextDTO.ReturnInfo retContextDTO = GsonUtil.parseMessage(origin, ContextDTO.ReturnInfo.class);
            ContextDTO contextDTO = retContextDTO.getContextDTO();
            String ctx = GsonUtil.format(contextDTO);
            OrgLoginTask orgLoginTask = new OrgLoginTask(AppSystem.getInstance().getContext(), userId,ctx,new ITaskCallBack() {
                @Override
                public void success(Object o) {
                    // Sets the status code before opening the socket with the groupId and appID
                    // given by the caller.
                    UpdateOrgInfoUtils.getInstance().setUserStatusCode(AppSystem.getInstance().getContext(), ILoginService.getIntance().getLastUserId(),
                            1);
                    SocketApi.getInstance(context).initSocket(groupId,appID);
                }

                @Override
                public void fail(Object o) {
                    LoginFailNotifyCCPEvent event = new LoginFailNotifyCCPEvent();
                    // The failure payload must be a String; any other type throws
                    // ClassCastException here.
                    event.setError((String) o);
                    EventControler.getDefault().post(event);
                }
            });
            // The task is queued only with a non-empty userId; otherwise the exception is thrown
            // and caught at once just to print a stack trace, and neither callback runs.
            if (!TextUtils.isEmpty(userId)) {
                excutor.appendTask(orgLoginTask);
            } else {
                try {
                    throw new JHException("Network_requests_userId_is_empty");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

}
