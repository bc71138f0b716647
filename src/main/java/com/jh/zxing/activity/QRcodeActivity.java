/*
 * A full-screen QR scanner screen that hands every decoded text, from the camera view or from a
 * picked gallery image, to the single iDecodeResult callback. That callback stops scanning and
 * picks one outcome from the intent extras read in onCreate: a TV hand-off, returning the text to
 * the caller (optionally with a beep and vibration), pushing it into a web page through the event
 * bus, or the content-based routing in dealScanResult. dealScanResult either opens a web view
 * directly through jumpweb or first runs an async task (OA token or short-to-long URL) whose
 * callback ends in jumpweb, which finishes the screen. onResume restarts the scan and prepares the
 * beep player; onStop and the Home key stop the scan.
 */
package com.jh.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.utils.CPlusLoginResultSharePreference;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseActivity;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.organizationinterface.interfaces.IOrganizationView;
import com.jh.qgp.bean.UserInfoBean;
import com.jh.qgp.qrcode.interfaces.IQGPScanQrCode;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.event.RefrshJHWebEvent;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.jh.zxing.decoding.IDecodeResult;
import com.jh.zxing.impl.DecodeLocalQRPicProxyImpl;
import com.jh.zxing.oatoken.callback.IResultCallBack;
import com.jh.zxing.oatoken.task.GetTokenTask;
import com.jh.zxing.oatoken.task.ShortUrlToLongUrlTask;
import com.jh.zxing.relect.JHWebReflection;
import com.jh.zxing.resultmanager.ResultManager;
import com.jh.zxing.view.QRCodeScanView;
import com.jhcplus.logincomponentinterface.constants.CPlusConstants;
import com.jhcplus.logincomponentinterface.interfaces.IPublicClientCache;
import com.pelmedor.commonlib.qrcodecomponent.R;
import com.pelmedor.cordovaInterface.event.WebEventCordova;

import java.io.IOException;

/***
 * 二维码扫描的Activity
 *
 */
public class QRcodeActivity extends JHBaseActivity implements OnClickListener {
    /**
     * Scan view started in onResume, after a cancelled gallery pick and after unsupported text in
     * jumpweb; the success callback stops it before doing anything else.
     */
    private QRCodeScanView qrcode_scan;
    /**
     * Read from the "codeType" extra (default 0) and passed to the scan view in onCreate.
     */
    public int codeType = 0;
    public IOrganizationView mIOrganizationView;
    /**
     * Created once in onCreate and shown only while a short link is being expanded in toLongUrl.
     */
    private ProgressDialog progressDialog;
    /**
     * 标志startActivityForResult
     */
    private boolean mIsStartForResult = false;

    /**
     * 标志startActivityForResult 有音效
     */
    private boolean mIsStartForResultSound = false;
    /**
     * Always the activity itself, assigned in onCreate; the casts to Activity in dealScanResult
     * and jumpweb rely on that.
     */
    private Context context;
    private String LOG_TAG = "QRcodeActivity";

    /**
     * startActivityForResult的参数key
     */
    public static final String PARAM_START_FOR_RESULT = "startForResult";

    /**
     * 判断是否调用方法有音效
     */
    public static final String PARAM_START_FOR_RESULT_SOUND = "PARAM_START_FOR_RESULT_SOUND";

    /**
     * oa二维码扫描token
     */
    public static final String OA_SCANCODE_TOKEN = "OA_SCANCODE_TOKEN";

    /**
     * jh二维码扫描 拼接参数
     */
    public static final String JH_SCANCODE_BUSINESSDATA = "JH_SCANCODE_BUSINESSDATA";
    /**
     * jh二维码扫描 拼接参数 id
     */
    public static final String JH_SCANCODE_BUSINESSID = "JH_SCANCODE_BUSINESSID";

    public static final String DEVICECODE = "deviceCode";

    /**
     * The value "tv" selects the TV hand-off in the success callback; otherwise the non-C+ OA
     * login path appends it to the URL as the access token.
     */
    private String oa_scancode_token;
    private String jh_scancode_businessdata;
    private String jh_scancode_businessid;

    /**
     * A field rather than a local because the C+ branch sets it before starting GetTokenTask, and
     * the task's callback reads it later to build the login URL.
     */
    private String domain; //C+PC登陆地址

