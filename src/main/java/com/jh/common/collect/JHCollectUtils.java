package com.jh.common.collect;

import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.db.CollectDBHelper;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;

/**
 * 行为采集(埋点)入口: 记录存入本地采集库.
 */
public class JHCollectUtils {

    public static void collectData(CollectLocationDto dto) {
        // When collection is off, records are dropped, not kept for later.
        if (dto == null || !CollectConfig.isUserDataCollectionEnabled()) {
            return;
        }
        // Zero or negative times are replaced with the current time. This changes the caller's
        // DTO.
        if (dto.getTime() <= 0) {
            dto.setTime(System.currentTimeMillis());
        }
        CollectDBHelper.getInstance(AppSystem.getInstance().getContext()).insert(dto, null);
    }
}
