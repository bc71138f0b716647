package com.jh.liveinterface.businterface;

/**
 * One named value of a camera stream's address (a key and its value).
 */
public class LiveKeysDTO {
    /**
     * Field names are capitalised. Renaming them changes any field-name-based serialisation, such
     * as Gson's default.
     */
    private String KeyName;
    private String KeyValue;

    public String getKeyName() { return KeyName; }
    public void setKeyName(String keyName) { KeyName = keyName; }
    public String getKeyValue() { return KeyValue; }
    public void setKeyValue(String keyValue) { KeyValue = keyValue; }
}
