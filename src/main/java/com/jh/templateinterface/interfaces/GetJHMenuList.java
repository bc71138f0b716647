/*
 * Supplies the menu as a map from string keys to item lists.
 */
package com.jh.templateinterface.interfaces;

import com.jh.menu.JHMenuItem;

import java.util.ArrayList;
import java.util.HashMap;

public interface GetJHMenuList {
    public HashMap<String, ArrayList<JHMenuItem>> getMenu();
}
