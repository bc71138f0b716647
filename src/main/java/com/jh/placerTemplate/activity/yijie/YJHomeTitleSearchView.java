package com.jh.placerTemplate.activity.yijie;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The Yijie style's title: a search box in place of the configured title.
 */
public class YJHomeTitleSearchView extends LinearLayout {
	public YJHomeTitleSearchView(Context context) {
		super(context);
		EditText search = new EditText(context);
		// One line, so Enter does not add a line to the title.
		search.setSingleLine(true);
		// Fills the title's width; the height follows the text box.
		addView(search, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
