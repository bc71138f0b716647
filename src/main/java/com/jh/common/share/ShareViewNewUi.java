/*
 * Shows a horizontal row of share targets and carries out a share to the one tapped. The targets
 * come from the activities that accept an image ACTION_SEND. initView builds the list once through
 * getShareAppInfos; after that only setShareType filtering and setShareContent(Bitmap), which
 * drops the QR entry, change it. The host supplies content through a setShareContent overload, a
 * Bitmap, or a ShareContentEvent that is asked for it, and shareContentToOthers resumes a share at
 * the stored position. A tap leads through gotoshare to shareToFriend and shareToApp, which hand a
 * ShareDto to AppShareController; its callbacks pick per-target text from shareContentMap and end
 * in shareToTargetFinish, which reports to IShareResult and hides the progress dialog through
 * shareProgressHandler.
 */
package com.jh.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseTask;
import com.jh.app.util.BaseToastV;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.app.util.ImageFactory;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.cache.db.QrShareDB;
import com.jh.common.cache.db.dto.QrShareDTO;
import com.jh.common.collect.CollectConfig;
import com.jh.common.collect.CollectService;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.CollectDBHelper;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.control.AppShareController;
import com.jh.common.control.QrShareCallBack;
import com.jh.common.control.SnsTaskCallBack;
import com.jh.common.control.SquareShareController;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.common.dto.ShareDto;
import com.jh.common.dto.ShareInfoDto;
import com.jh.common.dto.UploadShareInfo;
import com.jh.common.login.ILoginService;
import com.jh.accountmanager.JHWebReflection;
import com.jh.common.share.Control.ShareAppIdController;
import com.jh.common.share.Control.ShareTypeController;
import com.jh.common.utils.ShareUrls;
import com.jh.component.Components;
import com.jh.exception.JHException;
import com.jh.gHotlineReport.utils.Utils;
import com.jh.net.JHFileNotFoundException;
import com.jh.net.JHHttpClient;
import com.jh.publicshareinterface.callback.ShareContentEvent;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IShareResult;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.jh.publicshareinterface.model.Apptype;
import com.jh.util.GUID;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.publicshare.R;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareViewNewUi extends RelativeLayout implements IshareView {
	protected static final int SHARE_TO_FRIEND = 1;
	protected static final int SHARE_TO_SQUARE = 0;
	private RecyclerView rcyShare;
	private GridView gridView;
	private TextView share_text_link;
	private Button button;
	private Context context;
	private LayoutInflater inflater;
	private String shareWebPageUrl;
	private String shareTitle;
	private String shareContent;
	private String shareImageUrl;
	private String shareMessage;
	/**
	 * Visible targets in display order. Adapter positions and currentSharePosition index this
	 * list, so removing or filtering entries changes what a stored position refers to.
	 */
	private List<ShareInfo> shareInfos;
	private AppShareController controller;
	private View layout_2;
	private cancleButton cButton;
	private IShareResult sResult;
	/**
	 * Filled once by getShareAppIds during initView. Whether wxAppId is empty decides both which
	 * com.tencent.mm activities getShareAppInfos lists and which content key shareToApp asks for.
	 */
	private String wxAppId, qqAppId, yxAppId, sinaAppWBId, rrAppId, rrApiKey,
			rrSecretKey;
	private final String SHARESERVICEADDRESS = ShareUrls.AddPicFromUrl();
	private int shareType;
	private TextView shareTopText;
	/**
	 * Per-target text keyed by the integer codes passed to getShareContent; it stays null when
	 * content arrives through the plain setShareContent overloads.
	 */
	private Map<Integer, String> shareContentMap;
	private List<String> shareTypeList;
	private int miniprogramType;
	private String originId;
	private String path;
	private String shareUid;
	private String shareUserId;

	// 自定义分享平台需要的属性
	private ShareContentEvent shareContentEvent;
	private Bitmap bitmap;
	/**
	 * -1 means no target has been tapped yet; shareContentToOthers refuses to share in that state
	 * and shows the failure toast.
	 */
	private int currentSharePosition = -1;
	// 判断是否选择了分享内容
	private boolean hasSetShareContent;
	/**
	 * Passed unchanged into every controller.share call and into SquareShareController; it may be
	 * null when the host never sets it.
	 */
	private IshareView.IShareShortUrlContent shortUrlContentCallback;
	private ProgressDialog shareProgressDialog;
	private static final String SQUARE_NAME = "square";
	private boolean shareToSquare = true;
	private boolean isShowMyApp = true;
	/**
	 * Every message dismisses the dialog, whatever its what value. Callbacks call
	 * sendEmptyMessage(0) so the dismissal runs on this handler's looper, which is the thread that
	 * built the view.
	 */
	private Handler shareProgressHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (shareProgressDialog != null && shareProgressDialog.isShowing()) {
				shareProgressDialog.dismiss();
			}
		}
	};

	public ShareViewNewUi(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		// context and inflater must be set before initView, because it inflates the layout and
		// creates the dialog with them; the same order holds in all three constructors.
		initView();
	}

	private LinearLayout llView;

	public ShareViewNewUi(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initView();
	}

	public ShareViewNewUi(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initView();
	}

	@Override
	public void setHasShareContent(boolean hasSetShareContent) {
		this.hasSetShareContent = hasSetShareContent;

	}

	public void setShowMyApp(boolean isShowMyApp) {
		this.isShowMyApp = isShowMyApp;
	}

	public void setShareToSquare(boolean shareToSquare) {
		this.shareToSquare = shareToSquare;
	}

	@Override
	public void setShareContentEvent(ShareContentEvent event) {
		this.shareContentEvent = event;
	}

	@Override
	public void setCancleButton(cancleButton cButton) {
		this.cButton = cButton;
	}

	/**
	 * This shorter initializer leaves originId, path, shareUid, shareUserId and miniprogramType
	 * untouched, so values stored by an earlier setShareContentMapMinePro carry over.
	 */
	private void setShareContentInit(String shareWebPageUrl,
			String shareTitle, String shareContent, String shareImageUrl,
			String shareMessage, String fromAppName, int sourceType, int shareType
			) {
		this.shareWebPageUrl = shareWebPageUrl;
		this.shareTitle = shareTitle;
		this.shareContent = shareContent;
		this.shareImageUrl = shareImageUrl;
		this.shareMessage = shareMessage;
		this.fromAppName = fromAppName;
		this.sourceType = sourceType;
		this.shareType = shareType;
	}

	private void setShareContentInit(String shareWebPageUrl,
			String shareTitle, String shareContent, String shareImageUrl,
			String shareMessage, String fromAppName, int sourceType) {
		setShareContentInit(shareWebPageUrl, shareTitle, shareContent,
				shareImageUrl, shareMessage, fromAppName, sourceType, 0);
	}

	/**
	 * These public overloads only store values. They set neither hasSetShareContent nor sResult,
	 * so gotoshare still falls through to shareContentEvent unless the flag was set another way.
	 */
	public void setShareContent(String shareWebPageUrl, String shareTitle,
			String shareContent, String shareImageUrl, String shareMessage,
			String fromAppName, int sourceType, int shareType
			) {
		setShareContentInit(shareWebPageUrl, shareTitle, shareContent,
				shareImageUrl, shareMessage, fromAppName, sourceType, shareType
				);
	}

	public void setShareContent(String shareWebPageUrl, String shareTitle,
			String shareContent, String shareImageUrl, String shareMessage,
			String fromAppName, int sourceType) {
		setShareContent(shareWebPageUrl, shareTitle, shareContent,
				shareImageUrl, shareMessage, fromAppName, sourceType, 0);
	}

	public void setShareContent(String shareWebPageUrl, String shareTitle,
			String shareContent, String shareImageUrl, String shareMessage,
			String fromAppName, IShareResult iShareResult, int sourceType) {
		setShareContent(shareWebPageUrl, shareTitle, shareContent,
				shareImageUrl, shareMessage, fromAppName, iShareResult, sourceType, 0);
	}

	@Override
	public void setShareContent(String shareWebPageUrl, String shareTitle,
			String shareContent, String shareImageUrl, String shareMessage,
			String fromAppName, IShareResult iShareResult, int sourceType, int shareType) {
		// This is the only plain overload that marks content as present and stores the result
		// listener that shareToTargetFinish and the cancel button report to.
		setShareContentInit(shareWebPageUrl, shareTitle, shareContent,
				shareImageUrl, shareMessage, fromAppName, sourceType, shareType);
		hasSetShareContent = true;
		sResult = iShareResult;
	}

	@Override
	public String setShareContentMap(String shareWebPageUrl, String shareTitle,
			HashMap<Integer, String> shareContentMap, String shareImageUrl,
			String shareMessage, String fromAppName, int sourceType, int shareType) {
		// The default shareContent is the map value under key 2004, which getShareContent falls
		// back to when a target's own key is missing. shareContentMap must not be null, and the
		// returned string is always empty.
		this.shareContentMap = shareContentMap;
		setShareContentInit(shareWebPageUrl, shareTitle,
				shareContentMap.get(2004), shareImageUrl,
				shareMessage, fromAppName, sourceType, shareType);
		hasSetShareContent = true;
		return "";
	}

	
	@Override
	public String setShareContentMapMinePro(String shareWebPageUrl,
			String shareTitle, HashMap<Integer, String> shareContentMap,
			String shareImageUrl, String shareMessage, String fromAppName,
			int sourceType, int shareType, String originId,
			String path, String shareUid, String shareUserId,
			int miniprogramType) {
		// Same as setShareContentMap, but it also stores the mini-program fields; shareToApp
		// copies them into the ShareDto only for com.tencent.mm when shareType is 4.
		this.shareContentMap = shareContentMap;
		setShareContentInit(shareWebPageUrl, shareTitle,
				shareContentMap.get(2004), shareImageUrl,
				shareMessage, fromAppName, sourceType, shareType
				, originId, path, shareUid, shareUserId, miniprogramType);
		hasSetShareContent = true;
		return "";
	
	}

	
	private void setShareContentInit(String shareWebPageUrl,
									 String shareTitle, String shareContent, String shareImageUrl,
									 String shareMessage, String fromAppName, int sourceType, int shareType,
									 String originId, String path, String shareUid, String shareUserId, int miniprogramType
									 ) {
		this.shareWebPageUrl = shareWebPageUrl;
		this.shareTitle = shareTitle;
		this.shareContent = shareContent;
		this.shareImageUrl = shareImageUrl;
		this.shareMessage = shareMessage;
		this.fromAppName = fromAppName;
		this.sourceType = sourceType;
		this.shareType = shareType;
		this.originId = originId;
		this.path = path;
		this.shareUid = shareUid;
		this.shareUserId = shareUserId;
		this.miniprogramType = miniprogramType;
	}

	@Override
	public boolean checkSupportShare() {
		if (shareInfos != null && shareInfos.size() > 0) {
			return true;
		}
		return false;
	}

	private void checkImageUrl() {
		if (!android.text.TextUtils.isEmpty(shareImageUrl)
				&& !shareImageUrl.startsWith("https://")
				&& !shareImageUrl.startsWith("http://")) {
			shareImageUrl = null;
		}
	}

	private int sourceType;
	private String fromAppName;

	/**
	 * Order matters here: controller must exist before clearTags uses it, and getShareAppIds must
	 * run before getShareAppInfos, because the listing reads wxAppId.
	 */
	private void initView() {
		setShowMyApp(isShowMyApp);
		controller = new AppShareController();

		layout_2 = inflater.inflate(
				R.layout.shareviewlayout_newui,
				this, true);
		LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layout_2.setLayoutParams(rlp);
		addView(1);
		button = (Button) layout_2.findViewById(R.id.shareview_cancel);
		rcyShare = (RecyclerView) layout_2.findViewById(R.id.rcy_share);
		llView = (LinearLayout) layout_2.findViewById(R.id.ll_share_view);
		share_text_link = (TextView) findViewById(R.id.share_text_link);
		if (!isLandScreen()) {
			llView.setBackgroundColor(getResources().getColor(R.color.share_friendbg_color));
		} else {
			llView.setBackgroundColor(getResources().getColor(R.color.share_friendbg_land_color));
		}

		clearTags();
		getShareAppIds();
		shareProgressDialog = new ProgressDialog(context, "获取分享数据");
		shareProgressDialog.setCancelable(true);
		shareInfos = getShareAppInfos();


		// The order follows ShareInfo's own comparison; each entry's sortNum is set in
		// getShareAppInfos.
		Collections.sort(shareInfos);
		LinearLayoutManager manager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
		rcyShare.setLayoutManager(manager);
		if(shareInfos!=null&& shareInfos.size()>0){
			// With fewer than five targets the row wraps its content and is centred, instead of
			// keeping the size from the layout file.
			if(shareInfos.size()<5){
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.gravity= Gravity.CENTER;
				rcyShare.setPadding(0,0,Utils.dp2px(context,25),Utils.dp2px(context,44));
				rcyShare.setLayoutParams(lp);
			}
			ShareNewAdapter adapter=new ShareNewAdapter(context,shareInfos);
			adapter.setOnItemClickListener(new ShareNewAdapter.OnItemClickListener() {
				// Time of the last accepted or rejected tap. A tap within 1000 ms of the previous
				// one is dropped and also resets the timer: taps at 0, 600 and 1400 ms run only
				// the first share, because 1400 is 800 ms after 600.
				private long currentTime;

				@Override
				public void onItemClick(int position) {
					Map<String, String> map = new HashMap<String ,String>();
					// The analytics event is sent before the debounce check, so dropped taps are
					// still counted.
					map.put(UmengConstant.share_target,"click_share,account:"+ILoginService.getIntance().getAccount()+",content:"+shareInfos.get(position).getAppName());
					UmengUtils.onEvenObject(context, UmengConstant.share_task, map);
					if(System.currentTimeMillis()-currentTime<1000){
						currentTime=System.currentTimeMillis();
						return;
					}
					currentTime=System.currentTimeMillis();
					// The position is stored before any asynchronous step, so shareContentToOthers
					// and getShareAppPackName can later find the chosen target.
					setCurrentSharePosition(position);
					CollectService.startCollectService(context, CollectDBHelper.UploadInfoType.all);
					checkImageUrl();
					if(!TextUtils.isEmpty(shareImageUrl)){
						// getLocalImg returns an empty string when the image is not cached or
						// cannot be compressed; in that case the image is downloaded first and the
						// share continues from the download callback.
						String localImg = getLocalImg(shareImageUrl);
						if(!TextUtils.isEmpty(localImg)){
							gotoshare(position);
						} else {
							System.out.println("下载图片");
							downloadImgFromWeb(shareImageUrl,position);
						}
					}else{
						gotoshare(position);
					}
				}
			});
			rcyShare.setAdapter(adapter);
		}
		if (shareInfos != null) {
			int size = shareInfos.size();
		}
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Cancel hides only the inner share panel, then notifies the cancel listener and
				// the result listener, if set, before logging the click.
				llView.setVisibility(View.GONE);
				if (cButton != null) {
					cButton.click();
				}
				if (sResult != null) {
					sResult.cancle();
				}
				collectPageData("clk_btn_quxiao");

			}
		});

		// 清理已过期的二维码分享图片
		long tm = System.currentTimeMillis();
		// Deletes the files of QR records older than now, then deletes those records using the
		// same timestamp, so each removed row had its file handled first.
		List<QrShareDTO> dtos = QrShareDB.getInstance(context)
				.getQrShareDTOAgo(tm);
		if (dtos != null && dtos.size() > 0) {
			for (int i = 0; i < dtos.size(); i++) {
				QrShareDTO dto = dtos.get(i);
				File file = new File(dto.getQrImageUrl());
				if (file.exists()) {
					file.delete();
				}
			}
		}
		QrShareDB.getInstance(context).delete(tm);
	}

	private void shareToApp(String packageName, final int position) {
		shareToApp(packageName, position, false);
	}

	private void shareToApp(final String packageName, final int position, boolean isMiniProgram) {
		String locationId = CollectConfig.getInstance().getString(
				"instance_id",
				"");
		final UploadShareInfo info = new UploadShareInfo();
		info.setAppId(AppSystem.getInstance().getAppId());
		info.setShareTo(packageName);
		info.setUserId(ContextDTO.getCurrentUserId());
		info.setUrl(shareWebPageUrl);
		info.setShareType(shareType);
		info.setLocationId(locationId);
		// The share is marked anonymous whenever no user is logged in at this moment.
		info.setAnonymous(!ILoginService.getIntance().isUserLogin());
		final ShareDto shareDto = new ShareDto(shareWebPageUrl, shareTitle,
				shareContent, shareImageUrl, packageName, shareMessage,
				fromAppName, shareContentMap);
		// With a bitmap set, every target other than com.tencent.mm skips the controller and gets
		// a system share intent carrying only title and content. No callback will follow, so the
		// dialog is dismissed here and shareToTargetFinish is not called.
		if (bitmap != null && !packageName.equals("com.tencent.mm")) {
			if (shareProgressDialog != null && shareProgressDialog.isShowing()) {
				shareProgressDialog.dismiss();
			}
			ShareUtil.initShareIntent(context, packageName, shareTitle, shareContent);
			return;
		}

		if (packageName.equals("com.tencent.mm")) {
			// Share type 4 turns a com.tencent.mm share into a mini-program share. The extra
			// fields go into the DTO, the controller gets isMiniProgram true, and onFinish uses
			// shareToWeiXin2.
			if(info.getShareType()== 4){
				shareDto.setOriginId(originId);
				shareDto.setPath(path);
				shareDto.setShareUid(shareUid);
				shareDto.setShareUserId(shareUserId);
				shareDto.setMiniprogramType(miniprogramType);
				isMiniProgram = true;
			}
			// controller.share runs the request. It asks onGetShareContent for the text and calls
			// onFinish when done; position is final so these callbacks can index shareInfos later.
			controller.share(shareDto, context, info, shareProgressHandler,
					shortUrlContentCallback,
					shareInfos.get(position).getStartClass(), new SnsTaskCallBack() {

						@Override
						public void onFinish(ShareInfoDto infoDto) {
							shareToTargetFinish(position);
							if(info.getShareType()== 4){
								controller.shareToWeiXin2(context,shareInfos.get(position).getStartClass());
							}else if (bitmap != null) {
								controller.shareToWeiXin(context,
										shareInfos.get(position).getStartClass(),
										bitmap);
							} else {
								controller.shareToWeiXin(context,
										shareInfos.get(position).getStartClass());
							}
							// Which analytics event fires depends on the activity class stored for
							// the tapped entry, not on its label.
							if ("com.tencent.mm.ui.tools.ShareImgUI".equals(shareInfos
									.get(position).getStartClass())) {
								collectPageData("clk_btn_fenxiangdaoweixin");
							} else if ("com.tencent.mm.ui.tools.ShareToTimeLineUI"
									.equals(shareInfos.get(position).getStartClass())) {
								collectPageData("clk_btn_fenxiangdaopengyouquan");
							}
						}

						@Override
						public String onGetShareContent() {
							String content = null;
							// Content key 2000 is used when no com.tencent.mm app id is
							// configured. Otherwise the id goes on the DTO and key 2001 is used.
							// For example, with map {2001:"A"} and an empty wxAppId, the lookup
							// misses and shareContent is returned.
							if (TextUtils.isEmpty(wxAppId)) {
								content = getShareContent(shareDto,
										2000);
							} else {
								shareDto.setAppId(wxAppId);
								content = getShareContent(shareDto,
										2001);
							}
							return content;
						}

					},isMiniProgram);
		} else if (packageName.equals("com.tencent.mobileqq")) {
			controller.share(shareDto, context, info, shareProgressHandler,
					shortUrlContentCallback,
					shareInfos.get(position).getStartClass(), new SnsTaskCallBack() {

						@Override
						public void onFinish(ShareInfoDto infoDto) {
							shareToTargetFinish(position);
							controller.shareToQQ(context);
						}

						@Override
						public String onGetShareContent() {
							String content = null;
							// Same choice as above, but based on qqAppId.
							if (TextUtils.isEmpty(qqAppId)) {
								content = getShareContent(shareDto,
										2000);
							} else {
								shareDto.setAppId(qqAppId);
								content = getShareContent(shareDto,
										2001);
							}
							return content;
						}

					},isMiniProgram);
		} else if (packageName.equals("com.alibaba.android.babylon")) {
			controller.share(shareDto, context, info, shareProgressHandler,
					shortUrlContentCallback,
					shareInfos.get(position).getStartClass(), new SnsTaskCallBack() {

						@Override
						public void onFinish(ShareInfoDto infoDto) {
							shareToTargetFinish(position);
							controller.shareToLW(context);
						}

						@Override
						public String onGetShareContent() {
							return getShareContent(shareDto,
									2003);
						}

					},isMiniProgram);
		} else if (packageName.equals("com.sina.weibo")) {
			controller.share(shareDto, context, info, shareProgressHandler,
					shortUrlContentCallback,
					shareInfos.get(position).getStartClass(), new SnsTaskCallBack() {

						@Override
						public void onFinish(ShareInfoDto infoDto) {
							shareToTargetFinish(position);
							controller.shareToSinaWB(context);
						}

						@Override
						public String onGetShareContent() {
							// The id is set on the DTO even when it is empty, and content key 2002
							// is always used.
							shareDto.setAppId(sinaAppWBId);
							return getShareContent(shareDto,
									2002);
						}

					},isMiniProgram);
		} else if (packageName.equals("com.tencent.WBlog")) {
			controller.share(shareDto, context, info, shareProgressHandler,
					shortUrlContentCallback,
					shareInfos.get(position).getStartClass(), new SnsTaskCallBack() {

						@Override
						public void onFinish(ShareInfoDto infoDto) {
							shareToTargetFinish(position);
							controller.shareToTencentWB(context);
						}

						@Override
						public String onGetShareContent() {
							return getShareContent(shareDto,
									2002);
						}

					},isMiniProgram);
		} else if (packageName.equals("qrcode_share")) {
			// A dismissal is queued before the request starts, so the dialog shown by gotoshare
			// does not stay up while the QR image is made.
			shareProgressHandler.sendEmptyMessage(0);
			controller.share(shareDto, context, info, shareProgressHandler,
					shortUrlContentCallback,
					shareInfos.get(position).getStartClass(), new SnsTaskCallBack() {

						@Override
						public void onFinish(ShareInfoDto infoDto) {
							shareToTargetFinish(position);
							controller.shareToQrcode(context,
									shareDto.getShareToAppName(), info, null);
						}

						@Override
						public String onGetShareContent() {
							return getShareContent(shareDto,
									2003);
						}

					}, new QrShareCallBack() {

						@Override
						public void onSuccess(QrShareDTO dto) {
							shareToTargetFinish(position);
							controller.shareToQrcode(context,
									shareDto.getShareToAppName(), info, dto);
						}
					},isMiniProgram);
			// The QR click is logged when the request starts, not when it completes.
			collectPageData("clk_btn_fenxiangdaoerweima");
		} else {
			controller.share(shareDto, context, info, shareProgressHandler,
					shortUrlContentCallback,
					shareInfos.get(position).getStartClass(), new SnsTaskCallBack() {

						@Override
						public void onFinish(ShareInfoDto infoDto) {
							shareToTargetFinish(position);
							controller.shareToOtherApps(context,
									shareDto.getShareToAppName());
							// Of all the targets handled by this default branch, only
							// com.android.mms produces a page-data event.
							if("com.android.mms".equals(shareDto.getShareToAppName())){
								collectPageData("clk_btn_fenxiangdaoduanxin");
							}
						}

						@Override
						public String onGetShareContent() {
							return getShareContent(shareDto,
									2003);
						}

					},isMiniProgram);
		}
	}

	/**
	 * Logs a click under fixed system and service names; only oper_type varies from caller to
	 * caller.
	 */
	private void collectPageData(String oper_type) {
		CollectLocationDto locationDto = new CollectLocationDto();
		locationDto.setSys_name("module_zhenpai");
		locationDto.setService_type("page_zhenpai");
		locationDto.setOper_type(oper_type);
		JHCollectUtils.collectData(locationDto);
	}

	private void shareToSquare(final int position, ShareInfoDto shareInfo) {
		String locationId = CollectConfig.getInstance().getString(
				"instance_id",
				"");
		UploadShareInfo info = new UploadShareInfo();
		info.setAppId(AppSystem.getInstance().getAppId());
		info.setShareTo(SQUARE_NAME);
		info.setUserId(ContextDTO.getCurrentUserId());
		// A URL set through setSquareShareUrl replaces the page URL for the square post.
		// shareToTargetFinish resets it to "", so it applies to one share only.
		info.setUrl(TextUtils.isEmpty(squareUrl) ? shareWebPageUrl : squareUrl);
		info.setLocationId(locationId);

		final ShareDto shareDto = new ShareDto(shareWebPageUrl, shareTitle,
				shareContent, shareImageUrl, SQUARE_NAME, shareMessage,
				fromAppName, shareContentMap);
		SquareShareController.getInstance().share(context, shareDto,
				shareInfo, info, shareProgressHandler, position,
				shortUrlContentCallback, new SnsTaskCallBack() {

					@Override
					public void onFinish(ShareInfoDto infoDto) {
						shareToSquareFinished(infoDto, position);
					}

					@Override
					public String onGetShareContent() {
						return getShareContent(shareDto,
								2003);
					}

				});
	}

	/**
	 * Looks up the target's key in the DTO's map and falls back to this view's shareContent field
	 * when the map is null or the value is empty.
	 */
	private String getShareContent(ShareDto shareDto, int shareToType) {
		String content = null;
		if (shareDto.getShareContentMap() != null) {
			content = shareDto.getShareContentMap().get(shareToType);
		}
		content = TextUtils.isEmpty(content) ? shareContent : content;
		return content;

	}

	/**
	 * Posts {"dto": ...} built with GsonUtil to SHARESERVICEADDRESS on ConcurrenceExcutor, with a
	 * 30 s connect timeout and a 90 s read timeout.
	 */
	private void commitShareInfoToService(final ShareInfoDto dto) {
		BaseTask task = new BaseTask() {

			@Override
			public void doTask() throws JHException {
				JHHttpClient webClient = null;
				// If ContextDTO is not initialised, webClient stays null and no request is made;
				// success and fail only write to the log.
				try {
					webClient = ContextDTO.getWebClient();
				} catch (ContextDTO.UnInitiateException e) {
					e.printStackTrace();
				}
				String content = null;

				LogUtil.newInstance(context).info("JHShare",
						"{\"dto\":" + GsonUtil.format(dto) + "}");
				if (webClient != null) {
					webClient.setConnectTimeout(30000);
					webClient.setReadTimeout(90000);
					content = webClient.request(SHARESERVICEADDRESS, "{\"dto\":"
							+ GsonUtil.format(dto) + "}");
				}
			}

			@Override
			public void success() {
				LogUtil.newInstance(context).info("JHShare", "share  sucess");
				super.success();
			}

			@Override
			public void fail(String error) {
				LogUtil.newInstance(context).info("JHShare",
						"share error" + error);
				super.fail(error);
			}

		};
		ConcurrenceExcutor.getInstance().executeTaskIfNotExist(task);
	}

	/**
	 * Reads the seven platform ids by key from ShareAppIdController; an empty result changes how
	 * com.tencent.mm and com.tencent.mobileqq are handled.
	 */
	private void getShareAppIds() {
		wxAppId = ShareAppIdController.getShareAppId(context,
				"wxAppId");
		sinaAppWBId = ShareAppIdController.getShareAppId(context,
				"sinaWBAppId");
		qqAppId = ShareAppIdController.getShareAppId(context,
				"qqAppId");
		yxAppId = ShareAppIdController.getShareAppId(context,
				"yxAppId");
		rrAppId = ShareAppIdController.getShareAppId(context,
				"rrAppId");
		rrApiKey = ShareAppIdController.getShareAppId(context,
				"rrApiKey");
		rrSecretKey = ShareAppIdController.getShareAppId(context,
				"rrSecretKey");

	}

	@Override
	public void shareContentToOthers() {
		shareContentToOthers(false);
	}

	@Override
	public void shareContentToOthers(boolean isShortUrl) {
		if (getCurrentSharePosition() == -1) {
			BaseToastV.getInstance(context).showToastShort("分享失败");
			return;
		}
		if (!TextUtils.isEmpty(shareImageUrl)) {
			String localImg = getLocalImg(shareImageUrl);
			if (!TextUtils.isEmpty(localImg)) {
				shareToFriend(getCurrentSharePosition(),isShortUrl);
			} else {
				System.out.println("下载图片");
				downloadImgFromWeb(shareImageUrl, getCurrentSharePosition(),isShortUrl);
			}
		} else {
			shareToFriend(getCurrentSharePosition(),isShortUrl);
		}
	}

	/**
	 * Checks whether com.tencent.mm can also receive text/plain. getShareAppInfos uses this only
	 * when wxAppId is empty, to decide whether to list that package at all.
	 */
	private List<ResolveInfo> getLocalWeichat(Context context) {
		List<ResolveInfo> infos = null;
		Intent intent = new Intent(android.content.Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("text/plain");
		intent.setPackage("com.tencent.mm");
		infos = context.getPackageManager().queryIntentActivities(intent, 0);
		return infos;
	}

	/**
	 * A static flag shared by all instances. It is reset at the start of each listing, so only the
	 * first com.alibaba.android.babylon activity within one listing gets a label.
	 */
	private static boolean isFrist = false;
	private boolean isQQFirst = true;
	private boolean isMMsFirst = true;
	/**
	 * Each ResolveInfo is mapped to at most one ShareInfo. Only entries that end up with a label
	 * and a positive sortNum are added; a QR entry is appended when that component exists.
	 */
	private List<ShareInfo> getShareAppInfos() {
		isFrist = false;
		isQQFirst = true;
		isMMsFirst = true;
		List<ShareInfo> shareInfosList = new ArrayList<ShareInfo>();
		List<ResolveInfo> resolveInfos = null;
		resolveInfos = getLocalShareApps(context);
		if (resolveInfos != null && resolveInfos.size() > 0) {
			// Deduplicates by package name. For com.tencent.mm with an app id the key is package
			// plus activity name, so both of its share activities can be listed.
			HashMap<String, Integer> map = new HashMap<String ,Integer>();
			for (ResolveInfo resolveInfo : resolveInfos) {
				String pName = resolveInfo.activityInfo.packageName;
				if (pName.equals("com.tencent.mm") && !TextUtils.isEmpty(wxAppId)) {
					String count = resolveInfo.activityInfo.name;
					if (!TextUtils.isEmpty(count) && map.containsKey(pName + count)) {
						continue;
					}
				} else {
					if (map.containsKey(pName)) {
						continue;
					}
				}
				String pName_j1_1 = "^com\\.jh\\.APP[A-Za-z0-9]+\\.contact$";
				//com.jh.APP*(APPid)*.appcustom;
				String pName_j1_2 = "^com\\.jh\\.APP[A-Za-z0-9]+\\.appcustom$";
				//com.jh.APP*(APPid)*.news;
				String pName_j1_3 = "^com\\.jh\\.APP[A-Za-z0-9]+\\.news$";
				//com.pelmedor.commonlib;
				String pName_j1_4 = "^com\\.jinher\\.commonlib$";
				// This pattern has no end anchor, so find() matches any package that starts with
				// com.jh. followed by a letter or digit.
				String pName_j1_5 = "^com\\.jh\\.[A-Za-z0-9]";
				Pattern pattern_j1_1 = Pattern.compile(pName_j1_1);
				Pattern pattern_j1_2 = Pattern.compile(pName_j1_2);
				Pattern pattern_j1_3 = Pattern.compile(pName_j1_3);
				Pattern pattern_j1_4 = Pattern.compile(pName_j1_4);
				Pattern pattern_j1_5 = Pattern.compile(pName_j1_5);
				Matcher matcher_j1_1 = pattern_j1_1.matcher(pName);
				Matcher matcher_j1_2 = pattern_j1_2.matcher(pName);
				Matcher matcher_j1_3 = pattern_j1_3.matcher(pName);
				Matcher matcher_j1_4 = pattern_j1_4.matcher(pName);
				Matcher matcher_j1_5 = pattern_j1_5.matcher(pName);
				LogUtil.newInstance(context).error("pName", "pName=" + pName);
				LogUtil.newInstance(context).error("info.activityInfo.name",
						"info.activityInfo.name=" + resolveInfo.activityInfo.name);
				// Defaults: no label and sortNum -1. Anything still at these values when the check
				// further down runs is recorded as seen but not listed.
				int resId = 0;
				String appName = null;
				Drawable resDrawable = null;
				int sortNum = -1;
				if (pName.equals("com.android.bluetooth")) {
					// 蓝牙不作为分享目标
				} else if (pName.equals("com.android.mms") || pName.equals("com.sonyericsson.conversations")) {
					// com.android.mms and com.sonyericsson.conversations share one slot; whichever
					// is resolved first is labelled, and the other is skipped.
					if(isMMsFirst) {
						isMMsFirst = false;
						appName = "信息";
						resId = R.drawable.share_platform_sms;
						sortNum = 7;
					}
				} else if (pName.equals("com.sina.weibo")) {
					appName = "微博";
					resId = R.drawable.share_platform_sina;
					sortNum = 3;
				} else if (pName.equals("com.tencent.mobileqq")) {
					if(isQQFirst) {
						isQQFirst = false;
						appName = "QQ";
						resId = R.drawable.share_platform_qq;
						sortNum = 2;
					}
				} else if (pName.equals("com.tencent.WBlog")) {
					appName = "腾讯微博";
					resId = R.drawable.share_platform_tencent;
					sortNum = -1;
				} else if (pName.equals("com.renren.mobile.android")) {
					// 人人不作为分享目标
					sortNum = -1;
				} else if (pName.equals("com.alibaba.android.babylon")) {
					if(!isFrist){
						isFrist = true;
						appName = "来往";
						resId = R.drawable.share_platform_laiwang;
						sortNum = -1;
					}
				} else if (pName.equals("com.tencent.mm")) {
					// Without an app id, the package is listed only if it also handles text/plain,
					// and then only its ShareImgUI activity, with sortNum 5. With an id,
					// ShareImgUI gets 4 and ShareToTimeLineUI gets 1.
					if (TextUtils.isEmpty(wxAppId)) {
						List<ResolveInfo> locals = getLocalWeichat(context);
						if (locals == null || locals.size() == 0) {
							continue;
						}
                        if (resolveInfo.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                            appName = "微信";
                            resId = R.drawable.share_platform_wxfriend;
                            sortNum = 5;
                        }
					} else if (resolveInfo.activityInfo.name
							.equals("com.tencent.mm.ui.tools.ShareImgUI")) {
						appName = "微信好友";
						resId = R.drawable.share_platform_wxfriend;
						sortNum = 4;
					} else if (resolveInfo.activityInfo.name
							.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
						appName = "微信朋友圈";
						resId = R.drawable.share_platform_wxgroup;
						sortNum = 1;
					}
				} else if (pName.equals("im.yixin")) {
					if(resolveInfo.activityInfo.name.equals("im.yixin.activity.share.ShareToSnsActivity")) {
						appName = "易信";
						resId = R.drawable.share_platform_yx;
						sortNum = -1;
					}
				} else if (matcher_j1_1.find()) {
					// enterpriseSet keeps one entry per package. This branch takes the installed
					// label and icon and sortNum 8.
					if(!enterpriseSet.contains(resolveInfo.activityInfo.packageName)) {
						appName = resolveInfo.activityInfo.applicationInfo
								.loadLabel(getContext().getPackageManager()).toString();
						resDrawable = resolveInfo.activityInfo.applicationInfo.loadIcon(getContext()
								.getPackageManager());
						enterpriseSet.add(resolveInfo.activityInfo.packageName);
						sortNum = 8;
					}
				} else if((matcher_j1_2.find() || matcher_j1_3.find() || matcher_j1_4.find() || matcher_j1_5.find())
						&& isShareToContact(resolveInfo)
						&& !enterpriseSet.contains(resolveInfo.activityInfo.packageName)){
					appName = resolveInfo.activityInfo.applicationInfo
							.loadLabel(getContext().getPackageManager()).toString();
					resDrawable = resolveInfo.activityInfo.applicationInfo
							.loadIcon(getContext().getPackageManager());
					enterpriseSet.add(resolveInfo.activityInfo.packageName);
				}

				// The package is recorded as seen even when the entry is skipped below, so later
				// activities from the same package are ignored.
				if (pName.equals("com.tencent.mm") && !TextUtils.isEmpty(wxAppId)) {
					String count = resolveInfo.activityInfo.name;
					if (!TextUtils.isEmpty(count)) {
						map.put(pName + count, 1);
					}else{
						map.put(pName, 1);
					}
				} else {
					map.put(pName, 1);
				}
				if (TextUtils.isEmpty(appName) || sortNum <= 0) {
					continue;
				}
				// Entries from this app's own package are listed only when the activity is a
				// contact-share screen and isShowMyApp is true.
				if (!pName.equalsIgnoreCase(getContext().getPackageName())) {
					ShareInfo info = new ShareInfo();
					info.setSortNum(sortNum);
					info.setAppName(appName);
					info.setPackageName(pName);
					info.setStartClass(resolveInfo.activityInfo.name);
					info.setResId(resId);
					info.setResDrawable(resDrawable);
					shareInfosList.add(info);
				} else {
					if (!isShareToContact(resolveInfo) || !isShowMyApp) {
						continue;
					}
					ShareInfo info = new ShareInfo();
					info.setSortNum(sortNum);
					info.setAppName(appName);
					info.setPackageName(pName);
					info.setStartClass(resolveInfo.activityInfo.name);
					info.setResId(resId);
					info.setResDrawable(resDrawable);
					shareInfosList.add(info);
				}
			}
			map.clear();
		}
		// The QR entry does not depend on any installed app. It has sortNum 6 and an empty
		// startClass, and shareToApp recognises it by its package name "qrcode_share".
		if (Components.hasComponent("qrcode")) {
			ShareInfo info = new ShareInfo();
			if(AppSystem.getInstance().getAppId().equals("YOUR_APP_ID") && ShareTypeController.getShareAppId(context,"0x0010")) {
				info.setAppName("保存二维码");
			}else {
				info.setAppName("二维码");
			}
			info.setSortNum(6);
			info.setPackageName("qrcode_share");
			info.setStartClass("");
			info.setResId(R.drawable.share_platform_qr);
			shareInfosList.add(info);
		}
		return shareInfosList;
	}
	/**
	 * 是否是分享到联系人的界面
	 * @param resolveInfo
	 * @return
	 */
	private boolean isShareToContact(ResolveInfo resolveInfo) {

		if("com.jh.contactfriendcomponent.ui.ShareToContactActivity".equalsIgnoreCase(resolveInfo.activityInfo.name) 
				|| "com.jh.utils.ShareActivityDialog".equalsIgnoreCase(resolveInfo.activityInfo.name)
				){
			return true;
		}
		return false;
	}
	private List<ResolveInfo> getLocalShareApps(Context context) {
		List<ResolveInfo> infos = new ArrayList<ResolveInfo>();
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("image/*");
		infos = context.getPackageManager().queryIntentActivities(intent, 0);
		return infos;
	}

	public void setCancleButtonVisibile(boolean visibile) {
		if (visibile) {
			button.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.GONE);
		}

	}

	public void addView(int height) {
	}

	@Override
	public void setGridView(int column, int horizontalSpacing) {
		if (gridView != null) {
			gridView.setNumColumns(column);
			gridView.setHorizontalSpacing(horizontalSpacing);
		}
	}

	public void setShareUpLineVisibility(int visibility) {

	}

	public void setShareDownLineVisibility(int visibility) {
	}

	public void setShareTitleVisibility(int visibility) {
	}

	private String squareUrl;

	@Override
	public void setSquareShareUrl(String squareUrl) {
		this.squareUrl = squareUrl;
	}

	public void shareToFriend(int position) {
		shareToFriend(position, false);
	}

	/**
	 * Fails with a toast when both shareContent and shareTitle are null. Otherwise it builds the
	 * square DTO with a new GUID and shares to the chosen app.
	 */
	public void shareToFriend(int position,boolean isUrl) {

		if (shareContent == null && shareTitle == null) {
			BaseToastV.getInstance(context).showToastShort("分享失败");
			shareProgressHandler.sendEmptyMessage(0);
			return;
		}
		final ShareInfoDto dto = new ShareInfoDto();
		dto.setAppId(AppSystem.getInstance().getAppId());
		dto.setAppName(AppSystem.getInstance().getAPPName());
		dto.setAppType(Apptype.getApptype());
		dto.setContent(shareContent);
		dto.setIUSInfoId(GUID.getGUID());
		dto.setPhotoUrl(shareImageUrl);
		dto.setSmPhotoUrl(shareImageUrl);
		dto.setSource(sourceType);
		dto.setTitle(shareTitle);
		dto.setUserIcon("");
		dto.setUserId(ContextDTO.getCurrentUserId());
		dto.setUserName("");
		// Posting to the square happens in addition to the app share, not instead of it, and only
		// for a logged-in user with shareToSquare enabled.
		if (ILoginService.getIntance().isUserLogin() && shareToSquare) {
			shareToSquare(position, dto);
		}
		// An out-of-range position silently skips the app share.
		if (shareInfos != null && shareInfos.size() > position) {
			shareToApp(shareInfos.get(position).getPackageName(),position);
		}
	}

	/**
	 * Only the bitmap is checked here; title and content may be missing, and the position is not
	 * range-checked.
	 */
	public void shareToFriend(int position, Bitmap shareBitmap) {
		if (shareBitmap == null) {
			BaseToastV.getInstance(context).showToastShort("分享失败");
			shareProgressHandler.sendEmptyMessage(0);
			return;
		}
		shareToApp(shareInfos.get(position).getPackageName(),position);
	}

	private void shareToTargetFinish(final int position) {
		// The dismissal is queued before the result is reported, so the dialog closes even when
		// the failure toast follows.
		shareProgressHandler.sendEmptyMessage(0);
		String packageName = shareInfos.get(position).getPackageName();
		if (sResult != null) {
			sResult.success(packageName);
		}
		// Success has already been reported to sResult before this check, so a listener can see
		// success and the user still sees a failure toast.
		if(!hasSetShareContent && bitmap == null){
			BaseToastV.getInstance(context).showToastLong("分享失败");
			return;
		}
		squareUrl = "";
	}

	private void shareToSquareFinished(ShareInfoDto infoDto, final int position) {
		shareToTargetFinish(position);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	public int getCurrentSharePosition() {
		return currentSharePosition;
	}
	public void setCurrentSharePosition(int currentSharePosition) {
		this.currentSharePosition = currentSharePosition;
	}

	/**
	 * Shows urlName followed by " >>" as an underlined link; a tap opens the captured url in the
	 * app's web view.
	 */
	@Override
	public void skipToWebContent(final Context context, final String url,
			final String urlName) {
		share_text_link.setText(urlName + " >>");
		share_text_link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线

		share_text_link.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				JHWebReflection.startJHWebview(context, new JHWebViewData(url,
						urlName), true);
			}
		});
	}

	public IshareView.IShareShortUrlContent getGetShortUrlContent() {
		return shortUrlContentCallback;
	}

	@Override
	public void setGetShortUrlContent(IShareShortUrlContent getShortUrlContent) {
		this.shortUrlContentCallback = getShortUrlContent;
	}

	/**
	 * Bitmap sharing removes the QR entry. If the loop finds no QR entry, nothing is removed.
	 */
	@Override
	public void setShareContent(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (bitmap != null) {
			ShareInfo shareInfo = null;
			for (int i = 0; i < shareInfos.size(); i++) {
				if (shareInfos.get(i).getPackageName().equals("qrcode_share")) {
					shareInfo = shareInfos.get(i);
					break;
				}
			}
			if (shareInfo != null) {
				shareInfos.remove(shareInfo);
				if (rcyShare.getAdapter() != null) {
					rcyShare.getAdapter().notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void clearTags() {
		controller.getShareMap().clear();
		SquareShareController.getInstance().setShareDto(null);

	}

	private void downloadImgFromWeb(final String shareImageUrl,final int position) {
		downloadImgFromWeb(shareImageUrl, position, false);
	}

	private void downloadImgFromWeb(final String shareImageUrl,final int position,final boolean isUrl) {
		// The target path comes from FileCache for this URL, which is where the cache lookup in
		// getLocalImg checks for the image.
		final String shareImaLocalPath = FileCache.getInstance(this.context).getLocalFileAbsoluteName(shareImageUrl,FileCache.FileEnum.IMAGE);
		if (!shareProgressDialog.isShowing()) {
			if (context != null) {
				try {
					// A context that is not an Activity throws ClassCastException, which is
					// caught, so the download runs without the dialog.
					Activity activity = (Activity) context;
					if (activity != null && !activity.isFinishing())
						shareProgressDialog.show();
				} catch (Exception e) {
				}

			}
		}
		DownloadService.getInstance().executeDownloadTask(shareImageUrl, shareImaLocalPath, new DownloadListener() {

			@Override
			public void setDownloadedSize(float size) {
			}

			@Override
			public void setDownAllSize(float size) {

			}
			
			@Override
			public void success(String url, String localPath) {
				// The downloaded file is compressed to the same 120 by 160 bound that getLocalImg
				// uses, then the share continues at the stored position.
				ImageFactory.compressPicPath(120,160,shareImaLocalPath,context);
				gotoshare(position,isUrl);
			}
			
			@Override
			public void failed(String url, Exception exception) {
				Map<String,String> map=new HashMap<String ,String>();
				map.put(UmengConstant.share_downLoad_img,"下载图片失败:"+url);
				UmengUtils.onEvenObject(context, UmengConstant.share_task, map);
				BaseToastV.getInstance(context).showToastLong("分享失败");
				if (shareProgressDialog != null && shareProgressDialog.isShowing()) {
					shareProgressDialog.dismiss();
				}
			}
		});
	}

	public void hideLoading() {
		shareProgressHandler.sendEmptyMessage(0);
	}

	private void gotoshare(final int position) {
		gotoshare(position, false);
	}

	/**
	 * Content source priority: a bitmap first, then content marked as set, then asking
	 * shareContentEvent. With none of these, the failure is logged and a toast is shown.
	 */
	private void gotoshare(final int position,final boolean isUrl) {
		if (!shareProgressDialog.isShowing()) {
			if (context != null) {
				try {
					Activity activity = (Activity) context;
					if (activity != null && !activity.isFinishing())
						shareProgressDialog.show();
				} catch (Exception e) {
				}

			}
		}
		if (bitmap != null) {
			shareToFriend(position, bitmap);
		} else if (hasSetShareContent) {
			shareToFriend(position,isUrl);
		} else {
			if (shareContentEvent != null) {
				shareContentEvent.getShareContent();
			} else {
				Map<String, String> map = new HashMap<String, String>();
				map.put(UmengConstant.share_content_event, "分享过程中失败原因shareContentEvent为空");
				UmengUtils.onEvenObject(context, UmengConstant.share_task, map);
				BaseToastV.getInstance(context).showToastLong("分享失败");
			}
		}
	}

	/**
	 * Returns the path of the compressed cached image. It returns "" when the URL is empty, when
	 * the image is not cached, or when compression throws JHFileNotFoundException.
	 */
	private String getLocalImg(String shareImageUrl) {
		String resultPath = "";
		if (TextUtils.isEmpty(shareImageUrl))
			return resultPath;
		final String shareImaLocalPath;
		boolean hasImage = ShareUtil.hasImageCache(shareImageUrl);
		if(hasImage){ //是否存在本地
			shareImaLocalPath = new FileCache().getLocalFileAbsoluteName(shareImageUrl, FileCache.FileEnum.IMAGE);
			try {
				resultPath = ImageFactory.compressPicPath(120,160,shareImaLocalPath,context);
			} catch (JHFileNotFoundException e) {
			}
		}
		return resultPath;
	}

	@Override
	public void setShareWxPYQContentToTitle(boolean contentToTitle) {
		// The flag is set on the ShareToWeixin instance obtained for the current wxAppId.
		ShareToWeixin shareToWeixin = ShareToWeixin.getInstance(context, wxAppId);
		shareToWeixin.setContentToTitle(contentToTitle);
	}
	@Override
	public void setShareWxPYQContentAndTitle(boolean contentAndTitle) {
		ShareToWeixin.getInstance(context, wxAppId).setContentAndTitle(contentAndTitle);
	}
	
	@Override
	public int getShareAppPackName() {
		if(shareInfos != null&&shareInfos.size()>0&&currentSharePosition>=0
				&&currentSharePosition<shareInfos.size()){
		
			ShareInfo info = shareInfos.get(currentSharePosition);
			if (info.getAppName() != null) {
				String appName = info.getAppName();
				if ("信息".equals(appName)) {
					return 1006;
				} else if ("微博".equals(appName)) {
					return 1001;
				} else if ("QQ".equals(appName)) {
					return 1003;
				}else if ("腾讯微博".equals(appName)) {
					return 1002;
				}else if ("微信".equals(appName) || "微信好友".equals(appName)) {
					return 1004;
				}else if ("微信朋友圈".equals(appName) || "分享到朋友动态".equals(appName)) {
					return 1005;
				}
			}
		}
		return 0;
	}


	/**
	 * Field initializers run before the constructor body, so this set already exists when initView
	 * calls getShareAppInfos.
	 */
	private HashSet<String> enterpriseSet = new HashSet<>();

	@Override
	public void onDestory() {
		if (shareProgressDialog != null && shareProgressDialog.isShowing()) {
			shareProgressDialog.dismiss();
		}
	}
	@Override
	public void setHideCancel() {
		button.setVisibility(View.GONE);
	}

	@Override
	public void setShareTopTitle(String title) {

		if (!TextUtils.isEmpty(title)) {
			if(shareTopText != null){
				shareTopText.setText(title);
			}
		}
	}
	
	@Override
	public void setWeiXinTitleAndContent(String title, String Content,
			String shareWebUrl) {
		ShareToWeixin shareToWeixin = ShareToWeixin.getInstance(context, wxAppId);
		shareToWeixin.setWXTitleAndContent(title, Content, shareWebUrl);
	}
	/**
	 * Keeps the entries whose label matches, in the order of shareTypes; a label listed twice adds
	 * the entry twice. For example, ["QQ"] with QQ installed leaves only that entry. When nothing
	 * matches, the list stays unchanged.
	 */
	@Override
	public void setShareType(List<String> shareTypes) {

		shareTypeList = shareTypes;
		List<ShareInfo> showTypeList = new ArrayList<ShareInfo>();
		if (shareTypes != null && shareTypes.size() > 0) {
			for (int i = 0; i < shareTypes.size(); i++) {
				for (int j = 0;j<shareInfos.size();j++) {
					if (shareTypes.get(i)
							.equals(shareInfos.get(j).getAppName())) {
						showTypeList.add(shareInfos.get(j));
					}
				}
			}
		}
		if(showTypeList.size()>0){
			shareInfos.clear();
			shareInfos.addAll(showTypeList);
			RecyclerView.Adapter adapter = rcyShare.getAdapter();
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void getShareAppInfosOnlyWX() {

	}

	/**
	 * Read only during initView to pick the panel background, so later rotation does not change
	 * the colour.
	 */
	private boolean isLandScreen() {
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
		} else {
			return false;
		}
	}
}
