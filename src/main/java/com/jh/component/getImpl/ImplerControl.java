package com.jh.component.getImpl;

import com.jh.common.app.application.AppSystem;
import com.jh.component.Configuration;

import java.util.HashMap;

/**
 * Finds a component's implementation of one of its interfaces, as listed in
 * assets/components.xml; null when the app does not hold the component or the implementation.
 * Each implementation is created once and handed to every caller.
 */
public class ImplerControl {
    private static final ImplerControl instance = new ImplerControl();
    /**
     * Keyed by class name, so two interfaces that name one class share one instance.
     */
    private final HashMap<String, Object> impls = new HashMap<String, Object>();

    public static ImplerControl getInstance() {
        return instance;
    }

    public Object getImpl(String componentName, String interfaceName, Object param) {
        Configuration.Component component = Configuration.getInstance(AppSystem.getInstance().getContext())
                .getComponentByName(componentName);
        String className = component == null ? null : component.getImplClass(interfaceName);
        if (className == null) {
            return null;
        }
        try {
            // Creation runs under the lock, so two callers never build the same class twice.
            synchronized (impls) {
                Object impl = impls.get(className);
                if (impl == null) {
                    // An implementation may keep its constructor private (a singleton).
                    java.lang.reflect.Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    impl = constructor.newInstance();
                    impls.put(className, impl);
                }
                return impl;
            }
        } catch (Exception e) {
            // Any failure (class missing, no no-arg constructor, constructor throwing) is logged
            // and gives null. The next call tries again.
            e.printStackTrace();
            return null;
        }
    }
}
