/*
 * Prepares the action buttons for a two-stage menu and hands them to the decorate view. The menu
 * entries come from the placer template implementation looked up by name, and nothing happens if
 * that lookup fails or if isReport is false.
 */
package com.jh.amapcomponent.supermap.impl;

import android.content.Context;

import com.jh.amapcomponent.supermap.interfaces.AmapDecorateView;
import com.jh.authoritycomponentinterface.dto.MenuDto;
import com.jh.component.getImpl.ImplerControl;
import com.jh.menu.JHMenuItem;
import com.jh.templateinterface.interfaces.IrectangleTwoStagePlacerData;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;

public class TwoLayoutImp {

    private Context mContext;
    private AmapDecorateView mAmapDecorateView;

    public TwoLayoutImp(Context mContext, AmapDecorateView mAmapDecorateView) {
        this.mContext = mContext;
        this.mAmapDecorateView = mAmapDecorateView;
    }

    public void setRigthActionData(String menuId, boolean isReport, MenuDto menuDto){
        ImplerControl instance = ImplerControl.getInstance();
        // Resolved at call time, and the method ends if it returns null.
        IrectangleTwoStagePlacerData m_placerimpl = (IrectangleTwoStagePlacerData)
                instance.getImpl(
                        "placerTemplate",
                        "IrectangleTwoStagePlacerData", null);
        if (m_placerimpl != null) {
            ArrayList<JHMenuItem> jhMenuItemArrayList = m_placerimpl
                    .getTwoStagePlacerData(menuId, menuDto);//解析菜单的数据
            if(isReport){
                boolean isMore= false;
                ArrayList<JHMenuItem> showActionList = new ArrayList<>();
                if (jhMenuItemArrayList != null) {
                    for (int i = 0; i < jhMenuItemArrayList.size(); i++) {
                        // At most four entries are copied. If a fifth exists, a "more" entry is
                        // added in its place and the loop stops. Six entries give four real items
                        // plus "more", for five buttons.
                        if(i == 4){
                            isMore= true;
                            JHMenuItem jhMenuItem = new JHMenuItem();
                            jhMenuItem.setName("");
                            jhMenuItem.setMenuDto(menuDto);
                            jhMenuItem.setId(menuId);
                            jhMenuItem.setBusiness(menuId);
                            // The "more" entry gets an empty name, carries the same menu id and
                            // MenuDto, and uses a bundled drawable as its icon.
                            jhMenuItem.setIconum("res:///" + R.drawable.icon_action_more_menu);
                            showActionList.add(jhMenuItem);
                            break;
                        }
                        showActionList.add(jhMenuItemArrayList.get(i));
                    }
                    if(mAmapDecorateView != null){
                        // The full list is passed only when the "more" entry was added, so the
                        // view can show the overflow. With four or fewer entries it gets null and
                        // only the shown list.
                        mAmapDecorateView.setActionListData(isMore ? jhMenuItemArrayList : null, showActionList,true);
                    }
                }
            }
        }
    }
}
