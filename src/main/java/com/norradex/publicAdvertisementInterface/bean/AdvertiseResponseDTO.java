/*
 * Describes a single advertisement entry: its id, text, image and link, detail and store data,
 * reward amounts, display layout options, and button and guide texts, plus a nested style model
 * for the second display content. Most properties are plain fields with getter/setter pairs. A
 * good number have only a getter, so outside this class they can be read but not assigned through
 * a method. isCanReceiveState is the only field given a non-default starting value (true).
 */
package com.norradex.publicAdvertisementInterface.bean;

import java.io.Serializable;

public class AdvertiseResponseDTO implements Serializable{

	/**
	 * Leaves every field at its Java default (null, 0, false) except isCanReceiveState, which
	 * starts true.
	 */
	public AdvertiseResponseDTO() {
	}

	/**
	 * Sets only the four core values: the id goes through setADId and the other three are assigned
	 * directly. Every other field keeps its default; for example, getDisplayType() returns 0 and
	 * getBusinessId() returns null.
	 */
	public AdvertiseResponseDTO(String adId, String content, String imgurl, String url) {
		super();
		setADId(adId);
		Content = content;
		ImageUrl = imgurl;
		URL = url;
	}

	/**
	 * BusinessId, BusinessName, ChannelMerchant, DisplayType and DisplayADImage2 have getters
	 * only; no method of this class assigns them.
	 */
	public String getBusinessId() {
		return BusinessId;
	}

	public String getBusinessName() {
		return BusinessName;
	}

	public int getChannelMerchant() {
		return ChannelMerchant;
	}

	public int getDisplayType() {
		return DisplayType;
	}

	public String getDisplayADImage2() {
		return DisplayADImage2;
	}

	public String getDisplayContent2() {
		return DisplayContent2;
	}

	/**
	 * DisplayContent2 and its style model are writable, unlike the image getter just above them.
	 */
	public void setDisplayContent2(String displayContent2) {
		DisplayContent2 = displayContent2;
	}

	public DisplayContent2StyleModelBean getDisplayContent2StyleModel() {
		return DisplayContent2StyleModel;
	}

	public void setDisplayContent2StyleModel(DisplayContent2StyleModelBean displayContent2StyleModel) {
		DisplayContent2StyleModel = displayContent2StyleModel;
	}

	/**
	 * These two flags have no setters, so they stay false unless filled by something other than a
	 * method of this class.
	 */
	public boolean isDisplayMoneyAndPeople() {
		return DisplayMoneyAndPeople;
	}

	public boolean isDisplayCloseKeepBox() {
		return DisplayCloseKeepBox;
	}

	public int getPlatformType() {
		return PlatformType;
	}

	/**
	 * CloseAd is writable, so a caller can switch the entry off on an existing instance.
	 */
	public boolean isCloseAd() {
		return CloseAd;
	}

	public void setCloseAd(boolean closeAd) {
		CloseAd = closeAd;
	}

	/**
	 * SDKMsg through ButtonGrayDesc are strings with getters only.
	 */
	public String getSDKMsg() {
		return SDKMsg;
	}

	public int getDisplayMode() {
		return DisplayMode;
	}

	public String getRichContentName() {
		return RichContentName;
	}

	public String getRewardAmountText() {
		return RewardAmountText;
	}

	public String getGuideWords() {
		return GuideWords;
	}

	public String getToSponsorText() {
		return ToSponsorText;
	}

	public String getToSponsorUrl() {
		return ToSponsorUrl;
	}

	public String getUserTotal() {
		return UserTotal;
	}

	public String getUserTotalAmount() {
		return UserTotalAmount;
	}

	public String getButtonGrayDesc() {
		return ButtonGrayDesc;
	}

	/**
	 * The field keeps a leading "is" in its name, so the getter is isCanReceiveState and the
	 * setter drops the prefix. It defaults to true, unlike every other boolean in this class.
	 */
	public boolean isCanReceiveState() {
		return isCanReceiveState;
	}

	public void setCanReceiveState(boolean canReceiveState) {
		isCanReceiveState = canReceiveState;
	}


	/**
	 * GoldIcon, ClickRewardAmount, ShareId, Subheading, ADIcon, the three page titles, the slogan
	 * and the button text are read-only strings. Among these accessors, only AdFileType has a
	 * setter.
	 */
	public String getGoldIcon() {
		return GoldIcon;
	}

	public String getClickRewardAmount() {
		return ClickRewardAmount;
	}

	public String getShareId() {
		return ShareId;
	}

