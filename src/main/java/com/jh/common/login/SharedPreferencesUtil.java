package com.jh.common.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;
import com.jh.common.utils.SecretCipher;

/**
 * The login state and the small settings that the app keeps between starts: the "login" file
 * for the session and account, "SharedData" for shared values, and any named file.
 */
public class SharedPreferencesUtil {
    public static final String LAUNCH_AD_IMG = "launch_ad_img";
    private static final String LOGIN = "login";
    private static final String SHARED_DATA = "SharedData";
    private static final String SOCKET = "socket";
    private static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    private SharedPreferences file(String name) {
        return AppSystem.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return file(LOGIN).getString(key, null);
    }

    private void put(String key, String value) {
        file(LOGIN).edit().putString(key, value).commit();
    }

    private boolean getBool(String key) {
        return file(LOGIN).getBoolean(key, false);
    }

    private void putBool(String key, boolean value) {
        file(LOGIN).edit().putBoolean(key, value).commit();
    }

    // The session: the login answer (ContextDTO.ReturnInfo as JSON); present while logged in.
    public String getSession() {
        return get("session");
    }

    public void saveSession(String session) {
        put("session", session);
    }

    public boolean isLogin() {
        String session = getSession();
        return session != null && session.length() > 0;
    }

    public void doClearSession() {
        file(LOGIN).edit().remove("session").commit();
    }

    public String getAccount() {
        return get("account");
    }

    public void saveAccount(String account) {
        put("account", account);
    }

    // The remembered password is kept encrypted (SecretCipher).
    public String getPassword() {
        return SecretCipher.decrypt(get("password"));
    }

    public void savePassword(String password) {
        put("password", SecretCipher.encrypt(password));
    }

    public void doClearAccount() {
        file(LOGIN).edit().remove("account").remove("password").commit();
    }

    public boolean isLastestLoginISThirdpart() {
        return getBool("lastest_login_thirdpart");
    }

    public void setLastestLoginISThirdpart(boolean thirdpart) {
        putBool("lastest_login_thirdpart", thirdpart);
    }

    public boolean getPrivacyPermissionStatus() {
        return getBool("privacy_permission");
    }

    public void savePrivacyPermissionStatus(boolean agreed) {
        putBool("privacy_permission", agreed);
    }

    public String getTokeMsg() {
        return get("toke_msg");
    }

    public void setOrderMealToken(String token) {
        put("order_meal_token", token);
    }

    public int getUserIdentity() {
        return file(LOGIN).getInt("user_identity", -1);
    }

    public void saveUserIdentity(int identity) {
        file(LOGIN).edit().putInt("user_identity", identity).commit();
    }

    public void saveAnonymousUserId(String userId) {
        put("anonymous_user_id", userId);
    }

    public void saveAnonymousRegisterAccount(String account) {
        put("anonymous_register_account", account);
    }

    public void saveAnonymousRegisterPass(String pass) {
        put("anonymous_register_pass", pass);
    }

    public void saveCheckOrg(String org) {
        put("check_org", org);
    }

    public String getZHGXAAccount() {
        return get("zhgx_account");
    }

    public void saveZHGXAccount(String account) {
        put("zhgx_account", account);
    }

    /** The page to open once the main screen shows; "" when there is none. */
    public String getWebUrl() {
        return file(LOGIN).getString("web_url", "");
    }

    public void saveToWebUrl(String url) {
        put("web_url", url);
    }

    public String getJhAppId() {
        return get("jh_app_id");
    }

    public String getJhAppSecret() {
        return get("jh_app_secret");
    }

    public long getCodeLaseTime() {
        return file(LOGIN).getLong("code_last_time", 0);
    }

    public void saveCodeLaseTime(long time) {
        file(LOGIN).edit().putLong("code_last_time", time).commit();
    }

    public String getNotifykey() {
        return get("notify_key");
    }

    public void saveNotifykey(String key) {
        put("notify_key", key);
    }

    public boolean getHasNotify() {
        return getBool("has_notify");
    }

    public boolean getIsClickUpdate() {
        return getBool("is_click_update");
    }

    public void saveIsClickUpdate(boolean clicked) {
        putBool("is_click_update", clicked);
    }

    public int getUpdateNum() {
        return file(LOGIN).getInt("update_num", 0);
    }

    public void saveUpdateNum(int num) {
        file(LOGIN).edit().putInt("update_num", num).commit();
    }

    /** The day an optional update was last offered, "" before the first. */
    public String getShowUpdateDialogDate() {
        return file(LOGIN).getString("show_update_dialog_date", "");
    }

    public void saveShowUpdateDialogDate(String date) {
        put("show_update_dialog_date", date);
    }

    public String getLayoutVersion() {
        return get("layout_version");
    }

    public void saveLayoutVersion(String version) {
        put("layout_version", version);
    }

    public String getActiveList() {
        return get("active_list");
    }

    public void saveActiveList(String json) {
        put("active_list", json);
    }

    public String getLocation() {
        return get("location");
    }

    public void saveLocation(String json) {
        put("location", json);
    }

    public boolean getIsNotAutoShow(String id) {
        return getBool("not_auto_show_" + id);
    }

    public void saveIsNotAutoShow(String id, boolean notAutoShow) {
        putBool("not_auto_show_" + id, notAutoShow);
    }

    // Values in named files; the two-argument forms use "SharedData". A value never stored reads ""
    // (RefreshTokenHelper.resetToken compares the stored user id with equals).
    public String getSharedData(String fileName, String key) {
        return file(fileName).getString(key, "");
    }

    public String getSharedData(String key) {
        return getSharedData(SHARED_DATA, key);
    }

    public boolean getSharedBoolData(String fileName, String key) {
        return file(fileName).getBoolean(key, false);
    }

    public void saveSharedData(String fileName, String key, String value) {
        file(fileName).edit().putString(key, value).commit();
    }

    public void saveSharedData(String key, String value) {
        saveSharedData(SHARED_DATA, key, value);
    }

    public void clearSharedData() {
        file(SHARED_DATA).edit().clear().commit();
    }

    public String getSocketData() {
        return file(SOCKET).getString("socket_data", null);
    }

    public void saveSocketData(String data) {
        file(SOCKET).edit().putString("socket_data", data).commit();
    }

    public void clearSocketData() {
        file(SOCKET).edit().clear().commit();
    }
}
