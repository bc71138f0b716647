/*
 * Runs the enterprise forgot-password screen, leading the user from an enterprise code to a store
 * and then to a checked account before opening the code screen. When the keyboard closes over the
 * enterprise field and a location fix exists, the presenter looks up stores, and the first store
 * is selected by default. Several stores can be picked from a sliding panel, which reports its
 * choice back through the event bus. The check button chains getUserInfo, checkAccount and then
 * onCheckSuccess or onCheckFail. Only a success sets isCheckAccount and can enable the code
 * button, while store changes and account edits clear that flag again.
 */
package com.jh.common.enterpriselogin.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.common.enterpriselogin.event.SelectNotifyEvent;
import com.jh.common.enterpriselogin.event.SetPwdEvent;
import com.jh.common.enterpriselogin.fragment.EnterpriseStoreFragment;
import com.jh.common.enterpriselogin.interfaceview.InterfaceEnterpriseLoginView;
import com.jh.common.enterpriselogin.interfaceview.InterfaceUserView;
import com.jh.common.enterpriselogin.model.res.BaseRes;
import com.jh.common.enterpriselogin.model.res.StoreDataRes;
import com.jh.common.enterpriselogin.model.res.UserInfoRes;
import com.jh.common.enterpriselogin.presenter.EnterprisePresenter;
import com.jh.qgp.utils.SoftKeyBoardListener;
import com.jh.common.login.ILoginSuccessActivity;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.activity.CodeActivity;
import com.jh.common.login.activity.LoginPasswordActivity;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.utils.LoginKeyBoardUtil;
import com.jh.eventControler.EventControler;
import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.util.DensityUtil;
import com.pelmedor.commonlib.publiccomponent.R;

import java.util.List;

