package com.jh.amapcomponent.supermap.impl;

import com.jh.common.bean.ExtralContent;

/**
 * The class that the menus load by name to open the super map as a screen: a menu of business
 * MapTemplate1/MapTemplate2 with this class to invoke (DefaultMenuClickHandler), or a home page
 * entry of component MapCommonConfigComponent1/2 (SonMenuClickHandler). viewActivity is handed
 * "categoryId:menuName" and the context, and MapCommonAchieve opens the map.
 */
public class StartMapCommonReflection {

    /**
     * Takes Object because the menus call it by name; anything other than an ExtralContent throws
     * ClassCastException.
     */
    public void viewActivity(Object content) {
        ExtralContent extralContent = (ExtralContent) content;
        new MapCommonAchieve().startMapCommonActivity(extralContent.getContext(), extralContent.getFlagSt());
    }
}
