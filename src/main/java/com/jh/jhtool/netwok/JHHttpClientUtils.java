package com.jh.jhtool.netwok;

import com.jh.common.bean.ContextDTO;
import com.jh.network.netconent.JHHttpsClient;

/**
 * Gives the com.jh.network client that carries the logged-in user's context.
 */
public class JHHttpClientUtils {
    /**
     * encodedContext goes unchanged into the ContextDTO.CONTEXT_HEADER header of a new client.
     */
    public static JHHttpsClient getWebClient(String encodedContext) {
        JHHttpsClient client = new JHHttpsClient();
        client.addHeader(ContextDTO.CONTEXT_HEADER, encodedContext);
        return client;
    }
}
