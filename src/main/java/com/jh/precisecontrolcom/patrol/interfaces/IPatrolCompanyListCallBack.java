package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetColdChainReport;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;

/**
 * Each request has a success and an error callback, and the error one carries the message text.
 * Tag store numbers arrive as the content bean, not the whole response.
 */
public interface IPatrolCompanyListCallBack {
    void getStoreListSuccess(PatrolStoreListReturnDto data);

    void getStoreListError(String error);

    void getTotalTagStoreNumSuccess(ResGetTotalTagStoreNum resGetTotalTagStoreNum);

    void getTotalTagStoreNumError(String error);

    void getTagStoreNumSuccess(ResGetTagStoreNum.ContentBean resGetTagStoreNum);

    void getTagStoreNumError(String error);

    void getColdChainReportSuccess(ResGetColdChainReport resGetColdChainReport);

    void getColdChainReportError(String error);
}
