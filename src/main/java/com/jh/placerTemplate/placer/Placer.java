/*
 * Builds the screen from the containers that LayoutControllerImpl supplies. Each container's
 * position chooses where a LinearLayout$ or RelativeLayout$ built from it goes: the top bar, the
 * bottom menu bar, the title's left, middle or right slot, or the content area. Both draw
 * overloads first store the menu DTO in the two-stage Placer's static field and reset
 * PlacerTemplateApp.isHaveMenu, then walk the container list in order. Before the bottom bar is
 * built, hideSpelBottomButton drops menu widgets whose authority JSON lists an area code that
 * prefixes the device's last ad code.
 */
package com.jh.placerTemplate.placer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.common.app.application.AppSystem;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.PlacerTemplateApp;
import com.jh.placerTemplate.activity.yijie.YJHomeTitleSearchView;
import com.jh.placerTemplate.analytical.layout.LayoutControllerImpl;
import com.jh.placerTemplate.analytical.layout.model.Container;
import com.jh.placerTemplate.analytical.layout.model.Widget;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.placerTemplate.placer.layout.LinearLayout$;
import com.jh.placerTemplate.placer.layout.RelativeLayout$;
import com.jh.utils.YJViewUtils;
import com.pelmedor.commonlib.placertemplate.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class Placer {
	/**
	 * Synchronized on the class, so two calls to this overload never interleave their view
	 * changes. It returns false only when no layout controller exists and true otherwise. When
	 * hideLeftButton is set, the title_left slot is never filled.
	 */
	public synchronized static boolean draw(LinearLayout contentLayout, ViewGroup bottomLayout, RelativeLayout titleLayout, boolean hideLeftButton,  MenuDto dto) {
		com.jh.placerTemplateTwoStage.placer.Placer.menuDto = dto;
		PlacerTemplateApp.isHaveMenu  = false;
		LayoutControllerImpl impl = LayoutControllerImpl.getInstance();
		if (impl == null) {
			return false;
		}
		LinearLayout$ linearLayout = null;
		RelativeLayout$ relativeLayout = null;
		java.util.List<Container> containerVector = impl.getLayout();
		LinearLayout topLayout = (LinearLayout)titleLayout.findViewById(R.id.ll_top);
		LinearLayout ll_title_right = (LinearLayout)titleLayout.findViewById(R.id.ll_title_right);
		LinearLayout ll_title_left = (LinearLayout)titleLayout.findViewById(R.id.ll_title_left);
		LinearLayout ll_title_middle = (LinearLayout)titleLayout.findViewById(R.id.title_middle);
		// Top and content views are appended without clearing their parent first, while the bottom
		// layout is emptied each time. With several bottom containers, only the last one stays
		// visible.
		for (Container container : containerVector) {
			if ("top".equals(container.position)) {
				topLayout.setVisibility(View.VISIBLE);
				linearLayout= new LinearLayout$(topLayout.getContext(), container);
				topLayout.addView(linearLayout);
			}else if ("bottom".equals(container.position)) {
				bottomLayout.removeAllViews();
				bottomLayout.setVisibility(View.VISIBLE); 
				Container hideSelfBottomMenu = hideSpelBottomButton(container);
				linearLayout = new LinearLayout$(bottomLayout.getContext(), hideSelfBottomMenu);
				bottomLayout.addView(linearLayout);
			}else if ("title".equals(container.position)) {
				// A title container marked "gone" hides the whole title bar, and none of its child
				// slots are built.
				if (container.visible != null && container.visible.equals("gone")) {
					titleLayout.setVisibility(View.GONE);
				}else {
					// Each child is routed by its own position. Non-Container children, and
					// Containers matching none of the three slot names, are skipped.
					for (Object object : container.elements) {
						if ((object instanceof Container) && "title_right".equals(((Container) object).position)) {
							titleButton(ll_title_right, object);
						}
						if ((object instanceof Container) && "title_left".equals(((Container) object).position)) {
							if (!hideLeftButton) {
								titleButton(ll_title_left, object);
							}
						}
						if ((object instanceof Container) && "title_middle".equals(((Container) object).position)) {
							titleMiddle(ll_title_middle, object);
						}
					}
				}
			}else if (container.type != null && container.type.equals("RelativeLayout")) {
				relativeLayout = new RelativeLayout$(contentLayout.getContext(), container);
				contentLayout.addView(relativeLayout);
			}else {
				linearLayout = new LinearLayout$(contentLayout.getContext(), container);
				contentLayout.addView(linearLayout);
			}
		}
		return true;
	}

	/**
	 * 标题栏按钮
	 * @param ll_title 标题栏按钮布局
	 * @param object 按钮对象
	 */
	private static void titleButton(View ll_title, Object object) {// 标题栏按钮
		// The container's margins are copied onto the slot's own layout params and then zeroed.
		// This way the LinearLayout$ built from the container carries no margins itself.
		ll_title.setTag("title");
		ViewGroup.LayoutParams layoutParams = ll_title.getLayoutParams();
		if (layoutParams instanceof RelativeLayout.LayoutParams) {
			((android.widget.RelativeLayout.LayoutParams) layoutParams).setMargins(
					((Container) object).marginLeft, ((Container) object).marginTop, ((Container) object).marginRight,
					((Container) object).marginBottom);
		}else if (layoutParams instanceof LinearLayout.LayoutParams) {
			((android.widget.LinearLayout.LayoutParams) layoutParams).setMargins(
					((Container) object).marginLeft, ((Container) object).marginTop, ((Container) object).marginRight,
					((Container) object).marginBottom);
		}
		((Container) object).marginLeft = 0;
		((Container) object).marginRight = 0;
		((Container) object).marginTop = 0;
		((Container) object).marginBottom = 0;
		// The slot is sized in squares of top_title_lanmu, one per element. If that dimension is
		// d, one element gives d by d and two give 2d wide by d high. Any other count adds no view
		// and leaves the slot's visibility unchanged.
		if (((Container) object).elements.size() == 1) {
			ll_title.setVisibility(View.VISIBLE);
			layoutParams.height = ll_title.getResources().getDimensionPixelSize(R.dimen.top_title_lanmu);
			layoutParams.width = ll_title.getResources().getDimensionPixelSize(R.dimen.top_title_lanmu);
			LinearLayout$ titleLinearView = new LinearLayout$(ll_title.getContext(),
					(Container) object);
			((ViewGroup) ll_title).addView(titleLinearView);
		}
		if (((Container) object).elements.size() == 2) {
			ll_title.setVisibility(View.VISIBLE);
			layoutParams.height = ll_title.getResources().getDimensionPixelSize(R.dimen.top_title_lanmu);
			layoutParams.width = ll_title.getResources().getDimensionPixelSize(R.dimen.top_title_lanmu) * 2;
			LinearLayout$ titleLinearView = new LinearLayout$(ll_title.getContext(),
					(Container) object);
			((ViewGroup) ll_title).addView(titleLinearView);
		}
	}

	/**
	 * 标题栏中间布局
	 * @param ll_title_middle 中间布局
	 * @param object 按钮对象
	 */
	private static void titleMiddle(LinearLayout ll_title_middle, Object object) {
		// Null-checked because findViewById returns null when the title layout has no title_middle
		// view.
		if (ll_title_middle != null) {
			ll_title_middle.setTag("title");
			ll_title_middle.setVisibility(View.VISIBLE);
			ll_title_middle.getLayoutParams();
			// For the YJ component, a search view takes the place of the view the container would
			// build.
			if (YJViewUtils.isYJComponent()) {
				YJHomeTitleSearchView yjView = new YJHomeTitleSearchView(ll_title_middle.getContext());
				ll_title_middle.addView(yjView);
			} else {
				LinearLayout$ titleLinearView = new LinearLayout$(ll_title_middle.getContext(),
						(Container) object);
				ll_title_middle.addView(titleLinearView);
			}
		}
	}

	/**
	 * Not synchronized. This overload fills only the title's middle slot and the plain content
	 * containers; top, bottom and RelativeLayout-typed containers are skipped, as are title_left
	 * and title_right.
	 */
	public static boolean draw(LinearLayout contentLayout, RelativeLayout titleLayout, MenuDto dto) {
		com.jh.placerTemplateTwoStage.placer.Placer.menuDto = dto;
		PlacerTemplateApp.isHaveMenu  = false;
		LayoutControllerImpl impl = LayoutControllerImpl.getInstance();
		if (impl == null) {
			return false;
		}
		LinearLayout$ linearLayout = null;
		java.util.List<Container> containerVector = impl.getLayout();
		LinearLayout ll_title_middle = (LinearLayout)titleLayout.findViewById(R.id.title_middle);
		for (Container container : containerVector) {
			if ("top".equals(container.position)) {
				continue;
			}else if ("bottom".equals(container.position)) {
				continue;
			}else if ("title".equals(container.position)) {
				if (container.visible != null && container.visible.equals("gone")) {
					titleLayout.setVisibility(View.GONE);
				}else {
					for (Object object : container.elements) {
						if ((object instanceof Container) && "title_middle".equals(((Container) object).position)) {
							titleMiddle(ll_title_middle, object);
						}
					}
				}
			}else if (container.type != null && container.type.equals("RelativeLayout")) {
				continue;
			}else {
				linearLayout = new LinearLayout$(contentLayout.getContext(), container);
				contentLayout.addView(linearLayout);
			}
		}
		return true;
	}
	/**
	 * Reads "areaCodes" from the menu authority JSON as a comma-separated list. It returns true
	 * when the last ad code starts with any entry. For example, "11,12" with a last code of
	 * "110105" matches "11". Malformed JSON, an empty list, or no location code all give false. An
	 * empty entry, such as the first one in ",11", matches every code.
	 */
	private static boolean isHideThisMenu(JHMenuItem jhMenuItem) {
		String menuAuthority = jhMenuItem.getMenuAuthority().trim();
		if (TextUtils.isEmpty(menuAuthority)) {
			return false;
		}
		String areaCodes = "";
		try {
			JSONObject jsonObject = new JSONObject(menuAuthority);
			if (jsonObject.has("areaCodes")) {
				areaCodes = jsonObject.getString("areaCodes");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(areaCodes)) {
			return false;
		}
		String[] split = areaCodes.split(",");
		if (split == null || split.length == 0) {
			return false;
		}
		// Without a known location there is nothing to compare, so the menu stays visible.
		String lastAdCode = LocationUtils.getInstance().getLastAdCode(AppSystem.getInstance().getContext());
		if (TextUtils.isEmpty(lastAdCode)) {
			return false;
		}
		for (String string : split) {
			if (lastAdCode.startsWith(string)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Changes the container in place and returns the same object. Only direct Widget children are
	 * scanned, and their element lists are filtered.
	 */
	private static Container hideSpelBottomButton(Container container) {
		Vector<Object> vector = container.elements;
		Vector<Widget> vectorWidget = null;
		for (Object object : vector) {
			if (object instanceof Widget) {
				vectorWidget = ((Widget) object).elements;				
				MenuControllerImpl menuControllerImpl = MenuControllerImpl.getInstance();
				if (menuControllerImpl != null) {
					HashMap<String, JHMenuItem> hashMap = menuControllerImpl.getMainMenu();
					// Removing through the iterator avoids a ConcurrentModificationException while
					// filtering the list. Widgets whose id is not in the main-menu map are kept,
					// and nothing is removed when MenuControllerImpl is null.
					Iterator<Widget> iterator = vectorWidget.iterator();
					while (iterator.hasNext()) {
						Widget widget = iterator.next();
						boolean isContains = hashMap.containsKey(widget.id);
						if (isContains) {
							JHMenuItem jhMenuItem = hashMap.get(widget.id);
							if (isHideThisMenu(jhMenuItem)) {
								iterator.remove();
							}
						}
					}
				}
			}
		}
		return container;
	}
}
