/*
 * Carries an invite code and a user id; marked Serializable, unlike AcceptInvitedRequest.
 */
package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;

public class GetInviteInfoRequest implements Serializable {

    public String InviteCode;
    public String UserId;
}
