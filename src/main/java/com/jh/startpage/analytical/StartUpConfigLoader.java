package com.jh.startpage.analytical;

import android.content.Context;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the start configuration (an asset such as startUp.xml): each child element of the root
 * gives a name and its text.
 */
public class StartUpConfigLoader {
	/**
	 * One loader is shared by every caller. Values read by earlier pase calls stay, and are
	 * replaced when a later file has the same name.
	 */
	private static StartUpConfigLoader instance;
	private HashMap<String, String> values = new HashMap<String, String>();

	public static StartUpConfigLoader newInstance() {
		if (instance == null) {
			instance = new StartUpConfigLoader();
		}
		return instance;
	}

	/**
	 * Only direct children of the root count. Each one's text is trimmed. A failure to open or
	 * parse the asset is printed, and the values already held are left as they were.
	 */
	public void pase(Context context, String xmlPath) {
		try {
			InputStream is = context.getAssets().open(xmlPath);
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
			is.close();
			NodeList list = root.getChildNodes();
			for (int i = 0; i < list.getLength(); i++) {
				Node node = list.item(i);
				// Text and comment nodes between elements are skipped. A repeated element name
				// keeps the last one's text.
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					values.put(node.getNodeName(), node.getTextContent().trim());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * null for a name that no read has supplied.
	 */
	public String getValue(String name) {
		return values.get(name);
	}
}
