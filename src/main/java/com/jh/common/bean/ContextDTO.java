package com.jh.common.bean;

import android.util.Base64;

import com.jh.common.login.SharedPreferencesUtil;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in user's context, as the login answer gives it: a map of named values, kept in
 * the session (SharedPreferencesUtil) as the JSON of a ReturnInfo.
 */
public class ContextDTO extends HashMap<String, Object> {
    /**
     * The keys of the context map as the login answer names them.
     */
    public static final String LOGIN_USER_ID = "LoginUserID";
    public static final String LOGIN_USER_NAME = "LoginUserName";
    public static final String LOGIN_USER_CODE = "LoginUserCode";
    public static final String LOGIN_ORG = "LoginOrg";
    public static final String SESSION_ID = "SessionID";
    public static final String NICK_NAME = "NickName";
    /** The header that carries the encoded context to the servers. */
    public static final String CONTEXT_HEADER = "ApplicationContext";

    /** Thrown when a call needs the login context and no one is logged in. */
    public static class UnInitiateException extends RuntimeException {
        public UnInitiateException() {
            super("ContextDTO is not initiated: no user is logged in");
        }
    }

    /** The login answer. */
    public static class ReturnInfo {
        /**
         * The capitalised names follow the keys of the login answer's JSON.
         */
        private boolean IsSuccess;
        private String Message;
        private ContextDTO ContextDTO;
        private String OriginalUserId;

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public String getMessage() {
            return Message;
        }

        public ContextDTO getContextDTO() {
            return ContextDTO;
        }

        public void setContextDTO(ContextDTO contextDTO) {
            ContextDTO = contextDTO;
        }

        public String getOriginalUserId() {
            return OriginalUserId;
        }
    }

    /**
     * A missing key gives null. Any other value is returned as its text form.
     */
    private String value(String key) {
        Object v = get(key);
        return v == null ? null : String.valueOf(v);
    }

    public String getLoginUserID() {
        return value(LOGIN_USER_ID);
    }

    public String getLoginUserName() {
        return value(LOGIN_USER_NAME);
    }

    public String getLoginUserCode() {
        return value(LOGIN_USER_CODE);
    }

    public String getLoginOrg() {
        return value(LOGIN_ORG);
    }

    public String getSessionID() {
        return value(SESSION_ID);
    }

    /** The context as the servers take it: its JSON in Base64. */
    public String getEncodedString() {
        // NO_WRAP keeps the Base64 on a single line, which a header value needs.
        return Base64.encodeToString(GsonUtil.format(this).getBytes(), Base64.NO_WRAP);
    }

    /** The session's text, null when no one is logged in. */
    public static String getOriginString() {
        return SharedPreferencesUtil.getInstance().getSession();
    }

    public static boolean contextInit() {
        String origin = getOriginString();
        // A null session and an empty session both mean no one is logged in.
        return origin != null && origin.length() > 0;
    }

    /** The current context; an empty one when no one is logged in. */
    public static ContextDTO getInstance() {
        // Parses the session again on every call. Each call returns a new object, and changes made
        // to it are not saved to the session.
        if (contextInit()) {
            ReturnInfo info = GsonUtil.parseMessage(getOriginString(), ReturnInfo.class);
            if (info != null && info.getContextDTO() != null) {
                return info.getContextDTO();
            }
        }
        // Also returned when the session cannot be parsed. Its getters then give null.
        return new ContextDTO();
    }

    public static String getCurrentUserId() {
        return getInstance().getLoginUserID();
    }

    /**
     * Throws only when there is no session text. A session that does not parse still returns a
     * null id.
     */
    public static String getCurrentUserIdWithEx() throws UnInitiateException {
        if (!contextInit()) {
            throw new UnInitiateException();
        }
        return getCurrentUserId();
    }

    public static String getUserId() {
        return getCurrentUserId();
    }

    public static String getUserName() {
        return getInstance().getLoginUserName();
    }

    public static String getNickName() {
        // NickName has no getter of its own, so it is read by its key.
        return getInstance().value(NICK_NAME);
    }

    public static String getCurrentSessionId() {
        return getInstance().getSessionID();
    }

    /** A client that sends the login context with each request; a plain one when no one is logged in. */
    public static JHHttpClient getWebClient() throws UnInitiateException {
        JHHttpClient client = new JHHttpClient();
        if (contextInit()) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put(CONTEXT_HEADER, getInstance().getEncodedString());
            client.setHeaders(headers);
        }
        return client;
    }
}
