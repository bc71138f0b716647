/*
 * A bottom-menu button holding an icon, a title, a message point and a RedView. The menu item's
 * icon URL holds the normal and selected images separated by ';'. setSelected and setBackState
 * load segment 0 or 1 through ImageLoaderPattern. The view registers itself as its
 * CustomImageView's ImageInterFace, so a failed load reaches isFail, which shows a local drawable
 * instead. Only the (Context, AttributeSet) constructor inflates the child views.
 */
package com.jh.placerTemplate.placer.widget.bottomMenu.rebuild;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.image.ImageLoader;
import com.jh.menu.ImageLoaderPattern;
import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;
import com.jh.menu.view.linear.MoreMenuView;
import com.jh.placerTemplate.analytical.layout.model.Widget;
import com.jh.placerTemplate.imageInterface.ImageInterFace;
import com.jh.placerTemplate.placer.widget.bottomMenu.util.IconToDrawUtil;
import com.jh.placerTemplate.placer.widget.redView.RedView;
import com.jh.placerTemplate.ui.CustomImageView;
import com.pelmedor.commonlib.placertemplate.R;

public class HomeButtonView extends FrameLayout implements ImageInterFace{

	private JHMenuItem item;
	private boolean isSuccess;
	private TextView homebutton_point;
	private Context context;
	private View view;
	private CustomImageView image;
	private RedView rv_reddot;
	private TextView textView;
	/**
	 * Cached selected-text color, read from bottomColorValue in the assets file appId.xml the
	 * first time it is empty.
	 */
	String colorStr = "";
	
	
	

	@Override
	public void setImageSideiItemDto(SideiItemDto sideiItemDto) {
	}

	/**
	 * Does not inflate, so image, textView and the point views stay null; methods that use them
	 * need the XML constructor.
	 */
	public HomeButtonView(Context context) {
		super(context);
		this.context = context;
	}

