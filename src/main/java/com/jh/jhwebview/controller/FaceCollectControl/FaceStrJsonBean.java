/*
 * Gson shape of a message whose businessJson holds useraccount and a user id stored under the key
 * UserId.
 */
package com.jh.jhwebview.controller.FaceCollectControl;

import com.google.gson.annotations.SerializedName;

public class FaceStrJsonBean {

	public BusinessJsonDTO businessJson;

	public static class BusinessJsonDTO {
		@SerializedName("UserId")
		public String userId;
		public String useraccount;

	}

}
