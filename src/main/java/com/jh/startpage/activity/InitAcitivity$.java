package com.jh.startpage.activity;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.eventControler.EventControler;
import com.jh.multidex.core.Iinit;
import com.jh.multidex.event.MultiDexEvent;
import com.jh.multidex.task.MultiDexTask;
import com.jh.startpage.service.ServiceImpl_modify;
import com.jh.startpage.utils.PrivacyHintDialog;
import com.jh.startpage.utils.PrivacyPermissionDialogUtils;

/**
 * The launcher. Asks once for the privacy consent, then has the app's start-up run (MultiDexTask,
 * which posts MultiDexEvent when done) and hands on to ServiceImpl_modify, which opens the guide
 * once per version or the main screen, or waits here for that event.
 */
public class InitAcitivity$ extends FragmentActivity {
    private ServiceImpl_modify serviceImpl = new ServiceImpl_modify();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharedPreferencesUtil.getInstance().getPrivacyPermissionStatus()) {
            start();
            return;
        }
        // Registered for the exit event (code 2) that the dialogs post on the back key.
        EventControler.getDefault().register(this);
        PrivacyPermissionDialogUtils dialog = new PrivacyPermissionDialogUtils(this);
        dialog.setIsKnow(new PrivacyPermissionDialogUtils.isKnow() {
            @Override
            public void isKnowZ() {
                SharedPreferencesUtil.getInstance().savePrivacyPermissionStatus(true);
                EventControler.getDefault().unregister(InitAcitivity$.this);
                start();
            }

            @Override
            public void toNonSure() {
                final PrivacyHintDialog hint = new PrivacyHintDialog(InitAcitivity$.this);
                hint.setOnExaminePrivacyListener(new PrivacyHintDialog.OnExaminePrivacyListener() {
                    @Override
                    public void onClickPrivacy() {
                        hint.dismiss();
                    }
                });
                hint.show();
            }
        });
        dialog.show();
    }

    private void start() {
        Application app = getApplication();
        JHTaskExecutor.getInstance().addTask(new MultiDexTask(app, (Iinit) app) {
            @Override
            public void success() {
                super.success();
                EventControler.getDefault().post(new MultiDexEvent("", 0));
            }
        });
        serviceImpl.goToNextPager(this, null);
    }

    /**
     * The start-up has run: go on to the main screen. Code 2 asks to leave.
     */
    public void onEventMainThread(MultiDexEvent event) {
        EventControler.getDefault().unregister(this);
        if (event.getCode() == 2) {
            finish();
            return;
        }
        serviceImpl.initService(this, null, null);
        serviceImpl.startMainActivity(this, "");
    }
}
