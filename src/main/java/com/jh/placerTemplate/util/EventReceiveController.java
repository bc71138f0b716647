/*
 * Receives app-wide events for the template: requests to refresh the layout, click events, and
 * login success. A layout update copies the _old menu and layout files to names carrying the new
 * version and saves that version. It then deletes the previous version's files and posts a sticky
 * UpdateLayoutEvent. Menu-item clicks go to a shared handler, and other clicks go to the news
 * component when it is registered.
 */
package com.jh.placerTemplate.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.contants.PublicContants;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.log.Logger;
import com.jh.menu.JHMenuItem;
import com.jh.newsinterface.constants.NewsConstants;
import com.jh.newsinterface.interfaces.INewsInterface;
import com.jh.placerTemplate.activity.TabFragment;
import com.jh.placerTemplate.activity.Util;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.placerTemplate.event.UpdateLayoutEvent;
import com.jh.templateinterface.event.ClickEvent;
import com.jh.templateinterface.event.OnLayoutAndMenuEvent;
import com.jh.templateinterface.event.OnLayoutAndMenuIOEvent;
import com.jh.templateinterface.menu.clickbinder.IMenuClickHandler;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;

import java.io.File;
import java.util.HashMap;

public class EventReceiveController {

	/**
	 * Created once per controller and reused for every menu-item click.
	 */
	private JHMenuItemClickImpl jhMenuItemClickImpl = null;
	/**
	 * Looked up again on every non-menu click, so this field only holds the latest lookup result.
	 */
	private INewsInterface iNewsInterface = null;
	public EventReceiveController() {
		jhMenuItemClickImpl = new JHMenuItemClickImpl();
	}

	/**
	 * 更新布局的事件
	 * 
	 * @param event
	 */
	public void onEventAsync(
			OnLayoutAndMenuIOEvent event) {
		HttpRequestUtil.getAppLayoutMenuInfo();
	}

	public void onEventMainThread(ClickEvent event) {
		// Menu items use the shared click handler. Any other payload goes to the news component,
		// and a toast is shown when that component cannot be found.
		if (event.getObject() instanceof JHMenuItem) {
			Log.i("zjd", "newsEvent:" + System.currentTimeMillis());
			jhMenuItemClickImpl.executeClickEvent(event);
		} else {
			iNewsInterface = (INewsInterface) ImplerControl.getInstance()
					.getImpl(NewsConstants.NEWS_COMPONENT_NAME,
							"INewsInterface", null);
			if (iNewsInterface != null) {
				iNewsInterface.newsClickEvent(event);
			} else {
				BaseToast.getInstance(AppSystem.getInstance().getContext(),
						"不支持此功能!").show();
			}
		}
	}

	public void onEventAsync(
			OnLayoutAndMenuEvent event) {
		// This is the version before the update; its name picks the old files deleted further
		// down.
		String temp = SharedPreferencesUtil.getInstance().getLayoutVersion();
		Context context = AppSystem.getInstance().getContext();
		int result1 = 0;
		int result = 0;
		// A copy result of 1 counts as success. Only the menu and layout copies are checked, so a
		// failed two-stage copy does not block the update.
		try {
			result1 = Util.copyFile(context.getFilesDir() + "/menuUrl_old.xml",
					context.getFilesDir() + "/menuUrl_" + event.getVersion()
							+ ".xml");
			result = Util.copyFile(
					context.getFilesDir() + "/layoutUrl_old.xml",
					context.getFilesDir() + "/layoutUrl_" + event.getVersion()
							+ ".xml");
			Util.copyFile(
					context.getFilesDir() + "/Layout_two_stage_old.xml",
					context.getFilesDir() + "/Layout_two_stage_"
							+ event.getVersion() + ".xml");
		} catch (Exception e) {
			// If a copy throws, the results keep their values from before the throw (0 by
			// default), so the failure branch runs.
			e.printStackTrace();
			Logger.getLogger(TabFragment.class, "Placer")
					.error(e, "copy", true);
		}
		// Example: going from version 3 to 4 copies menuUrl_old.xml to menuUrl_4.xml and likewise
		// for the other two files. It then saves 4 and deletes menuUrl_3.xml, layoutUrl_3.xml and
		// Layout_two_stage_3.xml.
		if (result1 == 1 && result == 1) {
			SharedPreferencesUtil.getInstance().saveLayoutVersion(
					event.getVersion());
			

			// When the version did not change, the old names match the files just written, so
			// nothing must be deleted.
			if (!temp.equals(event.getVersion())) {
				// 删除之前版本的文件
				File file1 = new File(context.getFilesDir() + "/menuUrl_"
						+ temp + ".xml");
				File file2 = new File(context.getFilesDir() + "/layoutUrl_"
						+ temp + ".xml");
				File file3 = new File(context.getFilesDir()
						+ "/Layout_two_stage_" + temp + ".xml");

				if (file1.exists()) {
					file1.delete();
				}

				if (file2.exists()) {
					file2.delete();
				}

				if (file3.exists()) {
					file3.delete();
				}
			}
			// This handler only ever sets the have-layout flag to true. The sticky
			// UpdateLayoutEvent that follows lets a subscriber that registers later still receive
			// the update.
			if (event.isFlag()) {
				PlacerSharePreferences.getInstance().saveHaveLayout(true);
			}
			
			// 通知成功
			EventControler.getDefault().postSticky(new UpdateLayoutEvent());
		} else {

			// The saved version stays as it was. The user is only told when PlacerUtils reports
			// storage as insufficient.
			if (!PlacerUtils.isMemory()) {
				BaseToastV.getInstance(context).showToastShort(
						"空间不足，请腾出多余空间！");
			}
		}
	}

	/**
	 * 登录成功
	 * 
	 * @param event
	 */
	public void onEventMainThread(LoginSuccessEvent event) {
		// Acts only when the login came from the shopping-cart request code, carries a non-empty
		// business message, and left the user logged in. The message is used as the key of a
		// main-menu entry whose click is then replayed.
		int requestCode = event.getRequestCode();
		String code = event.getBusinessMsg();
		// 未登录时，点击购物车，跳登录，登录成功后直接跳购物车
		if (PublicContants.SHOPPINGCART_REQUSETCODE == requestCode
				&& !TextUtils.isEmpty(code) && ILoginService.getIntance().isUserLogin()) {
			MenuControllerImpl controllerImpl = MenuControllerImpl
					.getInstance();
			// The menu controller may not exist yet; in that case nothing is opened.
			if (null == controllerImpl) {
				return;
			}
			HashMap<String, JHMenuItem> map = controllerImpl.getMainMenu();
			if (map.containsKey(event.getBusinessMsg())) {
				JHMenuItem menuItem = map
						.get(event.getBusinessMsg());
				IMenuClickHandler iMenuClickHandler = MenuBinder.getInstance(
						event.getContext()).getHandler();
				// If either the menu item or the click handler is missing, the click is skipped.
				if (null != menuItem && null != iMenuClickHandler) {
					iMenuClickHandler.click(event.getContext(), menuItem);
				}
			}
		}
	}
}
