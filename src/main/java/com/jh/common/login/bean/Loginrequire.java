package com.jh.common.login.bean;

import java.io.Serializable;

/**
 * What a caller asks of the login screen: the account to fill in.
 */
public class Loginrequire implements Serializable {
    /**
     * Serializable so that it can travel as an Intent extra, as startLogin passes it.
     */
    private String login_account;

    public String getLogin_account() {
        return login_account;
    }

    public void setLogin_account(String login_account) {
        this.login_account = login_account;
    }
}
