package com.jh.publicintelligentsupersion.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Dialogs of the shared screens.
 */
public class DialogUtils {

	/** The two buttons of an alert. */
	public interface OnDiaLogClick {
		void onLeft();

		void onRight();
	}

	/** Shows an alert without a title; see the other overload. */
	public static AlertDialog createAlertDialog(Context context, String message, String left, String right, OnDiaLogClick click) {
		// The empty title makes the other overload show no title.
		return createAlertDialog(context, "", message, left, right, click);
	}

	/**
	 * Shows an alert with a message and two buttons; the dialog stays open until a button's
	 * handler dismisses it. An empty title shows none.
	 */
	public static AlertDialog createAlertDialog(Context context, String title, String message, String left, String right, final OnDiaLogClick click) {
		// Not cancelable, so the back key and outside taps do not close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(false);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		// No handlers here: the builder's handlers would dismiss the dialog on any tap, while the
		// listeners set in onShow do not.
		builder.setNegativeButton(left, null).setPositiveButton(right, null);
		final AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
					if (click != null) {
						click.onLeft();
					}
				});
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
					if (click != null) {
						click.onRight();
					}
				});
			}
		});
		// Already shown when returned; the caller keeps it to dismiss from a button handler.
		dialog.show();
		return dialog;
	}
}
