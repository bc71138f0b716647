package com.jh.newsinterface.constants;

public class NewsConstants {
    /**
     * A compile-time constant: other modules inline it, so they must be rebuilt after a change.
     */
    public static final String NEWS_COMPONENT_NAME = "news";
}
