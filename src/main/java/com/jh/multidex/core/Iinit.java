package com.jh.multidex.core;

/**
 * The application's shared start-up, run once the user has agreed to the privacy terms.
 */
public interface Iinit {
    /**
     * MultiDexApplication's own version does nothing; subclasses override it.
     */
    void publicApplicationInit();
}
