package com.jh.authoritycomponentinterface.dto;

import java.io.Serializable;

/**
 * The answer to a request for the rights of a user in a store.
 */
public class StoreInfoForAuthority implements Serializable {
	/**
	 * Whether the request for rights succeeded; false until set.
	 */
	private boolean IsSuccess;

	public boolean isSuccess() {
		return IsSuccess;
	}

	public void setSuccess(boolean success) {
		IsSuccess = success;
	}
}
