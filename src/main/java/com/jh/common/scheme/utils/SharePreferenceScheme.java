package com.jh.common.scheme.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 由外部链接(scheme)带入的数据: 账号, "我的组织"是否点过及其消息数
 */
public class SharePreferenceScheme {
    /**
     * Same file name as ExcessiveActivity uses for its kept link, so clear() removes that link
     * too.
     */
    private static final String NAME = "scheme";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_MY_ORG_CLICKED = "my_org_clicked";
    private static final String KEY_MY_ORG_COUNT = "my_org_count";
    private static SharePreferenceScheme instance;
    private final SharedPreferences sp;

    private SharePreferenceScheme(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceScheme getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the single instance holds no activity.
            instance = new SharePreferenceScheme(context.getApplicationContext());
        }
        return instance;
    }

    public String getAccount() {
        // "" when no account is stored.
        return sp.getString(KEY_ACCOUNT, "");
    }

    public void clear() {
        // Empties the whole file, not just this class's keys.
        sp.edit().clear().apply();
    }

    public void saveMyOrgClicked(boolean clicked) {
        sp.edit().putBoolean(KEY_MY_ORG_CLICKED, clicked).apply();
    }

    public int getMyOrgCount() {
        // 0 when no count was ever saved.
        return sp.getInt(KEY_MY_ORG_COUNT, 0);
    }

    public void saveMyOrgCount(int count) {
        sp.edit().putInt(KEY_MY_ORG_COUNT, count).apply();
    }
}
