package com.jh.net.bean;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.message.BasicHeader;

/**
 * One response header, as JHOkHttpClient hands it on.
 */
public class JHHeader implements Header {
    /**
     * Both stay null until set.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Parsed again from name and value on each call, through BasicHeader.
     */
    public HeaderElement[] getElements() {
        return new BasicHeader(name, value).getElements();
    }
}
