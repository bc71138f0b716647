package com.jh.jhtool.netwok;

import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * A GET request of HttpRequestUtils.getHttpData.
 */
@SuppressWarnings("rawtypes")
public class CommonHttpGetTask extends CommonHttpTask {

    public CommonHttpGetTask(String url, ICallBack callBack, Class resultClass) {
        // A null body makes CommonHttpTask send a GET, and no setting keeps the client's defaults.
        super(url, null, null, callBack, resultClass);
    }
}
