/*
 * Consent row for the login screen: a toggle image whose selected state records agreement, and
 * text containing two clickable spans that open the user agreement and the privacy policy. Each
 * span reads its URL from appId.xml and falls back to a page under the IuStoreAddress base.
 * turnToWebView appends the Base64-encoded app name and opens the page through the web-view
 * component only when the network is up. Toggle changes reach OnAgreeClickListener with the new
 * state.
 */
package com.jh.common.login.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.net.NetStatus;
import com.jh.util.Base64Util;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.publiccomponent.R;

/**
 * 登录协议
 */
public class LoginAgreeNewView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView agreeView;
    private ImageView agreeSwitchView;
    private OnAgreeClickListener listener;
    private View view;

    public LoginAgreeNewView(Context context) {
        super(context);
        initView(context);
    }

    public LoginAgreeNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginAgreeNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_login_new_agree, this);
        agreeView = (TextView) view.findViewById(R.id.agree_view);
        agreeSwitchView = (ImageView) view.findViewById(R.id.agree_switch_view);
        agreeSwitchView.setOnClickListener(this);
        // Starts unselected, so consent is off until the user taps the toggle.
        agreeSwitchView.setSelected(false);

        final String agreePrefix = "我已阅读并同意";
        final String agreementTitle = "《用户协议》";
        final String joiner = "和";
        final String policyTitle = "《隐私政策》";
        SpannableString sp = new SpannableString(agreePrefix + agreementTitle + joiner + policyTitle);
        // Offsets come from the Chinese string lengths: prefix 7, titles 6 each, joiner 1. The
        // agreement span covers [7, 13) and the policy span covers [14, 20).
        sp.setSpan(new AgreeClickSpan(context), agreePrefix.length(), agreePrefix.length() + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new PolicyClickSpan(context), agreePrefix.length() + agreementTitle.length() + joiner.length(), agreePrefix.length() + agreementTitle.length() + joiner.length() + policyTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        agreeView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tap background on the spans.
        agreeView.setHighlightColor(Color.TRANSPARENT);
        agreeView.setText(sp);
    }

    public void setSwitchViewVisible(int visibility) {
        agreeSwitchView.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // Flips the selection and reports the new value; for example, unselected becomes selected
        // and the listener receives true.
        boolean selected = agreeSwitchView.isSelected();
        agreeSwitchView.setSelected(!selected);
        if (null != listener) {
            listener.onAgreeClick(!selected);
        }
    }

    public class AgreeClickSpan extends ClickableSpan {

        private Context mContext;

        public AgreeClickSpan(Context context) {
            this.mContext = context;
        }

        @Override
        public void onClick(View widget) {
            // A non-empty UserAgreement_Address in appId.xml wins. When it is missing or empty,
            // the fallback page opens with the title "服务协议" instead of "用户协议".
            String register_protocol_address = AppSystem.getInstance().readXMLFromAssets("appId.xml", "UserAgreement_Address");
            if (!TextUtils.isEmpty(register_protocol_address)) {
                turnToWebView(register_protocol_address, "用户协议");

            } else {
                turnToWebView(AddressConfig.getInstance().getAddress("IuStoreAddress") + "BusinessEnterHtml/index.html",
                        "服务协议");
            }
        }

        /**
         * 重写updateDrawState 方法
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Link colour for both spans; the underline is turned off.
            ds.setColor(Color.parseColor("#FF1377E3"));  //设置颜色
            ds.setUnderlineText(false);  //设置无下划线
        }
    }

    public class PolicyClickSpan extends ClickableSpan {

        private Context mContext;

        public PolicyClickSpan(Context context) {
            this.mContext = context;
        }

        @Override
        public void onClick(View widget) {
            // Reads Privacy_Address the same way; the fallback page keeps the same "隐私政策" title.
            String register_protocol_address = AppSystem.getInstance().readXMLFromAssets("appId.xml", "Privacy_Address");
            if (!TextUtils.isEmpty(register_protocol_address)) {
                turnToWebView(register_protocol_address, "隐私政策");
            } else {
                turnToWebView((AddressConfig.getInstance().getAddress("IuStoreAddress") + "BusinessEnterHtml/AppPrivacy.html"),
                        "隐私政策");
            }
        }

        /**
         * 重写updateDrawState 方法
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FF1377E3"));  //设置颜色
            ds.setUnderlineText(false);  //设置无下划线
        }
    }

    private void turnToWebView(String url, String title) {
        if (NetStatus.hasNet(getContext())) {
            String appname = AppSystem.getInstance().getAPPName();
            // The app name's bytes in the platform default charset are Base64-encoded and appended
            // as an appname query parameter after '?'.
            JHWebViewData jhWebViewData = new JHWebViewData(url + "?appname=" + Base64Util.encode(appname.getBytes()), title);
            // The web-view starter is looked up by component name; when none is registered, the
            // tap silently does nothing.
            IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().
                    getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
            if (iStartJHWebViewActivity != null) {
                iStartJHWebViewActivity.startJHWebViewActivity(getContext(), jhWebViewData, false);
            }
        } else {
            // Offline taps show only a short toast and open no page.
            BaseToastV.getInstance(getContext()).showToastShort("无网络连接，请检查网络！");
        }
    }

    public void setOnAgreeClickListener(OnAgreeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the toggle's new selected state after each tap.
     */
    public interface OnAgreeClickListener {
        void onAgreeClick(boolean isAgree);
    }
}
