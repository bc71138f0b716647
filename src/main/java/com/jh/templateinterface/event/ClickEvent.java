package com.jh.templateinterface.event;

import android.app.Activity;

/**
 * A click on a menu item of a template: the item, the screen it was clicked in, and the screen
 * class that shows its content.
 */
public class ClickEvent {
	private String name;
	private int position;
	private Activity context;
	private Object object;
	/**
	 * The screen class that shows the item's content. Like context and object, it is null until
	 * set.
	 */
	private Class<?> clas;

	/**
	 * Only the name and position are fixed here. Receivers have to expect null for context, object
	 * and clas.
	 */
	public ClickEvent(String name, int position) {
		this.name = name;
		this.position = position;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public Activity getContext() {
		return context;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public Class<?> getClas() {
		return clas;
	}

	public void setClas(Class<?> clas) {
		this.clas = clas;
	}
}
