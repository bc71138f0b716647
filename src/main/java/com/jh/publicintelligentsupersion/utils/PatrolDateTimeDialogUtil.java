package com.jh.publicintelligentsupersion.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user pick a date or an entry of a list, as a PatrolDateTime describes, and hands the
 * pick with its flag to the listener. A date comes back as yyyy-MM-dd.
 */
public class PatrolDateTimeDialogUtil {
	/**
	 * Only the last dialog shown is kept, and dismiss closes just that one.
	 */
	private Dialog dialog;

	public void showPatrolPow(Activity activity, final OnDateTimeChoiceListener listener, final PatrolDateTime dateTime, int colorRes) {
		// Only TYPE_LIST gives the list. Any other type, null included, gives the date picker.
		if (PatrolDateTime.TYPE_LIST.equals(dateTime.getType())) {
			dialog = listDialog(activity, listener, dateTime);
		} else {
			dialog = dateDialog(activity, listener, dateTime);
		}
		// The colour is set after show, since buttons exist only then. A list dialog has no
		// positive button, hence the null check.
		dialog.show();
		int color = activity.getResources().getColor(colorRes);
		if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
			((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
		}
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private Dialog listDialog(Activity activity, final OnDateTimeChoiceListener listener, final PatrolDateTime dateTime) {
		final List<DataString> list = dateTime.getStrList();
		// A null list shows an empty dialog.
		String[] items = new String[list == null ? 0 : list.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = list.get(i).getStr();
		}
		return new AlertDialog.Builder(activity).setItems(items, (d, which) -> {
			// The list's own entry gets the flag, so that object in strList is changed.
			DataString picked = list.get(which);
			picked.setFlag(dateTime.getFlag());
			if (listener != null) {
				listener.onDateChoice(picked);
			}
		}).create();
	}

	private Dialog dateDialog(Activity activity, final OnDateTimeChoiceListener listener, final PatrolDateTime dateTime) {
		Calendar start = Calendar.getInstance();
		if (dateTime.getDefaultChoiceTime() > 0) {
			start.setTimeInMillis(dateTime.getDefaultChoiceTime());
		} else if (dateTime.getCalendar() != null) {
			start.setTimeInMillis(dateTime.getCalendar().getTimeInMillis());
		}
		DatePickerDialog picker = new DatePickerDialog(activity, (view, year, month, day) -> {
			Calendar picked = Calendar.getInstance();
			// Only the date is set; the hour and minute stay those of now, which the yyyy-MM-dd
			// format drops.
			picked.set(year, month, day);
			// A fixed locale keeps the digits the same whatever the device locale.
			DataString data = new DataString(null, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picked.getTime()));
			data.setFlag(dateTime.getFlag());
			if (listener != null) {
				listener.onDateChoice(data);
			}
		}, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
		// A limit of 0 leaves that side open.
		if (dateTime.getMinChoiceTime() != 0) {
			picker.getDatePicker().setMinDate(dateTime.getMinChoiceTime());
		}
		if (dateTime.getMaxChoiceTime() != 0) {
			picker.getDatePicker().setMaxDate(dateTime.getMaxChoiceTime());
		}
		return picker;
	}
}
