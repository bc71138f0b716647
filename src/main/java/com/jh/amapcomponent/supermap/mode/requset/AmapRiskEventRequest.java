package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;

/**
 * Asks for an event's current handler and detail page: the event (form id, annotation code), the
 * user, the session, the org, the app, the account and the store.
 */
public class AmapRiskEventRequest implements Serializable {
    private String FormId;
    private String AnnotationCode;
    private String UserId;
    private String SessionId;
    private String OrgId;
    private String AppId;
    private String Account;
    private String StoreId;
    private String StoreOrgId;

    /**
     * All nine values are Strings set only here, so arguments in the wrong order still compile.
     * Keep the order FormId, AnnotationCode, UserId, SessionId, OrgId, AppId, Account, StoreId,
     * StoreOrgId.
     */
    public AmapRiskEventRequest(String formId, String annotationCode, String userId, String sessionId, String orgId,
                                String appId, String account, String storeId, String storeOrgId) {
        FormId = formId;
        AnnotationCode = annotationCode;
        UserId = userId;
        SessionId = sessionId;
        OrgId = orgId;
        AppId = appId;
        Account = account;
        StoreId = storeId;
        StoreOrgId = storeOrgId;
    }
}
