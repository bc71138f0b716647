/*
 * Asks the register service for an auth code for an account change, then turns the service reply
 * into a status string on codeCallBack. doTask makes the blocking service call and keeps its reply
 * in returnInfo, which success() then reads. A plain success reports "200", and any other status
 * code is passed on through success. When the code is "203", the task takes a user id from the
 * reply message and queues a JoinOrgTask, and the final result then comes from that task's
 * callback.
 */
package com.jh.common.regisiter.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.login.IRegisterService;
import com.jh.common.regisiter.bean.ChangeAccountAuthCodeNewDTO;
import com.jh.common.regisiter.bean.JoinOrgReqDTO;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.component.getImpl.ImplerControl;
import com.jh.exception.JHException;
import com.jh.toolcominterface.Content;
import com.jh.toolcominterface.callback.IAppCommonParamUtils;

import org.apache.http.Header;

public class AuthCodeTask extends BaseTask{

    private Context mContext;
    private ChangeAccountAuthCodeNewDTO mChangeAccountDTO;
    private Header[] mHead;
    private String mIwCode;
    private resultCallBack<Object> codeCallBack;
    private RegReturnInfoDTO returnInfo;

    public AuthCodeTask(Context context,ChangeAccountAuthCodeNewDTO dto,String iwCode,
                        Header[] head,resultCallBack<Object> codeCallBack){
        mContext = context;
        mChangeAccountDTO = dto;
        this.codeCallBack = codeCallBack;
        mIwCode = iwCode;
        mHead = head;
    }

    @Override
    public void doTask() throws JHException {

        // The reply is stored rather than handled here, so success() must run after doTask for
        // returnInfo to be set.
        returnInfo =  IRegisterService.getIntance().newOrgAccountGenAuthCode(mContext,mChangeAccountDTO, mIwCode, mHead);

    }

    @Override
    public void fail(JHException error) {
        if(codeCallBack != null){
            // The exception is dropped, and every failure of the service call is reported as the
            // same "404" string.
            codeCallBack.failed("404");
        }
    }

    @Override
    public void success() {

        if(returnInfo != null){
            String code = returnInfo.getStatusCode();
            // Both conditions are needed: a reply flagged successful that still carries a status
            // code falls to the else branch.
            if(returnInfo.isIsSuccess() && code == null){
                if(codeCallBack != null){
                    codeCallBack.success("200");
                }
            }else{
                if(code != null && code.equals("203")){
                    try {
                        String message = returnInfo.getMessage();
                        // The message is split on '&' and the second field is used as the user id,
                        // so "a&u7" gives userId "u7". A null message or one with no '&' throws
                        // here and ends in failed("600") below.
                        String[] result = message.split("&");
                        String userId = result[1];
                        // No result is reported here; codeCallBack is called later, from the
                        // JoinOrgTask callback.
                        jionOrg(mChangeAccountDTO.getNewAccount(),userId);

                    }catch (Exception e){
                        if(codeCallBack != null){
                            codeCallBack.failed("600");
                        }
                    }

                }else if(code != null){
                    if(codeCallBack != null){
                        codeCallBack.success(code);
                    }
                }else{
                    if(codeCallBack != null){
                        codeCallBack.failed("600");
                    }
                }
            }
        }else{
            if(codeCallBack != null){
                codeCallBack.failed("600");
            }
        }
    }

    private void jionOrg(String account,String userId) {

        JoinOrgReqDTO joinOrgReqDTO = new JoinOrgReqDTO();
        // The org id is read from the IAppCommonParamUtils implementation that ImplerControl
        // returns for the common component.
        String orgId = ((IAppCommonParamUtils)ImplerControl.getInstance().getImpl(
                Content.COMPONENT_NAME, Content.INTERFACE_NAME, null)).getOrgId("");
        joinOrgReqDTO.setAccount(account);
        joinOrgReqDTO.setOrgId(orgId);
        joinOrgReqDTO.setUserId(userId);

        JoinOrgTask joinOrgTask = new JoinOrgTask(mContext, joinOrgReqDTO, new resultCallBack<Object>() {
            @Override
            public void success(Object o) {
                RegReturnInfoDTO ret = ((RegReturnInfoDTO)o);
                // "400" means the join reply was non-null and flagged successful; a null or
                // unsuccessful reply gives "600".
                if (ret != null && ret.isIsSuccess()) {
                    if(codeCallBack != null){
                        codeCallBack.success("400");
                    }
                } else if(codeCallBack != null){
                    codeCallBack.failed("600");
                }
            }

            @Override
            public void failed(String msg) {

                if(codeCallBack != null){
                    // The join task's failure message is forwarded unchanged.
                    codeCallBack.failed(msg);
                }
            }

            @Override
            public void failed(String code, String msg) {

            }
        });

        ConcurrenceExcutor.getInstance().appendTask(joinOrgTask);
    }
}
