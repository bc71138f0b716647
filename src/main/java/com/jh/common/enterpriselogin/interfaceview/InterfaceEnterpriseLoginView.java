/*
 * View callbacks for store list loading, password checking and failures; failures carry a message
 * and an int code.
 */
package com.jh.common.enterpriselogin.interfaceview;

import com.jh.common.enterpriselogin.model.res.BaseRes;
import com.jh.common.enterpriselogin.model.res.StoreDataRes;

import java.util.List;

public interface InterfaceEnterpriseLoginView {
    void onStoreSuccess(List<StoreDataRes.Store> list);
    void onCheckPasswordSuccess(BaseRes baseRes);
    void onFail(String string, int code);
}
