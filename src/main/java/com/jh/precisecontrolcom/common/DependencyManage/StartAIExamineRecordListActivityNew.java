/*
 * Opens the AI examine record list screen through the registered IPatrolInspectInterface
 * component, after two guards. With no network it shows a toast and stops. If no user is logged
 * in, it opens the login screen instead.
 */
package com.jh.precisecontrolcom.common.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.net.NetStatus;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;

public class StartAIExamineRecordListActivityNew {
    public void viewActivity(final Context mActivity){
        boolean hasNet = NetStatus.hasNet(mActivity);
        if (!hasNet) {
            Toast.makeText(mActivity, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean userLogin = ILoginService.getIntance().isUserLogin();
        if (userLogin) {
            // The screen is reached only through the component registry; if no implementation is
            // registered, the call does nothing and gives no feedback.
            IPatrolInspectInterface iJHPatrolInspectInterface = (IPatrolInspectInterface)
                    ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
            if (iJHPatrolInspectInterface != null) {
                iJHPatrolInspectInterface.toIAExamineRecordListActivityNew(mActivity);
            }
        } else {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivity(intent);
        }
    }
}
