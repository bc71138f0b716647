package com.jh.organizationinterface.event;

import com.jh.organizationinterface.data.OrganizationResponseData;

/**
 * Whether the user belongs to an organisation, and which.
 */
public class OrganizationEvent {
    /**
     * Plain holder: false, null and 0 until the setters run.
     */
    private boolean status;
    private OrganizationResponseData data;
    private int position;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public OrganizationResponseData getData() {
        return data;
    }

    public void setData(OrganizationResponseData data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
