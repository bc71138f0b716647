/*
 * Event payload holding the id and name of a chosen store.
 */
package com.jh.precisecontrolcom.aiexamine.evet;

public class AIExamineUseSearchEventForG {
	public String storeId;
	public String storeName;
}
