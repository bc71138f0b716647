/*
 * Routes a tap on a child menu item to an action chosen from the item's event string. For a few
 * component ids, a "JhItemId:" event is first rewritten into a "class:" event naming a fixed
 * reflection class, with the id stored as the layout id and wrapped with the context in an
 * ExtralContent that becomes the call argument. The event is then tried in order: http links (menu
 * redirect, in-app web event or system viewer), "ipfile:" addresses opened in the JH web view,
 * "activity:" launches, "class:" reflective calls, and finally "JhItemId:" items passed to an
 * external click handler. Events that match nothing show a "not supported" toast and return false.
 */
package com.jh.templateinterface.menu.clickbinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.bean.ExtralContent;
import com.jh.common.constans.Constants;
import com.jh.common.download.UriEncoder;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.scheme.utils.SharePreferenceScheme;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.menu.SideiItemDto;
import com.jh.placertemplateinterface.Interface.IExternalMenuClick;
import com.jh.placertemplateinterface.event.GoShiAnEvent;
import com.jh.templateinterface.event.ClickEvent;
import com.jh.templateinterface.model.SonMenuItem;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.templateinterface.webimpl.SureView;
import com.jh.utils.UrlResolution;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 子级菜单点击
 */
public class SonMenuClickHandler implements SonIMenuClickHandler {
    /**
     * Created for every http or "ipfile:" click but only filled and read on the "ipfile:" path; it
     * is overwritten on each such click, so it carries state between calls on the same handler.
     */
    private SonMenuItem targetItem;

    /**
     * Always returns false without reading its arguments.
     */
    @Override
    public boolean click(SonMenuItem item, Class... clazz) {

        return false;
    }

