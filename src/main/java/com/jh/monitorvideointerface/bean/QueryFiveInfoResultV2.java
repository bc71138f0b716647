package com.jh.monitorvideointerface.bean;

import java.util.List;

/**
 * A saved five-element record as the query returns it, with its clips.
 */
public class QueryFiveInfoResultV2 {
	private boolean IsSuccess;
	private String Message;
	private DataBean Data;

	public boolean isIsSuccess() { return IsSuccess; }
	public String getMessage() { return Message; }
	public DataBean getData() { return Data; }

	public static class DataBean {
		private List<FlLocationPathListBean> FlLocationPathList;

		public List<FlLocationPathListBean> getFlLocationPathList() { return FlLocationPathList; }

		/**
		 * A separate class from AddFiveInfoParamsV2.FlLocationPathListBean despite the shared
		 * name; this one reads only VideoPath.
		 */
		public static class FlLocationPathListBean {
			private String VideoPath;

			public String getVideoPath() { return VideoPath; }
		}
	}
}
