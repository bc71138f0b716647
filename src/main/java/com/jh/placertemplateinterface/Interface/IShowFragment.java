/*
 * Contract for components that hand back a Fragment built from a ClickMenuDto and accept refresh
 * and title updates; CLICKMENUDTO is a shared key string.
 */
package com.jh.placertemplateinterface.Interface;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jh.placertemplateinterface.model.ClickMenuDto;

public interface IShowFragment {

    String CLICKMENUDTO = "ClickMenuDto";

    /**
     * 获取到Fragment回参
     */
    Fragment getFragment(Context context, ClickMenuDto clickMenuDto);

    void refresh();

    void setTitle(String title);
}
