package com.jh.placerTemplateTwoStage.impl;

import android.view.View;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;

import java.util.ArrayList;

/**
 * The template's second-stage menus for other components (component "placerTemplate"): the
 * entries of a menu, from the app's menus, and the menus' own click handling.
 */
public class RectangleTwoStagePlacerDataImpl implements IrectangleTwoStagePlacerData {

    /** The entries whose parent is the menu className, in the menus' order. */
    @Override
    public ArrayList<JHMenuItem> getTwoStagePlacerData(String className) {
        // Empty, never null, when there is no menu controller or className is null.
        ArrayList<JHMenuItem> items = new ArrayList<JHMenuItem>();
        MenuControllerImpl controller = MenuControllerImpl.getInstance();
        if (controller != null && className != null) {
            for (JHMenuItem item : controller.getMenuItems()) {
                // Calling equals on className means an entry with a null parent id never matches.
                if (className.equals(item.getParentid())) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** The same entries, each carrying the caller's authority data. */
    @Override
    public ArrayList<JHMenuItem> getTwoStagePlacerData(String className, MenuDto menuDto) {
        ArrayList<JHMenuItem> items = getTwoStagePlacerData(className);
        for (JHMenuItem item : items) {
            // The same menuDto goes on every entry. A null one is set as it is.
            item.setMenuDto(menuDto);
        }
        return items;
    }

    @Override
    public void setClickListener(View view, Object tag) {
        // The binder comes from the view's context, so the view must not be null.
        MenuBinder.getInstance(view.getContext()).setClickListener(view, tag);
    }
}
