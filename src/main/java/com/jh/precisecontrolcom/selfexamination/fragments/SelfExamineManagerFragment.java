package com.jh.precisecontrolcom.selfexamination.fragments;

import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;
import com.jh.precisecontrolcom.aiexamine.fragment.AIReformManagerFragment;
import com.jh.precisecontrolcom.aiexamine.iv.AIExamineRecordCallback;

import java.util.List;

/**
 * The rectification tab of the AI examine record list: the AI reform management, for the last
 * area of the path that the screen's area filter or its web page chose. With no path the areas
 * stay as they were.
 */
public class SelfExamineManagerFragment extends AIReformManagerFragment implements AIExamineRecordCallback {

    @Override
    public void onAddressSelected(List<AreaInfo> chooseAreaInfos) {
        // The area filter and the web page go through the same path.
        onWebAddress(chooseAreaInfos);
    }

    @Override
    public void onWebAddress(List<AreaInfo> chooseAreaInfos) {
        // A null or empty path keeps the current area.
        if (chooseAreaInfos != null && !chooseAreaInfos.isEmpty()) {
            // The last entry is the deepest area chosen, so only that one is passed on.
            changeArea(chooseAreaInfos.get(chooseAreaInfos.size() - 1));
        }
    }
}
