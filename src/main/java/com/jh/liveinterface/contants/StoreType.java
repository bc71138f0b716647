package com.jh.liveinterface.contants;

/**
 * The kind of a store: a plain store or an enterprise.
 */
public enum StoreType {
	STORE(0), ENTERPRISE(1);

	private final int type;

	StoreType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/** The store type of the given number; a number that names none is a plain store. */
	public static StoreType getStoreType(int type) {
		for (StoreType storeType : values()) {
			if (storeType.type == type) {
				return storeType;
			}
		}
		// For example, getStoreType(1) is ENTERPRISE and getStoreType(7) is STORE.
		return STORE;
	}
}
