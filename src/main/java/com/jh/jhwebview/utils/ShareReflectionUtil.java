/*
 * Static wrappers that look up share-module implementations by name from ImplerControl under the
 * "share" key and forward calls to them or to a given IshareView or IShareToOthersView. Views come
 * from reflectShareView or newInstanceShareToOthersView, content maps from the
 * executeGetShareContent methods, and both can then be passed to executeSetShareContentMap or its
 * YJ variant. No state is kept between calls.
 */
package com.jh.jhwebview.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jh.common.app.application.AddressConfig;
import com.jh.component.getImpl.ImplerControl;
import com.jh.dependencyManage.DependencyManage;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareAppContentController;
import com.jh.publicshareinterface.interfaces.IShareAppIdServiceFromServer;
import com.jh.publicshareinterface.interfaces.IShareToOthersView;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ShareReflectionUtil {
	/**
	 * 根据tageType拼接分享的短内容
	 */
	public static String getShareShortUrlContent(String shareAs,String shareDesc,String
			shareTitle,String moreShareUrl,String shareImg,String tag,int tageType) {
		// The incoming shareAs is replaced. Types 2003 and 2002 give "#tag#【title】desc", 2000
		// gives "【title】desc", and any other type returns moreShareUrl. Example: tag "a", title
		// "T", desc "d" and type 2002 give "#a#【T】d".
		String attentionTitleStart = "【";
		String attentionTitleEnd = "】";
		if(tageType == 2003){
			shareAs = "#"+ tag +"#"+ attentionTitleStart + shareTitle + attentionTitleEnd + shareDesc;
		}else if(tageType == 2000){
			shareAs = attentionTitleStart + shareTitle + attentionTitleEnd + shareDesc;
		}else if(tageType == 2002){
			shareAs = "#"+ tag +"#"+ attentionTitleStart + shareTitle + attentionTitleEnd + shareDesc;
		}else {
			shareAs = moreShareUrl;
		}
		return shareAs;
	}

	public static HashMap<Integer, String> executeGetShareContent(String shareAs,
																  String shareDesc, String moreUrl, String imgurl) {
		// Keys 2000 through 2004 all map to moreUrl; only moreUrl reaches the map.
		HashMap<Integer, String> shareContentMap = new HashMap<Integer, String>();
		shareContentMap.put(2000, moreUrl);
		shareContentMap.put(2001, moreUrl);
		shareContentMap.put(2002, moreUrl);
		shareContentMap.put(2003, moreUrl);
		shareContentMap.put(2004, moreUrl);
		return shareContentMap;
	}
	public static void executeGetShareAppId(Context context) {
		Object startShareActivityObject = ImplerControl.getInstance().getImpl(
				"share", "IShareAppIdServiceFromServer", null);
		// A missing implementation is tolerated here, and the call is skipped.
		if(startShareActivityObject != null){
			IShareAppIdServiceFromServer frameShare = ((IShareAppIdServiceFromServer) startShareActivityObject);
			frameShare.getShareAppId(context);
		}

	}
	/**
	 * 反射获得ShareView
	 */
	public static IshareView reflectShareView(Context context) {
		// The lookup result is cast and used directly, so a registered IGetView implementation is
		// required.
		IGetView getView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
		return getView.getShareView(context);
	}

	public static boolean executeCheckSupportShare(IshareView shareView) {
		return shareView.checkSupportShare();
	}

	public static HashMap<Integer, String> executeGetShareContentForNews(String shareAs,
			String shareDesc, String shareImg, String moreShareUrl, String activityId) {
		IShareAppContentController content = (IShareAppContentController) ImplerControl.getInstance().getImpl("share",
				"IShareAppContentController", null);
		// An empty string is passed as the first argument to getShareContentForBTP.
		return content.getShareContentForBTP("", shareAs, shareDesc, shareImg, moreShareUrl, activityId);
	}

	/**
	 * 调用setShareContentMap进行分享的具体参数的设置
	 */
	public static void executeSetShareContentMap(IshareView shareView,
			String shareAs, String shareDesc,
			HashMap<Integer, String> shareContentMap, String shareImg,
			String moreShareUrl, String activityId, int tageType, int type) {
		shareView.setShareContentMap(shareAs, shareDesc, shareContentMap, shareImg, moreShareUrl,
				activityId,tageType, type);
	}
	
	/**
	 * 通过反射调用ShareView的setSquareShareUrl
	 */
	public static void setSquareShareUrl(IshareView shareView, String shareUrl) {
        // The method is looked up on the class named by the string and is invoked on shareView
        // only when found; otherwise nothing happens.
        Method method = DependencyManage.newInstance().getMethod("com.jh.common.share.ShareView", "setSquareShareUrl", String.class);
        if(method != null) {
        	DependencyManage.newInstance().execute(shareView, method, shareUrl);
        }
	}

	public static void executeSetShareContentMapYJ(IshareView shareView,
			String shareAs, String shareDesc,
			HashMap<Integer, String> shareContentMap, String shareImg,
			String moreShareUrl, String activityId, int tageType, int type,
			String extend, String yjShareType, String shareStyle,
			String title, int jhTag) {
		shareView.setShareContentMapMinePro(shareAs, shareDesc, shareContentMap, shareImg, moreShareUrl,
				activityId,tageType, type, extend, yjShareType, shareStyle, title, jhTag);
	}
	
	/**
	 * 对于九宫格分对多少以及取消按钮的内容
	 */
	public static void executeSetGridViewAndSetCancleButton(IshareView shareView, cancleButton callBack) {
		// The fixed arguments 3 and 10 go to setGridView before the cancel callback is attached.
		shareView.setGridView(3, 10);
		shareView.setCancleButton(callBack);
	}
	
	public static IShareToOthersView newInstanceShareToOthersView(Context context) {
		IGetView getView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
		return getView.getShareToOthersView(context);
	}
	
	public static View.OnClickListener getOnClickListenerComeFromSetting(IShareToOthersView shareObject) {
		return shareObject.getOnClickListener();
	}
	
	/**
	 * The parameter named context is the view itself; title, text size and color are applied in
	 * that order.
	 */
	public static void executeSetTitlesAndSetTextSizeAndSetTextColor(IShareToOthersView context, String title,
			int textSize, int textColor) {
		context.setTitles(title);
		context.setTextSize(textSize);
		context.setTextColor(textColor);
	}

	/**
	 * 获取BTP分享的短内容
	 */
	public static String getShareContentStrByShareIdForBtp(String shareContent,String newsTitle, String shareImageUrl, String shareUrl, String shareToken,
   													   String shareExternHeadERP,int shareType  ) {
		IShareAppContentController frameShare = (IShareAppContentController) ImplerControl.getInstance().getImpl("share",
				"IShareAppContentController", null);
		return frameShare.getShortShareContentForBTP(
				shareContent, newsTitle, shareImageUrl, shareUrl, shareToken, shareExternHeadERP,  shareType);
	}

	public static void setShareDes(Context context,IshareView shareView){
		// The rule page URL is the configured "BTPAddress" base with a fixed path appended.
		String strUrl =  AddressConfig.getInstance().getAddress("BTPAddress") +"/ShareRedEnvelope/ShowRuleDescription";
		shareView.skipToWebContent(context, strUrl, "分享有分成规则说明 ");
	}

	public static void setShareSquareUrl(IshareView shareView, String newsUrl) {
		// Null or empty URLs are skipped, so setSquareShareUrl never receives an empty value.
		if(!TextUtils.isEmpty( newsUrl)){
			shareView.setSquareShareUrl(newsUrl);
		}
	}
	// 根据分享方式构造对应的分享内容
	public static String getShareContentStrForChat(String shareAs,String shareDesc,String shareImg, String moreShareUrl, String activityId,int type) {
		Object contentObj = ImplerControl.getInstance().getImpl("share", "IShareAppContentController", null);
        String shareContent = ((IShareAppContentController)contentObj).getShareContentStrForChat(shareAs, shareDesc, shareImg, moreShareUrl, activityId, type);
		return shareContent;
	}

	/**
	 * 获取分享内容map
	 */
	public static HashMap<Integer, String> executeGetShareContentForChat(String shareAs,
																		 String shareDesc, String shareImg, String moreShareUrl, String activityId){
		Object contentObj = ImplerControl.getInstance().getImpl("share", "IShareAppContentController", null);
		HashMap<Integer, String> contentmap = ((IShareAppContentController)contentObj).getShareContentForChat(
				shareAs, shareDesc, shareImg, moreShareUrl, activityId);
		return contentmap;
	}
}
