package com.jh.component.format;

/**
 * One layout of the app's main screen: its name (the layoutType of appId.xml) and the activity
 * that shows it.
 */
public class Format {
    /**
     * name matches a layoutType value. activity is the class as written in format.xml.
     */
    private final String name;
    private final String activity;

    public Format(String name, String activity) {
        this.name = name;
        this.activity = activity;
    }

    public String getName() {
        return name;
    }

    public String getActivity() {
        return activity;
    }
}
