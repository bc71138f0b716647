package com.jh.ordermealinterface.interfaces;

/**
 * What the order meal component tells of a token refresh; the component is not in this app.
 */
public interface ICallBack<T> {
}
