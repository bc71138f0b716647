package com.jh.intelligentcommunicate.dto.result;

/**
 * A key that the user searched notices for.
 */public class HistorySearchKeyDTO {
    /**
     * The key is null until set. Nothing here trims or checks it.
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
