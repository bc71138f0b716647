/*
 * Requests the list of selectable people for the current app and organization and reports the
 * outcome to the view. Only a non-null response marked successful reaches
 * getChoosePeopleListSuccess. Any other outcome goes to getChoosePeopleListFail.
 */
package com.jh.intelligentcommunicate.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.intelligentcommunicate.dto.request.GetChoosePeopleListReq;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.interfaces.IGetChoosePeopleListView;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;

public class ChoosePeopleNewPresenter {

    private IGetChoosePeopleListView view;

    public ChoosePeopleNewPresenter(IGetChoosePeopleListView view){
        this.view = view;
    }
    public void getPeopleList(){
        GetChoosePeopleListReq req = new GetChoosePeopleListReq(AppSystem.getInstance().getAppId(), AppCommonParamUtils.getOrgId());
        HttpRequestUtils.postHttpData(req, HttpUtils.getChoosePeopleList(), new ICallBack<ChoosePeopleListRes>() {
            @Override
            public void success(ChoosePeopleListRes res) {
                // A null view drops the result silently. A null body reports a fixed message, and
                // an unsuccessful body forwards the server's message, both with the flag false.
                if (view != null) {
                    if(res!=null){
                        if(res.isSuccess()){
                            view.getChoosePeopleListSuccess(res);
                        }else{
                            view.getChoosePeopleListFail(res.getMessage(),false);
                        }
                    }else{
                        view.getChoosePeopleListFail("获取信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                if (view != null) {
                    view.getChoosePeopleListFail(s, b);
                }
            }
        }, ChoosePeopleListRes.class);
    }
}
