/*
 * List of notifications sent by the user, with a Message, IsSuccess and Code envelope and a total
 * count. totalCount is text, unlike the int counts in other responses, so callers must parse it.
 * Each RelaList entry holds one notification's id, title, sender nickname, date, content and
 * read-count texts, along with flags such as isBack, cutType, messageFlag and unRead, all kept as
 * strings. conveyNergy has only a getter, so code cannot set it. Lists are null when absent, not
 * empty.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

public class GetSenderNotifyListRes {
	private String Message;
	private boolean IsSuccess;
	private String Code;
	/**
	 * A string, so "0", an empty value and null are all possible and must be told apart before
	 * parsing.
	 */
	private String totalCount;
	private List<RelaList> relaList;

	public void setRelaList(List<RelaList> relaList) {
		this.relaList = relaList;
	}
	public List<RelaList> getRelaList() {
		return this.relaList;
	}


	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public String getTotalCount() {return this.totalCount;}



	public void setCode(String code) {
		this.Code = code;
	}

	public String getCode() {return this.Code;}

	public boolean isIsSuccess() {
		return this.IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.IsSuccess = isSuccess;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public String getMessage() {return this.Message;}


	/**
	 * Non-static inner class, so building an entry in code requires an enclosing
	 * GetSenderNotifyListRes instance.
	 */
	public class RelaList{

		private String releaseId;
		private String title;
		private String nickName;
		private String subDate;
		private String readyTxt;
		private String totalTxt;
		private String unTxt;
		private String content;
		private String isBack;
		private String cutType;
		private String messageFlag;
		private String unRead;
		/**
		 * Getter only; it remains null unless filled by field access.
		 */
		private List<String> conveyNergy;


		public List<String> getConveyNergy() {
			return conveyNergy;
		}

		public String getUnRead() {
			return unRead;
		}

		public void setUnRead(String unRead) {
			this.unRead = unRead;
		}

		public String getMessageFlag() {
			return messageFlag;
		}

		public void setMessageFlag(String messageFlag) {
			this.messageFlag = messageFlag;
		}

		public String getCutType() {
			return cutType;
		}

		public void setCutType(String cutType) {
			this.cutType = cutType;
		}

		public void setReleaseId(String releaseId) {
			this.releaseId = releaseId;
		}

		public String getReleaseId() {
			return releaseId;
		}

		public void setTitle(String title) {
			this.title = title;
		}
		public String getTitle() {return this.title;}



		public void setSubDate(String subDate) {
			this.subDate = subDate;
		}

		public String getSubDate() {
			return this.subDate;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getNickName() {
			return this.nickName;
		}

		public void setReadyTxt(String readyTxt) {
			this.readyTxt = readyTxt;
		}

		public String getReadyTxt() {
			return this.readyTxt;
		}

		public void setUnTxt(String unTxt) {
			this.unTxt = unTxt;
		}
		public String getUnTxt() {return this.unTxt;}

		public String getTotalTxt() {
			return this.totalTxt;
		}

		public void setTotalTxt(String totalTxt) {
			this.totalTxt = totalTxt;
		}

		public String getIsBack() {
			return this.isBack;
		}

		public void setIsBack(String isBack) {
			this.isBack = isBack;
		}

		public String getContent() {
			return this.content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}
}
