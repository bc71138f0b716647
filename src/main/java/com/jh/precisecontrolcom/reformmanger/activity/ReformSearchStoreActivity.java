/*
 * Lets the user search stores by name and pick one to open its reform list. Pressing the keyboard
 * search action with non-empty text shows a loading dialog and asks the store presenter for
 * matches. The success callback replaces the contents of the shared list and shows the results,
 * while the error callback shows the empty-state view instead. The flag extra decides both the
 * presenter's boolean argument and which activity a tapped store opens. The activity registers
 * with EventControler in onCreate, unregisters in onDestroy, and hides the soft keyboard on every
 * pause.
 */
package com.jh.precisecontrolcom.reformmanger.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhstyle.view.JHStateView;
import com.jh.precisecontrolcom.aiexamine.activity.AIReformSearchMangerActivity;
import com.jh.precisecontrolcom.aiexamine.activity.AIReformSearchMangerActivityForB;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformSearchStoreAdapter;
import com.jh.precisecontrolcom.reformmanger.iv.IGetStoreCallBack;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetStore;
import com.jh.precisecontrolcom.reformmanger.presenter.ReformGetStorePersenter;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本Activity为搜索店点
 */
public class ReformSearchStoreActivity extends JHBaseSkinFragmentActivity implements View.OnClickListener, IGetStoreCallBack{
	private EditText etSearch;
	private ImageView ivClear;
	private TextView tvCancel;
	private RecyclerView rcySearch;
	private ReformSearchStoreAdapter adapter;
	private ReformGetStorePersenter storePresenter;
	private JHStateView svSearch;
	/**
	 * This list is owned here and passed by reference to the adapter; search results are copied
	 * into it in place.
	 */
	private List<ResGetStore.ContentBean> list = new ArrayList<>();
	private boolean isHide;
	private String bussinessType;
	/**
	 * This is null when the activity is started through the three-argument startActivity. Only the
	 * values ai_b and ai_g change what the screen does.
	 */
	private String whereFrom;
	/**
	 * This defaults to true when the extra is absent, so the short launcher implies true. It is
	 * passed on only for the ai_g route.
	 */
	private boolean isNeedParentCode;

	public static void startActivity(Context mContext, boolean isHideBusiness, String businessType) {
		Intent intent = new Intent(mContext, ReformSearchStoreActivity.class);
		intent.putExtra("isHideBusiness", isHideBusiness);
		intent.putExtra("bussinessType", businessType);
		mContext.startActivity(intent);
	}

	// 判断是从什么页面过来的
	public static void startActivity(Context mContext, String flag, boolean isHideBusiness, String businessType, boolean isNeedParentCode) {
		// The flag is stored as whereFrom and compared with ai_b and ai_g in the search and
		// item-click handlers.
		Intent intent = new Intent(mContext, ReformSearchStoreActivity.class);
		intent.putExtra("flag", flag);
		intent.putExtra("isHideBusiness", isHideBusiness);
		intent.putExtra("bussinessType", businessType);
		intent.putExtra("isNeedParentCode", isNeedParentCode);
		mContext.startActivity(intent);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reform_search_store);
		EventControler.getDefault().register(this);
		isHide = getIntent().getBooleanExtra("isHideBusiness", false);
		bussinessType = getIntent().getStringExtra("bussinessType");
		whereFrom = getIntent().getStringExtra("flag");
		isNeedParentCode = getIntent().getBooleanExtra("isNeedParentCode", true);

