/*
 * Hosts a web page in one of two fragments, chosen by the page URL's "isX5" query parameter: "0"
 * or a missing value selects JHWebViewFragment, and any other value selects the X5 fragment.
 * onCreate must set isX5 and create the matching fragment before initData gives it the passed
 * JHWebViewData as arguments. Every later branch reads isX5 to reach the one fragment that exists.
 * Results from the gallery, camera, face capture, QR scan, office upload and sharing flow back
 * into that fragment, into its web view as JavaScript calls, or onto the event bus. While the
 * screen is resumed it also takes NFC tags in the foreground, expands the tag's short URL and
 * refreshes the page with the result.
 */
package com.jh.jhwebview.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jh.app.util.BaseToastV;
import com.jh.app.util.IResultCallBack;
import com.jh.common.app.application.AppSystem;
import com.jh.common.cache.FileCache;
import com.jh.common.cache.FileCache.FileEnum;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.download.UriEncoder;
import com.jh.common.upload.UpLoadService;
import com.jh.common.upload.UploadListener;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.jhwebview.fragment.JHWebViewFragment;
import com.jh.jhwebview.presenter.ShortUrlToLongUrlPresenter;
import com.jh.jhwebview.qrcode.QrCodeController;
import com.jh.jhwebview.userlogin.event.CloseEvent;
import com.jh.jhwebview.utils.GetImgPathUtil;
import com.jh.jhwebview.utils.NfcUtils;
import com.jh.jhwebview.utils.UrlScheme;
import com.jh.jhwebview.view.JHWebView;
import com.jh.jhwebview.view.JHWebViewBase;
import com.jh.jhwebview.x5web.JHWebViewX5NormalFragment;
import com.jh.publicshareinterface.interfaces.IGetShareShortUrl;
import com.jh.templateinterface.event.OnActivityResultEvent;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.util.GUID;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.normalwebcomponent.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Set;

public class JHWebViewActivity extends JHBaseSkinFragmentActivity {

	/**
	 * Read from the PASSDATA extra in onCreate, where missing data becomes an empty JHWebViewData,
	 * and read again in initData before it is handed to the fragment.
	 */
	private JHWebViewData jhWebViewData;
	private ProgressDialog mDialog;

	private Class parseClass = null;

	private JHWebViewFragment jhWebViewFragment;

