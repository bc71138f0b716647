package com.jh.searchinterface.contants;

public class SearchContants {
    /**
     * Must match the name the search component is registered under.
     */
    public static final String SEARCHCOMPONENT = "search";
}
