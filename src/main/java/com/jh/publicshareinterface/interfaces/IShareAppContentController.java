package com.jh.publicshareinterface.interfaces;

import java.util.HashMap;

/** The share component's texts: what is shared on each channel (by channel number), or as one text. */
public interface IShareAppContentController {
    /**
     * The map is keyed by channel number. IshareView.setShareContentMap takes a map of the same
     * shape.
     */
    HashMap<Integer, String> getShareContentForBTP(String shareId, String shareAs, String shareDesc, String shareImg,
                                                   String moreShareUrl, String activityId);

    /**
     * One text for every channel, shaped by shareType. Unlike the map form, it also takes a token
     * and a title.
     */
    String getShortShareContentForBTP(String shareContent, String newsTitle, String shareImageUrl, String shareUrl,
                                      String shareToken, String shareExternHeadERP, int shareType);

    String getShareContentStrForChat(String shareAs, String shareDesc, String shareImg, String moreShareUrl,
                                     String activityId, int type);

    HashMap<Integer, String> getShareContentForChat(String shareAs, String shareDesc, String shareImg,
                                                    String moreShareUrl, String activityId);
}
