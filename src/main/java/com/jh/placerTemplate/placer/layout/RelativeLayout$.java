package com.jh.placerTemplate.placer.layout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jh.placerTemplate.analytical.layout.model.Container;

/**
 * A layout container drawn as a RelativeLayout, its elements laid over each other.
 */
public class RelativeLayout$ extends RelativeLayout {

	public RelativeLayout$(Context context, Container container) {
		super(context);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(container.marginLeft, container.marginTop, container.marginRight, container.marginBottom);
		setLayoutParams(params);
		// The elements are drawn by an inner LinearLayout$ built from the same container, so order
		// and orientation follow it.
		addView(new LinearLayout$(context, container));
	}
}
