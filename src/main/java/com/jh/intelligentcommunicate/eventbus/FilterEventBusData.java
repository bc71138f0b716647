/*
 * Carries the area filter that AreaFilterFragment posts on confirm: the selected-area list and the
 * layout's current area message. The list is null when no area callback has run before confirm.
 */
package com.jh.intelligentcommunicate.eventbus;

import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;

import java.util.List;

public class FilterEventBusData {
    private AreaInfoMessage CurrentAreaInfoMessage;
    private List<AreaInfoData> searchAreaList;

    public List<AreaInfoData> getSearchAreaList() {
        return searchAreaList;
    }

    public void setSearchAreaList(List<AreaInfoData> searchAreaList) {
        this.searchAreaList = searchAreaList;
    }

    public AreaInfoMessage getCurrentAreaInfoMessage() {
        return CurrentAreaInfoMessage;
    }

    public void setCurrentAreaInfoMessage(AreaInfoMessage currentAreaInfoMessage) {
        CurrentAreaInfoMessage = currentAreaInfoMessage;
    }
}
