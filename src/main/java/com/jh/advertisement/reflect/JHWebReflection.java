package com.jh.advertisement.reflect;

/**
 * The advertisements' entry point to the web view component: the same static calls as
 * com.jh.accountmanager.JHWebReflection, which it extends.
 */
public class JHWebReflection extends com.jh.accountmanager.JHWebReflection {
}
