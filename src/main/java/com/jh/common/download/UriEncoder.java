package com.jh.common.download;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 网址参数的拼接与读取
 */
public class UriEncoder {

    public static String appendParams(Map<String, String> params, String url) {
        return appendParams(params, url, Collections.<String>emptySet());
    }

    /**
     * 把参数写到网址的查询串中, 同名参数取新值; encodeNames 中的参数值先做 URL 编码.
     */
    public static String appendParams(Map<String, String> params, String url, Set<String> encodeNames) {
        // Nothing to add, or no URL, returns the URL as it came, with no "?" added.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        String fragment = "";
        // The fragment is cut off first, so a '?' inside it is not taken for the query, and it is
        // put back last.
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        int q = url.indexOf('?');
        String base = q >= 0 ? url.substring(0, q) : url;
        Map<String, String> all = new LinkedHashMap<>();
        if (q >= 0) {
            // A name without '=' gets the value "" and comes back as "name=".
            for (String pair : url.substring(q + 1).split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    all.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
                }
            }
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Entries with a null name or value are skipped.
            if (e.getKey() == null || e.getValue() == null) {
                continue;
            }
            String value = e.getValue();
            if (encodeNames != null && encodeNames.contains(e.getKey())) {
                value = encode(value);
            }
            all.put(e.getKey(), value);
        }
        StringBuilder sb = new StringBuilder(base);
        char sep = '?';
        for (Map.Entry<String, String> e : all.entrySet()) {
            sb.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = '&';
        }
        return sb.append(fragment).toString();
    }

    /**
     * 查询串中参数的名字; 不能解析的网址返回 null
     */
    public static Set<String> getQueryParameterNames(Uri uri) {
        // An opaque URI (e.g. "mailto:x") has no query that Uri can list; it would throw.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return uri.getQueryParameterNames();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always present in Java, so this branch does not run in practice.
            return value;
        }
    }
}
