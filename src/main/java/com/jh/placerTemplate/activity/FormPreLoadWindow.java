/*
 * Shows a form web page in a panel added straight to the host activity's WindowManager, and
 * removes it again. showPrizeFloatingWindow inflates the layout and makes Back finish the
 * activity. It then hands the WebView to an X5 manager found by reflection, loads the form URL and
 * adds the view. dismissPrizeFloatingWindow removes that view. The isAlreadyAdd flag is shared by
 * both methods, so the view is attached at most once and only an attached view is removed.
 */
package com.jh.placerTemplate.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jh.common.app.application.AddressConfig;
import com.pelmedor.commonlib.placertemplate.R;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;

public class FormPreLoadWindow {
		private LinearLayout linearLayout;
		/**
		 * True from a successful addView until the next removeView; it guards both methods against
		 * adding or removing linearLayout twice.
		 */
		private boolean isAlreadyAdd = false;
		Activity context;

		public FormPreLoadWindow(Activity context){
			this.context = context;
		}

		/**
		 * 显示悬浮框
		 */
		public void showPrizeFloatingWindow() {
			// Returning early keeps a second call from inflating a new layout and orphaning the
			// one already attached.
			if (isAlreadyAdd){
				return;
			}
			// 赋值WindowManager&LayoutParam.
			 WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0,
		                WindowManager.LayoutParams.WRAP_CONTENT);
			 // FLAG_NOT_TOUCH_MODAL lets touches outside the panel's bounds pass through to the
			 // windows behind it.
			 params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			 params.type = 1002;

			 // Pins the panel to the start edge, centred vertically.
			 params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

			// 获取WindowManager服务
			WindowManager windowManager = context.getWindowManager();
			// 新建悬浮窗控件
			linearLayout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.form_pre_load, null);

			// The layout has to be focusable in touch mode to receive key events for the listener
			// below.
			linearLayout.setFocusableInTouchMode(true);
			linearLayout.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Back closes the whole host activity, not just the panel; other keys return
					// false so they keep propagating.
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						context.finish();
						return true;
					}
					return false;
				}
			});
			WebView wv = (WebView)linearLayout.findViewById(R.id.wv);
			// The manager class is looked up by name at runtime. If it is absent or any reflective
			// step fails, the stack trace is printed and the WebView is still loaded without that
			// initialisation.
			try {
				Class clazz = Class.forName("com.jh.jhwebview.x5web.JHX5WebViewManager");
				Object object = clazz.getConstructor().newInstance(new Object[] {});
				Method method = clazz.getMethod("initWebView",WebView.class);
				method.invoke(object,wv);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The form address is the FiveBalckBoxAddress base plus a fixed path and query string.
			wv.loadUrl(AddressConfig.getInstance().getAddress("FiveBalckBoxAddress") + "jc6/OAPlus/view/JForm/form.html?hidjhnavigation=1&title=6KGo5Y2V5pi+56S6MDI=&jhWebView=1&isX5=1&hideShare=1&chooseStore=1&formId=2c9884ca7ca1a2b2017ca1ca539101fd&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]&formParams=[]&searchTag=1");
			if (!isAlreadyAdd){
				// 将悬浮窗控件添加到WindowManager
				windowManager.addView(linearLayout, params);
				// Recorded so dismissPrizeFloatingWindow knows there is a view to remove.
				isAlreadyAdd = true;
			}
		}


		/**
		 * 悬浮框消失
		 */
		public void dismissPrizeFloatingWindow() {
			// Nothing attached means nothing to remove.
			if(!isAlreadyAdd){
				return;
			}
			// 获取WindowManager服务
			WindowManager windowManager = context.getWindowManager();
			// 移除悬浮窗口
			windowManager.removeView(linearLayout);
			// Reset so a later show call inflates and attaches a fresh panel.
			isAlreadyAdd = false;
		}
}
