package com.jh.getparameter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 底部栏目的参数: 点中的栏目(编码, 跳转说明); 带门店参数的栏目(setParameterID 时记下的门店)要"重置"
 * 为该门店, 并要求用户已加入组织.
 */
public class GetParameterManager {
    private static GetParameterResponseDTO parameter;
    private static String mLayoutID;
    private static String mNavigateNote;
    private static boolean isOnClick;
    private static final Map<String, String> layoutStores = new HashMap<>();

    public static GetParameterResponseDTO getParameter() {
        return parameter;
    }

    public static void setParameter(GetParameterResponseDTO dto) {
        parameter = dto;
    }

    public static void setmLayoutID(String layoutID) {
        mLayoutID = layoutID;
    }

    public static void setmNavigateNote(String navigateNote) {
        mNavigateNote = navigateNote;
    }

    /**
     * 当前栏目选中的门店
     */
    public static void setParameterID(String storeId) {
        if (mLayoutID != null) {
            layoutStores.put(mLayoutID, storeId);
        }
        if (parameter == null) {
            parameter = new GetParameterResponseDTO();
        }
        parameter.setStoreId(storeId);
    }

    public static boolean isResetVigorous() {
        return isResetVigorous(mLayoutID, mNavigateNote);
    }

    public static boolean isResetVigorous(String layoutID) {
        return isResetVigorous(layoutID, null);
    }

    /**
     * 该栏目是否带门店参数
     */
    public static boolean isResetVigorous(String layoutID, String navigateNote) {
        return layoutID != null && layoutStores.containsKey(layoutID);
    }

    /**
     * 用户是否已加入组织
     */
    public static boolean isOrganization() {
        return parameter != null && !TextUtils.isEmpty(parameter.getOrgId());
    }

    /**
     * 用户点中带门店参数的栏目后为 true
     */
    public static void setIsOnClick(boolean onClick) {
        isOnClick = onClick;
    }

    public static void getCustomParameter(GetParameterCallBack callBack) {
        if (parameter != null) {
            if (isResetVigorous()) {
                parameter.setStoreId(layoutStores.get(mLayoutID));
            }
            callBack.success(parameter);
        } else {
            callBack.fail("no parameter");
        }
    }
}