	public HomeButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Inflates and wires the children, then applies the XML attributes.
	 */
	public HomeButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context, attrs);
	}

	public ImageView getImage() {
		return image;
	}

	public void setImageResource(int image) {
		this.image.setImageResource(image);
	}

	public void setImageDrawable(Drawable image) {
		this.image.setImageDrawable(image);
	}

	public void setImageBitmap(Bitmap image) {
		this.image.setImageBitmap(image);
	}

	public void setText(int resId) {
		textView.setText(resId);
	}
	
	/**
	 * Registers the red dot under the item id unless isTwo is set. The item is stored even when
	 * its icon URL has no ';'. Only then is the first segment preloaded at 1024x1024.
	 */
	public void setJHMenuItem(JHMenuItem item) {
		if (!isTwo) {
			if (rv_reddot != null) {
				rv_reddot.setData(item.getId(), null);
			}
		}
		this.item = item;
		if (TextUtils.isEmpty(this.item.getIconUrl()) || !this.item.getIconUrl().contains(";")) {
			return;
		}
		String iconUrl = null;
		String[] imagurl = this.item.getIconUrl().split(";");
		if (imagurl != null) {
			try {
				iconUrl = imagurl[0];
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (TextUtils.isEmpty(iconUrl)) {
			return;
		}
		String[] image;
		String id = "";
		String iconurlId = "";
		try {
			// Trims the "?id=" suffix. For example, "a.png?id=5;b.png" gives the first segment
			// "a.png?id=5", which becomes "a.png#5", and the part before '#' is "a.png".
			id = iconUrl.replaceAll("\\?id=", "#");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		image = id.split("#");

		if (image == null) {
			return;
		}
		iconurlId = image[0];
		ImageLoader instance = ImageLoader.getInstance(context);
		instance.preLoadImage(iconurlId, 1024, 1024);
	}
	
	private String getPackageName() {
		return context.getPackageName();
	}

	public void setText(CharSequence text) {
		textView.setText(text);
	}

	/**
	 * A missing attribute gives a null title and a resource id of 0.
	 */
	void init(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HomeButtonView);
		String title = a.getString(R.styleable.HomeButtonView_buttonTitle);
		int backgroundId = a.getResourceId(R.styleable.HomeButtonView_buttonBackground, 0);
		int style = a.getResourceId(R.styleable.HomeButtonView_buttonTitleColor, 0);
		setText(title);
		setImageResource(backgroundId);
		setTextResource(style);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout directly, so the child lookups
		// below search this view's own tree.
		view = inflater.inflate(R.layout.mainmenu_item, this);
		image = (CustomImageView) view.findViewById(R.id.but_image);
		image.setmImageInterFace(this);
		textView = (TextView) view.findViewById(R.id.but_title);
		homebutton_point = (TextView) view.findViewById(R.id.homebutton_point);
		rv_reddot = (RedView) view.findViewById(R.id.rv_reddot);
		init(attrs);
		// The listener always returns false, so touches still reach normal click handling. It only
		// acts on ACTION_CANCEL while unselected, restoring the normal icon.
		setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isSelect) {
					return false;
				}
				// item is set later by setJHMenuItem; a touch before that is ignored.
				if (item == null || TextUtils.isEmpty(item.getIconUrl()) || !item.getIconUrl().contains(";")) {
					return false;
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN  ) {
				} else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					setBackState(false);
					
				} else if(event.getAction() == MotionEvent.ACTION_UP ){
					
				}
				return false;
			}
		});
	}

	/**
	 * Builds a two-state text color: the default tab color when unselected and the configured
	 * color when selected. The asset color string wins over the style resource.
	 */
	public void setTextResource(int style) {
		int[][] states = new int[][] { new int[] { -android.R.attr.state_selected },
				new int[] { android.R.attr.state_selected } };

		if (TextUtils.isEmpty(colorStr)) {
			colorStr = AppSystem.getInstance().readXMLFromAssets("appId.xml", "bottomColorValue");
		}
		if (TextUtils.isEmpty(colorStr)) {
			if (style != 0) {
				ColorStateList colorStateList = getContext().getResources().getColorStateList(style);
				textView.setTextColor(colorStateList);
			}
			return;
		}
		// A '#' is added only when the string has none. For example, "FF8800" becomes "#FF8800".
		if (!colorStr.contains("#")) {
			colorStr = "#" + colorStr;
		}
		try {
			int colorInt = Color.parseColor(colorStr);
			// The channels are split out and rebuilt with Color.rgb, which drops alpha. For
			// example, "#80FF8800" gives r=0xFF, g=0x88, b=0x00 and a fully opaque selected color.
			int r = (colorInt >> 16) & 0xff;
			int g = (colorInt >> 8) & 0xff;
			int b = (colorInt >> 0) & 0xff;
			int color1 = Color.rgb(r, g, b);
			int[] colors = { getResources().getColor(R.color.main_tab_text_default_color), color1 };
			ColorStateList color = new ColorStateList(states, colors);
			textView.setTextColor(color);
		} catch (Exception e) {
			e.printStackTrace();
			ColorStateList colorStateList = getContext().getResources().getColorStateList(style);
			textView.setTextColor(colorStateList);
		}
	}

	/**
	 * 显示正常的红点 数字或圆点
	 */
	public void setRedPoint() {
		homebutton_point.setVisibility(VISIBLE);
		homebutton_point.setBackgroundResource(R.drawable.message_marker);
	}
	
	/**
	 * 控制消息提示框显示/隐藏
	 * 
	 * @param i
	 *            可见性，如 View.VISIBLE / View.GONE
	 */
	public void setVisiblePoint(int i) {
		homebutton_point.setVisibility(i);
		homebutton_point.setBackgroundResource(R.drawable.message_marker);
	}

	/**
	 * 显示黄色点
	 */
	public void setYellowPoint() {
		homebutton_point.setVisibility(VISIBLE);
		homebutton_point.setBackgroundResource(R.drawable.gold_new_item_message);
	}
	/**
	 * 控制消息提示框显示/隐藏
	 * 
	 * @param visible
	 *            可见性，如 View.VISIBLE / View.GONE
	 */
	public void setRedPointVisible(int visible) {
		// Same effect as setVisiblePoint, with the background set before the visibility.
		homebutton_point.setBackgroundResource(R.drawable.message_marker);
		homebutton_point.setVisibility(visible);
	}
	
	/**
	 * 设置红点图片 替换所有红点
	 * @param drawable
	 */
	public void setRedPointImg(Drawable drawable) {
		homebutton_point.setBackgroundDrawable(drawable);
	}
	
	/**
	 * 设置红点图片 替换所有红点
	 * @param res
	 */
	public void setRedPointImg(int res) {
		homebutton_point.setBackgroundResource(res);
	}
	
	/**
	 * 设置红点显示内容
	 */
	public void setRedPointContent(String content) {
		homebutton_point.setText(content);
	}

	/**
	 * Replaces the point's layout params with wrap_content RelativeLayout params carrying a single
	 * rule verb. Any earlier rules and margins are discarded.
	 */
	public void setRedPostion(int layout){
		RelativeLayout.LayoutParams rl=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.addRule(layout);
		homebutton_point.setLayoutParams(rl);
	}

	/**
	 * Same as setRedPostion, applied to the icon.
	 */
	public void setImagePostion(int layout){
		RelativeLayout.LayoutParams rl=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.addRule(layout);
		image.setLayoutParams(rl);
	}
	/**
	 * When true, setJHMenuItem does not register the red dot.
	 */
	private boolean isTwo;

	public void setTwo(boolean isTwo) {
		this.isTwo = isTwo;
	}

	/**
	 * The last selection applied. setSelected compares against it to skip repeat calls, and the
	 * touch listener ignores touches while it is set.
	 */
	private boolean isSelect;
	/**
	 * proportion is the button height as a fraction of the display width; zero keeps the XML
	 * sizes. For example, width 1080 and proportion 0.15 give a height of 162, a square icon of 82
	 * (0.51 × 162 = 82.62, truncated) and a title bottom margin of 24.
	 */
	public void setParameter(Widget widget) {
		if (widget.proportion==0) {
			return;
		}
		RelativeLayout ll = (RelativeLayout) view.findViewById(R.id.tttt);
		LayoutParams layoutParams = (LayoutParams) ll.getLayoutParams();
		WindowManager windowManager = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth();
		layoutParams.height = (int) (widget.proportion*width);
		ll.setLayoutParams(layoutParams);

		RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
		imageLayoutParams.height = (int) (layoutParams.height*0.51);
		imageLayoutParams.width = imageLayoutParams.height;
		image.setLayoutParams(imageLayoutParams);
		RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) textView.getLayoutParams();
		rl.bottomMargin = (int) (layoutParams.height*0.15);
		textView.setLayoutParams(rl);
	}

	@Override
	public void setSelected(boolean selected) {
		// An unchanged state returns early, so the animation and image load run only on real
		// changes.
		if (isSelect==selected) {
			isSuccess = false;
			return;
		} else {
			isSelect=selected;
		}
		String iconUrl = null;
		// Index 1 is the selected icon. A missing segment leaves iconUrl null, and that null is
		// what gets passed to the loader.
		String[] image = TextUtils.isEmpty(item.getIconUrl()) ? new String[0] : item.getIconUrl().split(";");
		int i = 0;
		if (selected) {
			i = 1;
			textView.setSelected(true);
			showViewAnimal(this.image,600);
		} else {
			textView.setSelected(false);
		}
		try {
			iconUrl = image[i];
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageLoaderPattern.INSTANCE.loadUrl(iconUrl, this.image);
		view.setTag(R.id.imageload_success, true);
		// super is called last, so child views receive the selected state after the icon and title
		// are updated.
		super.setSelected(selected);
	}
	
	/**
	 * Shrinks both axes to 0.8 and back to 1 together over duration milliseconds.
	 */
	public void showViewAnimal(View target, int duration){
		AnimatorSet animSet=new AnimatorSet();
		animSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1f,0.8f,1f),ObjectAnimator.ofFloat(target, "scaleY", 1f,0.8f,1f));
		animSet.setDuration(duration).start();
} 

	/**
	 * Changes only the visuals, like setSelected but without updating isSelect, animating or
	 * calling super.setSelected.
	 */
	public void setBackState(boolean selected) {
		String iconUrl = null;
		String[] image = item.getIconUrl().split(";");
		int i = 0;
		if (selected) {
			i = 1;
			textView.setSelected(true);
		} else {
			textView.setSelected(false);
		}
		try {
			iconUrl = image[i];
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageLoaderPattern.INSTANCE.loadUrl(iconUrl, this.image);
	}

	@Override
	public void isFail() {
		// Detaches itself as the image's callback before applying a fallback. The order tried is
		// the IconToDrawUtil id for iconum, then an "assets/" file (menu_icon11 if it cannot be
		// read), then a drawable resource named by the icon in the app package.
		if (this.item == null) {
			return;
		}
		((CustomImageView) view.findViewById(R.id.but_image)).setmImageInterFace(null);
		String icon = item.getIcon();
		String iconnum = item.getIconum();
		if (IconToDrawUtil.getDrawResId(context, iconnum) != 0) {
			ImageView imageView = (ImageView) view.findViewById(R.id.but_image);
			imageView.setImageResource(IconToDrawUtil.getDrawResId(context, iconnum));
			view.findViewById(R.id.homebutton_point).setBackgroundResource(R.drawable.message_marker);
			return;
		}
		if (icon.startsWith("assets/")) {
			Drawable drawable = MoreMenuView.formAssert(getContext(), icon.substring(icon.lastIndexOf("/") + 1));
			if (drawable != null) {
				Bitmap bitmap2 = ((BitmapDrawable) drawable).getBitmap();
				ImageView imageView = (ImageView) view.findViewById(R.id.but_image);
				imageView.setImageBitmap(bitmap2);
			} else {
				ImageView imageView = (ImageView) view.findViewById(R.id.but_image);
				imageView.setImageResource(R.drawable.menu_icon11);
			}
		} else {
			// getIdentifier returns 0 when no drawable has that name.
			int id = getResources().getIdentifier(item.getIcon(), "drawable", getPackageName());
			ImageView imageView = (ImageView) view.findViewById(R.id.but_image);
			imageView.setImageResource(id);
		}
		view.findViewById(R.id.homebutton_point).setBackgroundResource(R.drawable.message_marker);
	}
	
	@Override
	public void dismissFont() {
		
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregisters the red dot that setJHMenuItem registered through setData.
		if (rv_reddot != null) {
			rv_reddot.unRedDotRegister();
		}
	}
	

}
