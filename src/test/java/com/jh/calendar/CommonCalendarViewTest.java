package com.jh.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The sign-in calendar: choosing a day reports it with its mark, days outside the range are refused. */
@RunWith(RobolectricTestRunner.class)
public class CommonCalendarViewTest {

    @Test
    public void selectsMarkedDaysAndRefusesDaysOutOfRange() {
        CommonCalendarView view = new CommonCalendarView(RuntimeEnvironment.getApplication(), null);
        StringBuilder events = new StringBuilder();
        view.setOnDateSelectedListener(new CommonCalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                events.append(calendar).append(' ').append(calendar.getScheme()).append(';');
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                events.append("out ").append(calendar).append(';');
            }
        });
        // Month and day are 1-based as written: the key below is "2020-3-5".
        Calendar missing = new Calendar();
        missing.setYear(2020);
        missing.setMonth(3);
        missing.setDay(5);
        missing.setScheme("缺卡");
        HashMap<String, Calendar> map = new HashMap<>();
        map.put(missing.toString(), missing);
        // Days are looked up by their string key, so the key must be the day's toString.
        view.setSchemeDate(map);
        // Range is 2000-1-1 to 2020-6-30, so 2020-7-1 falls outside it.
        view.setRange(2000, 1, 1, 2020, 6, 30);

        // Scrolling to a day in range selects it and reports the day with its mark.
        view.scrollToCalendar(2020, 3, 5);
        view.scrollToCalendar(2020, 7, 1);

        assertEquals("2020-3-5 缺卡;out 2020-7-1;", events.toString());
        // The refused day leaves the selection on 2020-3-5.
        assertEquals(5, view.getSelectedCalendar().getDay());
    }
}
