/*
 * Shows a sequence of guide images from the app's "guide" asset folder, with page-indicator dots
 * and a countdown skip button, then opens the main screen. onCreate reads the page count from the
 * "num" extra, builds one layout per found image (initData), then adds dots that follow page
 * changes (initPage). It also starts a one-second Handler countdown unless onAdLoaded has already
 * set isLoadAdCache. The skip buttons and the countdown both end in gotoMainActivity. That method
 * launches the main activity at once when MultiDexApplication.dexLoad is true; otherwise it
 * registers for a MultiDexEvent and launches from onEventMainThread. onDestroy clears pending
 * countdown messages and unregisters from the event bus.
 */
package com.jh.startpage.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.callback.ICallBack;
import com.jh.component.format.Format;
import com.jh.component.format.FormatConfigLoader;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.menu.view.linear.MoreMenuView;
import com.jh.multidex.MultiDexApplication;
import com.jh.multidex.event.MultiDexEvent;
import com.jh.startpage.fviewflipper.FlipperGallery;
import com.jh.startpage.service.ServiceImpl_modify;
import com.jh.utils.AfterStartpageUtil;
import com.jh.utils.YJViewUtils;
import com.norradex.publicAdvertisementInterface.interfaces.OnJhAdSdkSplashListener;
import com.pelmedor.commonlib.startpagecomponent.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuideActivity$ extends JHFragmentActivity implements OnJhAdSdkSplashListener {


	private List<View> list;
	private ViewFlipper vp_guide;
	private LinearLayout ll_point;
	private int size;// 图片个数
	private int lastPosition = 0;// 上一个界面位置
	private TextView btnGuide;

	private ServiceImpl_modify serviceImpl;// 服务实现类
	private int curTime = 5;// 当前倒计时

	private FlipperGallery gallery;//图片

	private boolean isLoadAdCache = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);

		// 获取安装后图片个数
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent, in which case no pages or dots are built.
		size = intent.getIntExtra("num", 0);

		list = new ArrayList<View>();
		// 获取控件
		initView();
		// 初始化数据
		initData();
		// 添加点, 设置页面切换
		initPage();
		//服务初始化
		serviceImpl = new ServiceImpl_modify();
		serviceImpl.initService(this,this, null);

		// isLoadAdCache is only set by onAdLoaded, so the countdown starts unless that callback
		// ran during initService above.
		if (!isLoadAdCache) {
			handler.sendEmptyMessageDelayed(1, 1000);
		}
	}

	/**
	 * 初始化数据(添加图片进列表)
	 * */
	private void initData() {
		String[] data = null;
		AssetManager asset = getAssets();
		try {
			// Lists file names under assets/guide; on IOException data stays null, the inner
			// loop's try catches the resulting exception and each page is then skipped for lack of
			// a drawable.
			data = asset.list("guide");
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < size; i++) {
			//图片放到相对布局
			RelativeLayout rl = (RelativeLayout) View.inflate(this,R.layout.vp_guide_item,null);
			ImageView img = (ImageView) rl.findViewById(R.id.iv_guide);
			// Only the last page, and only when YJViewUtils.isYJComponent() is true, shows its own
			// button that opens the main screen.
			if(i==size - 1 && YJViewUtils.isYJComponent()){
				initOpenNextBtn(rl,R.id.btn_yijie_guide);
			}
			Drawable drawable = null;
			try {
				//查找
				for (int j = 0; j < data.length; j++) {
					// Takes the text between the first underscore and the first dot of the file
					// name, so "guide_3.png" gives "3", and compares it with the one-based page
					// number i+1. A name without an underscore throws, which the catch below turns
					// into ending the search for this page.
					String img_number = data[j].split("_")[1].split("\\.")[0];
					int img_id = i+1;
					if(String.valueOf(img_id).equals(img_number)){
						drawable = MoreMenuView.formAssert(this,"guide/"+data[j]);
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Pages whose image is missing are skipped, so list may hold fewer than size views and
			// later page indices count only the found images.
			if (drawable == null) {
				continue;
			}

			BitmapDrawable bd = (BitmapDrawable) drawable;
			if (bd != null) {
				Bitmap bm = bd.getBitmap();
				if (bm != null) {
					//设置进相对布局
					img.setImageBitmap(bm);
					list.add(rl);
				}
			}
		}
	}

	/**
	 * With a null parent the button is looked up in the activity's own layout; otherwise it is
	 * looked up inside the inflated page.
	 */
	private void initOpenNextBtn(View parent,int viewId){
		View btn;
		if(parent == null){
			btn = findViewById(viewId);
		}else{
			btn = parent.findViewById(viewId);
		}
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoMainActivity();
			}
		});
	}

	private void gotoMainActivity(){
		// Until the dex load completes, launching is deferred: registering here makes the event
		// bus later call onEventMainThread.
		if (MultiDexApplication.dexLoad) {
			serviceImpl.initService(this,this, null);
			startMainActivity();
		} else {
			try {
				Toast.makeText(AppSystem.getInstance().getContext(), "正在初始化", Toast.LENGTH_SHORT).show();
				EventControler.getDefault().register(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 主工程is load事件响应
	 */
	public void onEventMainThread(MultiDexEvent event){
		serviceImpl.initService(this,this, null);
		startMainActivity();
	}

	/**
	 * 初始化view
	 * */
	private void initView() {
		vp_guide = (ViewFlipper) findViewById(R.id.vp_guide);
		ll_point = (LinearLayout) findViewById(R.id.ll_point);
		btnGuide = (TextView)findViewById(R.id.btn_continue_guide);
		btnGuide.setText("跳过  " + curTime + "S");
		initOpenNextBtn(null,R.id.btn_continue_guide);
	}

	/**
	 * 开启另一个Activity(主菜单界面)
	 * */
	private void startMainActivity() {
		// The boolean return decides whether the normal route below runs; separately, the callback
		// finishes this activity when it reports true.
		boolean result = AfterStartpageUtil.checkIsHaveAfterStartpage(GuideActivity$.this, new ICallBack<String>() {
			@Override
			public void success(boolean b) {
				if(b) {
					//强制指定某个页面为首页 直接销毁引导页
					finish();
				}
			}

			@Override
			public void fail(String s) {

			}
		});
		if(!result) {
			//跳转到正常逻辑的首页
			Intent mainActIntent = new Intent();
			// The layoutType read from appId.xml selects a Format whose activity class name is
			// loaded by reflection; an unknown class is only printed and the guide stays open.
			String layoutType = AppSystem.getInstance().readXMLFromAssets("appId.xml", "layoutType");
			Map format = FormatConfigLoader.newInstance().getFormats();
			Format forFormat = (Format) format.get(layoutType);
			String activity = forFormat.getActivity();
			Class clazz;
			try {
				clazz = Class.forName(activity);
				mainActIntent.setClass(GuideActivity$.this, clazz);
				startActivity(mainActIntent);
				//将引导页面的acitivty finish
				this.finish();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 添加点，设置页面跳转监听
	 * */
	private void initPage() {

		if(YJViewUtils.isYJComponent()){
			initOpenNextBtn(null,R.id.tv_continue_guide);
		}
		// One dot per loaded page; only the first starts enabled, marking the current page.
		for (int i = 0; i < list.size(); i++) {
			ImageView point = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 20;
			point.setLayoutParams(params);
			point.setBackgroundResource(YJViewUtils.isYJComponent()?R.drawable.point_yijie_bg:R.drawable.point_bg);
			if (i == 0) {
				point.setEnabled(true);
			} else {
				point.setEnabled(false);
			}
			ll_point.addView(point);
		}
		if(!YJViewUtils.isYJComponent()){
			ll_point.setVisibility(View.VISIBLE);
		}else{
			ll_point.setVisibility(View.GONE);
		}
		gallery = new FlipperGallery(this, vp_guide,list);
		gallery.setPageChangeListener(new FlipperGallery.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// 切换点
				int curPosition = position % list.size();
				ll_point.getChildAt(curPosition).setEnabled(true);
				ll_point.getChildAt(lastPosition).setEnabled(false);
				lastPosition = curPosition;
			}

		});
	}

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Each message shows the current seconds and then decrements; starting at 5 the label
			// counts 5, 4, 3, 2, 1 a second apart, and after showing 1 curTime reaches 0, so
			// gotoMainActivity runs instead of another reschedule.
			if (msg.what==1) {
				btnGuide.setText("跳过  "+curTime + "S");
				curTime --;
				if (curTime > 0) {
					handler.sendEmptyMessageDelayed(1, 1000);
				}else {
					gotoMainActivity();
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		// 停止倒计时, 避免页面销毁后再次跳转
		handler.removeCallbacksAndMessages(null);
		try {
			EventControler.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initService is static on ServiceImpl_modify, so this reset is seen by any later
		// instance, not just this screen's serviceImpl.
		ServiceImpl_modify.initService = false;
		super.onDestroy();
	}

	@Override
	public void onAdLoaded(int i) {
		// The only ad callback with an effect; the flag matters only if it is set before onCreate
		// checks it.
		isLoadAdCache = true;
	}

	@Override
	public void onThirdAdLoaded() {

	}

	@Override
	public void onAdFail(String s) {

	}

	@Override
	public void onAdShow() {

	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onAdClick() {

	}
}
