package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.model.SearchPerson;

import java.util.List;

/**
 * Receives pages of the person search, one request at a time.
 */
public interface PersonListSearchInterface {
    /**
     * searchPersons is null when the server sends no array. pageNumber is the PageNo of the
     * request that was sent, so the view can tell which page came back.
     */
    void loadListSuccess(List<SearchPerson> searchPersons, int pageNumber);

    /**
     * Called after a network failure; the error text has already gone to showMessage.
     */
    void loadListFaild();

    void hiddenLoading();

    void showMessage(String message);

    Context getViewContext();
}
