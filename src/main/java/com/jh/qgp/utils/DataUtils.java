/*
 * Stateless static helpers for list and paging checks, URL query parsing, dp-to-px sizing, reading
 * intent extras, the application context and number formatting. getYJUserId resolves the logged-in
 * user's YJ id from the cached login context and, when that lacks it, from a web request built
 * with the nested request DTO and parsed into the nested response DTO.
 */
package com.jh.qgp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.menu.JHMenuItem;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.utils.UrlResolution;

import java.util.List;
import java.util.Map;

/**
 * 类描述: 数据工具类
 */
public class DataUtils {

    /** 判断是否为一个空的list */
    public static boolean isListEmpty(List<?> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    public static String getAdsCommodityList(String moreUrl) {
        if (TextUtils.isEmpty(moreUrl)) {
            return null;
        }
        // A missing "commodityids" key gives null, which TextUtils.isEmpty treats as empty; the
        // literal text "null" is also mapped to a null result.
        Map<String, String> map = UrlResolution.URLRequest(moreUrl);
        String commodityids = map.get("commodityids");
        if (TextUtils.isEmpty(commodityids) || "null".equals(commodityids) ) {
            return null;
        }
        return commodityids;
    }

    /** 判断数据是否已经全部取得。
     * @param num  不可为0
     */
    public static boolean checkHasLoadDown(int num, List<?> list) {
        // A null or empty list never counts as fully loaded.
        if (isListEmpty(list)) {
            return false;
        }
        int listsize=list.size();
        // Loading is complete once the list holds at least num items; for num 10, size 10 gives
        // true and size 7 gives false. More than num is logged but still counts as complete.
        if (listsize>= num) {
            if(listsize>num){
                LogUtil.println("server res data error");
            }
            return true;
        }
        return false;
    }

    /** dp转换为px */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 5dp at
        // density 1.5 gives 7.5 + 0.5 = 8.0, so 8.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 从activity的intent中取得传过来的title
     */
    public static String getIntentTitle(Activity activity) {
        Intent intent = activity.getIntent();
        String title = null;
        // The extra is type-checked before the cast, so a missing or non-JHMenuItem extra yields a
        // null title rather than a ClassCastException.
        if (intent != null
                && intent.getSerializableExtra("JHMenuItem") != null
                && intent.getSerializableExtra("JHMenuItem") instanceof JHMenuItem) {
            JHMenuItem item = (JHMenuItem) intent
                    .getSerializableExtra("JHMenuItem");
            if (item != null) {
                title = item.getName();
            }
        }
        return title;
    }

    /**
     * 获取应用程序的上下文信息
     *
     * @return Context 上下文信息
     */
    public static Context getAppSystemContext() {
        Context context = AppSystem.getInstance().getContext();
        // Throws instead of returning null, so callers never receive a null context.
        if (context == null) {
            throw new RuntimeException("AppSystemContext is null");
        }
        return context;
    }

    /**数字转换成中文*/
    public static String toChinese(String string) {
        String[] num = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
        String[] unit = { "十"};
        char[] val =string.toCharArray();
        int size =string.length();
        // Only one- and two-digit strings are converted; longer strings come back unchanged. Each
        // character must be a digit 0 to 9, since it indexes num directly.
        if(size>=3){
            return string;
        }
        String str = "";
        for (int i = 0; i < size; i++) {
            int n = val[i] - '0';
            // A trailing zero is dropped in the two-digit case ("20" gives "二十"), but a lone "0"
            // still gives "零".
            if (i == size - 1) {
                if(size>1){
                    if(n!=0){
                        str += num[n];
                    }
                }else {
                    str += num[n];
                }
            } else {
                // A leading 1 gives just "十" rather than "一十", so "15" becomes "十五"; a leading 0
                // adds nothing, so "05" becomes "五".
                if(i==0){
                    if(n!=0){
                        if(n==1){
                            str += unit[size - 2 - i];
                        }else {
                            str += num[n] + unit[size - 2 - i];
                        }
                    }
                }else {
                    if(n==1){
                        str += unit[size - 2 - i];
                    }else {
                        str += num[n] + unit[size - 2 - i];
                    }
                }

            }
        }
        return str;
    }

    public static String getYJUserId() {
        String yjUserId = null;
        // Without a logged-in user or a cached origin string, no lookup is attempted.
        if (!ILoginService.getIntance().isUserLogin() || ContextDTO.getOriginString() == null) {
            return null;
        }
        ContextDTO.ReturnInfo message = GsonUtil.parseMessage(ContextDTO.getOriginString(), ContextDTO.ReturnInfo.class);
        // The id from the parsed origin string takes priority. The web request below runs only
        // when parsing succeeded but that id is null.
        if (message != null) {
            yjUserId = message.getOriginalUserId();
            if (yjUserId != null) {
                return yjUserId;
            }
        } else {
            return null;
        }
        // yjUserId is still null here, so the caught exception path and a failed response parse
        // both return null.
        try {
            JHHttpClient webClient = ContextDTO.getWebClient();
            GetYiJieUsrIdReqDTO reqDTO = new GetYiJieUsrIdReqDTO();
            reqDTO.setUserId(ContextDTO.getCurrentUserId());
            String parameter = GsonUtil.format(reqDTO);
            // Sends the current user id to GetUserAccountYJ under the configured "CBCAddress" base
            // address and waits for the response string.
            String data = webClient.request(AddressConfig.getInstance().getAddress("CBCAddress")
                    + "Pelmedor.AMP.CBC.SV.UserManagerSV.svc/GetUserAccountYJ", parameter);
            GetYiJieUsrIdResDTO yjUserIDResponseDTO = GsonUtil.parseMessage(data, GetYiJieUsrIdResDTO.class);
            if (yjUserIDResponseDTO != null) {
                yjUserId = yjUserIDResponseDTO.getIdYJ();
            }
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
        }
        return yjUserId;
    }

    /**
     * Parsed response of GetUserAccountYJ; getYJUserId reads only IdYJ.
     */
    class GetYiJieUsrIdResDTO {
        private String IdYJ;
        private boolean IsSuccess;
        private String Message;

        public String getIdYJ() {
            return IdYJ;
        }

        public void setIdYJ(String idYJ) {
            IdYJ = idYJ;
        }

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean success) {
            IsSuccess = success;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }

    /**
     * Request body for GetUserAccountYJ, carrying the current user id and serialized with
     * GsonUtil.format.
     */
    static class GetYiJieUsrIdReqDTO {
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
