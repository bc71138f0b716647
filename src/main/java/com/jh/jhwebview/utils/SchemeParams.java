/*
 * Empty abstract class with no members, so subclasses inherit only the type.
 */
package com.jh.jhwebview.utils;

public abstract class SchemeParams {}
