/*
 * Hosts a web view fragment and reads NFC tags while this screen is in the foreground. onCreate
 * creates the fragment and passes it the JHWebViewData from the launching intent. It then builds
 * the NFC intent filters and a PendingIntent that points back to this activity. onResume enables
 * foreground dispatch and onPause disables it, so tags arrive through onNewIntent only while the
 * screen is resumed. A tag's text goes to ShortUrlToLongUrlPresenter; on success the long URL gets
 * fixed query parameters appended and is handed to JHWebReflection.reFresh.
 */
package com.jh.jhwebview.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jh.app.util.BaseToastV;
import com.jh.app.util.IResultCallBack;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.jhwebview.x5web.JHWebViewX5NormalFragment;
import com.jh.jhwebview.presenter.ShortUrlToLongUrlPresenter;
import com.jh.jhwebview.utils.NfcUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.normalwebcomponent.R;

public class JHWebViewX5Activity extends JHBaseSkinFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//去标题
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this stays between
		// super.onCreate and the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		//硬件加速
		try {
			// Build.VERSION.SDK is a string; if parsing throws, the catch swallows it and hardware
			// acceleration is simply not set.
			if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
		}
		//设置页面布局
		setContentView(R.layout.jhwebviewactivitylayout);
		// initData must run before the replace transaction, because the fragment's arguments have
		// to be set before it is added.
		jhWebViewFragment = (JHWebViewX5NormalFragment)Fragment.instantiate(this, JHWebViewX5NormalFragment.class.getName());
		initData();
		getSupportFragmentManager().beginTransaction().replace(R.id.jhwebviewactivityroot, jhWebViewFragment).commit();
		
		//支持横屏时，不限定屏幕方向
		if(jhWebViewData!=null && jhWebViewData.isSupportCross()){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		
		// showDialog and dismiss null-check this field, so an NFC intent arriving before this line
		// cannot crash them.
		progressDialog = new ProgressDialog(JHWebViewX5Activity.this, "加载中...");
		
		mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
		
		//设置过滤器
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
		IntentFilter ndef2 = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
		IntentFilter ndef3 = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
		// The filter array and the PendingIntent below are only used in onResume; SINGLE_TOP makes
		// a dispatched tag reuse this instance through onNewIntent.
		nfcIntentFilter = new IntentFilter[]{ndef3, ndef, ndef2};
		
		// 创建一个指向当前activity的PendingIntent
		pendingIntent = PendingIntent.getActivity(
				this, 0, new Intent(this, getClass())
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
	}
	
	@Override
	public void applySkin() {
		super.applySkin();
		if(jhWebViewFragment!=null){
			jhWebViewFragment.applySkin();
		}
	}
	
	/**
	 * When the intent or its extras are missing, jhWebViewData stays null, and the fragment still
	 * receives a bundle holding a null value under PASSDATA.
	 */
	private void initData(){
		Intent intent = getIntent();
		if(intent!=null){
			Bundle bundle = intent.getExtras();
			if(bundle!=null){
				jhWebViewData = (JHWebViewData)bundle.getSerializable(JHWebviewConstants.PASSDATA);
			}
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable(JHWebviewConstants.PASSDATA, jhWebViewData);
		jhWebViewFragment.setArguments(bundle);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// getDefaultAdapter returns null on devices without NFC, and dispatch is enabled only when
		// the adapter exists and NFC is switched on.
		if(mNfcAdapter!=null&&mNfcAdapter.isEnabled()) {
			// 设置处理优于所有其他NFC的处理
			mNfcAdapter.enableForegroundDispatch(this, pendingIntent,
					nfcIntentFilter, null);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Foreground dispatch must be turned off while the activity pauses, matching the enable in
		// onResume.
		if(mNfcAdapter!=null) mNfcAdapter.disableForegroundDispatch(JHWebViewX5Activity.this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(mNfcAdapter==null) return;
		if(mNfcAdapter.isEnabled()){
			//在intent中读取NFC Tag
			Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			// Reading happens only for a non-null tag, and the string read from it is treated as a
			// short URL.
			NfcUtils.patchTag(tag);
			if(tag!=null){
				String result = NfcUtils.readFromNFC(tag, intent);
				toLongUrl(result);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Shows the progress dialog, then asks the presenter to expand the URL; both callbacks dismiss
	 * the dialog before acting.
	 */
	private void toLongUrl(String url) {
		showDialog();
		new ShortUrlToLongUrlPresenter(this, new IResultCallBack() {
			
			@Override
			public void success(Object result) {
				dismiss();
				Log.e("huangyy", "---accessToken="+result);
				// A null or empty result is treated like a failure and shows the retry toast.
				if(!TextUtils.isEmpty((CharSequence)result)){
					JHSharedPreferencesUtils sharedPreferencesUtils = JHSharedPreferencesUtils
							.init(AppSystem.getInstance().getContext());
					// The org id comes from the "PageOrgId" preference, which defaults to an empty
					// string, giving "&orgId=" with no value.
					String orgId = sharedPreferencesUtils.getString(
							"PageOrgId", "");
					String midurl = "&jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]";
					String murl = "&orgId=" + orgId ;
					String lurl = "&hideShare=1" + "&hidjhnavigation=1" + "&jhWebView=1&fromNFC=1";
					String fullUrl = result+midurl+murl+lurl;
					jumpweb(fullUrl);
				}else{
					dismiss();
					Toast.makeText(JHWebViewX5Activity.this, "扫描失败，请重试", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void fail(String error) {
				dismiss();
				Toast.makeText(JHWebViewX5Activity.this, "扫描失败，请重试", Toast.LENGTH_SHORT).show();
			}
		}).toLongUrl(url);
	}
	
	/**
	 * The isFinishing check keeps the dialog from being shown or dismissed on an activity that is
	 * closing.
	 */
	private void showDialog() {
		if (!isFinishing() && progressDialog!=null) {
			progressDialog.show();
		}
	}

	private void dismiss() {
		if (!isFinishing()&&progressDialog!=null) {
			progressDialog.dismiss();
		}
	}
	
	private void jumpweb(String result) {
		Log.e("huangyy", "---result="+result);
		if(!result.contains("http")){
			BaseToastV.getInstance(JHWebViewX5Activity.this).showToastShort("不支持的数据格式");
			return;
		}
		JHWebReflection.reFresh(result);
	}

	private JHWebViewX5NormalFragment jhWebViewFragment;
	private JHWebViewData jhWebViewData;
	/**
	 * Null when the device has no NFC hardware; every NFC method checks this first.
	 */
	private NfcAdapter mNfcAdapter;
	private PendingIntent pendingIntent;
	private IntentFilter[] nfcIntentFilter;
	private ProgressDialog progressDialog;
}
