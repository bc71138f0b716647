/*
 * Builds lists of ThirdAppInfoDTO entries for third-party accounts and login choices.
 * getThirdPartList resets its list and parses the XML asset named by cfgPath, turning each item
 * element into an entry, then sorts them by their order value. getThirdPartListLogin resets its
 * list and builds one entry per comma-separated token of the loginWay value in appId.xml. Each
 * getter fills a fresh list on every call, so lists returned earlier are not changed by later
 * calls.
 */
package com.pelmedor.thirdlogin.third;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 第三方登录配置。
 */

public class ThirdPartConfig_new {
	/**
	 * Asset path of the XML read by the item parsers; change it with setCfgPath before calling
	 * getThirdPartList.
	 */
	private String cfgPath = "thirdpart.xml";
	
	private ArrayList<ThirdAppInfoDTO> thirdparts;
	private ArrayList<ThirdAppInfoDTO> thirdpartslogin;
	private ArrayList<ThirdAppInfoDTO> thirdLogin;

	
	public void setCfgPath(String cfgPath) {
		this.cfgPath = cfgPath;
	}

	public String getCfgPath() {
		return cfgPath;
	}
	
	public ArrayList<ThirdAppInfoDTO> getThirdPartList(Context context) {
		thirdparts = new ArrayList<ThirdAppInfoDTO>();
		readThirdPartConfig(context);
		return thirdparts;
	}

	public ArrayList<ThirdAppInfoDTO> getThirdPartListLogin(Context context) {
		thirdLogin = new ArrayList<ThirdAppInfoDTO>();
		readThirdLogin(context);
		return thirdLogin;
	}

