package com.jh.amapcomponent.supermap.api.callbacks;

/** The answer of a map service call made through MapHttpUtil: the request's callback, under the map's name. */
public interface ICallBack<T> extends com.jh.jhtool.netwok.callbacks.ICallBack<T> {
}
