/*
 * Parses the menu JSON stream through GsonFactory and turns each main-menu item into a JHMenuItem
 * with newlines stripped and strings trimmed. Leftover string fields go into customValues by
 * reflection, items without an id are dropped, and the rest are sorted by order.
 */
package com.jh.menu;

import android.util.Log;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**JSON适配数据 类**/
public class JsonAdapter implements MappingInterface<JHMenuItem> {


	/**
	 * Lives as long as the adapter, so calling convert twice on the same instance appends the
	 * second result to the first.
	 */
	private ArrayList<JHMenuItem> mainMenu = new ArrayList<JHMenuItem>();
	
	/** 已单独映射的字段，其余字符串字段放入customValues */
	private static final String FILED_LIST="classX,constructor,icon,name,activity,id,url,moreentry,iconum,order,packageX";

	@Override
	public ArrayList<JHMenuItem> convert(InputStream input) throws Exception {				
		MenuJsonBean jsonBean = GsonFactory.getInstance().streamToModel(input, MenuJsonBean.class);
		MenuJsonBean.MenuDTO.MainmenuDTO mainmenu = jsonBean.menu.mainmenu;
		for (int i = 0; i < mainmenu.item.size(); i++) {
			MenuJsonBean.MenuDTO.MainmenuDTO.ItemDTO dto = mainmenu.item.get(i);
			JHMenuItem item = new JHMenuItem();
			// Each mapped string is used directly, so a key missing from the JSON throws
			// NullPointerException out of convert.
			item.setInvokeClassName(dto.classX.replace("\n", "").trim());
			item.setConstructor(dto.constructor.replace("\n", "").trim());
			item.setIcon(dto.icon.replace("\n", "").trim());
			item.setName(dto.name.replace("\n", "").trim());
			item.setInvokeActivity(dto.activity.replace("\n", "").trim());
			item.setId(dto.id.replace("\n", "").trim());
			item.setURL(dto.url.replace("\n", "").trim());
			item.setMoreentry(dto.moreentry.replace("\n", "").trim());
			item.setIconum(dto.iconum.replace("\n", "").trim());
			try {
				// A non-numeric order is printed and skipped, leaving order at 0.
				item.setOrder(Integer.parseInt(dto.order.replace("\n","").trim()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			item.setPackage(dto.packageX.replace("\n", "").trim());
			
			Field[] feilds =  dto.getClass().getDeclaredFields();
			for (Field field:feilds) {
				// This is a substring test on the comma-joined list, so any name contained in it
				// is skipped.
				if(FILED_LIST.contains(field.getName())){
					continue;
				}
				Object value = field.get(dto);
				if(value==null){
					continue;
				}
				if(value instanceof String){
					item.getCustomValues().put(field.getName(),((String) value).replace("\n", "").trim() );
				}
			}
			
			if (item.getId() != null && !item.getId().equals("")) {
				item.setMenuLevel(MenuConfig.MENU_LEVEL_ONE);
				mainMenu.add(item);
				Log.d("Main", "moreentry结果" + item);
			}
		}
		
		// Sorts ascending by order; Collections.sort is stable, so equal orders keep their file
		// order.
		Collections.sort(mainMenu, new Comparator() {   
		    @Override
		    public int compare(Object arg0, Object arg1) {   
		    	JHMenuItem emp0=(JHMenuItem)arg0;   
		    	JHMenuItem emp1=(JHMenuItem)arg1;    
		        return Integer.valueOf(emp0.getOrder()).compareTo(Integer.valueOf(emp1.getOrder()));   
		    }   
		});   
		
		return mainMenu;
	}
}
