package com.jh.placerTemplate.analytical.layout.model;

import java.util.Vector;

/**
 * A widget of the page layout. id names a menu entry; a widget that groups entries (a bottom menu)
 * holds them in elements. proportion sizes an entry from the screen width, 0 for the default.
 */
public class Widget {
	public String id;
	public String type;
	/**
	 * E.g. "0.2" in the XML gives 0.2f; 0 when absent.
	 */
	public float proportion;
	public Vector<Widget> elements = new Vector<Widget>();
}
