package com.jh.placerTemplateThirdStage.presenter;

import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.placerTemplateThirdStage.bean.ThirdMenuResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the menu ids that the server lists into the app's own menu entries, in the server's order;
 * ids the app does not hold are left out.
 */
public class ConversionMenu {
    private HashMap<String, JHMenuItem> localMenus = new HashMap<String, JHMenuItem>();

    /**
     * Without a menu controller the map stays empty, so every server id is dropped.
     */
    public void initSecondMenus() {
        MenuControllerImpl controller = MenuControllerImpl.getInstance();
        if (controller != null) {
            localMenus = controller.getMainMenu();
        }
    }

    /**
     * A server id listed twice yields the same item twice. A null list throws.
     */
    public List<JHMenuItem> conversionFormLocal(List<ThirdMenuResults.Menu> menus) {
        List<JHMenuItem> items = new ArrayList<JHMenuItem>();
        for (ThirdMenuResults.Menu menu : menus) {
            JHMenuItem item = localMenus.get(menu.getId());
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }
}