public class ForgetEnterprisePasswordActivity extends ILoginSuccessActivity implements View.OnClickListener,
		EnterpriseStoreFragment.OnCloseListener, InterfaceEnterpriseLoginView, InterfaceUserView, JHLocationListener  {
	/**
	 * Read from the launching intent and passed unchanged to LoginPasswordActivity and
	 * CodeActivity.
	 */
	private String businessMsg;
	private int businessType;
	 private ImageView back_btn;
	 private TextView tv_phone_login;
	 private TextView tv_password_login;
	 private TextView tv_store;
	 private TextView tv_check;
	 private ImageView iv_check;
	 private EditText et_load_account;
	 private TextView tv_enterprise_get_code_btn;
	 private ImageView iv_select_store;
	 /**
	  * Set on the first showDialog, so the panel height is set and the fragment is added to the
	  * layout only once.
	  */
	 boolean isInit = false;
	 private EnterpriseStoreFragment fragment;
	 private FrameLayout frame_fragment;
	 private View frame_bg;
	 /**
	  * Whether the store panel is currently slid in; the store click toggles it, and showDialog
	  * and hideDialog return early when it already matches.
	  */
	 private boolean isShowing;
	 /**
	  * Duration in milliseconds shared by the slide and fade animations.
	  */
	 private int animTime = 400;
	 private EditText et_enterprise_account;
	 private String account;

	 private LocationService locationService;
	 private EnterprisePresenter presenter;
	 /**
	  * Latest fix from onLocationChanged; until one arrives, closing the keyboard starts no store
	  * lookup.
	  */
	 private LocationInfo locationInfo;
	 //门店列表
	 private List<StoreDataRes.Store> storeList;
	 /**
	  * Cleared by every account edit, by a store picked in the panel and by a failed check, so a
	  * check counts only for the current account and store.
	  */
	 private boolean isCheckAccount = false; //检测账号成功后才可以获取验证码
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView must run before initListener because the listeners attach to its views, and
		// initData must run before it because fragment and locationService are created there.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_enterprise_password);
		EventControler.getDefault().register(this);
    	initView();
		initData();
    	initListener();
	}

	private void initData() {
		fragment = new EnterpriseStoreFragment();
		// Static field, so it applies to every EnterpriseStoreFragment; it is set again on each
		// store click.
		EnterpriseStoreFragment.type = 2;
		locationService = LocationService.getInstance();
		presenter = new EnterprisePresenter(this,this,this);
		businessMsg = getIntent().getStringExtra("businessMsg");
		// Falls back to -1 when the extra is absent.
		businessType = getIntent().getIntExtra("businessType",-1);
		businessMsg = getIntent().getStringExtra("businessMsg");
		businessType = getIntent().getIntExtra("businessType",-1);
	}

	private void initView(){
		 et_enterprise_account = (EditText) findViewById(R.id.et_enterprise_account);
		 et_load_account = (EditText) findViewById(R.id.et_load_account);
		 back_btn = (ImageView) findViewById(R.id.back_btn);
		 tv_phone_login = (TextView) findViewById(R.id.tv_phone_login);
		 tv_password_login = (TextView) findViewById(R.id.tv_password_login);
		 tv_store = (TextView) findViewById(R.id.tv_store);
		 tv_check = (TextView) findViewById(R.id.tv_check);
		 iv_check = (ImageView) findViewById(R.id.iv_check);
		 tv_enterprise_get_code_btn = (TextView) findViewById(R.id.tv_enterprise_get_code_btn);
		 iv_select_store = (ImageView) findViewById(R.id.iv_select_store);
		 frame_fragment = (FrameLayout)findViewById(R.id.frame_fragment);
		 frame_bg = findViewById(R.id.frame_bg);
		 et_load_account = (EditText) findViewById(R.id.et_load_account);
		 // Read once at setup, before the user types anything.
		 account = et_load_account.getText().toString().trim();
	}

	private void initListener(){
		fragment.setOnCloseListener(this);
		// Location updates then arrive in onLocationChanged.
		locationService.registerListener(this,100,this);
		back_btn.setOnClickListener(this);
		tv_store.setOnClickListener(this);
		iv_select_store.setOnClickListener(this);
		tv_phone_login.setOnClickListener(this);
		tv_password_login.setOnClickListener(this);
		tv_enterprise_get_code_btn.setOnClickListener(this);
		tv_check.setOnClickListener(this);
		//输入企业账号改变事件
		et_enterprise_account.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				// A new enterprise code invalidates the store and the account. Clearing
				// et_load_account also runs that field's watcher, which resets the check state and
				// disables the code button.
				if(storeList!= null){
					storeList.clear();
				}
				tv_store.setText("");
				iv_select_store.setVisibility(View.GONE);
				et_load_account.setText("");
				// Set after the clear above, so the check button stays disabled whatever the
				// watcher decided for the empty text.
				tv_check.setEnabled(false);
			}
		});
		//输入注册账号改变事件
		et_load_account.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit puts the check text back in place of the tick icon and clears
				// isCheckAccount.
				String str = s.toString();
				tv_check.setVisibility(View.VISIBLE);
				iv_check.setVisibility(View.GONE);
				isCheckAccount = false;
				if (LoginKeyBoardUtil.isCheckAccount(str)){
					tv_check.setEnabled(true);
					tv_check.setTextColor(Color.parseColor("#1377E3"));
				}else {
					tv_check.setEnabled(false);
					tv_check.setTextColor(Color.parseColor("#b0b0b0"));
				}
				// isCheckAccount was just cleared, so this branch always disables the code button,
				// and a new check is needed after any edit.
				if(LoginKeyBoardUtil.isCheckAccount(str) && isCheckAccount) {
					tv_enterprise_get_code_btn.setEnabled(true);
				} else {
					tv_enterprise_get_code_btn.setEnabled(false);
				}
			}
		});

		// 软键盘收起时按企业账号查询门店
		SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
			}

			@Override
			public void keyBoardHide(int height) {
				// The focus test limits the lookup to the keyboard closing over the enterprise
				// field; the presenter receives the location and the trimmed code before getStore.
				if (presenter != null && et_enterprise_account.hasFocus() && !TextUtils.isEmpty(et_enterprise_account.getText()) && locationInfo != null) {
					presenter.setLocationInfo(locationInfo);
					presenter.setCode(et_enterprise_account.getText().toString().trim());
					presenter.getStore();
				}
			}
		});
	}


	/**
	 * Launches this screen with the two business values that initData reads back.
	 */
	public static void startActivity(Context context,String businessMsg, int businessType) {
		Intent intent = new Intent(context, ForgetEnterprisePasswordActivity.class);
		intent.putExtra("businessMsg", businessMsg);
		intent.putExtra("businessType", businessType);
		context.startActivity(intent);
	}
	@Override
	public void onClick(View view) {
		int i = view.getId();
		if(R.id.back_btn == i){
			this.finish();
		}else if(R.id.tv_phone_login == i){
			LoginActivity.startLogin(this);
		}else if(R.id.tv_password_login == i){
			startActivity(LoginPasswordActivity.getIntent(this, businessMsg, businessType));
		}else if(R.id.tv_store == i || R.id.iv_select_store == i){
			EnterpriseStoreFragment.type = 2;
			// The panel only toggles when there is more than one store; with none or one, the tap
			// just hides the keyboard.
			if(storeList != null && storeList.size() > 1) {
				if (isShowing) {
					hideDialog();
				} else {
					showDialog();
				}
			}else{
				hideSoftInputMethod(this);
			}
		}else if(R.id.tv_enterprise_get_code_btn == i){
			// The account format is tested again here before moving to the code screen.
			if(!LoginKeyBoardUtil.isCheckAccount(et_load_account.getText().toString().trim())){
				return;
			}
			// The store id comes from the presenter, set by onStoreSuccess or by a
			// SelectNotifyEvent.
			startActivity(CodeActivity.getIntent(this, et_load_account.getText().toString().trim(),
					businessMsg, businessType,1, presenter.getStoreId()));
		}else if(R.id.tv_check == i){
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);

			// Hides the keyboard first. A store must already be chosen, and then the user lookup
			// starts; its result arrives in onUserSuccess or onUserFail.
			imm.hideSoftInputFromWindow(et_load_account.getWindowToken(), 0);
			if(TextUtils.isEmpty(tv_store.getText().toString())){
				BaseToast.getInstance(ForgetEnterprisePasswordActivity.this, "请选择门店").show();
				return;
			}
			presenter.getUserInfo(et_load_account.getText().toString().trim());
		}
	}

	private void showDialog(){
		if(!isInit){
			isInit = true;
			// Sets the panel to 256 dp tall before the fragment is added into it.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frame_fragment.getLayoutParams();
			layoutParams.height = DensityUtil.dip2px(this,256);
			frame_fragment.setLayoutParams(layoutParams);
			getFragmentManager().beginTransaction().add(R.id.frame_fragment, fragment).commit();
		}
		if(isShowing)return;
		isShowing = !isShowing;
		frame_bg.setVisibility(View.VISIBLE);
		frame_bg.setClickable(true);
		// Slides the panel to its laid-out position and fades the backdrop in, both over animTime.
		ObjectAnimator translationY = ObjectAnimator.ofFloat(frame_fragment, "translationY", 0);
		translationY.setDuration(animTime);
		translationY.start();
		ObjectAnimator alpha = ObjectAnimator.ofFloat(frame_bg, "alpha", 1);
		alpha.setDuration(animTime);
		alpha.start();
	}

	private void hideDialog(){
		if(!isShowing)return;
		isShowing = !isShowing;
		// The backdrop is hidden at once, and the panel slides down by the full screen height so
		// it ends below the visible area.
		frame_bg.setVisibility(View.GONE);
		frame_bg.setClickable(false);
		ObjectAnimator translationY = ObjectAnimator.ofFloat(frame_fragment, "translationY", getResources().getDisplayMetrics().heightPixels);
		translationY.setDuration(animTime);
		translationY.start();
		ObjectAnimator alpha = ObjectAnimator.ofFloat(frame_bg, "alpha", 0);
		alpha.setDuration(animTime);
		alpha.start();
	}

	public static void hideSoftInputMethod(Context context) {
		if (context != null) {
			// The context must be an Activity because of this cast; nothing happens when no view
			// has focus or it has no window token.
			Activity activity = (Activity) context;
			if (activity.getCurrentFocus() != null) {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				IBinder windowToken = activity.getCurrentFocus()
						.getWindowToken();
				if (windowToken != null) {
					imm.hideSoftInputFromWindow(windowToken,
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
	}

	public void onEventMainThread(SelectNotifyEvent event){
		// A store picked in the panel replaces the current one. The account field and check state
		// are reset, and the presenter gets the new store and org ids. The panel closes for every
		// event, whatever its skip type.
		if(event.getSkipType() == 2){
			isCheckAccount = false;
			tv_check.setVisibility(View.VISIBLE);
			iv_check.setVisibility(View.GONE);
			tv_enterprise_get_code_btn.setEnabled(false);
			et_load_account.setText("");
			StoreDataRes.Store store = event.getStore();
			tv_store.setText(store.getStoreName());
			presenter.setStoreId(store.getStoreId());
			presenter.setOrgID(store.getOrgId());
		}

		hideDialog();
	}

	public void onEventMainThread(LoginSuccessEvent event){
		// A finished login or password reset elsewhere also closes this screen.
		finish();
	}
	public void onEventMainThread(SetPwdEvent event){
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register calls in onCreate so the event bus and the location service no
		// longer deliver to a destroyed activity.
		EventControler.getDefault().unregister(this);
		locationService.unregisterListener(this);
	}

	@Override
	public void onFail(String errMsg, int type) {
		// Type 1 clears the store name, the arrow, the list and the code button and shows a long
		// centered toast. Type 2 shows a toast and disables the button; any other type is ignored.
		if(type == 1){
			tv_store.setText("");
			tv_enterprise_get_code_btn.setEnabled(false);
			iv_select_store.setVisibility(View.GONE);
			Toast toast = Toast.makeText(this, errMsg, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			if(storeList != null){
				storeList.clear();
			}

		}else if(type == 2){
			BaseToast.getInstance(ForgetEnterprisePasswordActivity.this, errMsg).show();
			tv_enterprise_get_code_btn.setEnabled(false);
		}
	}

	@Override
	public void onStoreSuccess(List<StoreDataRes.Store> list) {
		// Replaces the list even when it is null or empty, but the store UI is updated only when
		// it has entries.
		storeList = list;
		//有门店列表时默认选择第一个门店
		if (storeList != null && storeList.size() > 0){
			tv_store.setText(storeList.get(0).getStoreName());
			presenter.setStoreId(storeList.get(0).getStoreId());
			presenter.setOrgID(storeList.get(0).getOrgId());
			// Example: with three stores the first is shown, the arrow appears and the fragment
			// gets all three; with one store the arrow stays hidden and the fragment is not given
			// the list.
			if(storeList.size() == 1){
				iv_select_store.setVisibility(View.GONE);
			}else{
				iv_select_store.setVisibility(View.VISIBLE);
				fragment.setStoreList(storeList);
			}
			// The code button is enabled only after the account has been checked.
			if(isCheckAccount && LoginKeyBoardUtil.isCheckAccount(et_load_account.getText().toString().trim()) && !TextUtils.isEmpty(tv_store.getText()) && !TextUtils.isEmpty(et_enterprise_account.getText())) {
				tv_enterprise_get_code_btn.setEnabled(true);
			} else {
				tv_enterprise_get_code_btn.setEnabled(false);
			}
		}
	}

	@Override
	public void onUserFail(String msg) {
		BaseToast.getInstance(ForgetEnterprisePasswordActivity.this, msg).show();
	}

	@Override
	public void onUserSuccess(UserInfoRes infoRes) {
		// A found user moves on to the account check, keyed by the returned user id.
		presenter.checkAccount(infoRes.getUserId());
	}

	@Override
	public void onCheckSuccess(String msg) {
		// Swaps the check text for the tick icon. The code button still needs a valid account, a
		// store name and an enterprise code.
		isCheckAccount = true;
		tv_check.setVisibility(View.GONE);
		iv_check.setVisibility(View.VISIBLE);
		if(LoginKeyBoardUtil.isCheckAccount(et_load_account.getText().toString().trim()) && !TextUtils.isEmpty(tv_store.getText()) && !TextUtils.isEmpty(et_enterprise_account.getText())) {
			tv_enterprise_get_code_btn.setEnabled(true);
		} else {
			tv_enterprise_get_code_btn.setEnabled(false);
		}
	}

	@Override
	public void onCheckFail(String msg) {
		// Disables the code button and shows a dialog whose confirm button only dismisses it.
		isCheckAccount = false;
		tv_enterprise_get_code_btn.setEnabled(false);
		showMessageAlert();
	}

	public void showMessageAlert() {
		// The dialog uses a custom layout, and its confirm view is wired to dismiss after the
		// dialog is shown.
		View view = View.inflate(ForgetEnterprisePasswordActivity.this, R.layout.dialog_enterprise_check, null);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		final AlertDialog alert = new AlertDialog.Builder(ForgetEnterprisePasswordActivity.this).setView(view)
				.create();
		alert.show();
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
	}


	@Override
	public void onError(String errCode, String errMsg) {

	}

	@Override
	public void onLocationChanged(LocationInfo locationInfo, boolean b) {
		// Each fix overwrites the previous one, and keyBoardHide reads the newest.
		this.locationInfo = locationInfo;
	}

	@Override
	public void onComponentNotExisted() {

	}

	@Override
	public void onCloseDialog() {
		// Called by the store fragment when it closes, so the panel slides out and isShowing is
		// cleared.
		hideDialog();
	}

	@Override
	public void onCheckPasswordSuccess(BaseRes res) {

	}


}
