package com.jh.organizationinterface.interfaces;

import com.jh.organizationinterface.data.OrganizationResponseData;

public interface OrganizationResultCallBack {
    /**
     * Carries the same three values that OrganizationEvent holds.
     */
    void onResultCallBack(boolean isOrganization, OrganizationResponseData responseData, int index);
}
