package com.jh.placerTemplateTwoStage.activity;

import android.os.Bundle;

import com.jh.placerTemplateThirdStage.activity.RectangleThirdStageActivity;

/**
 * The entries of one column (extra "oneColum") in a dialog.
 */
public class RectangleTwoStageDialogActivity extends RectangleThirdStageActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the extra is already in place when the parent's setup
		// runs.
		getIntent().putExtra("layoutId", getIntent().getStringExtra("oneColum"));
		super.onCreate(savedInstanceState);
	}
}
