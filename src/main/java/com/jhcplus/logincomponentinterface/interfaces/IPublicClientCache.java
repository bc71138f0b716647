package com.jhcplus.logincomponentinterface.interfaces;

import com.jh.menu.JHMenuItem;

/**
 * What the C+ login component keeps of the client: the domain of its services.
 */
public interface IPublicClientCache {
	/**
	 * The domain that domainReplace puts into menu item urls.
	 */
	String getDomain();

	/** Puts the client's domain into the menu item's url. */
	void domainReplace(JHMenuItem menuItem);
}
