package com.jh.event;

import com.jh.common.bean.UpdateReponse;

/**
 * A newer version of the app is available.
 */
public class UpdateRemindEvent {
    /**
     * Details of the newer version; null until setUpdateinfo is called.
     */
    private UpdateReponse updateinfo;

    public UpdateReponse getUpdateinfo() {
        return updateinfo;
    }

    public void setUpdateinfo(UpdateReponse updateinfo) {
        this.updateinfo = updateinfo;
    }
}
