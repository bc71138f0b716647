/*
 * Defines the contract between an area picker view and its presenter. The presenter loads area
 * lists, filters them by level and parent code, and adds, deletes or lists saved areas. The view
 * receives each result through its matching show callback.
 */
package com.jh.intelligentcommunicate.area.ui.mvp;

import android.content.Context;

import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;

import java.util.List;

/**
 * MVP 接口类
 */
public interface AreaContract {

    interface View {

        void showLoadArea(AreaInfoMessage areaInfoMessage);

        void showAddOrUpdate(AreaInfoData areaInfoData);

        void showGetAllArea(List<AreaInfoData> areaInfoDataList);

        /**
         * Receives the filtered list together with the level that was asked for.
         */
        void showGetLevelArea(List<AreaInfoData> areaInfoDataList, String level);


    }

    interface Presenter {

        void getLoadArea(Context context);

        void getFilterLoadArea(Context context, String level);

        void addOrUpdateArea(AreaInfoData areaInfoData, AreaInfoMessage areaInfoMessage);

        void delArea(AreaInfoData areaInfoData);

        void getAllArea();

        void getLevelArea(String level, AreaInfoMessage areaInfoMessage);

        void getLevelArea(String level, String parentCode, AreaInfoMessage areaInfoMessage);

    }
}