    /**
     * A fraction of full volume, passed to MediaPlayer.setVolume for both the left and right
     * channels.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    // 音效播放
    private boolean playBeep;
    private MediaPlayer mediaPlayer;
    private boolean vibrate;
    private DecodeLocalQRPicProxyImpl decodeQRPicProxyImpl = null;

    private TextView photoAlbum;

    /**
     * Appended directly after the domain, so the token must immediately follow "access_token="
     * when the URL is built.
     */
    private static final String URL_TOKEN = "OAPlus/view/login/scanCode.html?access_token=";

    /**
     * True only when the deviceCode extra is set; it sends every result through the device-code
     * branch at the top of dealScanResult.
     */
    private boolean isDeviceCode = false;
    /**
     * 扫码结果回调
     */
    private IDecodeResult iDecodeResult = new IDecodeResult() {

        @Override
        public void success(final String result) {

            Log.e("result", result);
            // The work is posted to the UI thread because it touches views, dialogs and finish();
            // stopScan comes first so that no second result arrives while this one is being
            // handled.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    qrcode_scan.stopScan();
                    // The order of checks matters: a "tv" token wins over the for-result flags,
                    // and the sound flag is tested before the plain flag, so a caller that sets
                    // both gets the beep and vibration.
                    if ("tv".equals(oa_scancode_token)) {
                        IAutoConfigTempInterface autoConfigInterface = (IAutoConfigTempInterface)ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface",null);
                        if (autoConfigInterface!=null) {
                            autoConfigInterface.toStartTvActivity(QRcodeActivity.this,result);
                        }
                        // Finishes even when the auto-config component is missing, so the scanned
                        // text is then simply dropped.
                        finish();
                        return;
                    } else if (mIsStartForResultSound) {
                        playBeepSoundAndVibrate();
                        Intent intent = new Intent();
                        // "result_qrcode" is the key under which the calling activity receives the
                        // text in its onActivityResult.
                        intent.putExtra("result_qrcode", result);
                        setResult(RESULT_OK, intent);//传回用户扫码后的信息
                        finish();//只是关闭这个Activity
                        return;
                    } else if (mIsStartForResult) {
                        Intent intent = new Intent();
                        intent.putExtra("result_qrcode", result);
                        setResult(RESULT_OK, intent);//传回用户扫码后的信息
                        finish();//只是关闭这个Activity
                        return;

                    } else if ("jh_business_from_hadoop".equals(jh_scancode_businessid)){
                        // Example: scanning a'b gives
                        // setJHCommonScanData('a\'b','<businessdata>'); the script travels as the
                        // event's URL with home-page refresh turned off.
                        String exeJS = "javascript:setJHCommonScanData('" + escapeJs(result) + "',"
                                + "'" + jh_scancode_businessdata + "'" + ");";
                        RefrshJHWebEvent refrshJHWebEvent = new RefrshJHWebEvent();
                        refrshJHWebEvent.setUrl(exeJS);
                        refrshJHWebEvent.setReFreshHomePage(false);
                        EventControler.getDefault().post(refrshJHWebEvent);
                        finish();
                        return;
                    }else {
                        // Only callers that set none of the special extras reach the content-based
                        // routing.
                        dealScanResult(result);
                    }
                }
            });

        }

        @Override
        public void failed() {
            super.failed();
        }

        @Override
        public void phoneFailed() {
            super.phoneFailed();
            // Shows a toast; this callback does not restart the scan.
            BaseToastV.getInstance(QRcodeActivity.this).showToastLong("识别失败，请重试！");
            Log.e("scanfail___", " failed");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.scan);
        context = this;
        // The extras are read only once, here; if they are missing, the flags default to false and
        // codeType to 0.
        mIsStartForResult = this.getIntent().getBooleanExtra(PARAM_START_FOR_RESULT, false);
        mIsStartForResultSound = this.getIntent().getBooleanExtra(PARAM_START_FOR_RESULT_SOUND, false);
        oa_scancode_token = this.getIntent().getStringExtra(OA_SCANCODE_TOKEN);
        jh_scancode_businessdata = this.getIntent().getStringExtra(JH_SCANCODE_BUSINESSDATA);
        jh_scancode_businessid = this.getIntent().getStringExtra(JH_SCANCODE_BUSINESSID);
        codeType = getIntent().getIntExtra("codeType", 0);
        isDeviceCode = getIntent().getBooleanExtra(DEVICECODE, false);
        qrcode_scan = findViewById(R.id.qrcode_scan);
        qrcode_scan.setCodeType(codeType);
        // The listener is attached here, before onResume calls startScan, so no decoded result can
        // arrive without a handler.
        qrcode_scan.setListener(iDecodeResult);
        photoAlbum = findViewById(R.id.photoAlbum);
        photoAlbum.setOnClickListener(this);
        progressDialog = new ProgressDialog(this, "加载中...");
    }

    /**
     * The isFinishing guard matters because the async callbacks can run after the activity has
     * already been finished.
     */
    private void showDialog() {
        if (!isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
    }

    private void dismiss() {
        if (!isFinishing() && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // 转义后放入单引号包裹的js字符串参数中
    private static String escapeJs(String value) {
        // Backslashes are doubled first; doing it after escaping quotes would turn \' into \\',
        // which closes the JS string. Example: O'Reilly becomes O\'Reilly, and a line break
        // becomes the two characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * An ordered chain in which the first matching branch wins, so a result containing both "|"
     * and "http" takes the Cordova branch before ResultManager ever sees it.
     */
    protected void dealScanResult(String result) {
        Log.e("scanresult", result);
        if (isDeviceCode) {
            // 设备码或者门禁码扫描
            if (!TextUtils.isEmpty(result)) {
                // Only the text after the first "=" is sent for expansion; for example,
                // "...?id=abc" yields "abc". If there is no "=", indexOf gives -1, so the offset
                // is 0 and the whole string is kept.
                if (result.contains("url.shortlink.example")) {
                    // 中台短链接
                    result = result.substring(result.indexOf("=") + 1);
                    toLongUrl(result);
                } else {
                    jumpweb(result);
                }

            } else {
                // An empty device-code result just closes the screen.
                finish();
            }
        } else if (result.contains("HMView/CreateExamInfoShare.html")) {
            // indexOf("html") + 4 skips those four letters, so only the query part is kept.
            // Example: "...CreateExamInfoShare.html?id=5" becomes the confirm page plus
            // "?id=5&userId=<current user>".
            String newUrl = "http://tpp.shortlink.example/hmview/ConfirmTester.html" + result.substring(result.indexOf("html") + 4)
                    + "&userId=" + ContextDTO.getUserId();
            IStartJHWebViewActivity iStartJHWebViewActivity = (IStartJHWebViewActivity)
                    ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
            if (iStartJHWebViewActivity != null) {
                JHWebViewData data = new JHWebViewData();
                data.setUrl(newUrl);
                iStartJHWebViewActivity.startJHWebViewActivity(this, data, true);
                finish();
            } else {
                // Without the web-view component, the screen stays open with scanning already
                // stopped.
                BaseToastV.getInstance(this).showToastShort("未集成网页组件");
            }
        } else if (result.contains("http://weixin.qq.com/")) {
            weiXin(result);
        } else if (!result.startsWith("http") && (result.contains("code=") || result.contains("code") || result.contains("CODE"))) {
            oaLoginForPC(result);

        }
        // 是否有企购宝组件
        else if (Components.hasComponent("qgpqrcodecomponent") && result.startsWith("http") && result.contains("url.shortlink.example")) {

            IQGPScanQrCode iQGPScanQrCode = (IQGPScanQrCode) ImplerControl.getInstance().getImpl("qgpqrcodecomponent", "IQGPScanQrCode", null);
            if (iQGPScanQrCode != null) {
                iQGPScanQrCode.parseResult(this, result);
            }
        } else if (result.contains("|")) {
            // Results containing "|" are handed as escaped JS to the Cordova web layer through the
            // event bus.
            String exeJS = "javascript:setScanInfo('" + escapeJs(result) + "');";
            WebEventCordova webEventCordova = new WebEventCordova();
            webEventCordova.setJsToWeb(exeJS);
            EventControler.getDefault().post(webEventCordova);  //事件分发，
            finish();
        }else if(ResultManager.getInstance().parseResult((Activity) context, result)){
            ((Activity) context).finish();
        }else if (result.contains("&type=ugm") && ILoginService.getIntance().isUserLogin()) { //农管会二维码这个回调
            // The "ugm" codes get the current user id appended, and only while a user is logged
            // in; otherwise they fall through to the plain jump.
            jumpweb(result + "&userId=" + ContextDTO.getUserId());
        } else if(!isDeviceCode){
            jumpweb(result);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the gallery picker, which is what
        // resumes the camera after onStop.
        qrcode_scan.startScan();
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is dropped in silent or vibrate mode, while vibration stays enabled below.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // The player is built at most once and reused across resumes; see the mediaPlayer == null
        // check inside.
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 在后台时关闭闪光灯
        qrcode_scan.stopScanWithHome();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * 监听三个home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home only stops the scan and Back finishes; every key is still passed to super, so its
        // default handling also runs.
        Log.i(LOG_TAG, "onKeyDown: keyCode -- " + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                Log.i(LOG_TAG, "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i(LOG_TAG, "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i(LOG_TAG, "KeyEvent.KEYCODE_HOME");
                // 在后台时关闭闪光灯
                qrcode_scan.stopScanWithHome();
                break;
            case KeyEvent.KEYCODE_BACK:
                Log.i(LOG_TAG, "KeyEvent.KEYCODE_BACK");
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 扫描微信二维码跳转微信
    private void weiXin(String result) {
        try {
            // getPackageInfo throws NameNotFoundException when the package com.tencent.mm is
            // absent. When it is installed, only its launcher intent is started, and the scanned
            // URL is not passed to it.
            PackageInfo pi = this.getPackageManager().getPackageInfo(
                    "com.tencent.mm", 0);
            if (pi != null) {
                PackageManager pm = this.getPackageManager();
                Intent it = new Intent();
                it = pm
                        .getLaunchIntentForPackage("com.tencent.mm");
                this.startActivity(it);
            }
        } catch (NameNotFoundException e) {
            BaseToastV.getInstance(this).showToastShort("：微信扫描");
            // 未安装微信时直接打开扫码得到的链接
            Uri uri = Uri.parse(result);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(viewIntent);
            e.printStackTrace();
        }
    }

    // 扫码结果为新的url只直接跳转页面
    private void jumpweb(String result) {
        // 链接中可能带有access_token，不写入日志
        Log.e("scanresult", "---jumpweb");
        // Text with no "http" anywhere is rejected with a toast, and scanning restarts so the user
        // can try again without leaving the screen.
        if (!result.contains("http")) {
            BaseToastV.getInstance(context).showToastShort(
                    "不支持的数据格式");
            qrcode_scan.startScan();
            return;
        }
        JHWebViewData data = new JHWebViewData();
        data.setUrl(result);
        // Opens the web view and closes the scanner, so every successful route through jumpweb
        // ends the activity.
        JHWebReflection.startJHWebview(context, data);
        ((Activity) context).finish();

    }

    // OA PC 端扫码登录
    private void oaLoginForPC(final String result) {
        // Two ways to build the login URL: with C+ a fresh token is fetched asynchronously;
        // otherwise the token passed in by the caller is used directly.
        if (Components.hasCPlus()) {
            // C+二维码扫描逻辑
            IPublicClientCache cPlusInterface = (IPublicClientCache) ImplerControl
                    .getInstance().getImpl(CPlusConstants.CPLUS_COMPONENT_NAME, "IPublicClientCache", null);
            if (cPlusInterface == null) {
                return;
            }
            // The domain from the C+ cache wins; the "c+ipaddress" entry in assets/appId.xml is
            // used only when that value is empty.
            domain = cPlusInterface.getDomain();
            if (TextUtils.isEmpty(domain)) {
                domain = AppSystem.getInstance().readXMLFromAssets(
                        "appId.xml", "c+ipaddress");
            }
            String appSign = CPlusLoginResultSharePreference
                    .getInstance(context).getAppSign();
            // The stored sign is expected in the form appId$secret; "$" is escaped because split
            // takes a regex, and index 0 is the app id, index 1 the secret.
            String split[] = appSign.split("\\$");
            String appId = split[0];
            String secret = split[1];

            IResultCallBack callBack = new IResultCallBack() {

                @Override
                public void success(String token) {
                    // Example: "CODE123" has no "code=", so the URL ends in token&code=CODE123;
                    // "x=1&code=9" is appended as is, giving token&x=1&code=9.
                    if ((result.contains("CODE") || result.contains("code")) && !result.contains("code=")) {
                        // 中台短链接(用于ewm生成)
                        jumpweb(domain + URL_TOKEN
                                + token + "&code=" + result);
                    } else {
                        // 中台长链接(用于ewm生成)
                        jumpweb(domain + URL_TOKEN
                                + token + "&" + result);
                    }
                }

                @Override
                public void fail(String errorMsg) {

                }

            };
            // Runs on JHTaskExecutor; the callback above builds the URL from the token it returns.
            GetTokenTask task = new GetTokenTask(context, appId, secret,
                    domain, callBack);
            JHTaskExecutor.getInstance().addTask(task);

        } else {
            // 空间def二维码扫描逻辑
            String domain = AppSystem.getInstance().readXMLFromAssets(
                    "appId.xml", "DomainNameWithCookie");
            if (!TextUtils.isEmpty(domain)) {
                if ((result.contains("CODE") || result.contains("code")) && !result.contains("code=")) {
                    // 中台短链接(用于ewm生成)
                    jumpweb(domain + URL_TOKEN
                            + oa_scancode_token + "&code=" + result);
                } else {
                    // 中台长链接(用于ewm生成)
                    jumpweb(domain + URL_TOKEN
                            + oa_scancode_token + "&" + result);
                }
            }
        }
    }

    /**
     * Builds the player only when the beep is allowed and no player exists yet; if loading the raw
     * resource fails, mediaPlayer is reset to null, so playBeepSoundAndVibrate skips the sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Play on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep_code);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Called only from the sound-enabled for-result path; vibrate is set to true in every
     * onResume, so vibration always happens there.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE))
                    .vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final OnCompletionListener beepListener = new OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds so that the next start() plays the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onClick(View v) {
        if (v == photoAlbum) {
            // A new decoder is made on every tap, and onActivityResult uses the most recent one to
            // decode the picked image.
            decodeQRPicProxyImpl = new DecodeLocalQRPicProxyImpl();
            decodeQRPicProxyImpl.pickPicture(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == DecodeLocalQRPicProxyImpl.REQUEST_PICK) {
            // A cancelled or empty pick restarts the camera scan; a picked image is decoded and
            // routed through the same iDecodeResult as a camera scan.
            if (data == null || data.getData() == null) {
                qrcode_scan.startScan();
            } else {
                if (decodeQRPicProxyImpl != null) {
                    decodeQRPicProxyImpl.decodePic(this, data,
                            iDecodeResult);
                }
            }
        }

    }

    private void toLongUrl(String newResult) {
        // The dialog stays up until the task's callback dismisses it, on both success and failure.
        showDialog();

        IResultCallBack callback = new IResultCallBack() {
            @Override
            public void success(String token) {
                dismiss();
                Log.e("scanresult", "---accessToken=" + token);
                if (!TextUtils.isEmpty(token)) {
                    JHSharedPreferencesUtils sharedPreferencesUtils = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext());
                    String orgId = sharedPreferencesUtils.getString("PageOrgId", "");
                    String userIdentity = "";
                    String type = SharedPreferencesUtil.getInstance().getSharedData("smart_home", "user_identity");
                    // A user_identity of "2" or "3" maps to a role label; "1", an empty value or
                    // any other value leaves checkType empty.
                    if (!type.isEmpty() && !"1".equals(type)) {
                        if ("2".equals(type)) {
                            userIdentity = "主体角色";
                        } else if ("3".equals(type)) {
                            userIdentity = "监管角色";
                        }
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    String userInfo = SharedPreferencesUtil.getInstance().getSharedData("smart_home", "user_info");
                    if (!TextUtils.isEmpty(userInfo)) {
                        Gson gson = new Gson();
                        UserInfoBean userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
                        if (userInfoBean.getMRoleBean() != null && userInfoBean.getMRoleBean().size() > 0) {
                            // Joins the role names with commas; for example, roles A and B give
                            // "A,B", and with no roles roleType is left empty.
                            for (int i = 0; i < userInfoBean.getMRoleBean().size(); i++) {
                                if (i == 0) {
                                    stringBuilder.append(userInfoBean.getMRoleBean().get(i).getName());
                                } else {
                                    stringBuilder.append("," + userInfoBean.getMRoleBean().get(i).getName());
                                }
                            }
                        }
                    }
                    // Example: orgId o1, identity "2" and roles A,B give <long
                    // URL>&jhParams=[...]&orgId=o1&checkType=<role
                    // label>&roleType=A,B&hideShare=1&hidjhnavigation=1&jhWebView=1. The bracketed
                    // jhParams list is literal text.
                    String longUrl = token + "&jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]"
                            + "&orgId=" + orgId + "&checkType=" + userIdentity + "&roleType=" + stringBuilder + "&hideShare=1&hidjhnavigation=1&jhWebView=1";
                    jumpweb(longUrl);
                } else {
                    // An empty result is treated like a failure: toast, then close the scanner.
                    dismiss();
                    Toast.makeText(QRcodeActivity.this, "扫码失败，请重新尝试", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

            @Override
            public void fail(String errorMsg) {
                dismiss();
                Toast.makeText(QRcodeActivity.this, "扫码失败，请重新尝试", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // Expansion runs off the UI thread on JHTaskExecutor, and the callback above continues the
        // flow into jumpweb.
        ShortUrlToLongUrlTask task = new ShortUrlToLongUrlTask(context, newResult, callback);
        JHTaskExecutor.getInstance().addTask(task);
    }

}
