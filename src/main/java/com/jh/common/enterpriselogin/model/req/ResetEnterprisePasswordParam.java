package com.jh.common.enterpriselogin.model.req;

/**
 * Sets a store's enterprise password anew.
 */
public class ResetEnterprisePasswordParam {
    /**
     * Field names, PassWord included, are the keys under field-name serialization, so keep their
     * spelling.
     */
    private String Account;
    private String AppId;
    private String PassWord;
    private String StoreId;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }
}
