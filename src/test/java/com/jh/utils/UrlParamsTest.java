package com.jh.utils;

import static org.junit.Assert.assertEquals;

import com.jh.common.download.UriEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** The web pages' parameters: read from a URL and written back, a parameter of the same name replaced. */
@RunWith(RobolectricTestRunner.class)
public class UrlParamsTest {

    @Test
    public void appendReplacesSameNameAndEncodesTheNamedValues() {
        String url = "http://127.0.0.1/apply/index.html?appId=old&islogin=1#top";
        // The fragment is no parameter.
        Map<String, String> params = UrlResolution.URLRequest(url);
        assertEquals("old", params.get("appId"));
        assertEquals("1", params.get("islogin"));

        params.put("appId", "new");
        params.put("serviceUrl", "http://127.0.0.1/a?b=c");
        // Only serviceUrl is named for encoding; appId goes in as put.
        String result = UriEncoder.appendParams(params, url, Collections.singleton("serviceUrl"));

        Map<String, String> back = UrlResolution.URLRequest(result);
        assertEquals("new", back.get("appId"));
        // URLRequest gives values as they stand in the URL, still encoded.
        assertEquals("http%3A%2F%2F127.0.0.1%2Fa%3Fb%3Dc", back.get("serviceUrl"));
        // Three names: appId was replaced, not added twice.
        assertEquals(3, back.size());
        assertEquals(true, result.startsWith("http://127.0.0.1/apply/index.html?") && result.endsWith("#top"));
    }
}
