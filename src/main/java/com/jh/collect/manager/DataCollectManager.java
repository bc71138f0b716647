package com.jh.collect.manager;

import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.CollectConfig;
import com.jh.common.collect.db.CollectDBHelper;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;

/**
 * 按编码采集用户行为: 系统编码, 服务(页面)编码, 动作编码; 进入页面时记住当前服务编码,
 * 页面内的动作记在它下面.
 */
public class DataCollectManager {
    /** 采集数据保留的时间 */
    static final long VALID_TIME = 7L * 24 * 60 * 60 * 1000;
    /**
     * The oper_type values recorded when entering and leaving a page.
     */
    static final String OPER_ENTRANCE = "entrance";
    static final String OPER_EXIT = "exit";

    /**
     * Set when a page is entered; null before any page is entered or after that page is left.
     */
    private static String currentServiceType;

    public static void collectData(String serviceType, String operType, String extra) {
        // Recorded with no system code and no description.
        collectData(null, serviceType, operType, extra, null);
    }

    public static void collectData(String sysType, String serviceType, String operType, String extra, String descInfo) {
        // When collection is turned off, nothing is stored.
        if (!CollectConfig.isUserDataCollectionEnabled()) {
            return;
        }
        CollectLocationDto dto = new CollectLocationDto();
        dto.setSys_name(sysType);
        dto.setService_type(serviceType);
        dto.setOper_type(operType);
        // extra is stored in the mapareadrawid field.
        dto.setMapareadrawid(extra);
        dto.setTime(System.currentTimeMillis());
        CollectDBHelper.getInstance(AppSystem.getInstance().getContext()).insert(dto, descInfo);
    }

    /**
     * 记在当前页面的服务编码下
     */
    public static void collectDataByCurrentServiceType(String operType, String extra) {
        // With no current page, the record goes under a null service type.
        collectData(currentServiceType, operType, extra);
    }

    public static void collectDataEntrancePager(String serviceType) {
        currentServiceType = serviceType;
        collectData(serviceType, OPER_ENTRANCE, null);
    }

    public static void collectDataExitPager(String serviceType) {
        collectData(serviceType, OPER_EXIT, null);
        // Only leaving the current page clears it. Leaving an older page keeps the newer page's
        // service type.
        if (serviceType != null && serviceType.equals(currentServiceType)) {
            currentServiceType = null;
        }
    }

    /**
     * 删除过期的采集数据
     */
    public static void deleteInvalidData() {
        // Removes records older than VALID_TIME (7 days = 604,800,000 ms).
        CollectDBHelper.getInstance(AppSystem.getInstance().getContext())
                .deleteBefore(System.currentTimeMillis() - VALID_TIME);
    }
}
