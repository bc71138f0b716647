/*
 * Contract for testing whether a URL needs special handling.
 */
package com.jh.templateinterface.menu.clickbinder;

public interface UrlCheckAction {

    boolean check(String url);
}
