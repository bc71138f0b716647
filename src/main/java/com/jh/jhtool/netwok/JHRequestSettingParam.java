package com.jh.jhtool.netwok;

import com.jh.network.netconent.JHHttpsClient;

import java.util.HashMap;

/**
 * How one request is sent: timeouts (ms), tries, extra headers, the data format (JHHttpsClient)
 * and whether a 401 is thrown to the caller.
 */
public class JHRequestSettingParam {
    /**
     * A value of 0 or less keeps the client's timeout, because CommonHttpTask applies only values
     * above 0.
     */
    private int connectTimeout;
    private int readTimeout;
    /**
     * Handed to the client's setRetryTimes as it is, 0 included.
     */
    private int tryTimes;
    /**
     * null leaves the client's headers as they are.
     */
    private HashMap<String, String> headerMap;
    private JHHttpsClient.DATAFORMAT dataFormat;
    private boolean throw401;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getTryTimes() {
        return tryTimes;
    }

    public void setTryTimes(int tryTimes) {
        this.tryTimes = tryTimes;
    }

    public HashMap<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(HashMap<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public JHHttpsClient.DATAFORMAT getDataFormat() {
        return dataFormat;
    }

    public void setDataFormat(JHHttpsClient.DATAFORMAT dataFormat) {
        this.dataFormat = dataFormat;
    }

    public boolean isThrow401() {
        return throw401;
    }

    public void setThrow401(boolean throw401) {
        this.throw401 = throw401;
    }
}