		storePresenter = new ReformGetStorePersenter(this, this);
		initView();
	}

	private void initView() {
		etSearch = (EditText) findViewById(R.id.et_reform_search);
		ivClear = (ImageView) findViewById(R.id.iv_reform_search_clear);
		tvCancel = (TextView) findViewById(R.id.tv_reform_search_cancel);
		svSearch = (JHStateView) findViewById(R.id.sv_reform_search);
		rcySearch = (RecyclerView) findViewById(R.id.rcy_search);

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is consumed by returning true; other actions return false
				// so their default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// An empty query shows a toast and sends no request, so no dialog is left
					// open.
					if (!TextUtils.isEmpty(etSearch.getText().toString())) {
						PatrolDialogUtils.showDialogProgress(ReformSearchStoreActivity.this, "加载中...");
						// The second getStore argument is true only for the ai_b flow, and false
						// for ai_g and for the default flow.
						if ("ai_b".equals(whereFrom)) {
							storePresenter.getStore(etSearch.getText().toString(), true);
						} else {
							storePresenter.getStore(etSearch.getText().toString(), false);
						}
					} else {
						Toast.makeText(ReformSearchStoreActivity.this, "请输入单位名称", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				return false;
			}
		});

		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The clear icon is visible while the field holds any text and gone once it is
				// emptied, including when the clear icon itself empties it.
				if (!TextUtils.isEmpty(editable.toString())) {
					ivClear.setVisibility(View.VISIBLE);
				} else {
					ivClear.setVisibility(View.GONE);
				}
			}
		});


		svSearch.setNoDataShow(false);
		svSearch.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(this, 175), DeviceUtils.dip2px(this,  215));

		ivClear.setOnClickListener(this);
		tvCancel.setOnClickListener(this);

		LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		rcySearch.setLayoutManager(manager);
		adapter = new ReformSearchStoreAdapter(this, list);
		rcySearch.setAdapter(adapter);

		adapter.setOnItemClickListener(new ReformSearchStoreAdapter.IOnItemClickListener() {
			@Override
			public void onItemClick(String storeId, String storeName) {
				// Routing depends on where the screen was opened from. ai_b opens the B-side AI
				// search screen and ai_g opens the AI search screen with isNeedParentCode, both
				// always passing true for the hide flag. Any other value, null included, opens
				// ReformSearchMangerActivity with the caller's hide flag.
				if ("ai_b".equals(whereFrom)) {
					AIReformSearchMangerActivityForB.startActivity(ReformSearchStoreActivity.this, true, bussinessType, storeName, storeId);
				} else if ("ai_g".equals(whereFrom)) {
					AIReformSearchMangerActivity.startActivity(ReformSearchStoreActivity.this, true, bussinessType, storeName, storeId, isNeedParentCode);
				}else {
					ReformSearchMangerActivity.startActivity(ReformSearchStoreActivity.this, isHide, bussinessType, storeName, storeId);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
        if (view.getId() == R.id.iv_reform_search_clear) {
			etSearch.setText("");
		} else if (view.getId() == R.id.tv_reform_search_cancel) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hiding the keyboard on pause stops it from staying on screen when a result screen opens
		// or the user leaves.
		closeKeybord(etSearch,this);
	}

	/**
	 * Focus is made possible and requested first, because showSoftInput acts on the focused view;
	 * the toggle call then forces the keyboard to show.
	 */
	public void openKeybord(EditText mEditText, Context mContext) {
		mEditText.setFocusable(true);
		mEditText.setFocusableInTouchMode(true);
		mEditText.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}


	/**
	 * This is static, so it needs only the field and a context; it hides the keyboard through the
	 * field's window token.
	 */
	public static void closeKeybord(EditText mEditText, Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}

	@Override
	public void getStoreSuccess(ResGetStore resGetStore) {
		PatrolDialogUtils.hiddenDialogProgress();
		svSearch.setVisibility(View.GONE);
		rcySearch.setVisibility(View.VISIBLE);
		// Old results are cleared before the new ones are added, so each search replaces the list
		// instead of adding to it.
		if (list != null) {
			list.clear();
		}
		list.addAll(resGetStore.getContent());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getStoreError(String error) {
		PatrolDialogUtils.hiddenDialogProgress();
		// On error the results list is hidden and the state view is shown with the no-data image
		// at 175 by 215 dp, the same setup as in initView.
		rcySearch.setVisibility(View.GONE);
		svSearch.setVisibility(View.VISIBLE);
		svSearch.setNoDataShow(false);
		svSearch.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(this, 175), DeviceUtils.dip2px(this,  215));
	}

	@Override
	protected void onDestroy() {
		// Unregistering here pairs with the register call in onCreate, so the event bus no longer
		// holds this activity after it is destroyed.
		EventControler.getDefault().unregister(this);
		super.onDestroy();
	}
}
