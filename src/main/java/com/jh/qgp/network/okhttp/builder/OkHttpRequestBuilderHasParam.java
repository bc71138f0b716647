/*
 * Base for request builders that carry string parameters. params keeps the caller's map itself and
 * replaces any earlier one. addParam writes into the current map, which may be the caller's own
 * map.
 */
package com.jh.qgp.network.okhttp.builder;

import com.jh.qgp.network.okhttp.SmartOkHttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilderHasParam<T extends OkHttpRequestBuilderHasParam> extends OkHttpRequestBuilder<T>
{
    protected Map<String, String> mParams;

    public OkHttpRequestBuilderHasParam(SmartOkHttpUtils smartOkHttpUtils)
    {
        super(smartOkHttpUtils);
    }

    public T params(Map<String, String> params)
    {
        this.mParams = params;
        return (T) this;
    }

    public T addParam(String key, String val)
    {
        // With no map yet, a LinkedHashMap is created so parameters keep their insertion order.
        if (this.mParams == null)
        {
            mParams = new LinkedHashMap<>();
        }
        mParams.put(key, val);
        return (T) this;
    }

}
