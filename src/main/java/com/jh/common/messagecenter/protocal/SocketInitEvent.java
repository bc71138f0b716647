package com.jh.common.messagecenter.protocal;

/**
 * Posted once the message socket is registered and the device info was sent.
 */
public class SocketInitEvent {
    /**
     * A plain holder whose fields stay null until they are set.
     */
    private String appId;
    private String userId;
    private SocketApi socketApi;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SocketApi getSocketApi() {
        return socketApi;
    }

    public void setSocketApi(SocketApi socketApi) {
        this.socketApi = socketApi;
    }
}
