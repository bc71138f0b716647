/*
 * Loads a table of server addresses from the assets file ipfile.xml into a map, and keeps that
 * table as a singleton. Each note element's id attribute becomes the key, and its value and code
 * attributes are stored as the domain and code. The parsed map is cached through ACacheHelper, so
 * later runs read the JSON copy instead of parsing the XML again. The constructor runs init, which
 * copies selected domains into fields. Some getters return those fields, while others look their
 * key up in the map on each call. isServerHost, getRunEnvir and getServerType work out host
 * matches and environment codes from the stored domains.
 */
package com.jh.common.app.application;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.cache.ACacheHelper;
import com.jh.common.ignorcrash.DefenseCrashApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AddressConfig {
	/**
	 * Built while the class initializes, so the first access to the class does the asset read or
	 * cache lookup, and it needs AppSystem's context to be available by then.
	 */
	private static AddressConfig config = new AddressConfig();
	private String CBCAddress = "";
	private String BRCAddress = "";
	private String APPAddress = "";
	private String FinanceAddress = "";
	private String FileServerAddress = "";
	private String UpFileServerAddress = "";
	private String MessageAddress = "";
	private String FeedBackAddress = null;
	private String GoldAddress = "";
	private String GameAddress = "";
	private String PortalAddress = "";
	private String INFOAddress = "";
	private String DownLoadAddress = "";
	private HashMap<String, IPFile> allAddress = new HashMap<String, IPFile>();;

	private AddressConfig() {
		init(AppSystem.getInstance().getContext());
	}
	
	public String getINFOAddress(){
		return INFOAddress;
	}
	
	public void setINFOAddress(String input)
	{
		INFOAddress = input;
	}

	public String getPortalAddress() {
		return PortalAddress;
	}

	/**
	 * Reads the map on each call instead of the GoldAddress field, which setters never change
	 * anyway.
	 */
	public String getGoldAddress() {
		return getAddress("GoldAddress");
	}
	
	public String getFeedBackAddress() {
		return getAddress("FeedBackAddress");
	}
	
	public String getMessageAddress() {
		return MessageAddress;
	}

	public static AddressConfig getInstance() {
		return config;
	}
	
	/**
	 * The key must be in the map: for an absent key get returns null and the call throws
	 * NullPointerException.
	 */
	public String getAddress(String key) {
		IPFile file = allAddress.get(key);
		return file.getDomain();
	}
	
	public String getBizCode(String key) {
		IPFile file = allAddress.get(key);
		return file.getCode();
	}

	/** True where one of the addresses is on this host: a page from there is one of the app's own. */
	public boolean isServerHost(String host) {
		for (IPFile file : allAddress.values()) {
			// Each domain is reduced to its host part before the comparison, and the comparison
			// ignores case.
			if (host != null && host.equalsIgnoreCase(Uri.parse(file.getDomain()).getHost())) {
				return true;
			}
		}
		return false;
	}
	
	public String getGameAddress() {
		return GameAddress;
	}
	public void setGameAddress(String address)
	{
		GameAddress = address;
	}

	public void init(Context context) {
		// The Context argument is not used here, because the asset read goes through AppSystem's
		// context. Every id looked up below must exist in the map, or the lookup throws.
		allAddress = readXMLListFromAssets("ipfile.xml", "note");
		CBCAddress = allAddress.get("CBCAddress").getDomain();
		BRCAddress = allAddress.get("BRCAddress").getDomain();
		APPAddress = allAddress.get("APPAddress").getDomain();
		if(APPAddress.startsWith("https://app")){
			DefenseCrashApplication.getInstance().installTouchDefense(AppSystem.getInstance().getContext());
		}
		FinanceAddress = allAddress.get("FinanceAddress").getDomain();
		FileServerAddress = allAddress.get("FileServerAddress").getDomain();
		// Taken from the FileServerAddress entry, so UpFileServerAddress and FileServerAddress
		// always hold the same domain.
		UpFileServerAddress = allAddress.get("FileServerAddress").getDomain();
		MessageAddress = allAddress.get("MessageAddress").getDomain();
		FeedBackAddress = allAddress.get("FeedBackAddress").getDomain();
		GoldAddress = allAddress.get("GoldAddress").getDomain();
		GameAddress = allAddress.get("GameAddress").getDomain();
		// The ids Portal and DownloadAddress differ from the names of the fields they fill.
		PortalAddress = allAddress.get("Portal").getDomain();
		INFOAddress = allAddress.get("INFOAddress").getDomain();
		DownLoadAddress = allAddress.get("DownloadAddress").getDomain();
	}

	public String getCBCAddress() {
		return CBCAddress;
	}

	public String getBRCAddress() {
		return BRCAddress;
	}

	public String getAPPAddress() {
		return APPAddress;
	}

	public String getFinanceAddress() {
		return FinanceAddress;
	}

	public String getFileServerAddress() {
		return FileServerAddress;
	}
	public String getUpFileServerAddress() {
		return UpFileServerAddress;
	}

	public String getDownLoadAddress() {
		return DownLoadAddress;
	}

	private HashMap<String, IPFile> readXMLListFromAssets(String fileName, String tagName) {
		// For example, "ipfile.xml" with "note" gives
		// "com.jh.common.app.application_ipfile.xmlnote" before formatKey is applied.
		String key="com.jh.common.app.application_"+fileName+tagName;
		key = ACacheHelper.formatKey(key);
		String str = ACacheHelper.getInstance().getAsString(key);
		HashMap<String, AddressConfig.IPFile> map = new HashMap<String, AddressConfig.IPFile>();
		// A null cache string means nothing is stored yet, so the XML is parsed. Otherwise the
		// cached JSON is turned back into the map with Gson.
		if(str==null){
			InputStream isR;
			try {
				isR = AppSystem.getInstance().getContext().getResources().getAssets().open(fileName);
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document doc = builder.parse(isR);
				Element elm = doc.getDocumentElement();
				// getElementsByTagName matches note elements at any depth, not only direct
				// children of the root.
				NodeList list = elm.getElementsByTagName(tagName);
				if (list.getLength() > 0) {
					for (int i = 0; i < list.getLength(); i++) {
						Element e = (Element) list.item(i);
						IPFile f = new IPFile();
						f.setDomain(e.getAttribute("value"));
						f.setCode(e.getAttribute("code"));
						// When two elements share an id, the later one replaces the earlier one.
						map.put(e.getAttribute("id"), f);
					}
				}
				// Only reached once parsing finishes. If an exception is caught, the entries built
				// so far are returned uncached, so the next run parses again.
				ACacheHelper.getInstance().putObject(key, map);
			} catch (IOException e) {
				
			} catch (SAXException e) {
				e.printStackTrace();
			}catch (ParserConfigurationException e) {
				
			}catch (NoClassDefFoundError e) {
				
			}
		}else{
			Gson gson = ACacheHelper.getInstance().getGson();
			map = gson.fromJson(str, new TypeToken<HashMap<String, AddressConfig.IPFile>>(){}.getType());
		}
		return map;

	}
	
	
	class IPFile implements Serializable {
		private String domain;
		private String code;
		
		public String getDomain() {
			return domain;
		}
		public void setDomain(String domain) {
			this.domain = domain;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
	}
	public synchronized  String getRunEnvir() {
		// Takes the first non-empty domain in HashMap iteration order, which is unspecified, so
		// the entry that decides the code is not fixed.
		Iterator<String> it = allAddress.keySet().iterator();
		String key;
		String ipFile = null;
		while (it.hasNext()) {
			key=it.next();
			ipFile=allAddress.get(key).getDomain();
			if(!TextUtils.isEmpty(ipFile)){
				break;
			}
		}
		// The substrings are checked in order: dev gives "0", test "1", pre "2", anything else
		// "3". A domain containing both "dev" and "test" gives "0".
		if(ipFile.contains("dev")){
			return "0";
		}else if(ipFile.contains("test")){
			return "1";
		}else if(ipFile.contains("pre")){
			return "2";
		}else{
			return "3";
		}
	}
	public int getServerType() {
		String backendUrl=getAddress("APPAddress");
		if(!TextUtils.isEmpty(backendUrl)){
			if(backendUrl.startsWith("http://dev") || backendUrl.startsWith("https://dev")){
				return 1;
			}else if(backendUrl.startsWith("http://test") || backendUrl.startsWith("https://test")){
				return 2;
			}else{
				return 3;
			}
		}
		return 1;
	}
}
