package com.pelmedor.moremenu;

import com.jh.menu.JHMenuItem;

import java.util.HashMap;
import java.util.List;

/**
 * The entries of the "more" menu, by the group they belong to.
 */
public class MoreMenuConfig {
    private static MoreMenuConfig instance;
    /**
     * Starts empty, so reads before setMoreMenu see no groups.
     */
    private HashMap<String, List<JHMenuItem>> moreMenu = new HashMap<String, List<JHMenuItem>>();

    public static synchronized MoreMenuConfig getInstance() {
        if (instance == null) {
            instance = new MoreMenuConfig();
        }
        return instance;
    }

    public void setMoreMenu(HashMap<String, List<JHMenuItem>> moreMenu) {
        // Stores the caller's map itself, not a copy, so later changes to that map show here.
        this.moreMenu = moreMenu;
    }
}
