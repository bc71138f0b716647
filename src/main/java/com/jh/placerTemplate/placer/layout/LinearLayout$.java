package com.jh.placerTemplate.placer.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jh.placerTemplate.analytical.layout.model.Container;
import com.jh.placerTemplate.analytical.layout.model.Widget;
import com.jh.placerTemplate.placer.WidgetControler;

/**
 * A layout container drawn as a LinearLayout: its containers and widgets, in order.
 */
public class LinearLayout$ extends LinearLayout {

	public LinearLayout$(Context context, Container container) {
		super(context);
		setOrientation("horizontal".equals(container.orientation) ? HORIZONTAL : VERTICAL);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(container.marginLeft, container.marginTop, container.marginRight, container.marginBottom);
		setLayoutParams(params);
		for (Object element : container.elements) {
			View view = element instanceof Container ? new LinearLayout$(context, (Container) element)
					: WidgetControler.createView(context, (Widget) element);
			if (view != null) {
				addView(view, element instanceof Container ? view.getLayoutParams()
						: new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
	}
}
