/*
 * Plain holder for a third-party login request; fields are stored and returned as given, with no
 * validation. ThirdLoginManger.thirdLong fills it with LoginStyle 0, the subclass's account
 * source, the app id and the provider's account key in Token, leaving Account, AuthCode, ImgUrl,
 * Name and Pwd unset.
 */
package com.pelmedor.thirdlogin.entity;

/**
 * 登录请求实体
 */
public class ThirdLoginReqDTO {

    private String Account;
    /**
     * Set from getAccountSrc: 3 for QQ, 5 for Weibo and 9 for Alipay in the managers here.
     */
    private int AccountSrc;
    private String AuthCode;
    private String ImgUrl;
    /**
     * 0 selects token login and 1 auth-code login; thirdLong always sends 0.
     */
    private int LoginStyle;
    private String Name;
    private String Pwd;
    private String StrAppId;
    /**
     * Holds the provider's account key (QQ OpenID, Weibo uid or Alipay user id), not an access
     * token.
     */
    private String Token;

    /**
     * 第三方账号
     * @return
     */
    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    /**
     * 第三方账号来源 QQ 3、微信 4、微博 5
     * @return
     */
    public int getAccountSrc() {
        return AccountSrc;
    }

    public void setAccountSrc(int accountSrc) {
        AccountSrc = accountSrc;
    }

    public String getAuthCode() {
        return AuthCode;
    }

    public void setAuthCode(String authCode) {
        AuthCode = authCode;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    /**
     * 0、令牌方式登录 1、授权码方式登录
     * @return
     */
    public int getLoginStyle() {
        return LoginStyle;
    }

    public void setLoginStyle(int loginStyle) {
        LoginStyle = loginStyle;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * 密码
     * @return
     */
    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }

    /**
     * AppId
     * @return
     */
    public String getStrAppId() {
        return StrAppId;
    }

    public void setStrAppId(String strAppId) {
        StrAppId = strAppId;
    }

    /**
     * 令牌
     * @return
     */
    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

}
