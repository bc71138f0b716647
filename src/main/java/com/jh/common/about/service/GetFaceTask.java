package com.jh.common.about.service;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;

/**
 * Stand-in: the start picture (ad) configuration service is not rebuilt; the task hands on an
 * empty configuration.
 */
public abstract class GetFaceTask extends BaseTask {
    /**
     * Filled in doTask and handed to success(). Nothing here sets startImgUrl, so it stays null.
     */
    private AppPackFaceStartImgDTO dto;

    @Override
    public void doTask() throws JHException {
        dto = new AppPackFaceStartImgDTO();
    }

    @Override
    public void success() {
        success(dto);
    }

    public abstract void success(AppPackFaceStartImgDTO dto);
}
