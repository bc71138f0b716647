package com.jh.publicshareinterface.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.jh.publicshareinterface.callback.ShareContentEvent;
import com.jh.publicshareinterface.callback.cancleButton;

import java.util.HashMap;
import java.util.List;

/**
 * The share panel: the targets to share to, and the content that it shares.
 */
public interface IshareView {

	/** Makes the short link of the shared content. */
	interface IShareShortUrlContent {
		/**
		 * Answers the text to share. It gets the same fields as setShareContent, except the result
		 * callback and sourceType.
		 */
		String getShareShortUrlContent(String shareWebPageUrl, String shareTitle, String shareContent, String shareImageUrl,
				String shareMessage, String fromAppName, int shareType);
	}

	/**
	 * When false, tapping a target asks the ShareContentEvent given to setShareContentEvent for
	 * the content.
	 */
	void setHasShareContent(boolean hasSetShareContent);

	void setShareContentEvent(ShareContentEvent event);

	void setCancleButton(cancleButton cButton);

	/**
	 * iShareResult is told how this share ended, whether through an app or by cancelling.
	 */
	void setShareContent(String shareWebPageUrl, String shareTitle, String shareContent, String shareImageUrl,
			String shareMessage, String fromAppName, IShareResult iShareResult, int sourceType, int shareType);

	/**
	 * Shares a picture in place of the text content.
	 */
	void setShareContent(Bitmap bitmap);

	/** Content per target, keyed by the target's type; answers the share id. */
	String setShareContentMap(String shareWebPageUrl, String shareTitle, HashMap<Integer, String> shareContentMap,
			String shareImageUrl, String shareMessage, String fromAppName, int sourceType, int shareType);

	/** The same for a mini program. */
	String setShareContentMapMinePro(String shareWebPageUrl, String shareTitle, HashMap<Integer, String> shareContentMap,
			String shareImageUrl, String shareMessage, String fromAppName, int sourceType, int shareType, String originId,
			String path, String shareUid, String shareUserId, int miniprogramType);

	boolean checkSupportShare();

	void shareContentToOthers();

	void shareContentToOthers(boolean isShortUrl);

	/**
	 * column sets how many targets fit in a row of the grid; horizontalSpacing sets the gap
	 * between them.
	 */
	void setGridView(int column, int horizontalSpacing);

	void setSquareShareUrl(String squareUrl);

	void skipToWebContent(Context context, String url, String urlName);

	void setGetShortUrlContent(IShareShortUrlContent getShortUrlContent);

	void clearTags();

	void setShareWxPYQContentToTitle(boolean contentToTitle);

	void setShareWxPYQContentAndTitle(boolean contentAndTitle);

	/**
	 * Answers an int, not a String.
	 */
	int getShareAppPackName();

	void onDestory();

	void setHideCancel();

	void setShareTopTitle(String title);

	void setWeiXinTitleAndContent(String title, String content, String shareWebUrl);

	/** Shows only the targets of these names, in this order. */
	void setShareType(List<String> shareTypes);

	void getShareAppInfosOnlyWX();
}
