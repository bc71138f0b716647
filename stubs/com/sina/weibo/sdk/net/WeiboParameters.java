/* Stand-in for the Weibo SDK's request parameters (see com.sina.weibo.sdk.auth.sso.SsoHandler). */
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class WeiboParameters extends LinkedHashMap<String, String> {
    public WeiboParameters(String appKey) {
    }
}
