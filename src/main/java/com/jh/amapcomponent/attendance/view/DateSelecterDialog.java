/*
 * Shows a bottom-anchored calendar dialog for picking a date and for marking days with attendance
 * labels. createAlertDialog inflates the layout and stores its views in static fields, which
 * setDate and setMapSign then use. Both therefore need a dialog to have been created first, and
 * they act on the most recently built one. Selecting a day reports its year and month to the
 * static callBackSData and refreshes the header. The confirm button passes the selected year,
 * month and day to the OnDateDiaLogClick. Marks accumulate in a static map that the constructor
 * replaces.
 */
package com.jh.amapcomponent.attendance.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.calendar.Calendar;
import com.jh.calendar.CommonCalendarLayout;
import com.jh.calendar.CommonCalendarView;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.HashMap;

public class DateSelecterDialog {

    /**
     * All fields are static, so every instance shares one callback, one set of views and one marks
     * map.
     */
    private static  callBackSData callbackd;
    private static ImageView ivClose;
    private static TextView tvDate;
    public static CommonCalendarView calendarView;
    private static CommonCalendarLayout signCalendarLayout;
    private static Button btnConfirm;
    private static HashMap<String, Calendar> map;
    public void setCallBackSData(callBackSData dateDiaLogClick) {
        callbackd=dateDiaLogClick;
    }

    public interface OnDateDiaLogClick {
        public void setclickDate(int year,int moth,int day);
    }
    public interface callBackSData {
        public void getSdata(int year, int month);
    }

    /**
     * Creating a new instance discards marks gathered by earlier instances, because the shared map
     * is replaced.
     */
    public DateSelecterDialog(Context context){
        map=  new HashMap<>();
    }
    public Dialog createAlertDialog(Context context, final  OnDateDiaLogClick diaLogClick, int year, int moth, int day) {


        CommonDialogBuilder builder = new CommonDialogBuilder(context);

        View alertlayout = LayoutInflater.from(context).inflate(R.layout.fragment_sign_records_calendar, null);

        calendarView= alertlayout.findViewById(R.id.calendarView);
        tvDate=alertlayout.findViewById(R.id.tv_sign_date);
        signCalendarLayout=alertlayout.findViewById(R.id.calendarLayout);
        btnConfirm =alertlayout.findViewById(R.id.btn_date_confirm);
        ivClose=alertlayout.findViewById(R.id.iv_sign_date_colse);
        // The header starts at the calendar's current year and month, before the selection
        // listener below is attached.
        setDate(calendarView.getCurYear(), calendarView.getCurMonth());
        calendarView.scrollToCalendar(year,moth,day);
        calendarView.setOnDateSelectedListener(new CommonCalendarView.OnDateSelectedListener() {

            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                int month = calendar.getMonth();
                int year = calendar.getYear();
                if (callbackd != null) {
                    callbackd.getSdata(year,month);
                }
                setDate(year,month);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

        });
        // Limits the calendar to the span from the first day of 2000 up to the calendar view's
        // current day.
        calendarView.setRange(2000,1,1,calendarView.getCurYear(),calendarView.getCurMonth(),calendarView.getCurDay());

        final Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Window size and gravity are applied after show(). The dialog fills the screen width, is
        // 418dp tall and sits at the bottom.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtils.dip2px(context, 418);

        dialogWindow.setAttributes(lp);

        dialog.getWindow().setContentView(alertlayout);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the selected date is read and delivered, and the
                // listener is called only when one was given.
                dialog.dismiss();
               if(diaLogClick!=null){
                   Calendar selectedCalendar = calendarView.getSelectedCalendar();
                   int year = selectedCalendar.getYear();
                   int month = selectedCalendar.getMonth();
                   int day = selectedCalendar.getDay();
                   diaLogClick.setclickDate(year,month,day);
               }

            }
        });
        dialog.show();
        return dialog;
    }
    /**
     * Formats the header as year-month with the month padded to two digits, so month 3 gives "-03"
     * and month 11 gives "-11" after the year. tvDate is null until createAlertDialog has run.
     */
    public static void setDate(int year, int month) {
        String text=null;
        if(month<10){
            text = year + "-0" + month;
        }else{
             text = year + "-" + month;
        }
        tvDate.setText(text);
    }
    /**
     * 获取标记样式
     */
    public static Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
    /**
     * Each key is split on "-" and used only when it has exactly three parts, read as year, month
     * and day. A value of "1" marks the day with the first color and 正常, "0" marks it with the
     * second color and 缺卡, and other values are skipped. Marks are added to the shared map and
     * never removed here; the whole map is then pushed to the calendar and redrawn.
     */
    public void  setMapSign(HashMap<String,String> data){
        if(data!=null){
            for(String s:data.keySet()){
                String[]str=s.split("-");
                if(str.length==3){
                    String s1 = data.get(s);
                    if (s1.equals("1")) {
                        map.put(getSchemeCalendar(Integer.parseInt(str[0]), Integer.parseInt(str[1]),
                                Integer.parseInt(str[2]), Color.parseColor("#04A174"), "正常").toString(),
                                getSchemeCalendar(Integer.parseInt(str[0]), Integer.parseInt(str[1]),
                                        Integer.parseInt(str[2]),Color.parseColor("#04A174"), "正常"));
                    } else if (s1.equals("0")) {
                        map.put(getSchemeCalendar(Integer.parseInt(str[0]), Integer.parseInt(str[1]),
                                Integer.parseInt(str[2]), Color.parseColor("#EA3149"), "缺卡").toString(),
                                getSchemeCalendar(Integer.parseInt(str[0]), Integer.parseInt(str[1]),
                                        Integer.parseInt(str[2]),Color.parseColor("#EA3149"), "缺卡"));
                    }
                }
            }
            calendarView.setSchemeDate(map);
            calendarView.update();
        }

    }



}
