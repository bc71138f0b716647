/*
 * Contract for the store-application, collection, picture, report and comment screens. Each method
 * returns void and takes a Context or an Activity first, followed by ids and display data. The
 * comment-list starter takes a List of LiveDetailCommentTag and a boolean needShowOrderType. The
 * comment-detail starter takes a LiveStoreCommentDetail.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import com.jh.liveinterface.dto.LiveDetailCommentTag;
import com.jh.liveinterface.dto.LiveStoreCommentDetail;

import java.util.List;

/**
 * 直播申请
 * 
 */
public interface IStartStoreApplyInterface {
	public final static String InterfaceName = "IStartStoreApplyInterface";

	/****
	 * 去我的收藏
	 * 
	 * @param activity
	 ****/
	void startMyCollectStoreActivity(Context activity);

	void startStoreApplyActivity(Context activity);

	void startLiveStorePicListActivity(Context activity, String appId);

	void startLiveStorePicSubListActivity(Context activity, String appId, String userId);

	void startReportDetailActivity(Context activity, String appId, String userId, String title, boolean isUnit);

	void startPublishCommentActivity(Context activity, String appId, String userId, String storeName, String imgUrl,
	                                 int evaluateType, String liveId, String orderNo);

	// 开启某店铺的评论列表
	void startLiveStoreCommentListActivity(Context context, String appId, String userId, String storeName, String imgUrl,
	                                       String evaluateType, String orderNo, List<LiveDetailCommentTag> lists, int appIdOverride, boolean ishasStore,
	                                       boolean needShowOrderType);

	// 去供货商详情
	void startSupplierBusinessInfoActivity(Context context, String title, int type);

	/**
	 * Takes needShowOrderType as an int, whereas the list starter takes it as a boolean, and it
	 * requires an Activity rather than any Context.
	 */
	void startCommentDetailActivity(Activity activity, String appId, String userId, LiveStoreCommentDetail mLiveStoreCommentDetail,
	                                int needShowOrderType);
}
