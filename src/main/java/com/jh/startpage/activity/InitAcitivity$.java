package com.jh.startpage.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.appmanager.CancelProcessor;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.eventControler.EventControler;
import com.jh.multidex.core.Iinit;
import com.jh.multidex.event.MultiDexEvent;
import com.jh.multidex.task.MultiDexTask;
import com.jh.startpage.service.ServiceImpl_modify;
import com.jh.startpage.utils.PrivacyHintDialog;
import com.jh.startpage.utils.PrivacyPermissionDialogUtils;
import com.norradex.publicAdvertisementInterface.interfaces.OnJhAdSdkSplashListener;

/**
 * The launcher. Asks once for the privacy consent, then has the app's start-up run (MultiDexTask,
 * which posts MultiDexEvent when done) and hands on to ServiceImpl_modify, which opens the guide
 * once per version or the main screen, or waits here for that event; then the start's ad shows on
 * this screen and the main screen opens once it is done or there is none.
 */
public class InitAcitivity$ extends FragmentActivity implements OnJhAdSdkSplashListener {
    /**
     * Decides between the guide and the main screen, and shows the start's ad.
     */
    private ServiceImpl_modify serviceImpl = new ServiceImpl_modify();
    private RelativeLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad is drawn into this container, which is the whole screen.
        adContainer = new RelativeLayout(this);
        setContentView(adContainer);
        // Consent was given before: start at once, with no registration for the exit event.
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
                // The registration was for the dialogs' exit event only. It ends once consent is
                // given.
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
        // The Application must implement Iinit, or this cast throws.
        JHTaskExecutor.getInstance().addTask(new MultiDexTask(app, (Iinit) app) {
            @Override
            public void success() {
                // super.success() runs first. Then code 0, not 2, lets onEventMainThread go on to
                // the ad.
                super.success();
                EventControler.getDefault().post(new MultiDexEvent("", 0));
            }
        });
        // Runs at once, without waiting for the start-up task. The service decides to open a
        // screen or to wait for the event.
        serviceImpl.goToNextPager(this, adContainer);
    }

    /** Reached by AppManager.exitApp (the consent refusal's 退出应用): leaves. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        new CancelProcessor(this).process(intent);
    }

    /**
     * The start-up has run: show the start's ad, whose end (or absence) opens the main screen.
     * Code 2 asks to leave.
     */
    public void onEventMainThread(MultiDexEvent event) {
        // Unregistered first, so a second event cannot start the ad twice.
        EventControler.getDefault().unregister(this);
        // Code 2 comes from the dialogs' back key and closes the launcher.
        if (event.getCode() == 2) {
            finish();
            return;
        }
        serviceImpl.initService(this, this, adContainer);
    }

    @Override
    public void onComplete() {
        // An ad ending after the screen closed does not open the main screen.
        if (!isFinishing()) {
            serviceImpl.startMainActivity(this, "");
        }
    }

    @Override
    public void onAdFail(String msg) {
        // A failed ad counts as done, so the main screen still opens.
        onComplete();
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdLoaded(int platform) {
    }

    @Override
    public void onThirdAdLoaded() {
    }
}
