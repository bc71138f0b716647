package com.jh.searchinterface.interfaces;

/**
 * The search screen as its result fragments see it.
 */
public interface ISearchControlInterface {
}
