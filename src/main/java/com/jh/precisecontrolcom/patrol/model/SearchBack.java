package com.jh.precisecontrolcom.patrol.model;

import java.util.*;

/**
 * Read-only holder of a search string; this class offers no setter for it.
 */
public class SearchBack {
    private String SearchStr;

    public String getSearchStr() {
        return SearchStr;
    }

}
