package com.jh.placerTemplate.analytical.layout;

import com.jh.placerTemplate.analytical.layout.model.BottomMenu;
import com.jh.placerTemplate.analytical.layout.model.Container;
import com.jh.placerTemplate.analytical.layout.model.Widget;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The page layout, parsed from its XML:
 * <pre>
 * &lt;layout&gt;
 *   &lt;container position="bottom" type="LinearLayout"&gt;
 *     &lt;widget type="BottomMenu" id="bottomMenu"&gt;
 *       &lt;widget id="menu entry id"/&gt;
 *     &lt;/widget&gt;
 *   &lt;/container&gt;
 * &lt;/layout&gt;
 * </pre>
 * getInstance() is null until a layout has been parsed.
 */
public class LayoutControllerImpl {
	/**
	 * Replaced whole on each parse, so code holding an older instance keeps the older layout.
	 */
	private static LayoutControllerImpl instance;
	private ArrayList<Container> layout;

	private LayoutControllerImpl(ArrayList<Container> layout) {
		this.layout = layout;
	}

	public static LayoutControllerImpl getInstance() {
		return instance;
	}

	public ArrayList<Container> getLayout() {
		return layout;
	}

	/**
	 * Parses the layout and makes it the current one.
	 */
	public static void parse(InputStream is) throws Exception {
		// Any parse error throws before instance is assigned, so the previous layout stays
		// current.
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
		ArrayList<Container> containers = new ArrayList<Container>();
		// Every element child of the root becomes a container, whatever its tag name.
		for (Element e : children(root)) {
			containers.add(container(e));
		}
		instance = new LayoutControllerImpl(containers);
	}

	private static Container container(Element e) {
		Container container = new Container();
		// getAttribute returns "" for an absent attribute, never null, so these strings are empty,
		// not null.
		container.position = e.getAttribute("position");
		container.type = e.getAttribute("type");
		container.visible = e.getAttribute("visible");
		container.orientation = e.getAttribute("orientation");
		// An absent margin is 0; a value that is not an integer throws and aborts the whole parse.
		container.marginLeft = number(e, "marginLeft");
		container.marginTop = number(e, "marginTop");
		container.marginRight = number(e, "marginRight");
		container.marginBottom = number(e, "marginBottom");
		for (Element child : children(e)) {
			// Only a container tag nests a container; any other tag is read as a widget.
			container.elements.add("container".equals(child.getTagName()) ? container(child) : widget(child));
		}
		return container;
	}

	private static Widget widget(Element e) {
		// The type attribute alone picks BottomMenu; the match is case-sensitive.
		Widget widget = "BottomMenu".equals(e.getAttribute("type")) ? new BottomMenu() : new Widget();
		widget.id = e.getAttribute("id");
		widget.type = e.getAttribute("type");
		String proportion = e.getAttribute("proportion");
		// E.g. proportion="0.25" gives 0.25f; absent gives 0; a value that is not a number throws.
		widget.proportion = proportion.length() == 0 ? 0 : Float.parseFloat(proportion);
		for (Element child : children(e)) {
			// Children of a widget are always read as widgets, even a container tag.
			widget.elements.add(widget(child));
		}
		return widget;
	}

	private static int number(Element e, String name) {
		String value = e.getAttribute(name);
		return value.length() == 0 ? 0 : Integer.parseInt(value);
	}

	private static ArrayList<Element> children(Element e) {
		ArrayList<Element> list = new ArrayList<Element>();
		NodeList nodes = e.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			// Text, whitespace and comment nodes are skipped.
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				list.add((Element) nodes.item(i));
			}
		}
		return list;
	}
}
