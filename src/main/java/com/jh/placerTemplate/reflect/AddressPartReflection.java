package com.jh.placerTemplate.reflect;

import com.jh.component.getImpl.ImplerControl;

import java.lang.reflect.Method;

/**
 * Unread counts that other components hold, reached by name; 0 when the component is not in the
 * app.
 */
public class AddressPartReflection {

	public static int getMessageCount(String menuId) {
		return count("CPlusMessage", "IPublicRedEvent", "getCount", menuId);
	}

	public static int getQGPUnRedMessageCount() {
		return count("qgppubliccomponent", "IAddShoppingCart", "getUnRedMsgCount", 0);
	}

	/**
	 * The first public method with this name and one parameter is called; its result must be a
	 * Number.
	 */
	private static int count(String component, String iface, String method, Object arg) {
		Object impl = ImplerControl.getInstance().getImpl(component, iface, null);
		if (impl == null) {
			return 0;
		}
		try {
			for (Method m : impl.getClass().getMethods()) {
				if (m.getName().equals(method) && m.getParameterTypes().length == 1) {
					// A null or non-Number result throws, is caught below, and gives 0.
					return ((Number) m.invoke(impl, arg)).intValue();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
