package com.jh.placerTemplate.util;

import android.content.Context;

import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;

import java.lang.reflect.Method;

/**
 * The chat platform component, when the app holds it: whether its menu entry opens, and opening
 * its home page.
 */
public class ChatPlatformPlug_in {
	public static final String COMPONENT_NAME = "CCP";
	private static ChatPlatformPlug_in instance;

	public static synchronized ChatPlatformPlug_in getInstance() {
		if (instance == null) {
			instance = new ChatPlatformPlug_in();
		}
		return instance;
	}

	public boolean getCCPClickable(Context context) {
		// context is not used; clickable exactly when the component is in the app.
		return Components.hasComponent(COMPONENT_NAME);
	}

	public void startHomePageActivityFilter(Context context, int index, boolean flag) {
		Object impl = ImplerControl.getInstance().getImpl(COMPONENT_NAME, "IStartHomePage", null);
		// Without an implementation nothing opens, and the caller is not told.
		if (impl == null) {
			return;
		}
		try {
			// Looked up by exact signature (Context, int, boolean); a mismatch throws
			// NoSuchMethodException, which is only logged.
			Method method = impl.getClass().getMethod("startHomePageActivityFilter", Context.class, int.class, boolean.class);
			method.invoke(impl, context, index, flag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
