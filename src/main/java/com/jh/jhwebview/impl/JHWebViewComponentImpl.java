package com.jh.jhwebview.impl;

import android.content.Context;
import android.view.View;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.jhwebview.view.JHWebView;
import com.jh.webviewinterface.event.RefrshJHWebEvent;
import com.jh.webviewinterface.event.ShowJHWebViewTitleEvent;
import com.jh.webviewinterface.interfaces.IGetJHWebView;
import com.jh.webviewinterface.interfaces.IGetJHWebViewActName;
import com.jh.webviewinterface.interfaces.IRefreshJHWeb;
import com.jh.webviewinterface.interfaces.IShowJHWebTitle;

/**
 * What other components ask of the web view component: a web view to place in their own screen,
 * the name of its screen, reloading the open pages, and the parts of the title bar to show.
 * Title bar parts by position: 1 back, 2 left close, 3 title, 4 right close, 5 right view, 6 the
 * whole bar (the web view screens act on 5 and 6).
 */
public class JHWebViewComponentImpl implements IGetJHWebView, IGetJHWebViewActName, IRefreshJHWeb, IShowJHWebTitle {

    @Override
    public View getJHWebView(Context context) {
        // This makes a new view on each call, and the caller places it in its own layout.
        return new JHWebView(context);
    }

    @Override
    public String getJHWWebActName() {
        // This gives the full class name, so other components can start the screen by name.
        return JHWebViewActivity.class.getName();
    }

    @Override
    public void reFresh(String url) {
        // Every subscribed web view receives this event, not just one of them.
        RefrshJHWebEvent event = new RefrshJHWebEvent();
        event.setUrl(url);
        EventControler.getDefault().post(event);
    }

    @Override
    public void reFresh() {
        // No url is set, unlike reFresh(url).
        EventControler.getDefault().post(new RefrshJHWebEvent());
    }

    @Override
    public void reFreshHomePage() {
        RefrshJHWebEvent event = new RefrshJHWebEvent();
        // Only the home page flag is set, and no url.
        event.setReFreshHomePage(true);
        EventControler.getDefault().post(event);
    }

    @Override
    public void setRetunBtVisibility(int visibility) {
        // The number is the part's position listed on the class. The receivers of
        // ShowJHWebViewTitleEvent must keep the same numbering. visibility is passed on unchanged.
        EventControler.getDefault().post(new ShowJHWebViewTitleEvent(1, visibility));
    }

    @Override
    public void setLeftCloseBtVisibility(int visibility) {
        EventControler.getDefault().post(new ShowJHWebViewTitleEvent(2, visibility));
    }

    @Override
    public void setTitleVisibility(int visibility) {
        EventControler.getDefault().post(new ShowJHWebViewTitleEvent(3, visibility));
    }

    @Override
    public void setRightCloseBtVisibility(int visibility) {
        EventControler.getDefault().post(new ShowJHWebViewTitleEvent(4, visibility));
    }

    @Override
    public void setRightViewVisibility(int visibility) {
        EventControler.getDefault().post(new ShowJHWebViewTitleEvent(5, visibility));
    }

    @Override
    public void setAllTitleVisibility(int visibility) {
        EventControler.getDefault().post(new ShowJHWebViewTitleEvent(6, visibility));
    }
}
