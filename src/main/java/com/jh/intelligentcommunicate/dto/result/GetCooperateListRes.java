/*
 * Read-only response listing cooperating people: every field has a getter and no setter, so values
 * arrive only through direct field filling, such as reflection. Data may be null when absent.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

public class GetCooperateListRes {

	private boolean IsSuccess;
	private String Message;
	private String Content;
	private int TotalCount;
	private String Code;
	private List<Bean> Data;

	public boolean isSuccess() {
		return IsSuccess;
	}

	public String getCode() {
		return Code;
	}

	public String getMessage() {
		return Message;
	}

	public String getContent() {
		return Content;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public List<Bean> getData() {
		return Data;
	}

	/**
	 * Non-static inner class, so building one in code needs an enclosing GetCooperateListRes
	 * instance.
	 */
	public class Bean {

		private String nergyTel;
		private String nergyName;
		private String userId;
		private String roleName;

		public String getNergyName() {
			return nergyName;
		}

		public String getNergyTel() {
			return nergyTel;
		}

		public String getRoleName() {
			return roleName;
		}

		public String getUserId() {
			return userId;
		}
	}

}
