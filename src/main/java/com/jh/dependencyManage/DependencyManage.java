package com.jh.dependencyManage;

import java.lang.reflect.Method;

/**
 * Reaches classes by name that the app may or may not hold: each call gives null where the class
 * or member is missing.
 */
public class DependencyManage {

    public static DependencyManage newInstance() {
        return new DependencyManage();
    }

    /**
     * Class.forName also initializes the class, so its static code runs on the first lookup here.
     */
    public Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** A new object of the named class. */
    public Object getInstance(String className) {
        // Needs a public no-arg constructor; any failure, such as an abstract class, is logged and
        // gives null.
        try {
            Class<?> type = getClass(className);
            return type == null ? null : type.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finds only public methods, inherited ones included, with exactly these parameter types.
     */
    public Method getMethod(String className, String methodName, Class<?>... parameterTypes) {
        try {
            Class<?> type = getClass(className);
            return type == null ? null : type.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * target is null for a static method. An exception thrown by the method itself is caught too,
     * so a null result cannot be told apart from a failure or from a void method.
     */
    public Object execute(Object target, Method method, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
