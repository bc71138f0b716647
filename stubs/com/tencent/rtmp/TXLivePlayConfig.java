package com.tencent.rtmp;

/**
 * Stand-in for Tencent's live SDK: how a live player buffers and reconnects.
 */
public class TXLivePlayConfig {
    private float cacheTime = 5;
    private int connectRetryCount = 3;

    public void setCacheTime(float cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
    }

    public int getConnectRetryCount() {
        return connectRetryCount;
    }
}
