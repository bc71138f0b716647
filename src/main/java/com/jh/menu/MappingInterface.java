/*
 * Contract for turning an input stream into a list of parsed items.
 */
package com.jh.menu;

import java.io.InputStream;
import java.util.ArrayList;

public interface MappingInterface<T> {
	
	public ArrayList<T> convert(InputStream input) throws Exception;
}
