package com.jh.intelligentcommunicate.area.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The areas that the user has chosen, kept while the app runs, in the order the screen shows them.
 */
public class AreaDataManage {
    /**
     * Static, so one choice is shared by every screen and lasts as long as the process.
     */
    private static final List<AreaInfoData> checkAreas = new ArrayList<>();

    /**
     * Replaces the area at position, or puts it first when position is negative.
     */
    public static void addOrUpdate(AreaInfoData areaInfoData, int position) {
        // Any position out of range, not only a negative one, inserts at the front. For example,
        // with 2 areas chosen, position 5 puts the area at 0.
        if (position >= 0 && position < checkAreas.size()) {
            checkAreas.set(position, areaInfoData);
        } else {
            checkAreas.add(0, areaInfoData);
        }
    }

    /**
     * The position of the chosen area with that code, -1 when it is not chosen.
     */
    public static int checkAreaIsExit(String code) {
        for (int i = 0; i < checkAreas.size(); i++) {
            // An area without a code never matches, and a null code asked for gives -1.
            if (checkAreas.get(i).getCode() != null && checkAreas.get(i).getCode().equals(code)) {
                return i;
            }
        }
        return -1;
    }

    public static void delCheckArea(AreaInfoData areaInfoData) {
        // Only the first area with that code is removed.
        int position = checkAreaIsExit(areaInfoData.getCode());
        if (position >= 0) {
            checkAreas.remove(position);
        }
    }

    /**
     * The chosen areas themselves, not a copy: clearing it clears the choice.
     */
    public static List<AreaInfoData> getAllCheckArea() {
        return checkAreas;
    }
}
