package com.jh.organizationinterface.interfaces;

/**
 * The organisation component: fetches the organisations of the user and tells the result.
 */
public interface IOrganizationView {
	/**
	 * The result arrives through the callback, not as a return value.
	 */
	void syncOrganization(OrganizationResultCallBack callBack);
}
