/*
 * Builds the watermark views shown over the sign-in camera, one inflated layout per kind. Each
 * view is filled with the current date or time, a location string and, for some kinds, masked user
 * details. The location comes from the static SignCameraActivity.mFiveVideoStartParam: its third
 * fiveParam entry is used, and only when that array has at least three entries. Names come from
 * the PageStoreUserName shared preference and the logged-in account. The out-sign view instead
 * shows only the elements listed in the FiveOptionElementsResponse passed to setElementsInfo,
 * which must be set before that view is built.
 */
package com.jh.signrecord.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.utils.DateUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.signrecord.Constant;
import com.jh.signrecord.activity.SignCameraActivity;
import com.jh.signrecord.bean.FiveOptionElementsResponse;
import com.video.monitor.R;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class WatermarkLibray{

    /**
     * Five icons and five titles, matched by index. getRes and getTitle return these arrays
     * themselves, not copies, so a caller's changes show up here.
     */
    private int[] res = new int[]{R.mipmap.ic_watermark_sign,R.mipmap.ic_watermark_kaoqin,R.mipmap.ic_watermark_duty,R.mipmap.ic_watermark_out_sign,R.mipmap.ic_watermark_supervise};
    private String[] title = new String[]{"五定打卡","考勤打卡","值班巡检","外出打卡","监督巡检"};
    private FiveOptionElementsResponse elementsResponse;

    public int[] getRes(){
        return res;
    }

    public String[] getTitle(){
        return title;
    }

    /**
     * 五定
     * @return
     */
    public View getFiveSign(Context context,boolean draw){
        View rootView = null;
        // draw chooses the draw variant of the layout. Both variants must contain the three ids
        // looked up below; otherwise findViewById returns null and the setText calls throw.
        if(draw){
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_five_sign_watermark_draw, null);
        }else{
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_five_sign_watermark, null);
        }
        TextView tv_five_location = rootView.findViewById(R.id.tv_five_location);
        TextView tv_five_date = rootView.findViewById(R.id.tv_five_date);
        TextView tv_five_contact = rootView.findViewById(R.id.tv_five_contact);

        tv_five_date.setText(Constant.getNowDateOfDay());
        // If the start param is missing or has fewer than three entries, the location keeps the
        // layout's default text.
        if(SignCameraActivity.mFiveVideoStartParam != null && SignCameraActivity.mFiveVideoStartParam.getFiveParam()!=null && SignCameraActivity.mFiveVideoStartParam.getFiveParam().length >= 3){
            tv_five_location.setText(SignCameraActivity.mFiveVideoStartParam.getFiveParam()[2]);
        }
        // The empty default keeps the preference value from being null. Both the name and the
        // account are masked when they are 11-digit numbers, and the two are joined by two spaces.
        String pageStoreUserName = (String) JHSharedPreferencesUtils.init(context).get("PageStoreUserName", "");
        String account = ILoginService.getIntance().getAccount();
        tv_five_contact.setText(replaceAccont(pageStoreUserName)+"  "+replaceAccont(account));
        return rootView;
    }

    /**
     * 考勤
     * @param context
     * @return
     */
    public View getFiveAttendance(Context context,boolean draw){
        View rootView = null;
        if(draw){
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_five_sign_draw, null);
        }else{
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_five_sign, null);
        }
        TextView tvTime = rootView.findViewById(R.id.tv_time);
        TextView tvSignLocation = rootView.findViewById(R.id.tv_sign_location);
        TextView tvSignDate = rootView.findViewById(R.id.tv_sign_date);

        if(SignCameraActivity.mFiveVideoStartParam != null && SignCameraActivity.mFiveVideoStartParam.getFiveParam()!=null && SignCameraActivity.mFiveVideoStartParam.getFiveParam().length >= 3){
            tvSignLocation.setText(SignCameraActivity.mFiveVideoStartParam.getFiveParam()[2]);
        }
        //线性渐变
        LinearGradient lg = new LinearGradient(0, 0, 0, tvTime.getLineHeight(),
                Color.parseColor("#26BAFF"), Color.parseColor("#0036A0"),
                Shader.TileMode.CLAMP);
        // The shader spans one line height from top to bottom, and CLAMP holds the end colours
        // beyond it. The line height is read before the text and typeface are set, so it comes
        // from the layout's initial paint.
        tvTime.getPaint().setShader(lg);
        tvTime.setText(Constant.getTime());
        // The font is loaded from assets on every call. If the file is missing, createFromAsset
        // throws.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/integral_bold.ttf");
        tvTime.setTypeface(font);
        tvSignDate.setText(Constant.getNowDateDay()+"  "+Constant.getWeek());
        return rootView;
    }

    /**
     * 值班
     * @param context
     * @return
     */
    public View getDutyAttendance(Context context,boolean draw){
        // draw is not used here: one layout serves both the preview and the drawn version.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_duty_five_sign_draw, null);
        TextView tvSignLocation = rootView.findViewById(R.id.tv_sign_location);
        TextView tvSignDate = rootView.findViewById(R.id.tv_sign_date);

        if(SignCameraActivity.mFiveVideoStartParam != null && SignCameraActivity.mFiveVideoStartParam.getFiveParam()!=null && SignCameraActivity.mFiveVideoStartParam.getFiveParam().length >= 3){
            // Here the location and date get text labels in front of them, unlike the five-sign
            // and attendance views.
            tvSignLocation.setText("地点："+SignCameraActivity.mFiveVideoStartParam.getFiveParam()[2]);
        }
        tvSignDate.setText("时间："+Constant.getNowDateDay()+"  "+Constant.getWeek());
        return rootView;
    }

    /**
     * 外出
     * @param context
     * @return
     */
    public View getOutSignAttendance(Context context,boolean draw){
        // setElementsInfo must run first, because setOutSignShow reads elementsResponse.Data
        // without a null check.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_out_sign, null);
        setOutSignShow(elementsResponse,rootView);
        return rootView;
    }

    public void setElementsInfo(FiveOptionElementsResponse elementsResponse){
        this.elementsResponse = elementsResponse;
    }

    public void setOutSignShow(FiveOptionElementsResponse elementsInfo, View rootView){
        List<FiveOptionElementsResponse.DataBean> Data = elementsInfo.Data;
        // Each recognised element code makes its own TextView visible and fills it. Views for
        // codes that are absent from Data keep the visibility set in the layout.
        for(int i = 0;i<Data.size();i++){
            FiveOptionElementsResponse.DataBean bean = Data.get(i);
            if("date".equals(bean.ElementCode)){
                TextView textView = rootView.findViewById(R.id.tv_out_sign_time);
                textView.setVisibility(View.VISIBLE);
                long currentTimeMillis = System.currentTimeMillis();
                String time = DateUtils.dealDate2String(new Date(currentTimeMillis), null);
                textView.setText(time);
            }else if("personalLocation".equals(bean.ElementCode)){
                TextView textView = rootView.findViewById(R.id.tv_out_sign_address);
                textView.setVisibility(View.VISIBLE);
                if(SignCameraActivity.mFiveVideoStartParam != null && SignCameraActivity.mFiveVideoStartParam.getFiveParam()!=null && SignCameraActivity.mFiveVideoStartParam.getFiveParam().length >= 3) {
                    textView.setText(SignCameraActivity.mFiveVideoStartParam.getFiveParam()[2]);
                }
            }else if("name".equals(bean.ElementCode)){
                String pageStoreUserName = (String) JHSharedPreferencesUtils.init(rootView.getContext()).get("PageStoreUserName", "");
                String account = ILoginService.getIntance().getAccount();
                // Scans the whole list for a phone element, so the masked account is appended
                // whether phone comes before or after name. For example, name plus phone with
                // account 12345678901 shows the name followed by 123****8901.
                for(int j = 0;j<Data.size();j++){
                    FiveOptionElementsResponse.DataBean nextBean = Data.get(j);
                    if("phone".equals(nextBean.ElementCode)){
                        pageStoreUserName += "  " +replaceAccont(account);
                        break;
                    }
                }
                TextView textView = rootView.findViewById(R.id.tv_out_sign_user);
                textView.setVisibility(View.VISIBLE);
                // Unlike getFiveSign, the stored name is not passed through replaceAccont here.
                // Only the appended account is masked.
                textView.setText(pageStoreUserName);
            }else if("phone".equals(bean.ElementCode)){
                // phone, weather, elevation and longitude only write a log line; no view is shown
                // for them.
                Log.e("WatermarkLibray","phone");
            }else if("weather".equals(bean.ElementCode)){
                Log.e("WatermarkLibray","weather");
            }else if("elevation".equals(bean.ElementCode)){
                Log.e("WatermarkLibray","elevation");
            }else if("longitude".equals(bean.ElementCode)){
                Log.e("WatermarkLibray","longitude");
            }else if("coordinate".equals(bean.ElementCode) && SignCameraActivity.mFiveVideoStartParam != null){
                TextView textView = rootView.findViewById(R.id.tv_out_sign_lat_lon);
                textView.setVisibility(View.VISIBLE);
                // mFiveVideoStartParam is null-checked in the branch condition; without it the coordinate view stays hidden.
                double latitude = SignCameraActivity.mFiveVideoStartParam.getLatitude();
                double longitude = SignCameraActivity.mFiveVideoStartParam.getLongitude();
                String laFlag = "N";
                // Zero counts as S and W. The number keeps its own sign, so latitude 31.2 and
                // longitude 121.5 print 31.2N,121.5E, while latitude -33.9 prints -33.9S.
                if(latitude <= 0){
                    laFlag = "S";
                }
                String lnFlag = "E";
                if(longitude <= 0){
                    lnFlag = "W";
                }
                textView.setText(latitude + laFlag + "," + longitude + lnFlag);
            }
        }
    }

    /**
     * 监督
     * @param context
     * @return
     */
    public View getSuperviseAttendance(Context context,boolean draw){
        // draw is not used; one layout serves both uses, filled with the same labelled location
        // and date as the duty view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_supervise_five_sign_draw, null);
        TextView tvSignLocation = rootView.findViewById(R.id.tv_sign_location);
        TextView tvSignDate = rootView.findViewById(R.id.tv_sign_date);

        if(SignCameraActivity.mFiveVideoStartParam != null && SignCameraActivity.mFiveVideoStartParam.getFiveParam()!=null && SignCameraActivity.mFiveVideoStartParam.getFiveParam().length >= 3){
            tvSignLocation.setText("地点："+SignCameraActivity.mFiveVideoStartParam.getFiveParam()[2]);
        }
        tvSignDate.setText("时间："+Constant.getNowDateDay()+"  "+Constant.getWeek());
        return rootView;
    }

    public String replaceAccont(String account) {
        AppSystem.getInstance().getAppId();
        try {
            // mask the middle four digits of an 11-digit phone number
            if (!TextUtils.isEmpty(account) && Pattern.compile("^\\d{11}$").matcher(account).matches()) {
                // For example, 12345678901 becomes 123****8901. Strings that are not exactly
                // eleven digits, as well as null or empty input, are returned unchanged, and an
                // exception while matching also falls through to the return below.
                String phoneReg = "(\\d{3})\\d{4}(\\d{4})";
                return account.replaceAll(phoneReg, "$1****$2");
            }
        }catch (Exception e){

        }
        return account;
    }

    /**
     * The span covers the whole string with the span's default colours. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either end outside the gradient.
     */
    public static SpannableStringBuilder getGradientSpan(String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        LinearGradientFontSpan span = new LinearGradientFontSpan();
        builder.setSpan(span, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

}
