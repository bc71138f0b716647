/*
 * Gson exclusion rule that drops a field if a field with the same name is declared in any
 * superclass of its declaring class. The subclass copy is skipped and the superclass one is kept,
 * so Gson sees only one field per name. Gson would otherwise reject such a class for declaring a
 * JSON field name twice.
 */
package com.jh.cache;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.lang.reflect.Field;

public class SuperclassExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(final FieldAttributes f) {
        final String name = f.getName();
        final Class<?> declaringClass = f.getDeclaringClass();
        return isFieldInSuperclass(declaringClass, name);
    }

    /**
     * Walks up the hierarchy until getSuperclass returns null, past Object.
     */
    private boolean isFieldInSuperclass(final Class<?> subclass, final String fieldName) {
        Class<?> superclass = subclass.getSuperclass();
        while (superclass != null) {
            final Field field = getField(superclass, fieldName);
            if (field != null) {
                return true;
            }
            superclass = superclass.getSuperclass();
        }
        return false;
    }

    /**
     * getDeclaredField also finds private fields; the exception thrown when no such field exists
     * becomes null.
     */
    private Field getField(final Class<?> theClass, final String fieldName) {
        try {
            return theClass.getDeclaredField(fieldName);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean shouldSkipClass(final Class<?> clazz) {
        return false;
    }
}
