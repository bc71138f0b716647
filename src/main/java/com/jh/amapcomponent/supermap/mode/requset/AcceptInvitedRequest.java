/*
 * Carries an invite code and a user id as public fields.
 */
package com.jh.amapcomponent.supermap.mode.requset;

public class AcceptInvitedRequest {

    public String InviteCode;
    public String UserId;

}
