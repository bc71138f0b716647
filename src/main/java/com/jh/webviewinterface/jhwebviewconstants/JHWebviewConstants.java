/*
 * Holds shared string constants for the web view component: its component name, the keys for
 * passed data and flags, and a share interface type.
 */
package com.jh.webviewinterface.jhwebviewconstants;

public class JHWebviewConstants {

	public static String COMPONENTNAME = "jhweb";

	public static String PASSDATA = "PASSDATA";

	public static String ISTRANSPARENT = "ISTRANSPARENT";
	public static String ISFRAGMENT = "isFragment";
	public static String ISMAINACTIVITY = "isMainActivity";

	public static String JHWEBVIEWFRAGMENT = "JHWebViewFragment";
	public static String INTEERFACE_TYPE_SHARE="share";  //分享类型

}
