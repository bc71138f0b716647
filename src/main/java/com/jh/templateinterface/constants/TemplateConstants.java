/*
 * Static names plus shared, mutable menu state; MenuItem_Flag is the bundle key under which
 * DefaultMenuClickHandler passes a serialized JHMenuItem, and menu starts null.
 */
package com.jh.templateinterface.constants;

import com.jh.menu.JHMenuItem;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplateConstants {
    public static String TEMPLATE_COMPONENT_NAME = "template";
    public static String TEMPLATE_STAGETWO_NAME = "TemplateStageTwo";
    public static final String MenuItem_Flag = "JHMenuItem";
    public static ArrayList<JHMenuItem> items = new ArrayList<>();
    public static String[] defaultLoad = new String[3];
    public static HashMap<String, ArrayList<JHMenuItem>> menu;
}
