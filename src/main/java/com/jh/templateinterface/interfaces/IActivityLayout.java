package com.jh.templateinterface.interfaces;

import android.view.View;

import skin.support.widget.SkinCompatSupportable;

/**
 * A screen with a slot where a page shows its own view above the content.
 */
public interface IActivityLayout {
	/**
	 * The view goes into the slot above the content. The skin support object is passed along so
	 * the view can follow skin changes.
	 */
	void addActivityView(View view, SkinCompatSupportable skinCompatSupportable);
}
