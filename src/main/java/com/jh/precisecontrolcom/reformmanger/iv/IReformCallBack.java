/*
 * Contract through which a reform view gets results back and lends its own context. Count results
 * arrive as a list of content beans, list results as a single content bean, and export outcomes as
 * a message string. It also takes an area ID and name, gives out an Android Context, and accepts a
 * refresh request.
 */
package com.jh.precisecontrolcom.reformmanger.iv;

import android.content.Context;

import com.jh.precisecontrolcom.reformmanger.net.response.ResReformCount;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformList;

import java.util.List;

public interface IReformCallBack {

    void getReformCountSuccess(List<ResReformCount.ContentBean> dtoList);

    void getReformCountError(String s);

    void getReformListSuccess(ResReformList.ContentBean contentBean);

    void getReformListError(String error);

    void setAreaDto(String id, String name);

    Context getViewContext();

    void refresh();

    void exportReformSuccess(String FriendlyMessage);

    void exportReformFail(String errorMessage);
}
