package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.GetPartWithFormRes;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;

import java.util.List;

/**
 * What choosing a notice's stores shows: the conditions, the stores they match and their count,
 * the areas, and the empty or no-network state.
 */
public interface ICommunicateChooseView {
    void setChooseAreaData(AreaInfoMessage areaInfoMessage);

    void setChooseAreaData(GetPartWithFormRes filterBean);

    /**
     * isCondition is true for the condition load and false for the store query. isNoNetWork tells
     * an offline failure.
     */
    void setState(boolean isCondition, boolean isNoNetWork);

    void setChooseData(List<ChooseStoreModel> models, boolean isStore);

    void setChooseConditionData(List<ChooseConditionRes.BookBlockList> blockList);

    /**
     * The number of stores the conditions matched.
     */
    void setStoreNum(int size);

    void resetView();
}
