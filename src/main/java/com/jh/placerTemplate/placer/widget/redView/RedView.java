package com.jh.placerTemplate.placer.widget.redView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jh.reddotcomponent.manager.RedDotDataManager;
import com.jh.reddotcomponentinterface.model.RedDotNumModel;

/**
 * The red dot of a menu entry: shown while its entry has a number above 0.
 */
public class RedView extends View {
	private String menuId;

	public RedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(String menuId, RedDotNumModel model) {
		this.menuId = menuId;
		if (model != null) {
			// A given model is stored first, so the count read next includes it; with null, only
			// the stored count decides.
			RedDotDataManager.getInstance().addRedNum("menu", menuId, model);
		}
		RedDotNumModel num = RedDotDataManager.getInstance().getRedNum("menu", menuId);
		// GONE, not INVISIBLE, so the dot takes no space when there is no count.
		setVisibility(num != null && num.getNum() > 0 ? VISIBLE : GONE);
	}

	public void unRedDotRegister() {
		menuId = null;
	}
}
