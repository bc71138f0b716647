package com.jh.common.share.impl;

import android.text.TextUtils;

import com.jh.publicshareinterface.interfaces.IShareAppContentController;

import java.util.HashMap;

/**
 * The share component's texts (interface IShareAppContentController), by channel: 2000 and 2001
 * (WeChat, QQ: the link goes with the card) the text alone; 2002 (Weibo), 2003 (SMS and other apps)
 * and 2004 (the default) "【title】text address".
 */
public class ShareAppContentImpl implements IShareAppContentController {

    /**
     * E.g. title "A", text "B", url "u" gives "【A】B u"; url alone gives "u" with no space; all
     * empty gives "".
     */
    private static String fullText(String title, String text, String url) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            sb.append("【").append(title).append("】");
        }
        if (!TextUtils.isEmpty(text)) {
            sb.append(text);
        }
        if (!TextUtils.isEmpty(url)) {
            sb.append(sb.length() > 0 ? " " : "").append(url);
        }
        return sb.toString();
    }

    private static HashMap<Integer, String> contentMap(String url, String title, String text) {
        HashMap<Integer, String> map = new HashMap<>();
        // Falls back to the title when there is no text.
        String shortText = TextUtils.isEmpty(text) ? title : text;
        map.put(2000, shortText);
        map.put(2001, shortText);
        String full = fullText(title, text, url);
        map.put(2002, full);
        map.put(2003, full);
        map.put(2004, full);
        return map;
    }

    /** The web view passes the page's address, title, text, message and app name, in that order. */
    @Override
    public HashMap<Integer, String> getShareContentForChat(String url, String title, String text, String message,
                                                           String appName) {
        // message and appName are not used.
        return contentMap(url, title, text);
    }

    @Override
    public String getShareContentStrForChat(String url, String title, String text, String message, String appName,
                                            int type) {
        // A type outside 2000..2004 gives null.
        return contentMap(url, title, text).get(type);
    }

    @Override
    public HashMap<Integer, String> getShareContentForBTP(String shareId, String url, String title, String image,
                                                          String text, String activityId) {
        // shareId, image and activityId are not used.
        return contentMap(url, title, text);
    }

    @Override
    public String getShortShareContentForBTP(String shareContent, String newsTitle, String shareImageUrl,
                                             String shareUrl, String shareToken, String shareExternHeadERP,
                                             int shareType) {
        String content = contentMap(shareUrl, newsTitle, shareContent).get(shareType);
        // An unknown shareType gets the full text instead of null.
        return content == null ? fullText(newsTitle, shareContent, shareUrl) : content;
    }
}
