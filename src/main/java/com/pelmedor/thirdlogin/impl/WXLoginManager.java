/*
 * Runs the WeChat side of third-party login. init registers the app with the WeChat SDK, login
 * sends an authorization request, and the SDK's reply arrives as a WXResposeEvent through
 * EventControler. On success the returned code is exchanged over HTTP for openid and access_token,
 * which go to the inherited checkBind. The getAccountInfo override fetches nickname and avatar and
 * opens the bind screen. HTTP calls run on new threads and report back through mHandler on the
 * main looper, so every outcome reaches the inherited loginResult on the main thread.
 */
package com.pelmedor.thirdlogin.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.event.WXResposeEvent;
import com.jh.eventControler.EventControler;
import com.pelmedor.thirdlogin.activity.ThirdAccountBindActivity;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WXLoginManager extends ThirdLoginManger {

    private static WXLoginManager manager;
    private Activity mActivity;
    private IWXAPI api;
    private String wxKey;
    private String wxSecret;

    /**
     * Bound to the application's main looper, so posted callbacks run on the main thread. Every
     * message it handles, whatever its what value, means a failed request and becomes onError when
     * loginResult is set.
     */
    private Handler mHandler = new Handler(AppSystem.getInstance().getContext().getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loginResult != null) {
                loginResult.onError(ThirdLoginType.tencentWX,"登录失败");
            }
        }
    };

    /**
     * Creates the single instance on first call. Because the constructor registers with
     * EventControler, only this one instance receives WeChat response events.
     */
    public static WXLoginManager getInstance() {
        if (manager==null) {
            manager = new WXLoginManager();
        }
        return manager;
    }


    private WXLoginManager() {
        EventControler.getDefault().register(this);
    }

    /**
     * Must run before login, which sends through the api created here. It also keeps the activity
     * later used to open the bind screen, and the key and secret used in the token request.
     */
    @Override
    public void init(Activity activity, String key,String secret) {
        this.mActivity = activity;
        this.wxKey = key;
        this.wxSecret = secret;
        api = WXAPIFactory.createWXAPI(activity, key, true);
        api.registerApp(key);
    }

    /**
     * Only sends the request; the result arrives later in onEventMainThread. The activity argument
     * is not used.
     */
    @Override
    public void login(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    @Override
    public void loginOut(Activity activity) {

    }

    /**
     * False until init has created api.
     */
    public boolean isWXAppInstalled(){
        return api != null && api.isWXAppInstalled();
    }

    /**
     * Key K, secret S and code C give
     * access_token?appid=K&secret=S&code=C&grant_type=authorization_code, with the values appended
     * as given.
     */
    private void getToken(String code){
        StringBuffer httpUrl = new StringBuffer();
        httpUrl.append("https://api.weixin.qq.com/sns/oauth2/access_token?");
        httpUrl.append("appid=");
        httpUrl.append(wxKey);
        httpUrl.append("&secret=");
        httpUrl.append(wxSecret);
        httpUrl.append("&code=");
        httpUrl.append(code);
        httpUrl.append("&grant_type=");
        httpUrl.append("authorization_code");

        httpGet(httpUrl.toString(), new WXHttpCallback() {
            @Override
            public void result(String value) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        JSONObject object = new JSONObject(value);
                        // optString returns an empty string for a missing field, so a JSON reply
                        // without these fields still reaches checkBind, with empty values, rather
                        // than the catch block.
                        String openId = object.optString("openid");
                        String accessToken = object.optString("access_token");
                        checkBind(openId,accessToken,ThirdLoginType.tencentWX);
                    } catch (JSONException e) {
                        if (loginResult != null) {
                            loginResult.onError(ThirdLoginType.tencentWX,"登录失败");
                        }
                        e.printStackTrace();
                    }
                }else{
                    if (loginResult != null) {
                        loginResult.onError(ThirdLoginType.tencentWX,"登录失败");
                    }
                }
            }
        });

    }

    /**
     * Runs each GET on its own new thread. A 200 body goes to callback on the main thread through
     * mHandler. Any other status or an exception sends an empty message, which mHandler turns into
     * a login error, so callbacks see only successful bodies.
     */
    private void httpGet(String url,final WXHttpCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                try{
                    HttpResponse response = client.execute(get);
                    if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                        String result = EntityUtils.toString(response.getEntity(),"utf-8");
                        if (callback != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.result(result);
                                }
                            });
                        }
                    }else{
                        mHandler.sendEmptyMessage(0);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(0);
                }

            }
        }).start();
    }


    /**
     * ERR_OK continues to the token exchange and ERR_USER_CANCEL maps to onCancel. Denial and
     * every other code map to onError.
     */
    public void onEventMainThread(WXResposeEvent event){
        BaseResp mResp = event.getResp();
        switch (mResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast relies on the reply answering the SendAuth.Req sent by login, the only
                // request this class sends.
                getToken(((SendAuth.Resp)mResp).code);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (loginResult != null) {
                    loginResult.onError(ThirdLoginType.tencentWX,"登录失败");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (loginResult != null) {
                    loginResult.onCancel(ThirdLoginType.tencentWX);
                }
                break;
            default:
                if (loginResult != null) {
                    loginResult.onError(ThirdLoginType.tencentWX,"登录失败");
                }
                break;
        }

    }

    /**
     * A reply counts as usable when nickname or headimgurl is non-empty. The bind activity then
     * starts from the activity kept by init and loginResult gets onBind. An empty body,
     * unparseable JSON or two empty fields give onError instead.
     */
    @Override
    protected void getAccountInfo(final String openId, String accessToken) {
        StringBuffer httpUrl = new StringBuffer();
        httpUrl.append("https://api.weixin.qq.com/sns/userinfo?");
        httpUrl.append("access_token=");
        httpUrl.append(accessToken);
        httpUrl.append("&openid=");
        httpUrl.append(openId);

        httpGet(httpUrl.toString(), new WXHttpCallback() {
            @Override
            public void result(String value) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        JSONObject object = new JSONObject(value);
                        String nickName = object.optString("nickname");
                        String headUrl = object.optString("headimgurl");
                        if (!TextUtils.isEmpty(nickName) || !TextUtils.isEmpty(headUrl)) {
                            ThirdAccountBindActivity.startActivity(mActivity,openId
                                    , headUrl, nickName, getAccountSrc());
                            if (loginResult != null) {
                                loginResult.onBind(ThirdLoginType.tencentWX);
                            }
                        } else {
                            if (loginResult != null) {
                                loginResult.onError(ThirdLoginType.tencentWX,"登录失败");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (loginResult != null) {
                            loginResult.onError(ThirdLoginType.tencentWX,"登录失败");
                        }
                    }


                } else {
                    if (loginResult != null) {
                        loginResult.onError(ThirdLoginType.tencentWX,"登录失败");
                    }
                }
            }
        });
    }

    /**
     * Source value passed to ThirdAccountBindActivity with the profile fields.
     */
    @Override
    protected int getAccountSrc() {
        return 4;
    }

    /**
     * Gets the raw response body, only for a 200 reply and always on the main thread.
     */
    public interface WXHttpCallback{
        void result(String value);
    }
}
