package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetEnterpriseModule;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;

/**
 * As in the company list, every request pairs a success callback with an error one carrying text.
 * Tag store numbers come as the content bean.
 */
public interface IPatrolStoreListCallBack {
    void getStoreListSuccess(PatrolStoreListReturnDto patrolStoreListReturnDto);

    void getStoreListError(String error);

    void getTotalTagStoreNumSuccess(ResGetTotalTagStoreNum resGetTotalTagStoreNum);

    void getTotalTagStoreNumError(String error);

    void getTagStoreNumSuccess(ResGetTagStoreNum.ContentBean tagStoreNum);

    void getTagStoreNumError(String error);

    void getEnterpriseModuleSuccess(ResGetEnterpriseModule resGetEnterpriseModule);

    void getEnterpriseModuleError(String error);
}
