package com.jh.precisecontrolcom.patrol.utils;

/**
 * Keeps the last filter that a patrol filter screen confirmed, before it is changed for the next
 * search.
 */
public class ParamBeanUtils<T> {
    /**
     * Static, so all instances, of any T, share this one value; the last set wins.
     */
    private static Object lastValue;

    public void setParamValue(T value) {
        lastValue = value;
    }

    @SuppressWarnings("unchecked")
    public T getParamValue() {
        // Unchecked cast: a value stored under a different T fails only where the caller uses it.
        return (T) lastValue;
    }
}
