/*
 * Holds process-wide state for an inspection flow in a lazily created singleton: a shared list of
 * option classes, a business code, address, location, store id and a follow-up practice link. The
 * list sits in a static field, so every caller of getInstance sees the same list, and
 * getCheckOptionList and upOptionClassDate both index into it. setOptionClassList has to run
 * before either of them does anything. goToExamp is static and works only from its arguments and
 * app-wide ids: it builds a query URL and opens it in a web view.
 */
package com.pelmedor.self.model;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionUtils {
    private String BusinessCode;
    private static OptionUtils optionUtils;
    /**
     * Null means no list has been set yet; the getters and scanners below treat that as "nothing
     * to do" rather than failing.
     */
    private static List<OptionClass> optionClassList;
    private String address="";
    private LocationInfo mLocation = null;
    private static int nowPosition;
    private String storeId="";
    private String examinationUrl="";//检后练习链接
    public String getBusinessCode() {
        return BusinessCode;
    }

    public void setBusinessCode(String businessCode) {
        BusinessCode = businessCode;
    }

    /**
     * Creates the instance on the first call and resets nowPosition and the list only then. Later
     * calls return the same instance without touching either field.
     */
    public static OptionUtils getInstance() {
        if (optionUtils == null) {
            optionUtils = new OptionUtils();
            nowPosition = 0;
            optionClassList = null;
        }
        return optionUtils;
    }

    /**
     * Scans forward from position (inclusive) and returns the first class not marked completed. It
     * returns null if the list is unset or every entry from there on is done. For example, with
     * completion flags [true, false, false] and position 0 it returns index 1. A position at or
     * past the size skips the loop and returns null.
     */
    public OptionClass getCheckOptionList(int position) {

        if (optionClassList == null) {return null;}
        int size = optionClassList.size();
        int i = position;
        for (; i < size; i++) {
            if (!optionClassList.get(i).isIsCompleted()) {
                return optionClassList.get(i);
            }
        }
        return null;
    }

    /**
     * Uses the same forward scan as getCheckOptionList, but over the list passed in rather than
     * the shared one.
     */
    public OptionCheck getNextOptionCheckList(List<OptionCheck> list, int position) {
        if (list == null) {return null;}
        int size = list.size();
        for (int i = position; i < size; i++) {
            if (!list.get(i).isIsCompleted()) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * The parameter, not the static nowPosition field, picks the entry to mark completed. An unset
     * list or an index at or past the size is ignored. Once an entry is marked, a later
     * getCheckOptionList from that index moves past it.
     */
    public void upOptionClassDate(int nowPosition) {
        if (optionClassList == null) {return;}
        if (nowPosition >= optionClassList.size()) {return;}
        optionClassList.get(nowPosition).setIsCompleted(true);
    }

    /**
     * When no list is set, this returns a new empty list so callers can iterate without a null
     * check. Anything added to that empty list is not kept.
     */
    public List<OptionClass> getOptionClassList() {
        if (optionClassList == null) {
            return new ArrayList<>();
        }
        return optionClassList;
    }

    public void setOptionClassList(List<OptionClass> optionClass) {
        optionClassList = optionClass;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LocationInfo getmLocation() {
        return mLocation;
    }

    public void setmLocation(LocationInfo mLocation) {
        this.mLocation = mLocation;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getExaminationUrl() {
        return examinationUrl;
    }

    public void setExaminationUrl(String examinationUrl) {
        this.examinationUrl = examinationUrl;
    }

    /**
     * When the link is null or empty, this only shows a short toast. Otherwise it appends the
     * current user, organization, app and given store id, plus a flag set to 0, and opens the
     * result under a fixed title. The link must not already carry a query string, because the
     * parameters are joined after a literal '?'.
     */
    public static void goToExamp(Context context,String examinationUrl,String storeId){
        if(TextUtils.isEmpty(examinationUrl)){
            BaseToastV.getInstance(context).showToastShort("请检查配置数据！");
        }else {
            String url=examinationUrl+"?userId="+ ContextDTO.getCurrentUserId() +"&orgId="+ AppCommonParamUtils.getOrgId()+
                    "&appId="+AppSystem.getInstance().getAppId()+"&storeId="+storeId+"&isshowsharebenefitbtn=0";
            JHWebViewData jhWebViewData = new JHWebViewData();
            jhWebViewData.setTitle("检后练习");
            jhWebViewData.setUrl(url);
            JHWebReflection.startJHWebview(context, jhWebViewData);
        }

    }
}
