package com.jh.amapcomponent.attendance;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jh.amapcomponent.attendance.view.DateSelecterDialog;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The attendance map's date picker: it opens on the day the map shows and hands back the day picked. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceDatePickerTest {

    @Test
    public void confirmingHandsBackTheShownDay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 gives the 1–12 month the dialog takes: May reads 4
        // and becomes 5.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        final List<String> picked = new ArrayList<>();
        Dialog dialog = new DateSelecterDialog(activity).createAlertDialog(activity, new DateSelecterDialog.OnDateDiaLogClick() {
            @Override
            public void setclickDate(int y, int m, int d) {
                picked.add(y + "-" + m + "-" + d);
            }
        }, year, month, day);

        // The header shows the year and a two-digit month, so month 5 reads "05". The day is not
        // shown.
        assertEquals(String.format("%d-%02d", year, month), ((TextView) dialog.findViewById(R.id.tv_sign_date)).getText().toString());
        dialog.findViewById(R.id.btn_date_confirm).performClick();
        // The value handed back is unpadded: month 5 comes back as 5.
        assertEquals(year + "-" + month + "-" + day, picked.get(0));
        // Confirming also dismisses the dialog.
        assertEquals(false, dialog.isShowing());
    }
}
