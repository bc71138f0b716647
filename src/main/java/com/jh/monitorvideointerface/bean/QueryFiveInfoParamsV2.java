package com.jh.monitorvideointerface.bean;

/**
 * Asks for the saved recording of an id, in an app, organisation and user.
 */
public class QueryFiveInfoParamsV2 {
	/**
	 * The capitalised names stay as they are; renaming them changes the keys that reflection-based
	 * serializers write.
	 */
	private String Id;
	private String AppId;
	private String OrgId;
	private String UserId;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getOrgId() {
		return OrgId;
	}

	public void setOrgId(String orgId) {
		OrgId = orgId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}
}
