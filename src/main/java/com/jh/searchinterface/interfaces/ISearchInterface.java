package com.jh.searchinterface.interfaces;

import android.app.Activity;

/**
 * The search component: opens its search screen.
 */
public interface ISearchInterface {
    /**
     * The capitalised name is part of the interface; implementations use it as is.
     */
    void StartSearchActivity(Activity activity);
}
