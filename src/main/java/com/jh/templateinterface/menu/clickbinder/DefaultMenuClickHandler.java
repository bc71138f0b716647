/*
 * Turns a click on a JHMenuItem into an action, mostly by reflection, and reports success as a
 * boolean. Each click first records the item id and a data-collection entry, then picks one path.
 * An item with a package launches that app, or opens its URL in a browser. A "profession" type or
 * "discover" business only shows a toast. A named item whose moreentry is "0" tries its targets in
 * the order of the existing comment. Anything else calls a static viewDiscover. Reflection
 * failures are caught and yield false, with a click-event fallback when the class is missing.
 */
package com.jh.templateinterface.menu.clickbinder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.AppView;
import com.jh.common.bean.ExtralContent;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.contants.PublicContants;
import com.jh.component.Components;
import com.jh.event.FirstPageSortCoreEvent;
import com.jh.eventControler.EventControler;
import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.placertemplateinterface.event.GoShiAnEvent;
import com.jh.templateinterface.constants.TemplateConstants;
import com.jh.templateinterface.event.ClickEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * MenuBinder installs an instance of this class as its default handler; setHandler can replace it.
 */
public class DefaultMenuClickHandler extends BaseMenuClickHandler implements IMenuClickHandler {

	@Override
	public boolean click(final Context context, JHMenuItem item) {
		// Stored before any dispatch, so isHomeMenu compares later ids against this click even
		// when the click then fails.
		setCurrentId(item.getId());
		try {
			DataCollectManager.collectDataByCurrentServiceType(
					"0x0007",
					item != null ? item.getId() : null);
			// The package is trimmed before use; an uninstalled app falls back to the item's URL
			// and still returns false.
			if (item.getPackage() != null && !TextUtils.isEmpty(item.getPackage().trim())) {
				if (AppView.hadInstall(AppSystem.getInstance().getContext(),item.getPackage().trim())) {
					AppView.startApp(AppSystem.getInstance().getContext(),item.getPackage().trim());
					return true;
				} else {
					gotoBrowers(item, context);
					return false;
				}
			} else if (item.getType().trim().equals("profession")) {
				showToastString(context, "没有集成相关组件");
				return false;
			} else if (item.getBusiness().equals("discover")) {
				showToastString(context, "请配置子菜单");
				return false;
			} else if (!TextUtils.isEmpty(item.getName()) && !item.getBusiness().equals("discover") && item.getMoreentry().trim().equals("0")) {
				if (Components.hasComponent("qgpyijiecomponent")) {
					FirstPageSortCoreEvent event = new FirstPageSortCoreEvent();
					event.setName(item.getName());
					event.setSuccess(true);
					EventControler.getDefault().post(event);
				}

				// The first non-blank target wins in order: invoke class made by its constructor
				// method, invoke class, invoke activity, redirect URL, custom URL, then a plain click
				// event.
				if (!TextUtils.isEmpty(item.getInvokeClassName()) && !TextUtils.isEmpty(item.getInvokeClassName().trim())
						&& (TextUtils.isEmpty(item.getConstructor()) || TextUtils.isEmpty(item.getConstructor().trim()))) {
					// This path needs a no-argument constructor for newInstance and a viewActivity
					// method declared on the class itself, since getDeclaredMethod skips inherited
					// ones.
					Class<?> c = Class.forName(item.getInvokeClassName().trim());
					String navInfo=item.getNavigateNote();
					// The note is split on its "object:" prefix, so "object:abc" gives ["",
					// "abc"], length 2, and "abc" becomes the flag; any other length leaves the
					// flag unset.
					if(!TextUtils.isEmpty(navInfo)&&navInfo.startsWith("object:")){ 
					Method mtd = c.getDeclaredMethod("viewActivity", Object.class);
					ExtralContent ex = new ExtralContent();
					ex.setContext(context);
					String[] info=navInfo.split("object:");
					if(info.length==2){
						ex.setFlagSt(info[1]);
					}
					mtd.invoke(c.newInstance(), ex);
					}else
					if ("MapTemplate2".equals(item.getBusiness())||"MapTemplate1".equals(item.getBusiness()) || item.getBusiness().contains("MapTemplate")||item.getBusiness().equals("PatrolSelfLayout")||item.getBusiness().equals("BusinessOperation")) {
						Method mtd = c.getDeclaredMethod("viewActivity", Object.class);
						ExtralContent ex = new ExtralContent();
						ex.setContext(context);
						ex.setFlagSt(navInfo+":"+item.getName());
						mtd.invoke(c.newInstance(), ex);
					}else {
						Method method = c.getDeclaredMethod("viewActivity",new Class[] { Context.class });
						method.invoke(c.newInstance(), new Object[] { context });
					}
					return true;
				}
				// The named method is invoked with the Class object as receiver, so it only
				// succeeds as a static method; an instance method raises IllegalArgumentException,
				// which yields false. Its return value then receives viewActivity.
				if (!TextUtils.isEmpty(item.getConstructor()) && !TextUtils.isEmpty(item.getConstructor().trim())) {
					String constructorName = item.getConstructor().trim();
					Class<?> c = Class.forName(item.getInvokeClassName().trim());
					Method method = c.getDeclaredMethod(constructorName);
					Object o = method.invoke(c);
					
					String navInfo=item.getNavigateNote();
					if(!TextUtils.isEmpty(navInfo)&&navInfo.startsWith("object:")){ 
						Method mtd = c.getDeclaredMethod("viewActivity", Object.class);
						ExtralContent ex = new ExtralContent();
						ex.setContext(context);
						String[] info=navInfo.split("object:");
						if(info.length==2){
							ex.setFlagSt(info[1]);
						}
						mtd.invoke(o, ex);
					}else {
						Method mtd = c.getDeclaredMethod("viewActivity", Context.class);
						mtd.invoke(o, context);
					}
					return true;
				}
				if (!TextUtils.isEmpty(item.getInvokeActivity()) && !TextUtils.isEmpty(item.getInvokeActivity().trim())) {
					// A shopping-cart entry without a logged-in user starts login with the cart
					// request code instead, and still reports true.
					if (item.getBusiness().trim().equalsIgnoreCase("ShoppingCart") && !ILoginService.getIntance().isUserLogin()) {
						LoginActivity.startLogin(context, item.isDefaultLoad(), "", null, item.getId(),
								PublicContants.SHOPPINGCART_REQUSETCODE);
						return true;
					} else {
						Class<?> clazz = Class.forName(item.getInvokeActivity().trim());
						Bundle bundle = new Bundle();
						// The whole item travels to the target activity in the bundle under
						// MenuItem_Flag.
						bundle.putSerializable(TemplateConstants.MenuItem_Flag, item);
						final Intent finalIntetn = new Intent(context, clazz);
						finalIntetn.putExtras(bundle);
						// The scanner activity starts only after camera permission is granted; on
						// denial nothing opens, yet the method has already returned true.
						if (item.getInvokeActivity() != null
								&& item.getInvokeActivity().equalsIgnoreCase("com.jh.zxing.activity.QRcodeActivity")) {
							JHPermission mJHPermission = JHPermission.getInstance(context);
							PermissionOptions options = new PermissionOptions.Builder()
									.setPermissions(Manifest.permission.CAMERA).build();
							mJHPermission.request(options, new PermissionListener() {
								@Override
								public void onGranted() {
									context.startActivity(finalIntetn);
								}

								@Override
								public void onDenied(List<String> permissions) {
								}
							});
						} else {
							context.startActivity(finalIntetn);
						}
						return true;
					}
				}
				// When UrlCheckImplement accepts the URL, a GoShiAnEvent with its redirect menu id
				// is posted and nothing is opened here.
				UrlCheckImplement urlCheckImpl = new UrlCheckImplement();
				if(urlCheckImpl.check(item.getURL())){
					GoShiAnEvent event = new GoShiAnEvent();
					event.currentId = urlCheckImpl.getRedirectMenuId();
					EventControler.getDefault().post(event);
					return true;
				}
				// Only custom-business function items open their URL: "#" does nothing but counts
				// as handled, URLs with linkmall=1 or jhWebView=1 go out as a click event, and
				// others go to ACTION_VIEW.
				if (!TextUtils.isEmpty(item.getURL())
						&& !TextUtils.isEmpty(item.getURL().trim()) 
						&& item.getBusiness().trim().equalsIgnoreCase("custom") && item.getType().equals("function")) {
					String url = item.getURL().trim();
					if("#".equals(url)){
						return true;
					}
					if(url!=null && (url.contains("linkmall=1") || url.contains("jhWebView=1"))){
						sendClickEvent(context, item);
					} else {
						Uri uri = Uri.parse(url);
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								uri));
					}
					return true;
				}
				// With no other target, the click is left to whoever listens for ClickEvent.
				sendClickEvent(context, item);
				return true;
			} else {
				// viewDiscover is also invoked with the Class object as receiver, so it must be
				// static; it receives the context and item name.
				Class<?> c = Class.forName(item.getInvokeClassName().trim());
				Method method = c.getDeclaredMethod("viewDiscover",
						new Class[] { Context.class, String.class });
				method.invoke(c, new Object[] { context, item.getName() });
				return true;
			}

		} catch (SecurityException e) {
			e.printStackTrace();
			return false;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return false;
		} catch (ClassNotFoundException e2) {
			e2.printStackTrace();
			if (item.getURL().trim() != null) {
				sendClickEvent(context, item);
			} else {
				BaseToast.getInstance(AppSystem.getInstance().getContext(),
						"不支持此功能，请升级！").show();
			}
			return false;
		} catch (NoSuchMethodException e2) {
			e2.printStackTrace();
			return false;
		} catch (IllegalAccessException e2) {
			e2.printStackTrace();
			return false;
		} catch (InvocationTargetException e2) {
			BaseToast.getInstance(AppSystem.getInstance().getContext(),
					"不支持此功能，请升级").show();
			e2.printStackTrace();
			return false;
		} catch (InstantiationException e2) {
			e2.printStackTrace();
			return false;
		}
	}

	/**
	 * For the listed chat and contact business values whose component is absent, a toast is shown,
	 * but the event is still posted afterwards. The context is cast to Activity, so a non-Activity
	 * context throws ClassCastException here.
	 */
	private void sendClickEvent(Context context,JHMenuItem item){
		if ((item.getBusiness().trim().equals("chatMessage") && !Components.hasComponent("ContactpublicComponent"))
				|| (item.getBusiness().trim().equals("revelations") && !Components.hasComponent("contact"))
				|| (item.getBusiness().trim().equals("chatAddressBook") && !Components.hasComponent("ContactFriendComponent"))
				|| (item.getBusiness().trim().equals("customer") && !Components.hasComponent("CustomerServiceComponent"))
				|| (item.getBusiness().trim().equals("contact") && !Components.hasComponent("ContactGroupComponent"))) {
			BaseToast.getInstance(AppSystem.getInstance().getContext(), "暂不支持此功能").show();
		}
		ClickEvent event = new ClickEvent("", 0);
		event.setContext((Activity)context);
		event.setObject(item);
		EventControler.getDefault().post(event);
	}
	private void showToastString(final Context context, final String string) {
		BaseToastV.getInstance(context).showToastShort(string);
	}
	/**
	 * Opens the trimmed URL with ACTION_VIEW when it is non-blank, otherwise does nothing; getURL
	 * must be non-null.
	 */
	public void gotoBrowers(JHMenuItem item, Context context) {
		// 调用浏览器下载
		if (!TextUtils.isEmpty(item.getURL().trim())) {
			Uri uri = Uri.parse(item.getURL().trim());
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

    /**
     * Side-menu items are not handled by this class; the call reports false without acting.
     */
    @Override
    public boolean click(Context context, SideiItemDto itemDto) {
        return false;
    }
}
