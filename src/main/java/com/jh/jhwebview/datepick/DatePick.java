package com.jh.jhwebview.datepick;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.WebEvent;

import java.util.Calendar;
import java.util.Locale;

/** The page's "showDatePickfunction" call: the user picks a date, which the page gets (yyyy-MM-dd) in its setDatePickInfo. */
public class DatePick implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // This is a final copy that the listener class below can capture.
        final String tag = callBack;
        Calendar now = Calendar.getInstance();
        // The dialog opens on today. If the user cancels it, the page gets no answer at all.
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker counts months from 0, so 0 becomes 01. Locale.US keeps the digits
                // Latin whatever the device's language.
                String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                WebEvent.post("javascript:setDatePickInfo('" + date + "'," + tag + ")");
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
