/*
 * Supplies menu item lists for a class name, optionally with a MenuDto, and binds a click listener
 * carrying a tag to a view; INTERFACE_NAME names the interface.
 */
package com.jh.templateinterface.interfaces;

import android.view.View;

import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.menu.JHMenuItem;

import java.util.ArrayList;

public interface IrectangleTwoStagePlacerData {
    public ArrayList<JHMenuItem> getTwoStagePlacerData(String className);
    public ArrayList<JHMenuItem> getTwoStagePlacerData(String className, MenuDto menuDto);
    public void setClickListener(View view, Object tag);
    public static final String INTERFACE_NAME = "IrectangleTwoStagePlacerData";
}
