package com.jh.publicintelligentsupersion.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;

/** The picker hands back the chosen entry or date, with the flag of the request. */
@RunWith(RobolectricTestRunner.class)
public class PatrolDateTimeDialogUtilTest {
    /**
     * One-slot array so the anonymous listener can store its result; it stays null until a choice
     * arrives.
     */
    private final DataString[] picked = new DataString[1];
    private final OnDateTimeChoiceListener listener = new OnDateTimeChoiceListener() {
        @Override
        public void onDateChoice(DataString dataString) {
            picked[0] = dataString;
        }
    };

    @Test
    public void listModeReturnsTheTappedEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode "1" shows the entry list; mode "0", below, shows the date picker.
        PatrolDateTime dateTime = new PatrolDateTime("1", Calendar.getInstance(), null);
        dateTime.setStrList(Arrays.asList(new DataString("0", "任务指定到人"), new DataString("1", "任务共享")));
        dateTime.setFlag("task_category");
        new PatrolDateTimeDialogUtil().showPatrolPow(activity, listener, dateTime, android.R.color.black);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 and id 1 pick the second entry, so its id "1" comes back.
        dialog.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals("1", picked[0].getId());
        assertEquals("任务共享", picked[0].getStr());
        // The request's flag is copied onto the returned entry, so one listener can tell requests
        // apart.
        assertEquals("task_category", picked[0].getFlag());
    }

    @Test
    public void dateModeReturnsTheDateAsYearMonthDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PatrolDateTime dateTime = new PatrolDateTime("0", Calendar.getInstance(), null);
        dateTime.setFlag("one");
        new PatrolDateTimeDialogUtil().showPatrolPow(activity, listener, dateTime, android.R.color.black);

        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at zero: MARCH is 2, yet the result reads 03.
        dialog.getDatePicker().updateDate(2024, Calendar.MARCH, 5);
        // Calls the positive button as a press would, which delivers the date.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals("2024-03-05", picked[0].getStr());
        assertEquals("one", picked[0].getFlag());
    }
}
