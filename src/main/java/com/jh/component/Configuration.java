package com.jh.component;

import android.app.Application;
import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The components that the app holds, read once from assets/components.xml:
 * <pre>
 * &lt;components&gt;
 *   &lt;component name="jhweb" init="...AppInit class"&gt;
 *     &lt;impl interface="IStartJHWebViewActivity" class="...implementing class"/&gt;
 *   &lt;/component&gt;
 * &lt;/components&gt;
 * </pre>
 * A component that is not listed is not in the app.
 */
public class Configuration {
    public static final String CONFIG_FILE = "components.xml";
    private static Configuration instance;

    private final LinkedHashMap<String, Component> components = new LinkedHashMap<String, Component>();

    /** One component: its name, its start-up class and the classes that implement its interfaces. */
    public static class Component {
        private final String name;
        private final String initClass;
        private final Map<String, String> impls = new HashMap<String, String>();
        private AppInit initObj;

        Component(String name, String initClass) {
            this.name = name;
            this.initClass = initClass;
        }

        public String getName() {
            return name;
        }

        public String getImplClass(String interfaceName) {
            return impls.get(interfaceName);
        }
    }

    private Configuration(Context context) {
        try {
            InputStream in = context.getAssets().open(CONFIG_FILE);
            try {
                NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getDocumentElement().getElementsByTagName("component");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    Component component = new Component(e.getAttribute("name"), e.getAttribute("init"));
                    NodeList impls = e.getElementsByTagName("impl");
                    for (int j = 0; j < impls.getLength(); j++) {
                        Element impl = (Element) impls.item(j);
                        component.impls.put(impl.getAttribute("interface"), impl.getAttribute("class"));
                    }
                    components.put(component.name, component);
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized Configuration getInstance(Context context) {
        if (instance == null) {
            instance = new Configuration(context.getApplicationContext());
        }
        return instance;
    }

    public Component getComponentByName(String name) {
        return name == null ? null : components.get(name);
    }

    /** Creates the start-up object of every component that has one. */
    public void initEachComponentObj(Context context) {
        for (Component component : components.values()) {
            if (component.initObj == null && component.initClass.length() > 0) {
                try {
                    component.initObj = (AppInit) Class.forName(component.initClass).newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Runs one component's start-up object; an absent component or one without it does nothing. */
    public void initEachCompont(Application application, Component component) {
        initEachCompont(application, component, null);
    }

    private void initEachCompont(Application application, Component component, String processName) {
        if (component != null && component.initObj != null) {
            component.initObj.initApp(application, processName);
        }
    }

    /** Starts every component of the app. */
    public void initApp(Application application, String processName) {
        initEachComponentObj(application);
        for (Component component : components.values()) {
            initEachCompont(application, component, processName);
        }
    }
}
