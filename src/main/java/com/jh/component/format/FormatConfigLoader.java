package com.jh.component.format;

import com.jh.common.app.application.AppSystem;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The main-screen layouts of assets/format.xml:
 * &lt;formats&gt;&lt;format name="layoutType" activity="activity class"/&gt;&lt;/formats&gt;.
 */
public class FormatConfigLoader {
    public static final String CONFIG_FILE = "format.xml";
    private static FormatConfigLoader instance;
    private final HashMap<String, Format> formats = new HashMap<String, Format>();

    private FormatConfigLoader() {
        try {
            // Reads through AppSystem's context. Any read or parse failure is only logged and
            // keeps the formats read so far.
            InputStream in = AppSystem.getInstance().getContext().getAssets().open(CONFIG_FILE);
            try {
                NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getDocumentElement().getElementsByTagName("format");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    // Keyed by name, so a repeated name keeps the last entry and a missing name
                    // becomes the key "".
                    formats.put(e.getAttribute("name"), new Format(e.getAttribute("name"), e.getAttribute("activity")));
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized FormatConfigLoader newInstance() {
        if (instance == null) {
            instance = new FormatConfigLoader();
        }
        return instance;
    }

    public HashMap<String, Format> getFormats() {
        // The live map is returned, so changes made by one caller are seen by all.
        return formats;
    }
}
