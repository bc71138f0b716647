package com.jh.placertemplateinterface.model;

import java.io.Serializable;

/**
 * The menu entry whose page a component's fragment shows.
 */
public class ClickMenuDto implements Serializable {
}
