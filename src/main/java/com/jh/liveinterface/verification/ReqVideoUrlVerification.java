/*
 * Holds the parameters of a signed video-URL request. The signature is the MD5 of sn, the current
 * yyyy-MM month, the socket data from SharedPreferencesUtil and ts, joined by underscores; equType
 * and source are not part of it. For example, sn A1 and ts 123 give A1_<month>_<socket data>_123
 * before hashing.
 */
package com.jh.liveinterface.verification;

import com.jh.common.app.util.Md5Util;
import com.jh.common.login.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReqVideoUrlVerification {

    /**
     * 请求来源
     */
    private int source;

    private String sn;
    private String channelNo;
    private String sign;
    private String ts;
    private String equType;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public ReqVideoUrlVerification() {
    }

    /**
     * Signs from the sn and ts arguments, not the fields, so the order of the assignments does not
     * matter. A null sn or ts is joined as the text null.
     */
    public ReqVideoUrlVerification(String sn, String channelNo, String ts, String equType) {
        this.sn = sn;
        this.channelNo = channelNo;
        this.sign = Md5Util.getMD5Str(getSingStr(sn, ts));
        this.ts = ts;
        this.equType = equType;
    }


    public String getEquType() {
        return equType;
    }

    public void setEquType(String equType) {
        this.equType = equType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public static String getSingStr(String sn, String ts) {
        return sn + "_" + getNowMonth() + "_" + SharedPreferencesUtil.getInstance().getSocketData() + "_" + ts;
    }

    /**
     * Uses the default time zone and is read again at each signing, so re-signing the same bean in
     * a later month gives a different sign.
     */
    public static String getNowMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String now = format.format(new Date(System.currentTimeMillis()));
        return now;
    }

    /**
     * Returns epoch milliseconds, which do not depend on time zone, as a decimal string, or an
     * empty string if anything throws.
     */
    public static String getUTCTimeStr() {
        try {
            Calendar cal = Calendar.getInstance();
            long timeStamp = cal.getTimeInMillis();
            return String.valueOf(timeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Setters never refresh sign, so call this after setSn or setTs. It changes and returns the
     * same bean.
     */
    public static ReqVideoUrlVerification getFrushSignBean(ReqVideoUrlVerification bean) {
        bean.setSign(Md5Util.getMD5Str(getSingStr(bean.getSn(), bean.getTs())));
        return bean;
    }
}
