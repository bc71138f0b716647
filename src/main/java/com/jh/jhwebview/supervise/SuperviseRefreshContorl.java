/*
 * Business handler whose start step posts a SuperviseRefreshBean with refresh set to true on the
 * default EventControler bus. Its back and destroy steps do nothing.
 */
package com.jh.jhwebview.supervise;

import android.app.Activity;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;

public class SuperviseRefreshContorl implements IBusinessDeal{

    @Override
    public void onStart(Activity context, String url, String params) {
        //发送监督刷新事件
        EventControler.getDefault().post(new SuperviseRefreshBean(true));
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {
    }
}
