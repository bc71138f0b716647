package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;
import com.jh.precisecontrolinterface.model.SearchStore;

/**
 * One person a task can be sent to, with the stores linked to that person. Only the checked state
 * changes on the client.
 */
public class SearchPerson {
    private boolean Checked;
    private String UserName;
    private java.util.List<SearchStore> StoreList;
    private String UserId;
    private String CommunityName;

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * May be null when the server sends no stores.
     */
    public java.util.List<SearchStore> getStoreList() {
        return StoreList;
    }

    public String getUserId() {
        return UserId;
    }

    public String getCommunityName() {
        return CommunityName;
    }

}
