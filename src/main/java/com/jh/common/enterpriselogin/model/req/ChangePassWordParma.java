/*
 * Request body for a password change; it holds the new password plus the account and user ID.
 */
package com.jh.common.enterpriselogin.model.req;

import com.jh.common.bean.ContextDTO;

public class ChangePassWordParma {

    private String account;
    private String userId;
    private String newPwd;

    /**
     * Takes the user ID and account name from ContextDTO at construction, so it must be created
     * after those are set.
     */
    public ChangePassWordParma(String newPwd) {
        this.userId = ContextDTO.getUserId();
        this.account = ContextDTO.getUserName();
        this.newPwd = newPwd;
    }
}
