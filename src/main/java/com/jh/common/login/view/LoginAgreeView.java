/*
 * A login-screen strip that pairs a tap-to-toggle agreement image with a sentence whose two
 * bracketed titles are tappable links. initView inflates the layout into this LinearLayout, wires
 * the toggle to onClick and builds a SpannableString carrying the two ClickableSpans. Tapping the
 * toggle flips its selected state and reports the new value to the one registered listener.
 * Tapping a title makes its span look up a URL, from the assets config or else a fallback address,
 * and hand it to turnToWebView. That method opens the page only when the network is up and a
 * web-view starter can be found at runtime.
 */
package com.jh.common.login.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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

public class LoginAgreeView extends LinearLayout implements View.OnClickListener {
    private View view;

    private Context context;
    private TextView agreeView;
    private ImageView agreeSwitchView;

    private OnAgreeClickListener listener;

    public LoginAgreeView(Context context) {
        super(context);
        initView(context);
    }

    public LoginAgreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginAgreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated children to this view, so the returned view
        // is this and the lookups below search those children.
        view = inflater.inflate(R.layout.view_login_agree, this);

        agreeView = (TextView) view.findViewById(R.id.agree_view);
        agreeSwitchView = (ImageView) view.findViewById(R.id.agree_switch_view);
        agreeSwitchView.setOnClickListener(this);
        // The toggle's selected flag is the only place the agreement state is held, and it starts
        // unchecked.
        agreeSwitchView.setSelected(false);

        String text = "登录代表同意《用户协议》和《隐私政策》";
        SpannableString msp = new SpannableString(text);
        // Offsets are char indices into text: the six chars before them are 0..5, so 6..12 spans
        // 《用户协议》 brackets included (end exclusive), and 13..19 spans 《隐私政策》 after 和 at 12. Any
        // change to the wording needs these recomputed.
        int agreementStart = 6;
        int agreementEnd = 12;
        msp.setSpan(new AgreeClickSpan(context), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int policyStart = 13;
        int policyEnd = 19;
        msp.setSpan(new PolicyClickSpan(context), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpans get no taps unless the TextView uses LinkMovementMethod.
        agreeView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so pressing a link paints no background.
        agreeView.setHighlightColor(0);
        agreeView.setText(msp);
    }

    public void setSwitchViewVisible(int visible) {
        agreeSwitchView.setVisibility(visible);
    }

    @Override
    public void onClick(View v) {
        boolean isAgree = agreeSwitchView.isSelected();
        // The stored state is flipped first, then the listener gets the new value: a tap on an
        // unchecked toggle reports true.
        agreeSwitchView.setSelected(!isAgree);
        if (listener != null) {
            listener.onAgreeClick(!isAgree);
        }
    }

    private void turnToWebView(String urlMain, String barTitle) {
        // With no network only a short toast is shown and no page opens.
        if (NetStatus.hasNet(getContext())) {

            // The app name's bytes are Base64-encoded and appended as the appname query parameter,
            // joined with '?', so urlMain is expected to be a bare address.
            JHWebViewData data = new JHWebViewData(urlMain + "?appname=" + Base64Util.encode(AppSystem.getInstance()
                    .getAPPName().getBytes()), barTitle);
            Object obj = ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,
                    IStartJHWebViewActivity.class.getSimpleName(), null);
            // The starter is looked up by component name at run time. When no implementation is
            // registered, the tap does nothing and gives no message.
            if (obj != null) {
                IStartJHWebViewActivity webView = (IStartJHWebViewActivity) obj;
                webView.startJHWebViewActivity(this.getContext(), data,false);
            }
        } else {
            BaseToastV.getInstance(getContext()).showToastShort("无网络连接，请检查网络！");
        }
    }

    /**
     * Only one listener is kept; a new call replaces it, and null turns the callback off.
     */
    public void setOnAgreeClickListener(OnAgreeClickListener listener) {
        this.listener = listener;
    }

    public interface OnAgreeClickListener {
        void onAgreeClick(boolean isAgree);
    }

    /**
     * 点击文字的链接
     */
    public class PolicyClickSpan extends ClickableSpan {

        private Context mContext;

        public PolicyClickSpan(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onClick(View widget) {
            // A null or empty Privacy_Address entry in appId.xml makes the span fall back to the
            // IuStoreAddress base plus a fixed page path.
            String url = AppSystem.getInstance().readXMLFromAssets("appId.xml", "Privacy_Address");
            if (!TextUtils.isEmpty(url)) {
                turnToWebView(url, "隐私政策");
            } else {
                turnToWebView(AddressConfig.getInstance().getAddress(
                        "IuStoreAddress") + "BusinessEnterHtml/AppPrivacy.html", "隐私政策");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#428BFE"));    //设置文字颜色
            // The colour and the lack of underline are what mark the text as a link; the span adds
            // no other styling.
            ds.setUnderlineText(false);
        }
    }

    public class AgreeClickSpan extends ClickableSpan {

        private Context mContext;

        public AgreeClickSpan(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onClick(View widget) {
            // Same lookup as the privacy span, using the UserAgreement_Address key. Only the
            // fallback path passes the bar title 服务协议; a configured URL gets 用户协议.
            String url = AppSystem.getInstance().readXMLFromAssets("appId.xml", "UserAgreement_Address");
            if (!TextUtils.isEmpty(url)) {
                turnToWebView(url, "用户协议");
            } else {
                turnToWebView(AddressConfig.getInstance().getAddress(
                        "IuStoreAddress") + "BusinessEnterHtml/index.html", "服务协议");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#428BFE"));    //设置文字颜色
            ds.setUnderlineText(false);
        }
    }
}
