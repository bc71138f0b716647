/*
 * Event payload carrying a selected store's id and name.
 */
package com.jh.precisecontrolcom.aiexamine.evet;

public class AIExamineUseSearchEventForBOrG {
	public String storeId;
	public String storeName;
}
