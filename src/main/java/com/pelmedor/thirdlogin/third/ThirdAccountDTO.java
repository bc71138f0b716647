/*
 * Bean for a bound account whose fields are public and also wrapped by accessors. getKey and
 * setKey read and write bindKey, and getUserId and setUserId read and write userID, so the
 * property names seen through the accessors differ from the field names.
 */
package com.pelmedor.thirdlogin.third;

public class ThirdAccountDTO  {
    public int AccountSrc;
    public String Icon;
    public String bindKey;
    public String Name;
    public int ProcessType;
    public String userID;

    public int getAccountSrc() {
        return this.AccountSrc;
    }

    public void setAccountSrc(int accountSrc) {
        this.AccountSrc = accountSrc;
    }

    public String getIcon() {
        return this.Icon;
    }

    public void setIcon(String icon) {
        this.Icon = icon;
    }

    public String getKey() {
        return this.bindKey;
    }

    public void setKey(String bindKey) {
        this.bindKey = bindKey;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getProcessType() {
        return this.ProcessType;
    }

    public void setProcessType(int processType) {
        this.ProcessType = processType;
    }

    public String getUserId() {
        return this.userID;
    }

    public void setUserId(String userID) {
        this.userID = userID;
    }

}
