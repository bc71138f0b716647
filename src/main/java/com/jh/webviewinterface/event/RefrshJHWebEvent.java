package com.jh.webviewinterface.event;

/**
 * Asks the open web pages to load a url, or to go back to their home page.
 */
public class RefrshJHWebEvent {
	private String url;
	/**
	 * A new event has a null url and false here; the two are set independently of each other.
	 */
	private boolean reFreshHomePage;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isReFreshHomePage() {
		return reFreshHomePage;
	}

	public void setReFreshHomePage(boolean reFreshHomePage) {
		this.reFreshHomePage = reFreshHomePage;
	}
}
