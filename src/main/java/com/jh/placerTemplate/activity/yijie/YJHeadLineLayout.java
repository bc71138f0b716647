/*
 * Headline strip view. On construction it inflates its layout, wires item clicks and requests a
 * list of strings from the YJBTP swiper endpoint. The request runs as a BaseNetTask handed to
 * JHTaskExecutor. On success the list goes to the looper child, which is shown only when the list
 * is non-empty; failures are ignored. Clicking any item posts a QGPYJHeadLineEvent and opens one
 * fixed news URL in the JH web view activity, whatever the position.
 */
package com.jh.placerTemplate.activity.yijie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.event.QGPYJHeadLineEvent;
import com.jh.eventControler.EventControler;
import com.jh.framework.base.BaseNetTask;
import com.jh.framework.interfaces.IGetDataCallBack;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.placertemplate.R;

import java.util.List;

public class YJHeadLineLayout extends LinearLayout{
    private YJHeadLineLooperLayout yhhl_ll;

    /**
     * Both constructors inflate the layout and immediately start the network request, so each
     * inflated instance issues one request.
     */
    public YJHeadLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        refreshList();
    }

    public YJHeadLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        refreshList();
    }
    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.qgp_yj_headline_layout, this);
        yhhl_ll = (YJHeadLineLooperLayout) inflate.findViewById(R.id.yhhl_ll);
        yhhl_ll.setItemClickListener(new YJHeadLineLooperLayout.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position is not used; every item posts the same event and opens the same
                // page.
                QGPYJHeadLineEvent qgpyjHeadLineEvent = new QGPYJHeadLineEvent();
                qgpyjHeadLineEvent.setName("易捷头条");
                qgpyjHeadLineEvent.setSuccess(true);
                EventControler.getDefault().post(qgpyjHeadLineEvent);
                String url = AddressConfig.getInstance().getAddress("WapAddress") + "ANB/Recommend/SwiperLink?appId=YOUR_APP_ID";
                // The web view component is found by name at runtime. If no implementation is
                // registered, the click only posts the event and prints an error.
                IStartJHWebViewActivity impl = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,"IStartJHWebViewActivity",null);
                if (impl != null){
                    JHWebViewData data = new JHWebViewData(url,"资讯服务");
                    impl.startJHWebViewActivity(getContext(), data, false);
                } else {
                    System.err.println("start jhwebactivity error");
                }
            }
        });
    }

    public void refreshList(){
        // For example, with app id A and user U the final URL is the YJBTP base +
        // "api/v1/App/Swiper?appId=A&userId=U".
        String url = AddressConfig.getInstance().getAddress("YJBTPAddress") + "api/v1/App/Swiper";
        String appId = "?appId=" + AppSystem.getInstance().getAppId();
        url = url.concat(appId);
        String userIId = "&userId=" + ContextDTO.getCurrentUserId();
        url = url.concat(userIId);
        BaseNetTask<String, List<String>> getY2WalletUrlNet = new BaseNetTask<String, List<String>>(getContext(), new IGetDataCallBack<List<String>>() {
            @Override
            public void getDataSuccess(List<String> themeListDtos, String s) {
                backsuccess(themeListDtos);
            }

            @Override
            public void getDataFailed(String s, String s1) {
                backfalse(s);
            }
        }, url, "getMyThemeLists_error", String.class,
                true, true, false) {

            @Override
            public String initReqDto() {
                // The request DTO is an empty string; all parameters travel in the URL query.
                return "";
            }

        };

        JHTaskExecutor.getInstance().addTaskFirst(getY2WalletUrlNet, false);
    }

    private void backsuccess(List<String> stringList){
        // A null or empty list hides the looper instead of leaving stale or blank items.
        if (stringList != null && stringList.size() > 0){
            yhhl_ll.setVisibility(VISIBLE);
            yhhl_ll.setTipList(stringList);
        }else{
            yhhl_ll.setVisibility(GONE);
        }
    }

    /**
     * Failures leave the looper in whatever visibility state it already had.
     */
    private void backfalse(String errorMsg){

    }


}
