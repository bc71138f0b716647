/*
 * A bottom menu bar that loads each icon through Glide from the item's icon number string and
 * stays tied to app events. Every constructor registers it with RedPointNotifier and the
 * EventControler bus, and detaching from the window removes both. Through INotifyData the host
 * calls initView$ to set a new widget and mark the data for reload, then notify$ to rebuild the
 * items and views. Bus events select a button by id or click every button. Static helpers load
 * icons into the template's ImageView types and map a theme and icon index to a drawable.
 */
package com.jh.placerTemplate.placer.widget.bottomMenu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.jh.common.app.application.AppSystem;
import com.jh.common.image.ImageLoader;
import com.jh.eventControler.EventControler;
import com.jh.menu.JHMenuItem;
import com.jh.menu.view.linear.RedPointNotifier;
import com.jh.placerTemplate.analytical.layout.model.Widget;
import com.jh.placerTemplate.event.NotifyClickEvent;
import com.jh.placerTemplate.placer.INotifyData;
import com.jh.placerTemplate.placer.widget.bottomMenu.rebuild.HomeButtonView;
import com.jh.placerTemplate.placer.widget.imageView.ImageView;
import com.jh.placerTemplate.placer.widget.imageView.ImageView$;
import com.jh.style.ThemeSetting;
import com.jh.templateinterface.event.SelectEvent;
import com.pelmedor.commonlib.placertemplate.R;

public class NewsMainMenuView extends MainMenuView implements INotifyData {

	public NewsMainMenuView(Context context) {
		super(context);
		RedPointNotifier.getInstance().addListener(this);
		EventControler.getDefault().register(this);
	}

	public NewsMainMenuView(Context context, Widget widget) {
		super(context, widget);
		RedPointNotifier.getInstance().addListener(this);
		EventControler.getDefault().register(this);
	}

	public NewsMainMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		RedPointNotifier.getInstance().addListener(this);
		EventControler.getDefault().register(this);
	}

	public NewsMainMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		RedPointNotifier.getInstance().addListener(this);
		EventControler.getDefault().register(this);
	}

	/**
	 * Stores the item on the button and loads its icon number via Glide, with the gray selector as
	 * placeholder and error image; without an icon number, the gray selector is shown.
	 */
	@Override
	public void setImageIcon(JHMenuItem Jmenu, HomeButtonView v) {
		v.setJHMenuItem(Jmenu);
		if (Jmenu != null && null != Jmenu.getIconum()) {
			Glide.with(AppSystem.getInstance().getContext()).load(Jmenu.getIconum()).error(R.drawable.icon11_hui_selector).placeholder(R.drawable.icon11_hui_selector).into(v.getImage());
		} else {
			Glide.with(AppSystem.getInstance().getContext()).load(R.drawable.icon11_hui_selector).into(v.getImage());
		}
		return;
	}

	/**
	 * Builds a drawable name from the theme: index 3 under ThemeGreen gives "icon3_lv_selector",
	 * and unknown themes use the red suffix. Returns 0 if no such drawable exists.
	 */
	public static int getResIdByIconFlag(Context context, int iconIndex) {
		String imgPath;
		if (ThemeSetting.getThemeId(context) == R.style.ThemeRed) {
			imgPath = "icon" + iconIndex + "_hong_selector";
		} else if (ThemeSetting.getThemeId(context) == R.style.ThemeGreen) {
			imgPath = "icon" + iconIndex + "_lv_selector";
		} else if (ThemeSetting.getThemeId(context) == R.style.ThemeBlue) {
			imgPath = "icon" + iconIndex + "_lan_selector";
		} else if (ThemeSetting.getThemeId(context) == R.style.ThemeBlack) {
			imgPath = "icon" + iconIndex + "_hui_selector";
		} else {
			imgPath = "icon" + iconIndex + "_hong_selector";
		}
		return context.getResources().getIdentifier(imgPath, "drawable", context.getPackageName());
	}

	/**
	 * Loads the icon number through ImageLoader at 1024 by 1024 into v's image and falls back to
	 * the gray selector; a null item leaves v unchanged.
	 */
	public static void setImageIcon(JHMenuItem Jmenu, ImageView v, int width, int height) {
		if (Jmenu == null) {
			return;
		}
		if (Jmenu != null && null != Jmenu.getIconum()) {
			ImageLoader.load( AppSystem.getInstance().getContext(),v.getImage(), Jmenu.getIconum(), R.drawable.icon11_hui_selector, 1024,1024);
		} else {
			v.getImage().setImageResource(R.drawable.icon11_hui_selector);
		}
		return;
	}

	/**
	 * Same Glide loading as the setImageIcon override, for ImageView$.
	 */
	public static void setImageIcon$(JHMenuItem Jmenu, ImageView$ v, int width, int height) {
		if (Jmenu == null) {
			return;
		}
		if (Jmenu != null && null != Jmenu.getIconum()) {
			Glide.with(AppSystem.getInstance().getContext()).load(Jmenu.getIconum()).error(R.drawable.icon11_hui_selector).placeholder(R.drawable.icon11_hui_selector).into(v.getImage());
		} else {
			Glide.with(AppSystem.getInstance().getContext()).load(R.drawable.icon11_hui_selector).into(v.getImage());
		}
		return;
	}

	/**
	 * These named getters look up buttons by business, ignoring case, and return null when the
	 * business is absent.
	 */
	public HomeButtonView getHome() {
		return super.getHomeButtonViewById("home");
	}

	public HomeButtonView getRevelations() {
		return super.getHomeButtonViewById("revelations");
	}

	public HomeButtonView getGold() {
		return super.getHomeButtonViewById("gold");
	}

	public HomeButtonView getMore() {
		return super.getHomeButtonViewById("more");
	}

	public HomeButtonView getButtonView(String business) {
		return super.getHomeButtonViewById(business);
	}

	public HomeButtonView getSquare() {
		return super.getHomeButtonViewById("square");
	}

	/**
	 * Rebuilds the menu, then clears isLoadData so later rebuilds keep the current items.
	 */
	@Override
	public void notify$() {
		initSubMenu(context);
		isLoadData = false;
	}

	@Override
	public void reNotify$() {

	}

	@Override
	public String getWidgetID() {
		return widget.id;
	}

	@Override
	public void initView$(Widget widget) {
		this.widget = widget;
		isLoadData = true;
		if(selectedId != null){
			getHomeButtonViewByMenuId(selectedId).setSelected(false);
		}
		selectedId = null;
		RedPointNotifier.getInstance().addListener(this);
		// Unregistering first keeps the view from being registered on the bus twice.
		EventControler.getDefault().unregister(this);
		EventControler.getDefault().register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops both listeners so the shared notifier and bus stop holding this view.
		super.onDetachedFromWindow();
		RedPointNotifier.getInstance().removeListener(this);
		EventControler.getDefault().unregister(this);
	}

	/**
	 * Highlights the button whose id the event carries.
	 */
	public void onEventMainThread(SelectEvent event) {
		setSelected(event.getId());
	}

	/**
	 * Posts a click on every button to the UI queue, so each click runs after the current event;
	 * items are indexed by child position.
	 */
	public void onEventMainThread(NotifyClickEvent event){
		for(int i = 0; i < getChildCount(); i++){
			final HomeButtonView button = getHomeButtonViewByMenuId(items.get(i).getId());
			if(button != null){
				button.post(new Runnable() {
					@Override
					public void run() {
						button.performClick();
					}
				});
			}
		}
	}

}