	public String getSubheading() {
		return Subheading;
	}

	public String getADIcon() {
		return ADIcon;
	}

	public String getAdPageTitleOne() {
		return AdPageTitleOne;
	}

	public String getAdPageTitleTwo() {
		return AdPageTitleTwo;
	}

	public String getAdPageTitleThree() {
		return AdPageTitleThree;
	}

	public String getAdSlogan() {
		return AdSlogan;
	}

	public String getButtonDesc() {
		return ButtonDesc;
	}

	public int getAdFileType() {
		return AdFileType;
	}

	public void setAdFileType(int adFileType) {
		AdFileType = adFileType;
	}

	/**
	 * These are the fields the four-argument constructor fills; Name and ProductSkuId are not
	 * among them.
	 */
	private String ADId;	//广告Id
	private String Content; //文字内容
	private String ImageUrl;	//图片Url、用来显示

	private String URL;	// 点击跳转连接
	private String Name;	//广告名字

	private String ProductSkuId; //商品id


	/*********************详情使用*************************/
	private String Subheading;  //副标题
	private String ADIcon;
	private String TypeId;		//详情信息Id
	private String BusinessId;
	private String BusinessName; //门店名称
	private String TypeAppId;	//订单appId
	private String StoreBusinessStatus;	//门店营业状态
	/**
	 * An int state sits beside string-valued status and coordinates. Latitude and longitude are
	 * kept as text, so they must be parsed before any numeric use.
	 */
	private int StoreEquipmentState;
	private String StoreLatitude;
	private String StoreLongitude;
	private String StoreShopAppId;

	/**
	 * 是否存在奖励
	 * */
	private boolean ExistReward;
	private double BrowseRewardAmount; //浏览后的奖励金额
	private String TypeName;	//类型名字
	private String TypePic; //类型图片
	private String TypeDesc;	//详情

	private int PopularizingType;			//推广类型
	private int DisplayDuration;			//显示时间
	private String ADChannel;				//广告渠道
	private String ADConfig;				//广告配置信息
	private String AdPageCode;				//广告页编码
	private String AdPosition;				//广告投放位置
	private String AdProductType;			//广告类型分类
	private boolean  IsPublicAd;			//是否公共广告
	private int AdFileType;					//广告文件类型
	private String AdPageTitleOne;			//广告标题一
	private String AdPageTitleTwo;			//广告标题二
	private String AdPageTitleThree;		//广告标题三
	private String AdSlogan;				//广告slogan
	private String ButtonDesc;				//按钮文字
	private int ChannelMerchant;			//渠道对应的商户Id
	private int DisplayType;				//结果显示样式
	private String DisplayADImage2;			//结果显示图片
	private String DisplayContent2;			//结果显示内容
	/**
	 * Stays null unless set, so readers of its font size or colour must check for null first.
	 */
	private DisplayContent2StyleModelBean DisplayContent2StyleModel;
	private boolean DisplayMoneyAndPeople;  //是否显示钱和人一共多少
	private boolean DisplayCloseKeepBox;  //是否显示返回和小盒子与否
	private int PlatformType;			//广告平台类型
	private boolean CloseAd;				//是否关闭广告
	private String SDKMsg; 					//SDK显示的信息
	private int DisplayMode;				//展示方式
	private String RichContentName;			//富文本类型，为空不是富文本
	private String RewardAmountText;		//奖励提示
	private String GuideWords;				//引导词
	private String ToSponsorText;			//引导按钮文字描述
	private String ToSponsorUrl;			//引导页面的跳转路径


	/**
	 * Counts and amounts kept as text; both have getters only.
	 */
	private String UserTotal;
	private String UserTotalAmount;
	private String ButtonGrayDesc;  //置灰按钮文字描述

	private String GoldIcon; //金币icon
	private String ClickRewardAmount; //点击奖励数量
	private String ShareId;  //广告分享Id

	/**
	 * 是否可以领取
	 */
	private boolean isCanReceiveState = true;

	/**
	 * Style for the second display content: font size as an int, a bold flag, and a colour kept as
	 * a string. Every field starts at its default.
	 */
	public static class DisplayContent2StyleModelBean {

		private int FontSize;
		private boolean IsBold;
		private String Color;

		public int getFontSize() {
			return FontSize;
		}

		public void setFontSize(int fontSize) {
			FontSize = fontSize;
		}

		/**
		 * Named isBold/setBold, so the bean property is bold even though the field is IsBold.
		 */
		public boolean isBold() {
			return IsBold;
		}