	/**
	 * Removes newlines and parses; null or unparsable text gives 0, e.g. "3\n" gives 3 but " 3"
	 * gives 0 because other whitespace is kept.
	 */
	private int stringToInt(String str) {
		int x = 0;
		if(null != str) {
			str = str.replace("\n", "");
			try {
				x = Integer.parseInt(str);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return x;
	}
	
	private void readThirdPartConfig(Context context) {
		try {
			// The asset is opened through AppSystem's context; the Context argument is not used
			// here.
			InputStream is = AppSystem.getInstance().getContext().getResources().getAssets()
					.open(cfgPath);
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(is);
			Element rootElement = doc.getDocumentElement();
			NodeList items = rootElement.getElementsByTagName("thirdpart");
			
			// All item elements in the document are taken, at any depth; a child not matched below
			// is ignored, and a missing one leaves the entry's default.
			items = doc.getElementsByTagName("item");
			int length = items.getLength();
			for (int i = 0; i < length; i++) {
				Node item = items.item(i);
				NodeList properties = item.getChildNodes();
				
				ThirdAppInfoDTO data = new ThirdAppInfoDTO();
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					
					if (property.getNodeName().equals("type")) {
						data.setAccountSrc(stringToInt(property.getTextContent()));
					} else if (property.getNodeName().equals("name")) {
						// Only newlines are stripped from text values; spaces and tabs stay.
						data.setName(property.getTextContent().replace("\n", ""));
					} else if (property.getNodeName().equals("des")) {
						data.setDes(property.getTextContent().replace("\n", ""));
					} else if (property.getNodeName().equals("icon")) {
						data.setIconname(property.getTextContent().replace("\n", ""));
					} else if (property.getNodeName().equals("boundurl")) {
						data.setBoundUrl(property.getTextContent().replace("\n", ""));
					} else if (property.getNodeName().equals("boundstate")) {
						data.setBoundState(stringToInt(property.getTextContent()));
					} else if (property.getNodeName().equals("order")) {
						data.setOrder(stringToInt(property.getTextContent()));
					}
				}
				
				Log.d("JPC",data.toString());
				thirdparts.add(data);
			}
			
			
			// 开始排序
			Collections.sort(thirdparts, new Comparator< ThirdAppInfoDTO >() {   
				// Ascending by order; Collections.sort is stable, so entries with equal orders
				// keep document order.
				public int compare(ThirdAppInfoDTO leftApp, ThirdAppInfoDTO rightApp) {   
					Integer s1 = leftApp.getOrder();   
					Integer s2 = rightApp.getOrder();
					return s1.compareTo(s2);           
				}                       
			});
		} catch (Exception e) {
			// Any failure is only logged: the list keeps whatever entries were added before it,
			// and if the failure came before sorting they stay in document order.
			e.toString();
			e.printStackTrace();
		}
		return;
	}

	/**
	 * Same parsing as readThirdPartConfig, but reads the login fields icon, loginurl, order, name
	 * and type into thirdpartslogin.
	 */
	private void readThirdPartConfigForLogin(Context context) {
		try {
			InputStream is = AppSystem.getInstance().getContext().getResources().getAssets()
					.open(cfgPath);
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(is);
			Element rootElement = doc.getDocumentElement();
			NodeList items = rootElement.getElementsByTagName("thirdpart");

			items = doc.getElementsByTagName("item");
			int length = items.getLength();
			for (int i = 0; i < length; i++) {
				Node item = items.item(i);
				NodeList properties = item.getChildNodes();

				ThirdAppInfoDTO data = new ThirdAppInfoDTO();
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);

					if (property.getNodeName().equals("icon")) {
						data.setIconname(property.getTextContent().replace("\n", ""));
					} else if (property.getNodeName().equals("loginurl")) {
						data.setLoginUrl(property.getTextContent().replace("\n", ""));
					}else if (property.getNodeName().equals("order")) {
						data.setOrder(stringToInt(property.getTextContent()));
					}else if (property.getNodeName().equals("name")) {
						data.setName(property.getTextContent().replace("\n", ""));
					}else if (property.getNodeName().equals("type")) {
						data.setAccountSrc(stringToInt(property.getTextContent()));
					}
				}

				Log.d("JPC",data.toString());
				thirdpartslogin.add(data);
			}


			// 开始排序
			Collections.sort(thirdpartslogin, new Comparator< ThirdAppInfoDTO >() {
				public int compare(ThirdAppInfoDTO leftApp, ThirdAppInfoDTO rightApp) {
					Integer s1 = leftApp.getOrder();
					Integer s2 = rightApp.getOrder();
					return s1.compareTo(s2);
				}
			});
		} catch (Exception e) {
			e.toString();
			e.printStackTrace();
		}
		return;
	}

	private void readThirdLogin(Context context) {
		int length = 0;
		String[] cfgFunc = new String[]{};
			// For example, a loginWay of pwdLogin,wechatLogiin yields two entries with orders 0
			// and 1; a null or empty value leaves length at 0 and the list empty.
			String wayStr = AppSystem.getInstance().readXMLFromAssets("appId.xml", "loginWay");
			if (null != wayStr && !TextUtils.isEmpty(wayStr)) {
				// split does not trim, so a token with surrounding spaces matches no branch below.
				cfgFunc = wayStr.split(",");
				length = cfgFunc.length;

			}
		for(int i = 0;i < length;i++)
		{
			ThirdAppInfoDTO app = new ThirdAppInfoDTO();
			// The order is the token's position, so the list follows the configured sequence.
			app.setOrder(i);
			app.setLoginType(cfgFunc[i]);
			if ("wechatLogiin".equals(cfgFunc[i])){
				app.setIconname("login_wx_logo");
				app.setName("微信登录");
				app.setAccountSrc(4);
			} else if ("onekeyLogin".equals(cfgFunc[i])){
				app.setIconname("login_onekey_logo");
				app.setName("一键登录");
				app.setAccountSrc(0);
			}else if ("companyLogin".equals(cfgFunc[i])){
				app.setIconname("login_enterprise_logo");
				app.setName("企业登录");
				app.setAccountSrc(0);
			}else if ("msgcodeLogin".equals(cfgFunc[i])){
				app.setIconname("login_code_logo");
				app.setName("短信验证码");
				app.setAccountSrc(0);
			}else if ("pwdLogin".equals(cfgFunc[i])){
				app.setIconname("login_password_logo");
				app.setName("账号密码");
				app.setAccountSrc(0);
			}
			// Unrecognised tokens are still added, carrying only their order and login type.
			thirdLogin.add(app);
		}


	}
}
