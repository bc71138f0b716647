/*
 * Builds web-view fragments from either menu-item JSON or ready JHWebViewData. It packs the data
 * and display flags into the fragment's argument Bundle, which the fragment reads when it is
 * created. Both BaseFragment_ overloads return null.
 */
package com.jh.jhwebview.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jh.jhwebview.fragment.JHWebViewFragment;
import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;
import com.jh.templateinterface.interfaces.BaseFragment_;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.util.GsonUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IGetJHWebViewFragment;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

public class ShowFragment implements IGetJHWebViewFragment,IShowFragment {
    /**
     * Overwritten by each getFragment(String) call, so it holds only the last parsed menu item.
     */
    private JHMenuItem item;

    @Override
    public Fragment getJHWebViewFragment(JHWebViewData jHWebViewData){
        return getJHWebViewFragment(jHWebViewData, true);
    }

    @Override
    public Fragment getFragment(String appid) {
        String tag = null;
        // A value such as abc__t splits into appid abc and tag t. For abc__, split drops the
        // trailing empty part, so arr[1] throws; the catch then leaves appid as abc and tag as
        // null.
        try{
            if(appid.contains("__")){
                String[] arr = appid.split("__");
                appid = arr[0];
                tag = arr[1];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The remaining appid text is parsed as JSON into a JHMenuItem, whose URL and name seed
        // the web data.
        item = GsonUtil.parseMessage(appid, JHMenuItem.class);
        JHWebViewFragment jhWebViewFragment = new JHWebViewFragment();
        final JHWebViewData jHWebViewData = new JHWebViewData(item.getURL(), item.getName());
        jHWebViewData.setTag(tag);
        Bundle bundle = new Bundle();
        bundle.putBoolean(JHWebviewConstants.ISFRAGMENT, true);
        // Unlike the two-argument getJHWebViewFragment, this path also marks the fragment as
        // hosted in the main activity.
        bundle.putBoolean(JHWebviewConstants.ISMAINACTIVITY, true);
        bundle.putSerializable(JHWebviewConstants.PASSDATA, jHWebViewData);
        jhWebViewFragment.setArguments(bundle);
        return jhWebViewFragment;
    }

    @Override
    public Fragment getJHWebViewFragment(JHWebViewData jHWebViewData,boolean isFragment){
        JHWebViewFragment jhWebViewFragment = new JHWebViewFragment();
        final JHWebViewData data = jHWebViewData;
        Bundle bundle = new Bundle();
        bundle.putSerializable(JHWebviewConstants.PASSDATA, data);
        bundle.putBoolean(JHWebviewConstants.ISFRAGMENT, isFragment);
        jhWebViewFragment.setArguments(bundle);
        return jhWebViewFragment;
    }

    @Override
    public BaseFragment_ getFragment(SideiItemDto sideItemDto, BaseFragment_ defaultFragment_) {
        return null;
    }


    @Override
    public BaseFragment_ getFragment(String appid, BaseFragment_ defaultFragment_) {
        return null;
    }
}
