package com.jh.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网址参数解析
 */
public class UrlResolution {

    /**
     * 网址 ? 之后的参数, 键保持原样; 没有参数时为空表
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        // The part after # is dropped, so it does not end up in the last value.
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Values are not URL-decoded, and a repeated key keeps its last value: "a=1&b" gives a="1"
        // and b="".
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                // Split at the first =, so "k=a=b" gives k the value "a=b".
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
