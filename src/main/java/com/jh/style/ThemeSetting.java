package com.jh.style;

import android.app.Activity;
import android.content.Context;

/**
 * 应用主题: 选中的主题样式保存在 SharedPreferences "theme_setting" 中, 没有选时用界面自己的主题.
 */
public class ThemeSetting {
    static final String SP_NAME = "theme_setting";
    static final String KEY_THEME_ID = "theme_id";

    /**
     * 选中的主题样式 id, 没有选时为 0
     */
    public static int getThemeId(Context context) {
        // 0 stands for no choice, since resource ids are never 0.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_THEME_ID, 0);
    }

    public static void setTheme(Activity activity) {
        int themeId = getThemeId(activity);
        // With no choice, the activity keeps the theme from its manifest. setTheme only takes
        // effect when called before the views are inflated.
        if (themeId != 0) {
            activity.setTheme(themeId);
        }
    }
}
