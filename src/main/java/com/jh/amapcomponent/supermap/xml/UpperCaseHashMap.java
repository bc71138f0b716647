package com.jh.amapcomponent.supermap.xml;

import java.util.HashMap;

/** A map from codes to values whose codes are kept and looked up in upper case. */
public class UpperCaseHashMap extends HashMap<String, String> {

    @Override
    public String put(String key, String value) {
        // A null key stays null; HashMap holds one null key.
        return super.put(key == null ? null : key.toUpperCase(), value);
    }

    @Override
    public String get(Object key) {
        // A key that isn't a String is passed on unchanged. Example: put("ab", v) makes get("AB")
        // and get("Ab") both v.
        return super.get(key instanceof String ? ((String) key).toUpperCase() : key);
    }
}
