package com.jh.ordermealinterface.contstants;

/**
 * Constants of the order meal component.
 */
public class OrderMealContstants {
	/** The component's name. */
	public static String ORDER_MEAL_COMPONENT_NAME = "OrderMeal";
}
