package com.jh.component;

import android.app.Application;
import android.content.Context;

import com.jh.common.messagecenter.IMessageHandler;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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
 *     &lt;processor pack="..." name="...IMessageHandler class" contructMethod="getInstance"
 *         xns="" cmd="" type="21|22" filter=""/&gt;
 *   &lt;/component&gt;
 * &lt;/components&gt;
 * </pre>
 * A component that is not listed is not in the app. A processor takes the message-center packets
 * of its product types (type) and second types (filter: empty takes all), from its xns and cmd
 * (empty: any).
 */
public class Configuration {
    public static final String CONFIG_FILE = "components.xml";
    private static Configuration instance;

    /**
     * LinkedHashMap keeps file order, so components start in the order they are listed.
     */
    private final LinkedHashMap<String, Component> components = new LinkedHashMap<String, Component>();
    /**
     * Processors keep file order too, so a packet reaches them in that order.
     */
    private final List<MessageProcessor> processors = new ArrayList<MessageProcessor>();
    /**
     * Handlers are created on the first matching packet and kept per processor.
     */
    private final Map<MessageProcessor, IMessageHandler> handlers = new HashMap<MessageProcessor, IMessageHandler>();

    /** One component: its name, its start-up class and the classes that implement its interfaces. */
    public static class Component {
        private final String name;
        private final String initClass;
        private final Map<String, String> impls = new HashMap<String, String>();
        /**
         * Set by initEachComponentObj. It stays null when init is empty or its class cannot be
         * created.
         */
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
                // getElementsByTagName searches all descendants, so nested component, impl and
                // processor elements are read too.
                NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getDocumentElement().getElementsByTagName("component");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    // A missing attribute reads as an empty string, so a component without init
                    // has initClass "".
                    Component component = new Component(e.getAttribute("name"), e.getAttribute("init"));
                    NodeList impls = e.getElementsByTagName("impl");
                    for (int j = 0; j < impls.getLength(); j++) {
                        Element impl = (Element) impls.item(j);
                        component.impls.put(impl.getAttribute("interface"), impl.getAttribute("class"));
                    }
                    // A repeated name replaces the earlier component, but the earlier component's
                    // processors stay registered.
                    components.put(component.name, component);
                    NodeList processorList = e.getElementsByTagName("processor");
                    for (int j = 0; j < processorList.getLength(); j++) {
                        Element p = (Element) processorList.item(j);
                        MessageProcessor processor = new MessageProcessor();
                        processor.setPack(p.getAttribute("pack"));
                        processor.setName(p.getAttribute("name"));
                        processor.setContructMethod(p.getAttribute("contructMethod"));
                        processor.setXns(p.getAttribute("xns"));
                        processor.setCmd(p.getAttribute("cmd"));
                        processor.parseType(p.getAttribute("type"));
                        processor.parseFilter(p.getAttribute("filter"));
                        processors.add(processor);
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // A read or parse failure is only logged. Components read before the failure are kept,
            // so the app then holds fewer components.
            e.printStackTrace();
        }
    }

    public static synchronized Configuration getInstance(Context context) {
        if (instance == null) {
            // Built on the first call with the application context. Contexts passed later are
            // ignored.
            instance = new Configuration(context.getApplicationContext());
        }
        return instance;
    }

    public Component getComponentByName(String name) {
        // A null or unlisted name gives null.
        return name == null ? null : components.get(name);
    }

    /** Creates the start-up object of every component that has one. */
    public void initEachComponentObj(Context context) {
        for (Component component : components.values()) {
            // Objects already created are kept, so repeated calls create none twice. A class that
            // failed is tried again on the next call.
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
        // No process name is passed here.
        initEachCompont(application, component, null);
    }

    private void initEachCompont(Application application, Component component, String processName) {
        if (component != null && component.initObj != null) {
            component.initObj.initApp(application, processName);
        }
    }

    /** Starts every component of the app. */
    public void initApp(Application application, String processName) {
        // All start-up objects are created before any initApp runs.
        initEachComponentObj(application);
        for (Component component : components.values()) {
            initEachCompont(application, component, processName);
        }
    }

    private IMessageHandler handlerOf(MessageProcessor processor) throws Exception {
        IMessageHandler handler = handlers.get(processor);
        if (handler == null) {
            Class<?> type = Class.forName(processor.getPack() + "." + processor.getName());
            String factory = processor.getContructMethod();
            // An empty contructMethod uses the public no-arg constructor. Otherwise the public
            // static no-arg method of that name gives the handler.
            handler = (IMessageHandler) (factory == null || factory.length() == 0 ? type.newInstance()
                    : type.getMethod(factory).invoke(null));
            handlers.put(processor, handler);
        }
        return handler;
    }

    private static boolean matches(String wanted, String given) {
        // An empty or absent wanted value matches anything, including a null given value.
        return wanted == null || wanted.length() == 0 || wanted.equals(given);
    }

    /**
     * Hands a message-center packet to the processors that take it: msgIds and msgs are matched by
     * index, each msgs entry being the parts of one message.
     */
    @SuppressWarnings("rawtypes")
    public synchronized void handleMessage(List msgIds, List msgs, String appId, String msgType, long packId,
            String reback, String xns, String cmd, String productType, String productSecondType, String oflmsg,
            boolean fromCache) {
        // Runs under the instance lock, which also guards handlers. Each handler runs with the
        // lock held, so a slow handler holds up other packets.
        List<JHMessage> messages = new ArrayList<JHMessage>();
        // Stops at the shorter list. Either list null gives no messages, but the packet is still
        // handed out.
        for (int i = 0; msgIds != null && msgs != null && i < msgIds.size() && i < msgs.size(); i++) {
            Object parts = msgs.get(i);
            // A non-empty list part gives its first entry. Anything else, an empty list included,
            // is used whole, and null becomes the text "null".
            Object content = parts instanceof List && !((List) parts).isEmpty() ? ((List) parts).get(0) : parts;
            messages.add(new JHMessage(String.valueOf(msgIds.get(i)), String.valueOf(content)));
        }
        MessagePacket packet = new MessagePacket(productType, productSecondType, messages, oflmsg);
        for (MessageProcessor processor : processors) {
            if (matches(processor.getXns(), xns) && matches(processor.getCmd(), cmd)
                    && processor.shouldProcess(productType, productSecondType)) {
                try {
                    handlerOf(processor).handleMessage(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
