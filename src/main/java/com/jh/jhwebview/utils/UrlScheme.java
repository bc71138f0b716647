/*
 * Recognises mini-program URLs by a fixed prefix and routes them to MiniProgramLauncher, and maps
 * a URL's query parameters onto a parameter object by reflection. intercept returns true only when
 * the URL was handed to the launcher, telling the caller whether it was consumed.
 */
package com.jh.jhwebview.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Field;

public class UrlScheme {
    public static final String MINI_PROGRAM = "https://www.appvendor.example/miniprogram";

    public static boolean isMiniProgram(String url){
        // Null or empty URLs never match; matching is a plain case-sensitive prefix test.
        return !TextUtils.isEmpty(url) && url.startsWith(MINI_PROGRAM);
    }

    public static boolean intercept(Activity activity, String url){
        if (isMiniProgram(url)){
            new MiniProgramLauncher(activity).launcher(url);
            return true;
        }
        return false;
    }

    /**
     * 将跳转协议的查询参数转换成对应的对象
     */
    public static <T> T parseQueryObject(String subUrl, Class<T> clazz){
        try {
            if (!TextUtils.isEmpty(subUrl)){
                Uri uri = Uri.parse(subUrl);
                try {
                    T t = clazz.newInstance();
                    for (Field field : clazz.getDeclaredFields()) {
                        String name = field.getName();
                        String value = uri.getQueryParameter(name);
                        if (value != null){
                            field.setAccessible(true);
                            // The value is always a String, so a field of another type makes set
                            // throw, and the outer catch turns the result into null.
                            field.set(t , value);
                        }
                    }
                    return t;
                } catch (IllegalAccessException | InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
