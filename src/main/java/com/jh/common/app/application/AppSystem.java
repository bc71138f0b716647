package com.jh.common.app.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The application's context and the settings that ship in its assets (appId.xml and the other
 * XML files there).
 */
public class AppSystem {
    /**
     * Made eagerly, but context stays null until setContext is called. Every method that reads
     * assets, package data or settings needs it set first.
     */
    private static final AppSystem instance = new AppSystem();
    private Context context;

    private AppSystem() {
    }

    public static AppSystem getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each call opens and parses appId.xml again. The result is null when the file or the tag is
     * missing.
     */
    public String getAppId() {
        return readXMLFromAssets("appId.xml", "appId");
    }

    public String getAppConfigAppId() {
        return getAppId();
    }

    public String getIsPublish() {
        return readXMLFromAssets("appId.xml", "isPublish");
    }

    /**
     * A missing or empty tag gives 0. Surrounding spaces are trimmed, so " 8080 " gives 8080. Text
     * that is not a number makes parseInt throw NumberFormatException.
     */
    public int getSocketport() {
        String port = readXMLFromAssets("appId.xml", "socketport");
        return port == null || port.isEmpty() ? 0 : Integer.parseInt(port.trim());
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getAPPName() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * Null when the package manager does not know this package. The version getters then return
     * "".
     */
    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public String getVersionCode() {
        PackageInfo info = getPackageInfo();
        // versionCode as decimal text, for example 12 gives "12".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public String getUniqueId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The app's folder on external storage, ending with a separator. */
    public String getAppDirPath() {
        // The package name sits between separators under the external storage root.
        return Environment.getExternalStorageDirectory().getPath() + File.separator + getPackageName() + File.separator;
    }

    /**
     * Any failure, such as a missing file or bad XML, gives null instead of an exception. The
     * stream is closed before the list is returned.
     */
    private NodeList readElements(String fileName, String tagName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
                return doc.getDocumentElement().getElementsByTagName(tagName);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of the first element named tagName in the assets file, or null. */
    public String readXMLFromAssets(String fileName, String tagName) {
        NodeList list = readElements(fileName, tagName);
        if (list == null || list.getLength() == 0) {
            return null;
        }
        // Only the first match is used, and its surrounding whitespace is trimmed.
        return list.item(0).getTextContent().trim();
    }

    /** The elements named tagName in the assets file: their id attribute to their value attribute. */
    public LinkedHashMap<String, String> readXMLListFromAssets(String fileName, String tagName) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        NodeList list = readElements(fileName, tagName);
        // An unreadable file gives an empty map. Entries keep the file's order. A repeated id
        // keeps its first position but takes the later value. A missing attribute reads as the
        // empty string.
        for (int i = 0; list != null && i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            map.put(e.getAttribute("id"), e.getAttribute("value"));
        }
        return map;
    }
}