    /**
     * 点击后处理
     */
    @Override
    public boolean click(Context context, SonMenuItem item) {
        // An empty or null event returns false at once, without the toast shown for other
        // unsupported events.
        if (TextUtils.isEmpty(item.getEvent()))
            return false;

        // Only ClassNotFoundException is caught here; after it the method still falls through to
        // the "JhItemId:" check and the final toast.
        try {
            // Stays null unless one of the component-id branches below matches; a non-null value
            // triggers building the ExtralContent argument.
            String layoutId = null;
            // 特定组件的 JhItemId 事件转为反射类调用
            String componentId = item.getComponentId();
            // Example: component "ManagerStore_new" with event "JhItemId: 123" gets layout id
            // "123" and the event "class:...ManagerStoreCheckReflection", which the "class:"
            // branch below then invokes through item.getMethod().
            if (componentId != null && componentId.equalsIgnoreCase("ManagerStore_new")) {
                if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                    // Splitting "JhItemId:abc" gives ["", "abc"]; if the marker is absent or
                    // appears twice the length is not 2, so the layout id keeps its old value
                    // while the event is still rewritten.
                    String[] arr = item.getEvent().split("JhItemId:");
                    if (arr.length == 2) {
                        item.setLayoutId(arr[1].trim());
                    }
                    item.setEvent("class:com.jh.mypersonalpager.DependencyManage.ManagerStoreCheckReflection");
                }
                // The layout id is read even when the event was not rewritten, so an item whose
                // layout id was set earlier still gets the ExtralContent argument.
                layoutId = item.getLayoutId();
            } else if (componentId != null && componentId.equalsIgnoreCase("ManagerGov_new")) {
                if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                    String[] arr = item.getEvent().split("JhItemId:");
                    if (arr.length == 2) {
                        item.setLayoutId(arr[1].trim());
                    }
                    item.setEvent("class:com.jh.mypersonalpager.DependencyManage.ManagerStoreGoverCheckReflection");
                }
                layoutId = item.getLayoutId();
            } else if (componentId != null && componentId.equalsIgnoreCase("SelfPatrol_Layout")) {
                if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                    String[] arr = item.getEvent().split("JhItemId:");
                    if (arr.length == 2) {
                        item.setLayoutId(arr[1].trim());
                    }
                    item.setEvent("class:com.jh.mypersonalpager.DependencyManage.MySelfPatrolLayoutReflection");
                }
                layoutId = item.getLayoutId();
            } else if (item.getComponentId() != null && item.getComponentId().equalsIgnoreCase("JH_BlcackBox")) {
                if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                    String[] arr = item.getEvent().split("JhItemId:");
                    if (arr.length == 2) {
                        item.setLayoutId(arr[1].trim());
                    }
                    item.setEvent("class:com.jh.mypersonalpager.DependencyManage.MyFiveOfficeReflection");
                }
                layoutId = item.getLayoutId();
            } else if (item.getComponentId() != null && item.getComponentId().equalsIgnoreCase("JH_WisdomSign")) {
                if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                    String[] arr = item.getEvent().split("JhItemId:");
                    if (arr.length == 2) {
                        item.setLayoutId(arr[1].trim());
                    }
                    item.setEvent("class:com.jh.mypersonalpager.DependencyManage.MyWisdowSignReflection");
                }
                layoutId = item.getLayoutId();
            } else if (item.getComponentId() != null
                    && (item.getComponentId().equalsIgnoreCase("MapCommonConfigComponent1")
                    || item.getComponentId().equalsIgnoreCase("MapCommonConfigComponent2"))) {
                // Both map components are sent to the same reflection class.
                if (item.getEvent() != null && item.getEvent().startsWith("JhItemId")) {
                    String[] arr = item.getEvent().split("JhItemId:");
                    if (arr.length == 2) {
                        String id = arr[1].trim();
                        String itemName = item.getName();
                        // The layout id joins the id and the item name, e.g. "JhItemId:42" with
                        // name "Shops" gives "42:Shops".
                        item.setLayoutId(id + ":" + itemName);
                    }
                    item.setEvent("class:com.jh.amapcomponent.supermap.impl.StartMapCommonReflection");
                }
                layoutId = item.getLayoutId();
            }

            // Setting args to true makes the "class:" branch look up a method taking Object and
            // pass this ExtralContent, which carries the layout id and context, instead of the
            // bare Context.
            if (layoutId != null) {
                ExtralContent extralContent = new ExtralContent();
                extralContent.setFlagSt(item.getLayoutId());
                extralContent.setContext(context);
                item.setObj(extralContent);
                item.setArgs(true);
            }

            if (!TextUtils.isEmpty(item.getEvent())) {
                // H5跳转
                if (item.getEvent().startsWith("http") || item.getEvent().startsWith("ipfile:")) {
                    targetItem = new SonMenuItem();
                    if (item.getEvent().startsWith("http")) {
                        String event = item.getEvent();

                        UrlCheckImplement urlCheckImplement = new UrlCheckImplement();
                        // A link that asks for an in-app menu redirect is turned into a
                        // GoShiAnEvent carrying the menu id from the check, and nothing else is
                        // opened.
                        if (urlCheckImplement.check(event)) {
                            GoShiAnEvent shiAnEvent = new GoShiAnEvent();
                            String menuId = urlCheckImplement.getRedirectMenuId();
                            shiAnEvent.currentId = menuId;
                            EventControler.getDefault().post(shiAnEvent);
                            return true;
                        } else {
                            // Links flagged with linkmall=1 or jhWebView=1 are posted as a
                            // ClickEvent for in-app handling; the context must be an Activity here
                            // because of the cast.
                            if (event != null && (event.contains("linkmall=1") || event.contains("jhWebView=1"))) {
                                SideiItemDto itemDto = new SideiItemDto();
                                itemDto.setLinkUrl(event);
                                itemDto.setPartName(item.getName());
                                ClickEvent click = new ClickEvent("", 0);
                                click.setObject(itemDto);
                                click.setContext((Activity) context);
                                EventControler.getDefault().post(click);
                                return true;
                            }

                        }

                        // Any other http link goes to whatever app handles ACTION_VIEW for the
                        // URI.
                        Uri mUri = Uri.parse(item.getEvent());
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                        context.startActivity(mIntent);
                        return true;
                    } else {
                        // The text after the last colon is an AddressConfig key, e.g.
                        // "ipfile:SomeKey" looks up "SomeKey" to obtain the real URL.
                        if (item.getEvent().startsWith("ipfile:")) {
                            targetItem.setEvent(AddressConfig.getInstance().getAddress(
                                    item.getEvent().substring(item.getEvent().lastIndexOf(":") + 1,
                                            item.getEvent().length())));
                        }
                        // Only these fields are copied; the event of targetItem holds just the
                        // resolved address.
                        targetItem.setArgs(item.isArgs());
                        targetItem.setComponentId(item.getComponentId());
                        targetItem.setMethod(item.getMethod());
                        targetItem.setName(item.getName());
                        targetItem.setObj(item.getObj());

                        if (Components.hasJHWeb()) {

                            // If the address lookup gave null, no web view opens and the method
                            // returns false.
                            if (targetItem.getEvent() != null) {
                                String event = targetItem.getEvent();
                                if (event.startsWith(AddressConfig.getInstance().getAddress("AppLableSet"))
                                        && ILoginService.getIntance().isUserLogin()) {
                                    if (event.endsWith("?")) {
                                        event += ("UserId=" + ILoginService.getIntance().getLoginUserId() + "&AppId=" + AppSystem.getInstance()
                                                .getAppId());
                                    } else {
                                        event += ("?UserId=" + ILoginService.getIntance().getLoginUserId() + "&AppId=" + AppSystem.getInstance()
                                                .getAppId());
                                    }
                                    // SureView is registered as the web operation class only on
                                    // this branch.
                                    JHWebReflection.registerOperationClass(SureView.class);
                                } else if (event.startsWith(AddressConfig.getInstance().getAddress("AppLableSet"))
                                        && !ILoginService.getIntance().isUserLogin()) {
                                    // The label-set page needs a login, so a logged-out user is
                                    // sent to the login screen and the click counts as handled.
                                    LoginActivity.startLogin(context);
                                    return true;
                                } else if (event.startsWith(AddressConfig.getInstance().getAddress("GetVIPInfoWebAddress"))) {

                                    if (ILoginService.getIntance().isUserLogin()) {
                                        String orgId = AppCommonParamUtils.getOrgId();
                                        // For logged-in users the page path is appended to the VIP
                                        // base address, the existing query is parsed into a map,
                                        // and org id, app id, user id and session id are added
                                        // before the URL is rebuilt.
                                        event += "apply/pages/index.html";
                                        Map<String, String> paramsMap = UrlResolution.URLRequest(event);
                                        paramsMap.put("changeOrg", orgId);
                                        paramsMap.put("appId", AppSystem.getInstance().getAppId());
                                        paramsMap.put("userId", ILoginService.getIntance().getLoginUserId());
                                        paramsMap.put("sessionId", ContextDTO.getCurrentSessionId());
                                        event = UriEncoder.appendParams(paramsMap, event);
                                    } else {
                                        Map<String, String> paramsMap = UrlResolution.URLRequest(event);
                                        // A logged-out user goes to login only when the URL has
                                        // islogin=1; otherwise the page opens without user
                                        // parameters.
                                        if (paramsMap != null && paramsMap.containsKey("islogin") && paramsMap.get("islogin").trim().equals("1")) {
                                            LoginActivity.startLogin(context);
                                            return true;
                                        }
                                    }
                                }
                                JHWebViewData jhWebViewData = new JHWebViewData(event, item.getName());
                                JHWebReflection.startJHWebview(context, jhWebViewData);
                                // Returns false even though the web view was started.
                                return false;
                            }
                        } else {
                            BaseToast.getInstance(context, "不支持此功能!").show();
                        }
                        return false;
                    }

                }
            }
            // 导航直接跳转页面
            if (!TextUtils.isEmpty(item.getEvent()) && item.getEvent().contains("activity:")) {
                Class<?> clazz = null;
                String mEvent = item.getEvent().trim();
                // "activity:com.x.Foo" gives "com.x.Foo"; a class that cannot be found throws
                // ClassNotFoundException, which the outer catch handles before the final toast.
                String clazzName = mEvent.split(":")[1];

                if (!TextUtils.isEmpty(clazzName)) {
                    clazz = Class.forName(clazzName.trim());
                    if (clazz != null) {
                        context.startActivity(new Intent(context, clazz));
                        return true;
                    } else {
                        BaseToast.getInstance(context, "不支持此功能!").show();
                    }
                }
                return false;
            }
            // Exceptions in this bookkeeping are swallowed so a storage failure does not stop the
            // click from being dispatched.
            try {
                // 判断是否是我的组织组件点击
                if (Constants.MY_ORG_COMPONENT_ID.equals(item.getComponentId())) {
                    SharePreferenceScheme sharePreferenceScheme = SharePreferenceScheme.getInstance(context);
                    sharePreferenceScheme.saveMyOrgClicked(true);
                    // Raises the stored count to MY_ORG_MSG_COUNT only when the stored value is
                    // lower, so it never goes down here.
                    if (Constants.MY_ORG_MSG_COUNT > sharePreferenceScheme.getMyOrgCount()) {
                        sharePreferenceScheme.saveMyOrgCount(Constants.MY_ORG_MSG_COUNT);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(item.getEvent()) && item.getEvent().contains("class:")) {
                // "class:pkg.Cls" gives "pkg.Cls"; getDeclaredMethod finds only methods declared
                // on that class, not inherited ones, and newInstance needs a no-argument
                // constructor.
                Class<?> clazz = Class.forName(item.getEvent().trim().split(":")[1]);
                Method method = null;
                try {
                    // The parameter type and the argument follow the args flag: Object with
                    // item.getObj() when true, Context with context when false.
                    method = clazz.getDeclaredMethod(item.getMethod(), new Class[]{item.isArgs() ? Object.class
                            : Context.class});
                    method.invoke(clazz.newInstance(), new Object[]{item.isArgs() ? item.getObj() : context});
                    return true;
                } catch (NoSuchMethodException e) {
                    // Reflection failures are only printed, then control falls through to the
                    // "JhItemId:" check and the toast.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Reaches here for "JhItemId:" events that were not rewritten above, because rewritten
        // ones now start with "class:".
        if (!TextUtils.isEmpty(item.getEvent()) && item.getEvent().contains("JhItemId:")) {
            String[] event = item.getEvent().split(":");
            // "JhItemId:77" splits into ["JhItemId", "77"], giving item id "77".
            String itemId = event[1];
            // The external handler is looked up from the "placerTemplate" component each time;
            // true is returned even when it is missing and only the toast is shown.
            IExternalMenuClick menuClick = (IExternalMenuClick) ImplerControl.getInstance().getImpl("placerTemplate",
                    "IExternalMenuClick", null);
            if (menuClick != null && !TextUtils.isEmpty(itemId)) {
                menuClick.onExternalClick(itemId);
            } else {
                BaseToast.getInstance(context, "不支持此功能!").show();
            }
            return true;
        }

        // No handler matched the event, so the user sees the unsupported-feature toast.
        BaseToast.getInstance(context, "不支持此功能!").show();
        return false;
    }
}
