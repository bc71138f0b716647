package com.jh.video.utils;

import java.util.List;

/**
 * Finds the list item nearest the centre of a horizontal list.
 */
public class CenterItemUtils {

    public static class CenterViewItem {
        public int position;
        public int offSet;

        public CenterViewItem(int position, int offSet) {
            this.position = position;
            this.offSet = offSet;
        }
    }

    /** The item with the smallest distance from the centre; the first one on a tie. */
    public static CenterViewItem getMinDifferItem(List<CenterViewItem> items) {
        // Throws on an empty list. offSet is compared as given, so it should be a distance, not
        // negative.
        CenterViewItem min = items.get(0);
        for (CenterViewItem item : items) {
            // Strictly less, so the first of equal items wins.
            if (item.offSet < min.offSet) {
                min = item;
            }
        }
        return min;
    }
}
