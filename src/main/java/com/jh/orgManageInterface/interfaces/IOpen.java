/*
 * Declares two entry points into organization management, the second adding a related store id and
 * a read-only flag.
 */
package com.jh.orgManageInterface.interfaces;

import android.content.Context;

public interface IOpen {

    String InterfaceName = "IOpen";

    void startOrgManage(Context context,String orgId,String orgName,String orgFullNameAbbr);

    void startOrgManageFromStore(Context context,String orgId,String relStoreId,String orgName,String orgFullNameAbbr,boolean readonly);
}
