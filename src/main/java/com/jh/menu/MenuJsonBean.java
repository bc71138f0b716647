package com.jh.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The menu file (menuitem.json) as JsonAdapter reads it: menu.mainmenu.item, each entry's fields
 * as strings.
 */
public class MenuJsonBean {
	public MenuDTO menu;

	public static class MenuDTO {
		public MainmenuDTO mainmenu;

		public static class MainmenuDTO {
			public List<ItemDTO> item;

			public static class ItemDTO {
				/**
				 * "class" is a Java keyword, so the JSON key maps onto classX.
				 */
				@SerializedName("class")
				public String classX;
				public String constructor;
				public String icon;
				public String name;
				public String activity;
				public String id;
				public String url;
				public String moreentry;
				public String iconum;
				/**
				 * order and iconum stay strings; parse them before sorting or counting.
				 */
				public String order;
				/**
				 * "package" is a keyword too, hence packageX.
				 */
				@SerializedName("package")
				public String packageX;
			}
		}
	}
}
