package com.jh.intelligentcommunicate.area.ui;

import com.jh.intelligentcommunicate.area.data.AreaInfoData;

/**
 * Told which area was chosen in the area choice; null when the choice was cleared.
 */
public interface OnAreaSelectCallBack {
    /**
     * areaInfoData may be null when the choice was cleared.
     */
    void onAreaSelectCallBack(AreaInfoData areaInfoData);
}
