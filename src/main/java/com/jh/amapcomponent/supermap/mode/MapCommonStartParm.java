package com.jh.amapcomponent.supermap.mode;

import java.io.Serializable;

/**
 * Start parameters of the super map (MapCommonFragment): the map category to load, the menu name
 * shown as title, the visibility of the title's back arrow (a View visibility) and whether the map
 * serves a search (MapSearchCommonActivity).
 */
public class MapCommonStartParm implements Serializable {
    /**
     * Serializable with only Strings and primitives, so it can go whole into an Intent or Bundle.
     */
    private String categoryId;
    private String menuName;
    /**
     * Left unset it is 0, which is View.VISIBLE, so the back arrow shows.
     */
    private int titleBackVisibility;
    /**
     * False unless set: a plain map, not a search.
     */
    private boolean search;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getTitleBackVisibility() {
        return titleBackVisibility;
    }

    public void setTitleBackVisibility(int titleBackVisibility) {
        this.titleBackVisibility = titleBackVisibility;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }
}
