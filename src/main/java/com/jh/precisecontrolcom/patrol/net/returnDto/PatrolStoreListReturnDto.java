/*
 * Carries the result for the first patrol screen: a Content list of RestStoreList rows, one per
 * store, plus free-form Data and Message strings. Each row holds identity, licence, address,
 * patrol status, counts, risk level and type data, mostly as text, with two boolean flags beside
 * them. The outer class declares Parcelable support alongside Serializable.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 巡查---第一个界面的返回值
 * 
 */
public class PatrolStoreListReturnDto implements Serializable, Parcelable {

	/**
	 * Fixed at 1 so serialized forms of the outer object stay readable after compatible edits;
	 * RestStoreList declares none, so its identifier is computed from its shape and changes
	 * whenever its fields or methods change.
	 */
	private static final long serialVersionUID = 1L;
    private List<RestStoreList> Content;

	/**
	 * This class is Serializable, so an outer object whose Content is not empty can be serialized.
	 */
	public class RestStoreList implements Serializable {
		/**
		 * RestStoreList is an inner, non-static class, so each row needs an enclosing instance
		 * (outer.new RestStoreList()) and serializing a row also writes that enclosing object.
		 * Public fields such as Id can be read or assigned without the accessors.
		 */
		public String Id;
		public String InspectStatus;// 巡查状态 已完成/待完成
		public String LicenseExpire; // 有效期至
		public String Name; // 主体名称
		public String LicenceCode;// 登记注册号
		public String Address; // 经营地址
		public String StoreStatus;// 巡查到期状态 到期关门
		public String Community; // 所属区
		public String StoreUrl; // IconUrl
		private String complete;
		public String Companyname;
		private String orgId;
		/**
		 * Counts are stored as strings, so arithmetic or sorting on them needs parsing, and
		 * nothing here validates the text.
		 */
		private String inspection_num;// 巡查次数
		private String self_inspection_num;// 自查次数
		private String deadline_time;// 提交时间
		private String ratestate;// 巡查评分状态
		private String risklevel;// 风险等级

		private String StoreSecTypeName;// 主体类型名称
		private String StoreSecTypeId;// 主体类型ID
		public String EntityTypeCode;// 主体类型Code

		public String getRisklevel() {
			return risklevel;
		}

		public void setRisklevel(String risklevel) {
			this.risklevel = risklevel;
		}



		/**
		 * Both boolean flags default to false until their setters run; neither is derived from the
		 * other fields.
		 */
		private boolean isShowTab;

		/**
		 * 是否是新的数据标识
		 */
		private boolean isGetData;

		/**
		 * The field and getter share the name isGetData, so the setter is setGetData and the
		 * derived property is getData.
		 */
		public boolean isGetData() {
			return isGetData;
		}

		public void setGetData(boolean isGetData) {
			this.isGetData = isGetData;
		}

		public String getInspection_num() {
			return inspection_num;
		}

		public void setInspection_num(String inspection_num) {
			this.inspection_num = inspection_num;
		}

		public String getSelf_inspection_num() {
			return self_inspection_num;
		}

		public void setSelf_inspection_num(String self_inspection_num) {
			this.self_inspection_num = self_inspection_num;
		}

		public String getDeadline_time() {
			return deadline_time;
		}

		public void setDeadline_time(String deadline_time) {
			this.deadline_time = deadline_time;
		}



		public String getRatestate() {
			return ratestate;
		}

		public void setRatestate(String ratestate) {
			this.ratestate = ratestate;
		}

		/**
		 * 是否显示Tab标签
		 */
		public boolean isShowTab() {
			return isShowTab;
		}

		public void setShowTab(boolean isShowTab) {
			this.isShowTab = isShowTab;
		}

		private String StoreViewPath; // 档案地址

		public String getStoreViewPath() {
			return StoreViewPath;
		}

		public void setStoreViewPath(String storeViewPath) {
			StoreViewPath = storeViewPath;
		}

		public String getStoreSecTypeId() {
			return StoreSecTypeId;
		}

		public void setStoreSecTypeId(String storeSecTypeId) {
			StoreSecTypeId = storeSecTypeId;
		}

		public String getEntityTypeCode() {
			return EntityTypeCode;
		}

		public void setEntityTypeCode(String entityTypeCode) {
			EntityTypeCode = entityTypeCode;
		}

		public String getInspectStatus() {
			return InspectStatus;
		}

		public void setInspectStatus(String inspectStatus) {
			InspectStatus = inspectStatus;
		}

		public String getId() {
			return Id;
		}

		public void setId(String id) {
			Id = id;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String getAddress() {
			return Address;
		}

		public void setAddress(String address) {
			Address = address;
		}

		public String getLicenceCode() {
			return LicenceCode;
		}

		public void setLicenceCode(String licenceCode) {
			LicenceCode = licenceCode;
		}

		public String getLicenseExpire() {
			return LicenseExpire;
		}

		public void setLicenseExpire(String licenseExpire) {
			LicenseExpire = licenseExpire;
		}

		public String getStoreStatus() {
			return StoreStatus;
		}

		public void setStoreStatus(String storeStatus) {
			StoreStatus = storeStatus;
		}

		public String getCommunity() {
			return Community;
		}

		public void setCommunity(String community) {
			Community = community;
		}

		public String getStoreUrl() {
			return StoreUrl;
		}

		public void setStoreUrl(String storeUrl) {
			StoreUrl = storeUrl;
		}

		public String getCompanyname() {
			return Companyname;
		}

		public void setCompanyname(String companyname) {
			Companyname = companyname;
		}

		public String getComplete() {
			return complete;
		}

		public void setComplete(String complete) {
			this.complete = complete;
		}

		public String getOrgId() {
			return orgId;
		}

		public void setOrgId(String orgId) {
			this.orgId = orgId;
		}

		public String getStoreSecTypeName() {
			return StoreSecTypeName;
		}

		public void setStoreSecTypeName(String storeSecTypeName) {
			StoreSecTypeName = storeSecTypeName;
		}

	}

    /**
     * Returns the list itself, which is null until setContent runs or a reply fills it.
     */
    public List<RestStoreList> getContent() {
        return Content;
    }

    public void setContent(List<RestStoreList> content) {
        Content = content;
    }


    
    private String Data;// 扩展数据
    public String getData() {
		return Data;
	}
	public void setData(String data) {
		Data = data;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	private String Message;// 消息
    
    
	/**
	 * Returns 0, telling the Android parcel system the object holds no special contents such as
	 * file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

}
