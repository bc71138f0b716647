/*
 * Registers a user through the register service and, if that works, joins the new user to the
 * app's organisation before reporting back. doTask makes the registration call and keeps its reply
 * in returnInfo for success(). On a successful reply, success() builds a join request from the
 * request's account, the returned user id and the component's org id, then queues a JoinOrgTask.
 * codeCallBack receives the join reply, or the server's message when registration is refused.
 */
package com.jh.common.regisiter.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.login.IRegisterService;
import com.jh.common.regisiter.bean.JoinOrgReqDTO;
import com.jh.common.regisiter.bean.PreUserRegDTO;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.component.getImpl.ImplerControl;
import com.jh.exception.JHException;
import com.jh.toolcominterface.Content;
import com.jh.toolcominterface.callback.IAppCommonParamUtils;

public class RegisterTask extends BaseTask {

    /**
     * This is the shared executor instance, used only to queue the follow-up join task.
     */
    private ConcurrenceExcutor excutor = ConcurrenceExcutor.getInstance();
    private PreUserRegDTO regUserDTO;
    private Context mContext;
    private resultCallBack<Object> codeCallBack;
    private RegReturnInfoDTO returnInfo;

    public RegisterTask(Context context,PreUserRegDTO regUserDTO,
                        resultCallBack<Object> codeCallBack){

        this.codeCallBack = codeCallBack;
        mContext = context;
        this.regUserDTO = regUserDTO;

    }
    @Override
    public void doTask() throws JHException {

        // success() reads this field, so it must be set before success runs.
        returnInfo =  IRegisterService.getIntance().registerFPreUser(mContext,regUserDTO);
    }

    @Override
    public void fail(JHException error) {
        if(codeCallBack != null){
            // The exception is discarded, and the caller always gets the same fixed failure text.
            codeCallBack.failed("注册失败");
        }
    }

    @Override
    public void success() {

        IAppCommonParamUtils componentAPI = ((IAppCommonParamUtils)ImplerControl.getInstance().getImpl(
                Content.COMPONENT_NAME, Content.INTERFACE_NAME, null));

        if(returnInfo.isIsSuccess()){

            JoinOrgReqDTO joinOrgReqDTO = new JoinOrgReqDTO();
            String orgId = componentAPI.getOrgId("");
            String account = regUserDTO.getAccount();
            // The join uses the user id the server just assigned, not a value from the request.
            String userId = returnInfo.getUserId();
            joinOrgReqDTO.setAccount(account);
            joinOrgReqDTO.setOrgId(orgId);
            joinOrgReqDTO.setUserId(userId);

            JoinOrgTask joinOrgTask = new JoinOrgTask(mContext, joinOrgReqDTO, new resultCallBack<Object>() {
                @Override
                public void success(Object o) {
                    RegReturnInfoDTO ret = ((RegReturnInfoDTO)o);
                    // Any non-null join reply is forwarded whatever its success flag, so the
                    // caller receives the join reply object rather than the registration reply.
                    if (ret != null) {
                        if(codeCallBack != null){
                            codeCallBack.success(ret);
                        }
                    } else if(codeCallBack != null){
                        codeCallBack.failed("注册失败");
                    }
                }

                @Override
                public void failed(String msg) {

                    if(codeCallBack != null){
                        codeCallBack.failed(msg);
                    }
                }

                @Override
                public void failed(String code, String msg) {

                }
            });

            excutor.appendTask(joinOrgTask);

        }else {
            if(codeCallBack != null){
                // When registration is refused, the server's own message is passed to the caller.
                codeCallBack.failed(returnInfo.getMessage());
            }
        }
    }
}