	private JHWebViewX5NormalFragment jhX5WebViewFragment;
	/**
	 * Only the exact string "0" selects the normal fragment, because every check is
	 * "0".equals(isX5); values such as "1" or "true" all select X5.
	 */
	private String isX5 = "0";//默认不使用X5内核
	private JHWebView jhWebView;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 没有标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jhwebviewactivitylayout);
		jhWebViewData = (JHWebViewData) getIntent().getExtras().getSerializable(JHWebviewConstants.PASSDATA);
		if (jhWebViewData == null) {
			jhWebViewData = new JHWebViewData("", "");
		}
		// When the URL scheme is handled elsewhere, onCreate returns before any fragment, event
		// registration or NFC object is created, so both fragment fields and mNfcAdapter stay
		// null; applySkin, onKeyDown, onResume and onPause null-check for this.
		boolean jumpSuccess = UrlScheme.intercept(this, jhWebViewData.url);
		if (jumpSuccess) {
			return;
		}

		isX5 = analysisTitleFromUrl(jhWebViewData.getUrl(), "isX5");
		if(TextUtils.isEmpty(isX5)){
			isX5 = "0";
		}
		if("0".equals(isX5)){
			parseClass = JHWebViewFragment.class;
			jhWebViewFragment = (JHWebViewFragment) Fragment.instantiate(this, JHWebViewFragment.class.getName());
			// hideTitle is applied to the new instance before it is committed into the layout.
			if(jhWebViewData.isHideTitle()){
				jhWebViewFragment.hideTitle(true);
			}
		}else{
			parseClass = JHWebViewX5NormalFragment.class;
			jhX5WebViewFragment = (JHWebViewX5NormalFragment) Fragment.instantiate(this, JHWebViewX5NormalFragment.class.getName());
			if(jhWebViewData.isHideTitle()){
				jhX5WebViewFragment.hideTitle(true);
			}
		}

		// The replace transaction runs later on the main thread, which is why initData can still
		// set the fragment's arguments after commit.
		FragmentManager fm = getSupportFragmentManager();
		if("0".equals(isX5)){
			fm.beginTransaction().replace(R.id.jhwebviewactivityroot, jhWebViewFragment).commit();
		}else{
			fm.beginTransaction().replace(R.id.jhwebviewactivityroot, jhX5WebViewFragment).commit();
		}

		initData();
		// Registration lets onEventMainThread(CloseEvent) finish this screen; onDestroy
		// unregisters it.
		EventControler.getDefault().register(this);
        /**
         * 横向支持
         */
        if (jhWebViewData != null && jhWebViewData.isSupportCross()) {
            // UNSPECIFIED lets the system pick the orientation, and it is applied only when the
            // page data asks for landscape support.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

		progressDialog = new ProgressDialog(this, "加载中...");
		//获取nfc适配器
		mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// 建立意图过滤器
		IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
		IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
		nfcIntentFilter = new IntentFilter[]{tech, tag, ndef};
		// The pending intent relaunches this same activity with SINGLE_TOP, so a tag found during
		// foreground dispatch arrives in onNewIntent on this instance; it is mutable so the system
		// can add the tag extras.
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

	}

	@Override
	public void applySkin() {
		super.applySkin();
		if(jhWebViewFragment != null){
			jhWebViewFragment.applySkin();
		}
		if(jhX5WebViewFragment != null){
			jhX5WebViewFragment.applySkin();
		}

	}

	/**
	 * Rereads the PASSDATA extra; when the intent has extras, the field is overwritten with
	 * whatever that key holds.
	 */
	private void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				jhWebViewData = (JHWebViewData) bundle.getSerializable(JHWebviewConstants.PASSDATA);
			}
		}

		// A fresh bundle carries the data to whichever fragment isX5 selected, so this must run
		// after that fragment was instantiated.
		Bundle bundle = new Bundle();
		bundle.putSerializable(JHWebviewConstants.PASSDATA, jhWebViewData);

		if("0".equals(isX5)){
			jhWebViewFragment.setArguments(bundle);
		}else{
			jhX5WebViewFragment.setArguments(bundle);
		}

	}


	private static final int FROM_IMAGES = 100;
	private static final int FROM_CAMERA = 101;
	private static final int OFFICE_UPLOAD = 10;
	/**
	 * Dispatches on the request code; only the QR branch requires RESULT_OK, while the gallery and
	 * camera branches rely on the catch blocks when a cancelled picker returns null data.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("ppp", requestCode + "//" + resultCode);

		if (requestCode == FROM_IMAGES) { //图库选择图片

			try {
				// can crash
				Uri uri = data.getData();
				if (uri != null) {
					String picUrl = GetImgPathUtil.getPath(this, uri);
					compressImage(picUrl);
				} else {
					BaseToastV.getInstance(this).showToastShort("选择图片失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (requestCode == FROM_CAMERA) {
			try {
				// The bitmap under the "data" extra is saved as a JPEG and uploaded like a gallery
				// image, but without downsampling.
				Bundle extras = data.getExtras();
				Bitmap bm = (Bitmap) extras.get("data");
				uploadBitmap(bm);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if(requestCode == OFFICE_UPLOAD){
			// Office upload results are forwarded unchanged as an event carrying the intent and
			// both codes, for any registered subscriber.
			OnActivityResultEvent event = new OnActivityResultEvent("",0);
			event.setIntent(data);
			event.setRequestCode(requestCode);
			event.setResultCode(resultCode);
			EventControler.getDefault().post(event);
        } else if (requestCode == 2015) {//人脸
            if (resultCode == RESULT_OK) {
            	if("0".equals(isX5)){
					jhWebViewFragment.startFaceUp();
				}else{
					jhX5WebViewFragment.startFaceUp();
				}
            }
            if (resultCode == RESULT_CANCELED) {
				if("0".equals(isX5)){
					jhWebViewFragment.cancelUploadAnim();
				}else{
					jhX5WebViewFragment.cancelUploadAnim();
				}
            }
        } else if (requestCode == 2014) {
            if (data != null) {
                // wherein defaults to 1 when absent; 1 calls showFaceEntryPage, 2 calls
                // showFaceEntryAlertPage, and any other value does nothing.
                int wherein = data.getIntExtra("wherein", 1);
                String bussStr = data.getStringExtra("bussStr");
                if (wherein == 1) {//注册添加人脸
					getWebView().loadUrl("javascript:" + "showFaceEntryPage(" + toJsonArgument(bussStr) +")");
				} else if (wherein == 2) {//安全校验
					getWebView().loadUrl("javascript:" + "showFaceEntryAlertPage(" + toJsonArgument(bussStr) +")");
                }
            }
        } else if (requestCode == QrCodeController.QR_REQUEST && resultCode == RESULT_OK){//H5发起的二维码扫描
			if("0".equals(isX5)){
				jhWebViewFragment.loadQrH5Url(data.getStringExtra("result_qrcode"));
			}else{
				jhX5WebViewFragment.loadQrH5Url(data.getStringExtra("result_qrcode"));
			}
		}else if(requestCode == 10103){
			// 分享回调处理
			IGetShareShortUrl iGetShareShortUrl = (IGetShareShortUrl) ImplerControl.getInstance().getImpl(
					"share", "IGetShareShortUrl", null);
			if (null != iGetShareShortUrl) {
				iGetShareShortUrl.shareCallBack(JHWebViewActivity.this, requestCode, resultCode, data);
			}
		}
	}

	/** The page's web view, in whichever fragment (normal or X5) this screen shows. */
	private JHWebViewBase getWebView() {
		return "0".equals(isX5) ? jhWebViewFragment.getJHWebView() : jhX5WebViewFragment.getJHWebView();
	}

	/**
	 * Turns a JSON string into a JavaScript argument by parsing and reserialising it, so only
	 * parsed JSON reaches the page; for example, {"a":1} is passed as an object literal, and null
	 * or unparsable input becomes the literal null.
	 */
	private static String toJsonArgument(String json) {
		if (json == null) {
			return "null";
		}
		try {
			return new JsonParser().parse(json).toString();
		} catch (JsonParseException e) {
			return "null";
		}
	}

	/**
	 * Downsamples a gallery image before upload: the first decode reads only the size, and the
	 * sample size is the larger of width/200 and height/200, at least 1.
	 */
	private void compressImage(String picUrl) {
		if (TextUtils.isEmpty(picUrl)) {
			BaseToastV.getInstance(this).showToastShort("上传失败");
			return;
		}
		try {
			BitmapFactory.Options bitopt = new BitmapFactory.Options();
			bitopt.inJustDecodeBounds = true;// 只读取图片尺寸，不加载像素
			BitmapFactory.decodeFile(picUrl, bitopt);
			int w, h;
			// 原始图片的宽和高
			w = bitopt.outWidth;
			h = bitopt.outHeight;

			bitopt.inJustDecodeBounds = false;
			int wre = w / 200;
			int hre = h / 200;
			int re = Math.max(wre, hre);
			re = Math.max(re, 1);
			// For example, 4000x3000 gives 20 and 15, so 20; the platform decoder may round this
			// down to a power of two (16), giving about 250x188. Images under 400 px on both sides
			// load at full size.
			bitopt.inSampleSize = 1 * re;// 按长边缩放到约200像素

			bitopt.inPurgeable = true;
			Bitmap bitmap = BitmapFactory.decodeFile(picUrl, bitopt);
			// A name built from the current time gives each upload its own cache file; quality 100
			// means all size reduction comes from the sampling above.
			String fileName = System.currentTimeMillis() + ".jpg";
			String localFileAbsoluteName = FileCache.getInstance(this)
					.getLocalFileAbsoluteName(fileName, FileEnum.IMAGE);
			File file = new File(localFileAbsoluteName);
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(CompressFormat.JPEG, 100, fos);
			uploadImage(file.getAbsolutePath());

		} catch (Exception e) {
			e.printStackTrace();
			BaseToastV.getInstance(this).showToastShort("上传失败");
		}
	}

	/**
	 * One progress dialog is reused across uploads, and the listener's success or failure callback
	 * dismisses it.
	 */
	private void uploadImage(String uri) {
		if (!TextUtils.isEmpty(uri)) {
			if (mDialog == null) {
				mDialog = new ProgressDialog(this, "正在上传...", true);
			}
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
			UploadListener listener = new UploadListener() {

				// Set by setUpAllSize; while it is 0 or equal to the reported size, 0% is shown.
				// For example, allSize 2000 with size 500 shows 25%.
				private float allSize;

				@Override
				public void success(String filePath, String url) {
					mDialog.dismiss();

					JsonObject obj = new JsonObject();
					obj.addProperty("url", url);
					obj.addProperty("name", GUID.getGUID() + ".jpg");
					// Backslashes are escaped before single quotes so the JSON fits in a
					// single-quoted JS string; the reverse order would double the backslashes
					// added for the quotes.
					getWebView().loadUrl("javascript:uploadPic('" + obj.toString().replace("\\", "\\\\").replace("'", "\\'") + "')");
				}

				@Override
				public void setUploadedSize(float size) {
					if (allSize == 0 || allSize == size) {
						mDialog.setMessage("正在上传...0%");
					} else {
						mDialog.setMessage("正在上传..." + (int) (size / allSize * 100) + "%");
					}

				}

				@Override
				public void setUpAllSize(float all) {
					allSize = all;
				}

				@Override
				public void failed(String filePath, Exception e) {
					BaseToastV.getInstance(JHWebViewActivity.this.getApplicationContext()).showToastShort("上传失败 请确保网络畅通");
					mDialog.dismiss();
				}

			};
			// Each upload task gets a fresh GUID as its key.
			UpLoadService.getInstance().executeUploadTask(uri, GUID.getGUID(), listener);
		} else {
			BaseToastV.getInstance(this.getApplicationContext()).showToastShort("文件不符，上传失败");
			mDialog.dismiss();
		}
	}

	/**
	 * 上传bitmap文件
	 */
	private void uploadBitmap(Bitmap bm) throws FileNotFoundException {
		String fileName = System.currentTimeMillis() + ".jpg";
		String localFileAbsoluteName = FileCache.getInstance(JHWebViewActivity.this)
				.getLocalFileAbsoluteName(fileName, FileEnum.IMAGE);
		File file = new File(localFileAbsoluteName);
		FileOutputStream fos = new FileOutputStream(file);
		bm.compress(CompressFormat.JPEG, 100, fos);
		uploadImage(file.getAbsolutePath());
	}

	/**
	 * The back key is always consumed and handed to the active fragment's back(), so the activity
	 * is never finished here directly, even when no fragment exists.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if("0".equals(isX5)){
				if(jhWebViewFragment != null){
					jhWebViewFragment.back();
				}
			}else{
				if(jhX5WebViewFragment != null){
					jhX5WebViewFragment.back();
				}
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//NFC 特有
	private NfcAdapter mNfcAdapter;
	private IntentFilter[] nfcIntentFilter;
	private PendingIntent pendingIntent;

	@Override
	protected void onNewIntent(Intent intent ) {
		System.out.println(" dev jhwebactivity onnewintent 调用" );
		super.onNewIntent(intent);

		// A tag is read only while an adapter exists and is enabled; the tag's text is treated as
		// a short URL to expand.
		if(mNfcAdapter != null && mNfcAdapter.isEnabled()){
			Tag detectedTag = intent.getParcelableExtra(
					NfcAdapter.EXTRA_TAG);
			NfcUtils.patchTag(detectedTag);
			if(detectedTag != null){
				String url = NfcUtils.readFromNFC(detectedTag,intent);
				//解析长链接
				toLongUrl(url);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// NFC运行前台匹配
		if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
			// The platform requires foreground dispatch to be enabled only while resumed, which is
			// why onPause disables it.
			mNfcAdapter.enableForegroundDispatch(this, pendingIntent,
					nfcIntentFilter, null);
		}
	}

	@Override
	protected void onPause(){
		super.onPause();
		// NFC停止前台匹配
		if(mNfcAdapter != null){
			mNfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onDestroy() {
		EventControler.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Any CloseEvent posted through EventControler closes this screen.
	 */
	public void onEventMainThread(CloseEvent event) {
		finish();
	}

	/**
	 * Returns the value of the first query parameter whose trimmed name equals titleKey, so "
	 * isX5" also matches; returns null for a null URL or when no name matches.
	 */
	private String analysisTitleFromUrl(String url, String titleKey) {
		if (url == null) {
			return null;
		}
		Uri uri = Uri.parse(url);
		Set<String> set = UriEncoder.getQueryParameterNames(uri);
		if (set != null) {
			Iterator<String> iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				if (!TextUtils.isEmpty(key) && key.trim().equals(titleKey)) {
					return uri.getQueryParameter(key);
				}
			}
		}
		return null;
	}
	/**
	 * Shows the progress dialog, has the presenter expand the short URL, and on a non-empty string
	 * result builds the page URL for jumpweb; an empty result or a failure shows a retry toast.
	 */
	private void toLongUrl(String url) {
		showDialog();
		ShortUrlToLongUrlPresenter presenter = new ShortUrlToLongUrlPresenter(JHWebViewActivity.this,
				new IResultCallBack() {
					@Override
					public void success(Object accessTokenDto) {
						dismiss();
						Log.e("NfcJump", "---accessToken=" + accessTokenDto);
						if (!TextUtils.isEmpty((CharSequence) accessTokenDto)) {
							// The org id comes from the stored "PageOrgId" preference, and is
							// empty when none is saved.
							String orgId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getString("PageOrgId", "");
							// The fixed parameters are joined with '&', so they extend the query
							// string already present in the expanded URL.
							String result= accessTokenDto + "&jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]&orgId="+orgId+"&hideShare=1&hidjhnavigation=1&jhWebView=1&fromNFC=1";
							jumpweb(result);
						} else {
							dismiss();
							Toast.makeText(JHWebViewActivity.this,"扫描失败，请重试",Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void fail(String error) {
						dismiss();
						Toast.makeText(JHWebViewActivity.this,"扫描失败，请重试",Toast.LENGTH_SHORT).show();
					}
				});
		presenter.toLongUrl(url);
	}

	private void showDialog() {
			// The isFinishing check keeps the dialog from being shown or dismissed on a closing
			// activity; dismiss below uses the same guard.
			if(!isFinishing() && progressDialog!= null){
				progressDialog.show();
			}
	}

	private void dismiss() {

			if(!isFinishing() && progressDialog!= null){
				progressDialog.dismiss();
			}
	}

	private void jumpweb(String result){
		Log.e("NfcJump", "---result=" + result);
		//跳转
		if(!result.contains("http")) {
			BaseToastV.getInstance(JHWebViewActivity.this)
					.showToastShort("不支持的数据格式");
			return;
		}
		JHWebReflection.reFresh(result);
	}
}
