package com.jh.menu;

import java.io.Serializable;

/**
 * A group of the "more" menu.
 */
public class MenuGroup implements Serializable {
}
