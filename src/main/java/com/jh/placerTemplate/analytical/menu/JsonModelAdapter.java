package com.jh.placerTemplate.analytical.menu;

import com.google.gson.Gson;
import com.jh.menu.JHMenuItem;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Reads the menus from JSON, each entry with the fields of JHMenuItem:
 * {"menu":{"mainmenu":{"item":[{"id":"...","name":"...","business":"...","DefaultLoad":true,...}]}}},
 * sorted by order.
 */
public class JsonModelAdapter {

	private static class MenuJson {
		Menu menu;

		static class Menu {
			MainMenu mainmenu;
		}

		static class MainMenu {
			ArrayList<JHMenuItem> item;
		}
	}

	public ArrayList<JHMenuItem> convert(InputStream input) throws Exception {
		// Decoded as UTF-8 whatever the platform default; the caller owns and closes the stream.
		MenuJson json = new Gson().fromJson(new InputStreamReader(input, "UTF-8"), MenuJson.class);
		// A missing menu, mainmenu or item object throws NullPointerException here or in the sort.
		ArrayList<JHMenuItem> items = json.menu.mainmenu.item;
		// The list is sorted in place; the sort is stable, so entries with equal order keep their
		// JSON order.
		Collections.sort(items, new Comparator<JHMenuItem>() {
			@Override
			public int compare(JHMenuItem lhs, JHMenuItem rhs) {
				// Comparing Integers avoids the overflow that subtracting orders could hit.
				return Integer.valueOf(lhs.getOrder()).compareTo(rhs.getOrder());
			}
		});
		return items;
	}
}
