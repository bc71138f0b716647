/*
 * String constants naming a token storage file and its keys for the access token, the refresh
 * token, their expiry times and the user id.
 */
package com.jh.qgp.net;

public class TokenConf {
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String REFRESH_TOKEN_EPIRE_TIME = "refresh_token_epire_time";
    public static final String TOKEN = "token";
    public static final String TOKEN_EPIRE_TIME = "token_epire_time";
    public static final String USER_ID = "user_id";
    public static final String FILE_NAME = "token_info_file";
}