		public void setBold(boolean bold) {
			IsBold = bold;
		}

		public String getColor() {
			return Color;
		}

		public void setColor(String color) {
			Color = color;
		}
	}


	public String getTypeId() {
		return TypeId;
	}

	public void setTypeId(String typeId) {
		TypeId = typeId;
	}


	public String getTypeAppId() {
		return TypeAppId;
	}

	public void setTypeAppId(String typeAppId) {
		TypeAppId = typeAppId;
	}

	public String getStoreBusinessStatus() {
		return StoreBusinessStatus;
	}

	public void setStoreBusinessStatus(String storeBusinessStatus) {
		StoreBusinessStatus = storeBusinessStatus;
	}

	public int getStoreEquipmentState() {
		return StoreEquipmentState;
	}

	public void setStoreEquipmentState(int storeEquipmentState) {
		StoreEquipmentState = storeEquipmentState;
	}

	public String getStoreLatitude() {
		return StoreLatitude;
	}

	public void setStoreLatitude(String storeLatitude) {
		StoreLatitude = storeLatitude;
	}

	public String getStoreLongitude() {
		return StoreLongitude;
	}

	public void setStoreLongitude(String storeLongitude) {
		StoreLongitude = storeLongitude;
	}

	public String getStoreShopAppId() {
		return StoreShopAppId;
	}

	public void setStoreShopAppId(String storeShopAppId) {
		StoreShopAppId = storeShopAppId;
	}


	public boolean isExistReward() {
		return ExistReward;
	}

	public void setExistReward(boolean existReward) {
		ExistReward = existReward;
	}

	public double getBrowseRewardAmount() {
		return BrowseRewardAmount;
	}

	public void setBrowseRewardAmount(double browseRewardAmount) {
		BrowseRewardAmount = browseRewardAmount;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public String getTypePic() {
		return TypePic;
	}

	public void setTypePic(String typePic) {
		TypePic = typePic;
	}


	public String getTypeDesc() {
		return TypeDesc;
	}

	public void setTypeDesc(String typeDesc) {
		TypeDesc = typeDesc;
	}

	public int getPopularizingType(){
		return PopularizingType;
	}

	public void setPopularizingType(int popularizingType){
		this.PopularizingType = popularizingType;
	}


	/********************************************广告代码*******************************************/
	public int getDisplayDuration() {
		return DisplayDuration;
	}

	/**
	 * Stored as a plain int; this class fixes no unit or range for it.
	 */
	public void setDisplayDuration(int displayDuration){
		this.DisplayDuration = displayDuration;
	}

	public String getADChannel() {
		return ADChannel;
	}

	public void setADChannel(String adchannel) {
		this.ADChannel = adchannel;
	}

	public String getADConfig() {
		return ADConfig;
	}

	public void setADConfig(String adconfig) {
		this.ADConfig = adconfig;
	}

	public String getAdPageCode() {
		return AdPageCode;
	}

	public void setAdPageCode(String adPageCode) {
		this.AdPageCode = adPageCode;
	}

	public String getAdPosition() {
		return AdPosition;
	}

	public void setAdPosition(String adPosition) {
		this.AdPosition = adPosition;
	}


	public String getAdProductType() {
		return AdProductType;
	}

	public void setAdProductType(String adProductType) {
		this.AdProductType = adProductType;
	}

	/**
	 * The getter carries the doubled prefix because the field is named IsPublicAd; renaming either
	 * breaks callers that use the current name.
	 */
	public boolean isIsPublicAd() {
		return IsPublicAd;
	}

	public void setIsPublicAd(boolean isPublicAd) {
		this.IsPublicAd = isPublicAd;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	/**
	 * Writes the same ImageUrl field that the constructor's imgurl argument fills.
	 */
	public void setImageUrl(String imgUrl) {
		this.ImageUrl = imgUrl;
	}

	public String getADId() {
		return ADId;
	}

	public void setADId(String adId) {
		this.ADId = adId;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		this.Content = content;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		this.URL = uRL;
	}

	public String getName() {
		return Name;
	}

	/**
	 * The parameter shares the field's name, so this.Name is required; without it the assignment
	 * would write the parameter to itself and leave the field unchanged.
	 */
	public void setName(String Name) {
		this.Name = Name;
	}

	/**
	 * This is the only accessor for ProductSkuId. With no setter and no constructor argument, it
	 * stays null unless filled by means other than this class's methods.
	 */
	public String getProductSkuId() {
		return this.ProductSkuId;
	}

}
