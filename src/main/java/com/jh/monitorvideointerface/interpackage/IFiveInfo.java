package com.jh.monitorvideointerface.interpackage;

import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.AddFiveInfoResultV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoResultV2;

/**
 * Saves the information of a recording, and reads it back.
 */
public interface IFiveInfo {
	/**
	 * The outcome comes back through the callback rather than a return value: a result on success,
	 * only an error text on failure.
	 */
	void AddFiveInfoV2(AddFiveInfoParamsV2 params, AddFiveInfoCallbackV2 callback);

	void queryFiveInfoV2(QueryFiveInfoParamsV2 params, QueryFiveInfoCallbackV2 callback);

	interface AddFiveInfoCallbackV2 {
		void addFiveInfoV2Success(AddFiveInfoResultV2 result);

		void addFiveInfoV2Fail(String error);
	}

	interface QueryFiveInfoCallbackV2 {
		void queryAllFiveInfoV2Success(QueryFiveInfoResultV2 result);

		void queryAllFiveInfoV2Fail(String error);
	}
}
