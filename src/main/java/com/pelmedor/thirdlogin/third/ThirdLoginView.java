/*
 * A horizontal list of login entries that is built when the view is constructed, filtered by
 * configured keys and device checks, and that starts the matching login when an entry is tapped.
 * initView loads the key map, inflates the layout, styles the agreement link and then calls
 * initDataAndListener, which fills the adapter from getThirdAppInfoDTOs. A tap is routed by
 * AccountSrc to a lazily created login manager, to WxLoginActivity, or only to the listener's
 * onStart. Login wraps each manager's callbacks to show toasts and forward them to mLoginListener.
 * The host can add or remove entries later and must forward onActivityResult so the WB manager
 * gets its result.
 */
package com.pelmedor.thirdlogin.third;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToast;
import com.jh.common.about.activity.UserLicenseAgreementActivity;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.activity.WxLoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.utils.JHAppUtils;
import com.jh.jiguanginterface.interfaces.JiGuangInterface;
import com.pelmedor.commonlib.thirdpartylogincomponent.R;
import com.pelmedor.thirdlogin.collect.ThirdLoginCollect;
import com.pelmedor.thirdlogin.impl.AliLoginManager;
import com.pelmedor.thirdlogin.impl.QQLoginManager;
import com.pelmedor.thirdlogin.impl.WBLoginManager;
import com.pelmedor.thirdlogin.impl.WXLoginManager;
import com.pelmedor.thirdlogin.interfaces.IThirdLoginManager;
import com.pelmedor.thirdlogin.interfaces.IThirdLoginResult;
import com.pelmedor.thirdlogininterface.callback.IThirdLoginStatusChange;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.pelmedor.thirdlogininterface.event.ThirdLoginEvent;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ThirdLoginView extends LinearLayout implements IThirdLoginView {

	/**
	 * Held as an Activity because it is used to start activities and is passed to each login
	 * manager.
	 */
	private Activity context;
	private RecyclerView recyclerView;
	private ThirdLoginViewAdapter adapter;
	private IThirdLoginStatusChange mLoginListener;
	private IThirdLoginManager qqLoginManager;
	private IThirdLoginManager aliLoginManager;
	private IThirdLoginManager wbLoginManager;
	private IThirdLoginManager wxLoginManager;
	private TextView tvprotocol;// 登录协议
	private TextView third_title;// 三方登录标题
	private SpannableString sp;
	public static final String KEY_QQ = "qqKey";
	public static final String KEY_WB = "wbKey";
	public static final String KEY_WX = "wxKey";
	public static final String SECRET_WX = "wxSecret";
	public static final String KEY_ALI = "aliKey";
	/**
	 * Looked up with the KEY_ and SECRET_ constants; both the entry filter and manager
	 * initialization read it.
	 */
	private LinkedHashMap<String, String> mKeys;
	/**
	 * The same list instance is shared with the adapter, so addData and removeData change it in
	 * place and then notify the adapter.
	 */
	private ArrayList<ThirdAppInfoDTO> thirdAppInfoDTOs = null;

	/**
	 * The attribute-based constructors pass a null map, so their keys always come from
	 * thirdloginkey.xml in assets.
	 */
	public ThirdLoginView(Activity context, AttributeSet attrs) {
		super(context, attrs);
		initView(context,null);
	}

	public ThirdLoginView(Activity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context,null);
	}

	public ThirdLoginView(Activity context,LinkedHashMap<String,String> map) {
		super(context);
		initView(context,map);
	}

	private void initView(Activity context, LinkedHashMap<String, String> hashMap) {
		this.context = context;
		// A map supplied by the caller is kept as the same instance, so later changes to it by the
		// caller are visible here.
		if (hashMap!=null){
			mKeys = hashMap;
		}else {
			mKeys = AppSystem.getInstance().readXMLListFromAssets("thirdloginkey.xml", "note");
		}
		// Passing true attaches the inflated layout to this LinearLayout.
		View parentView = LayoutInflater.from(context).inflate(R.layout.thirdloginview, this, true);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		parentView.setLayoutParams(params);
		recyclerView = parentView.findViewById(R.id.thirdicons);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
		tvprotocol = parentView.findViewById(R.id.tvprotocol);
		third_title = parentView.findViewById(R.id.third_title);
		// The span covers characters 15 to 19 (the end index is exclusive) of the resource string.
		// If that text becomes shorter than 20 characters, setSpan throws, and if it changes
		// wording the highlighted range must be moved.
		sp = new SpannableString(context.getString(R.string.login_ifdologinagreeprotocol));
		UnderlineSpan span = new UnderlineSpan();
		sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1377E3")), 15, 20,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(span, 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvprotocol.setText(sp);

		// Field initializers run before the constructor body, so onClickListener is already
		// assigned when initView runs.
		tvprotocol.setOnClickListener(onClickListener);

		// Must come last: it reads mKeys, recyclerView and third_title, which are all set above.
		initDataAndListener();
	}

	private void initDataAndListener() {
		thirdAppInfoDTOs = getThirdAppInfoDTOs();
		if (thirdAppInfoDTOs != null && thirdAppInfoDTOs.size() > 0) {
			third_title.setVisibility(VISIBLE);
		} else {
			third_title.setVisibility(GONE);
		}
		adapter = new ThirdLoginViewAdapter(context, thirdAppInfoDTOs);
		recyclerView.setAdapter(adapter);
		// position indexes thirdAppInfoDTOs directly, so the adapter must show the entries in list
		// order.
		adapter.setButtonClick(new ThirdLoginViewAdapter.ImageButtonClick() {
			@Override
			public void click(int position) {
				ThirdAppInfoDTO appinfo = thirdAppInfoDTOs.get(position);
				// Click collection runs only for sources 3, 4 and 5.
				if (appinfo.getAccountSrc() == 3 || appinfo.getAccountSrc() == 4 || appinfo.getAccountSrc() == 5) {
					ThirdLoginCollect collect = new ThirdLoginCollect();
					collect.collectForClick(appinfo.getAccountSrc());
				}

				if(appinfo.getAccountSrc() == 3){
					// Created and initialized on the first tap only; later taps reuse the cached
					// manager with the keys read at that first tap.
					if (qqLoginManager == null) {
						qqLoginManager = QQLoginManager.getInstance();
						qqLoginManager.init(context,mKeys.get(KEY_QQ),null);
					}
					if (mLoginListener != null) {
						mLoginListener.onStart(ThirdLoginType.tencentQQ);
					}
					Login(qqLoginManager);
				}else if(appinfo.getAccountSrc() == 4){
					// Source 4 opens WxLoginActivity and does not go through wxLogin, onStart or
					// Login.
					WxLoginActivity.startWXLogin(context);
				}else if (appinfo.getAccountSrc() == 5){
					if (wbLoginManager == null) {
						wbLoginManager = new WBLoginManager(context,mKeys.get(KEY_WB));
					}
					if (mLoginListener != null) {
						mLoginListener.onStart(ThirdLoginType.sinaWB);
					}
					Login(wbLoginManager);
				}else if (appinfo.getAccountSrc() == 9){
					if (aliLoginManager == null) {
						aliLoginManager = AliLoginManager.getInstance();
						aliLoginManager.init(context, mKeys.get(KEY_ALI),null);
					}
					if (mLoginListener != null) {
						mLoginListener.onStart(ThirdLoginType.ali);
					}
					Login(aliLoginManager);
				}else if (appinfo.getAccountSrc() == 0){
					if(ThirdLoginType.pwdLogin.toString().equals(appinfo.getLoginType())){
						//账号密码登录
						if (mLoginListener != null) {
							mLoginListener.onStart(ThirdLoginType.pwdLogin);
						}
					}else if(ThirdLoginType.msgcodeLogin.toString().equals(appinfo.getLoginType())){
						//验证码登录
						if (mLoginListener != null) {
							mLoginListener.onStart(ThirdLoginType.msgcodeLogin);
						}
					}else if(ThirdLoginType.companyLogin.toString().equals(appinfo.getLoginType())){
						//code登录
						if (mLoginListener != null) {
							mLoginListener.onStart(ThirdLoginType.companyLogin);
						}
					}else if(ThirdLoginType.onekeyLogin.toString().equals(appinfo.getLoginType())){
						//一键登录
						if (mLoginListener != null) {
							mLoginListener.onStart(ThirdLoginType.onekeyLogin);
						}
					}
				}
			}
		});
	}

	/**
	 * Re-colors the same character range with the blue color resource, then opens the user
	 * agreement screen.
	 */
	private View.OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvprotocol.setText(sp);
			Intent intent = new Intent();
			intent.setClass(context, UserLicenseAgreementActivity.class);
			context.startActivity(intent);
		}
	};

	/**
	 * Reached through wechatLogin. The manager is initialized once with the WX key and secret, and
	 * login starts only when the WX app is installed; otherwise a toast asks the user to install
	 * it.
	 */
	private void wxLogin(){
		if (wxLoginManager == null) {
			wxLoginManager = WXLoginManager.getInstance();
			wxLoginManager.init(context,mKeys.get(KEY_WX),mKeys.get(SECRET_WX));
		}
		if (WXLoginManager.getInstance().isWXAppInstalled()){
			if (mLoginListener != null) {
				mLoginListener.onStart(ThirdLoginType.tencentWX);
			}
			Login(wxLoginManager);
		}else{
			Toast.makeText(context,"请先安装微信客户端",Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * The result listener is attached before login is called, so callbacks from this login attempt
	 * reach the wrapper.
	 */
	private void Login(IThirdLoginManager thirdLoginManager) {
		thirdLoginManager.setThirdLoginListener(new IThirdLoginResult() {
			@Override
			public void onSucess(ThirdLoginType type) {
				// On success: a toast, then a ThirdLoginEvent posted on the EventControler bus,
				// then forwarding to the host listener.
				BaseToast.getInstance(context,"登录成功").show();
				EventControler.getDefault().post(new ThirdLoginEvent());
				if (mLoginListener!=null){
					mLoginListener.onSucess(type);
				}
			}

			@Override
			public void onError(ThirdLoginType type, String message) {
				// An error shows a toast before forwarding, while cancel and bind are only
				// forwarded.
				BaseToast.getInstance(context,"登录失败").show();;
				if (mLoginListener!=null){
					mLoginListener.onError(type,message);
				}
			}

			@Override
			public void onCancel(ThirdLoginType type) {
				if (mLoginListener != null) {
					mLoginListener.onCancel(type);
				}
			}

			@Override
			public void onBind(ThirdLoginType type) {
				if (mLoginListener != null) {
					mLoginListener.onBind(type);
				}
			}
		});
		thirdLoginManager.login(context);
	}

	/**
	 * Keeps only the entries whose configuration is present. Source 0 entries are kept, except
	 * that the one-key entry has extra checks; source 4 needs a WX key and secret, and source 9
	 * needs an Ali key. Entries with any other source are not added. The result is empty, never
	 * null, when the config list or the key map is empty.
	 */
	private ArrayList<ThirdAppInfoDTO> getThirdAppInfoDTOs() {
		ArrayList<ThirdAppInfoDTO> datas = new ArrayList<ThirdAppInfoDTO>();
		List<ThirdAppInfoDTO> allDatas = new ThirdAppInfoDTO().getThirdAppInfoDTOsLogin(context);
		if (allDatas != null && allDatas.size() > 0) {
			if (mKeys!=null&&mKeys.size()>0){
				for (ThirdAppInfoDTO o : allDatas) {
					if(o.getAccountSrc() == 0){
						// These lookups run for every source 0 entry, even when that entry is not
						// the one-key type.
						String onekeyLoginIsEnable = AppSystem.getInstance().readXMLFromAssets("appId.xml", "OneClickLoginIsEnable");
						JiGuangInterface jinterface = (JiGuangInterface) ImplerControl.getInstance().getImpl("JiGuangLib", "JiGuangInterface", null);
						ConnectivityManager cm = (ConnectivityManager)
								context.getSystemService(Context.CONNECTIVITY_SERVICE);
						NetworkInfo networkinfo = cm.getNetworkInfo(cm.TYPE_MOBILE);
						if(ThirdLoginType.onekeyLogin.toString().equals(o.getLoginType())){
							// The one-key entry needs all of the following: API level 22 or
							// higher, OneClickLoginIsEnable equal to "1", an available JiGuang
							// implementation, a SIM check that passes, a connected mobile network,
							// and a non-empty JPUSH_APPKEY in the metadata. Because &&
							// short-circuits, checkSim runs only after the API level check has
							// passed.
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && ThirdLoginType.onekeyLogin.toString().equals(o.getLoginType()) && "1".equals(onekeyLoginIsEnable) && jinterface != null && checkSim() && networkinfo != null && networkinfo.isConnected() && !TextUtils.isEmpty(JHAppUtils.getApplicationMetaData(context,"JPUSH_APPKEY"))){
								datas.add(o);
							}
						}else{
							datas.add(o);
						}
					}
					else if(o.getAccountSrc() == 4 && mKeys.containsKey(KEY_WX) && mKeys.containsKey(SECRET_WX)
					&& !TextUtils.isEmpty(mKeys.get(KEY_WX)) && !TextUtils.isEmpty(mKeys.get(SECRET_WX))){
						datas.add(o);
					}else if(o.getAccountSrc() == 9 && mKeys.containsKey(KEY_ALI)
							&& !TextUtils.isEmpty(mKeys.get(KEY_ALI))){
						datas.add(o);
					}
				}
			}
		}
		return datas;
	}

	@Override
	public void setLoginStatusChangeListener(IThirdLoginStatusChange statusChangeListener) {
		this.mLoginListener = statusChangeListener;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//新浪登录回调
		if (wbLoginManager != null) {
			((WBLoginManager) wbLoginManager).onActivityResult(requestCode,resultCode,data);
		}
	}

	@Override
	public void addData(int accountSrc) {
		if (thirdAppInfoDTOs != null && adapter != null) {
			ThirdAppInfoDTO infoDTO = new ThirdAppInfoDTO();
			infoDTO.setAccountSrc(0);
			if (accountSrc == 1){
				infoDTO.setIconname("login_password_logo");
				infoDTO.setName("账号密码");
				infoDTO.setLoginType(ThirdLoginType.pwdLogin.toString());
			}else {
				infoDTO.setIconname("change_login_phone_logo");
				infoDTO.setName("手机号");
				infoDTO.setLoginType(ThirdLoginType.msgcodeLogin.toString());
			}

			thirdAppInfoDTOs.add(infoDTO);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void removeData(ThirdLoginType type) {
		// Removes entries whose loginType equals type.toString().
		if (thirdAppInfoDTOs != null && adapter != null) {
			for (int i = 0; i < thirdAppInfoDTOs.size(); i++) {
				if (!TextUtils.isEmpty(type.toString())) {
					if (type.toString().equals(thirdAppInfoDTOs.get(i).getLoginType())) {
						thirdAppInfoDTOs.remove(i);
					}
				}
			}
			// Re-evaluated after removal so the title hides once no entries remain.
			if (thirdAppInfoDTOs != null && thirdAppInfoDTOs.size() > 0) {
				third_title.setVisibility(VISIBLE);
			} else {
				third_title.setVisibility(GONE);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void wechatLogin() {
		wxLogin();
	}

	/**判断是否有可用的SIM卡，无权限时视为有
	 */
	private boolean checkSim() {
		// Returns false only when the permission is granted and the active subscription count is
		// 0. A missing READ_PHONE_STATE permission or any exception leaves the result true.
		boolean isSim = true;
		try {
			SubscriptionManager telephonyManager = SubscriptionManager.from(context);
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				return true;
			}
			if (telephonyManager.getActiveSubscriptionInfoCount() == 0) {
				isSim = false;
			}
		} catch (Exception e) {
		}
		return isSim;
	}
}
