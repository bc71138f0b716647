/*
 * Callbacks a form-list view exposes: success delivers content groups with the page number, plus
 * failure, loading-indicator, message and context hooks.
 */
package com.jh.precisecontrolcom.taskengine.interfaces;

import android.content.Context;

import com.jh.precisecontrolcom.taskengine.net.res.ResFormList;

import java.util.List;

public interface FormListSearchInterface {

    void loadListSuccess(List<ResFormList.ContentBean> list, int pageNo);

    void loadListFaild();

    void showLoading();

    void hiddenLoading();

    Context getViewContext();

    void showMessage(String message);
}
