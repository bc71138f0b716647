package com.jh.placerTemplate.analytical.layout.model;

import java.util.Vector;

/**
 * A container of the page layout: where it goes (position: title, top, bottom or the content),
 * its view type, and its elements (containers and widgets) in order.
 */
public class Container {
	public String position;
	public String type;
	/**
	 * visible and orientation stay raw strings, empty when the XML leaves them out.
	 */
	public String visible;
	public String orientation;
	/**
	 * Margins are passed unchanged to setMargins, so they are pixels; 0 when absent.
	 */
	public int marginLeft;
	public int marginTop;
	public int marginRight;
	public int marginBottom;
	public Vector<Object> elements = new Vector<Object>();
}
