package com.jh.common.collect;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

/**
 * 采集配置: 保存在 SharedPreferences "collect_config" 中, 没有设置时用调用方给出的默认值.
 */
public class CollectConfig {
    private static final String NAME = "collect_config";
    public static final String KEY_USER_DATA_COLLECTION = "user_data_collection";
    public static final String KEY_UPDATE_DISTANCE = "update_distance";

    private static CollectConfig instance;
    private final SharedPreferences sp;

    private CollectConfig(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CollectConfig getInstance() {
        if (instance == null) {
            // AppSystem's context must be set before the first call. The preferences are fixed
            // from then on.
            instance = new CollectConfig(AppSystem.getInstance().getContext().getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * 是否采集用户行为数据, 默认采集
     */
    public static boolean isUserDataCollectionEnabled() {
        // A missing key counts as enabled.
        return getInstance().sp.getBoolean(KEY_USER_DATA_COLLECTION, true);
    }

    /**
     * 定位更新的距离(米)
     */
    public static int getUpdateDistance(int defValue) {
        // A value stored under this key with another type makes getInt throw ClassCastException.
        return getInstance().sp.getInt(KEY_UPDATE_DISTANCE, defValue);
    }
}
