/*
 * Builds a horizontal bottom menu bar from the menu items that a layout widget lists, with one
 * inflated item view per item. initSubMenu drives the build: initData fills items from the
 * widget's elements, and getItemView inflates or reuses a cached view and sets its label and icon.
 * The binder then wires clicks, the red point is set from message counts or saved preferences, and
 * the selected button is marked. Each child is a LinearLayout whose first child is a
 * HomeButtonView and whose tag is its JHMenuItem, and lookups by business or menu id scan the
 * children by that tag. Several methods index items by child position, so children must stay in
 * items order.
 */
package com.jh.placerTemplate.placer.widget.bottomMenu.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.menu.JHMenuItem;
import com.jh.menu.view.linear.INotifyRedPoint;
import com.jh.menu.view.linear.MoreMenuView;
import com.jh.placerTemplate.analytical.layout.model.Widget;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.placerTemplate.placer.widget.bottomMenu.rebuild.HomeButtonView;
import com.jh.placerTemplate.placer.widget.bottomMenu.util.IconToDrawUtil;
import com.jh.placerTemplate.reflect.AddressPartReflection;
import com.jh.templateinterface.constants.TemplateConstants;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;
import com.jh.utils.YJViewUtils;
import com.pelmedor.commonlib.placertemplate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class MainMenuView extends LinearLayout implements
		INotifyRedPoint {
	public Context context;
	protected boolean isTwo;
	/**
	 * When true, the next initSubMenu rebuilds items from the widget instead of keeping the
	 * existing list.
	 */
	protected boolean isLoadData = false;
	private boolean isHaveMain = false;
	/**
	 * Menu id of the highlighted button; when it is empty, initSubMenu picks a default-load item.
	 */
	protected String selectedId = null;
	/**
	 * Inflated item views keyed by menu id, reused by getItemView across rebuilds.
	 */
	private Map<String, View> mapCarch = new HashMap();
	/**
	 * Menu items in display order; child i of this layout shows items.get(i).
	 */
	public ArrayList<JHMenuItem> items = new ArrayList<JHMenuItem>();
	View parent;
	private MenuBinder binder;
	/**
	 * Layout description whose elements give the menu ids and their order; initData dereferences
	 * it, so it must be set before initSubMenu.
	 */
	protected Widget widget;

	public MainMenuView(Context context) {
		super(context);
		init(context, null);
	}

	public MainMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public MainMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
		binder = MenuBinder.getInstance(context);
	}

	public MainMenuView(Context context, Widget widget) {
		super(context);
		this.widget = widget;
		init(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Gives the bar a white background and takes the shared MenuBinder; a failure while setting
	 * the background is logged and ignored.
	 */
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		try{
			super.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
		}catch(Exception e){
			e.printStackTrace();
		}
		binder = MenuBinder.getInstance(context);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Rebuilds every item view from scratch; removing all views first lets cached item views be
	 * added again without duplicates.
	 */
	public void initSubMenu(Context context) {
		isHaveMain = true;
		initData(isLoadData);
		binder = MenuBinder.getInstance(context);
		this.setOrientation(HORIZONTAL);
		setFocusableInTouchMode(true);
		setFocusable(true);
		requestFocus();
		removeAllViews();// 先清除ALLViews
		for (int i = 0; i < items.size(); i++) {
			View view = getItemView(items.get(i));
			// The tag is what every lookup method reads to find this item later.
			view.setTag(items.get(i));
			if (view.getTag() != null) {
				String business = ((JHMenuItem) view.getTag()).getBusiness();
				if (business != null && !"".equals(business)) {
					if (business.equals("discover")) {
					}
				}
			}
			LinearLayout.LayoutParams params;
			params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			// Clicks go to the HomeButtonView inside the item, not to the outer item layout.
			binder.setClickListener(((LinearLayout) view).getChildAt(0),
					items.get(i));
			SharedPreferences sp = context.getSharedPreferences("redpoint", Context.MODE_PRIVATE);
			JHMenuItem item = items.get(i);
			// A cached view may still sit in another parent, and addView fails on a view that
			// already has one, so it is detached first.
			ViewParent parent = view.getParent();

			if(parent != null){
				ViewGroup vp = (ViewGroup)parent;
				vp.removeView(view);
			}

			View pointLay = view
					.findViewById(R.id.homebutton_point);
			// Unread count for this menu id; the QGPGoodsMine business uses its own count instead.
			int count = AddressPartReflection.getMessageCount(item.getId());
			if (item.getBusiness().equals("QGPGoodsMine")) {
				count = AddressPartReflection.getQGPUnRedMessageCount();
			}
			// A positive count shows the red dot; otherwise the visibility saved under the
			// business key in the redpoint preferences applies, defaulting to INVISIBLE.
			if (count > 0) {
				pointLay.setBackgroundResource(R.drawable.qgp_info_bg_reddot);
				pointLay.setVisibility(View.VISIBLE);
			} else {
				pointLay.setVisibility(sp.getInt(item.getBusiness(), INVISIBLE));
			}
			if (YJViewUtils.isYJComponent()) { // 底部菜单背景色
				int parseColor = Color.parseColor("#ffffff");
				view.setBackgroundColor(parseColor);
			}
			this.addView(view, params);
			// Marks the button whose id matches selectedId.
			if(items.get(i).getId().equals(selectedId)){
				HomeButtonView imageButton = getHomeButtonViewByMenuId(items.get(i).getId());
				imageButton.setSelected(true);
			}else if(TextUtils.isEmpty(selectedId) && items.get(i).isDefaultLoad()){ //未指定选中项时，以默认加载的菜单作为选中项
				// Setting selectedId here makes the empty check fail for later items, so only the
				// first default-load item is chosen.
				selectedId = items.get(i).getId();
				HomeButtonView imageButton = getHomeButtonViewByMenuId(items.get(i).getId());
				imageButton.setSelected(true);
			}
		}
	}

	/**
	 * Records the id, also in slot 2 of TemplateConstants.defaultLoad, then selects the matching
	 * button and deselects the rest, taking items.get(i) as the item of child i.
	 */
	public void setSelected(String selectedId){
		this.selectedId = selectedId;
		TemplateConstants.defaultLoad[2] = selectedId;
		for(int i = 0; i < getChildCount(); i++){
			HomeButtonView imageButton = getHomeButtonViewByMenuId(items.get(i).getId());
			imageButton.setSelected(selectedId.equals(items.get(i).getId()));
		}
	}

	/**
	 * Passes true to setBackState only for the button whose menu id equals id; id must not be
	 * null.
	 */
	public void setBackState(String id){
		for(int i = 0; i < getChildCount(); i++){
			HomeButtonView imageButton = getHomeButtonViewByMenuId(items.get(i).getId());
			imageButton.setBackState(id.equals(items.get(i).getId()));
		}
	}
	
	/**
	 * Finds an item by business, ignoring case, and returns its first child, the HomeButtonView;
	 * returns null when nothing matches.
	 */
	public View getChildViewById(String business){
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			if(view.getTag() != null){
				String temp = ((JHMenuItem) view.getTag()).getBusiness();
				if (temp!=null&&!"".equals(temp)&&temp.equalsIgnoreCase(business)){
					return ((ViewGroup)view).getChildAt(0);
				}
			}
		}
		return null;
	}

	/**
	 * Unlike getChildViewById, this matches on menu id and returns the whole item layout.
	 */
	public View getChildViewByMenuId(String id){
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			if(view.getTag() != null){
				String temp = ((JHMenuItem) view.getTag()).getId();
				if (temp!=null&&!"".equals(temp)&&temp.equalsIgnoreCase(id)){
					return view;
				}
			}
		}
		return null;
	}

	public HomeButtonView getHomeButtonViewById(String business) {
		View view = getChildViewById(business);
		if(view != null && view instanceof HomeButtonView){
			return (HomeButtonView) view;
		}else{
			return null;
		}

	}

	public HomeButtonView getHomeButtonViewByMenuId(String id) {
		View view = getChildViewByMenuId(id);
		if(view != null){
			return getHomeButton(view);
		}else{
			return null;
		}
	}

	/**
	 * Assumes the item's first child is the HomeButtonView.
	 */
	public HomeButtonView getHomeButton(View linear){
		ViewGroup view = (ViewGroup) linear;
		return (HomeButtonView) view.getChildAt(0);
	}

	/**
	 * Inflates the item layout once per menu id and reuses it afterwards, then refreshes the isTwo
	 * flag, label, widget parameters and icon on every call.
	 */
	protected View getItemView(JHMenuItem jhMenuItem) {
		View idView = mapCarch.get(jhMenuItem.getId());
		if(idView == null){
			parent = View.inflate(getContext(), R.layout.placer_template_option_menu_item, null);
			mapCarch.put(jhMenuItem.getId(), parent);
		}else{
			parent = idView;
		}
		HomeButtonView imageButton = (HomeButtonView) parent.findViewById(R.id.item_btn);
		imageButton.setTwo(isTwo);
		imageButton.setText(LimitFour(jhMenuItem.getName()).toString());
		imageButton.setParameter(widget);
		setImageIcon(jhMenuItem, imageButton);

		return parent;
	}

	public String getPackageName(){
		return context.getPackageName();
	}

	/**
	 * Fills items with the main-menu entries named by widget.elements, in element order, skipping
	 * ids that the controller's main menu lacks. An empty list is always filled; a non-empty one
	 * is rebuilt only when isFocus is true. With no controller it returns early, after clearing
	 * the list in the rebuild case.
	 */
	private void initData(boolean isFocus) {
		MenuControllerImpl menuController = MenuControllerImpl.getInstance();
		if (items.size() == 0) {
			Vector<Widget> subs = widget.elements;
			if (null == menuController) {
				return;
			}
			HashMap<String, JHMenuItem> menuItems = menuController.getMainMenu();
			for (Widget w : subs) {
				if (menuItems.containsKey(w.id)) {
					items.add(menuItems.get(w.id));
				}
			}
		} else if (isFocus) {
			items.clear();
			Vector<Widget> subs = widget.elements;
			if (null == menuController) {
				return;
			}
			HashMap<String, JHMenuItem> menuItems = menuController.getMainMenu();
			for (Widget w : subs) {
				if (menuItems.containsKey(w.id)) {
					items.add(menuItems.get(w.id));
				}
			}
		}

	}
	public void setBinder(MenuBinder binder) {
		this.binder = binder;
	}

	/**
	 * Changes the visibility of the HomeButtonView, not of the whole item.
	 */
	public void setVisiableById(int visiable, String business){
		View view = getChildViewById(business);
		if(view != null){
			view.setVisibility(visiable);
		}
	}

	/**
	 * Sets the red point of every item whose business equals business exactly, with case, unlike
	 * getChildViewById.
	 */
	public void setRedById(int visiable, String business){
		for (int i = 0; i < this.getChildCount(); i++) {
			View view = this.getChildAt(i);
			if (view.getTag() != null) {
				String temp = ((JHMenuItem) view.getTag()).getBusiness();
				if (!(temp == null || "".equals(temp))) {
					if(temp.equals(business)){
						view.findViewById(R.id.homebutton_point).setVisibility(visiable);
					}
				}
			}
		}
	}

	/**
	 * Cuts labels to five characters: "ABCDEFG" becomes "ABCDE", and shorter labels pass through
	 * unchanged.
	 */
	private String LimitFour(String s){
		if(s.length()>5){
			s =  s.substring(0, 5);
		}
		return s;
	}

	/**
	 * Tries three sources in order: a drawable mapped from the icon number, an image under
	 * assets/, then a drawable named by the icon string.
	 */
	public void setImageIcon(JHMenuItem Jmenu, HomeButtonView v) {
		String pic = Jmenu.getIcon();
		String iconum = Jmenu.getIconum();

		int resId = IconToDrawUtil.getDrawResId(context, iconum);
		// A nonzero id means IconToDrawUtil found a drawable, so the other sources are skipped.
		if(resId != 0) {
			((ImageView) v.findViewById(R.id.but_image)).setImageResource(IconToDrawUtil.getDrawResId(context, iconum));
			v.findViewById(R.id.homebutton_point).setBackgroundResource(R.drawable.message_marker);
			return ;
		}


		// Only the file name is used, so "assets/menu/home.png" looks up "home.png"; a missing
		// asset falls back to menu_icon11.
		if(pic.startsWith("assets/")) {
			String imgname= pic.substring(pic.lastIndexOf("/")+1);
			Drawable drawable = MoreMenuView.formAssert(getContext(), imgname);
			if(drawable != null){
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				((ImageView) v.findViewById(R.id.but_image)).setImageBitmap(bitmap);
			}else{
				((ImageView) v.findViewById(R.id.but_image)).setImageResource(R.drawable.menu_icon11);
			}
		}else {
			// getIdentifier yields 0 when no drawable has that name.
			int resid = getResources().getIdentifier(Jmenu.getIcon(), "drawable", getPackageName());
			((ImageView) v.findViewById(R.id.but_image)).setImageResource(resid);
		}
		v.findViewById(R.id.homebutton_point).setBackgroundResource(R.drawable.message_marker);
	}

	/**
	 * Selects only the button whose item id equals id; a null or empty id deselects all of them.
	 */
	@Override
	public void notifyPress(String id) {
		for (int i = 0; i < getChildCount(); i++) {
			LinearLayout view = (LinearLayout) getChildAt(i);
			if(id != null && !id.equals("") && ((JHMenuItem) view.getTag()).getId().equals(id)){
				view.getChildAt(0).setSelected(true);
			}else{
				view.getChildAt(0).setSelected(false);
			}
		}
	}
	/**
	 * Writes string into the matching item's red point, which is cast to a TextView, and shows it.
	 */
	public void showShopNUm(String business,String string) {
		for (int i = 0; i < getChildCount(); i++) {
			LinearLayout view = (LinearLayout) getChildAt(i);
			if(business != null && !business.equals("") && ((JHMenuItem) view.getTag()).getBusiness().equals(business)){

				((TextView)view.findViewById(R.id.homebutton_point)).setText(string);
				((TextView)view.findViewById(R.id.homebutton_point)).setVisibility(VISIBLE);

			}
		}
	}
	/**
	 * Undoes showShopNUm: empties and hides the point text for the matching business.
	 */
	public void cleanShopNUm(String business) {

		for (int i = 0; i < getChildCount(); i++) {
			LinearLayout view = (LinearLayout) getChildAt(i);
			if(business != null && !business.equals("") && ((JHMenuItem) view.getTag()).getBusiness().equals(business)){ //business
				((TextView)view.findViewById(R.id.homebutton_point)).setText("");
				((TextView)view.findViewById(R.id.homebutton_point)).setVisibility(INVISIBLE);
			}
		}
	}



}
