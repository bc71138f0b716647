/*
 * Drives password login and token ("one-key") login through LoginTask. Both share the same success
 * path. It saves the login-name flag, requests the user identity and tells the view. After a
 * self-note check it posts login-success events, shows a toast, starts the organisation login that
 * initialises the message socket, and finishes the login activity. Only the password path also
 * starts location collection. Failures go to the view and a toast. The stored context must be an
 * Activity because it is cast when posting the event. loginSuccessInitSocket is static and reads
 * global login state from ContextDTO.
 */
package com.jh.common.login.presenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.CollectService;
import com.jh.common.collect.db.CollectDBHelper;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginAPPTypeManager;
import com.jh.common.login.LoginAppTypeCallBack;
import com.jh.common.login.LoginTask;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.callback.ITaskCallBack;
import com.jh.common.login.event.LoginFailNotifyCCPEvent;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.event.LoginSuccessNotifyCCPEvent;
import com.jh.common.login.interfaceview.InterfaceLoginView;
import com.jh.common.login.task.OrgLoginTask;
import com.jh.common.noteself.OnCheckNoteWork;
import com.jh.common.noteself.SelfNoteUtils;
import com.jh.common.utils.SettingConfigDao;
import com.jh.cplusmessagecomponentinterface.event.InitSocketEvent;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.fragment.BaseActivity;
import com.jh.getcode.GetCodeManager;
import com.jh.multidex.MultiDexApplication;
import com.jh.util.GsonUtil;
import com.jh.utils.UpdateOrgInfoUtils;
import com.pelmedor.commonlib.publiccomponent.R;

/**
 * 登录
 */
public class LoginPresenter {

    private Context context;
    private InterfaceLoginView loginView;
    private SettingConfigDao configDao;
    /**
     * Copied onto the second LoginSuccessEvent as its request code, together with businessMsg.
     */
    private int businessType;
    private String businessMsg;
    /**
     * A single static executor shared by every presenter instance; loginSuccessInitSocket queues
     * organisation-login tasks on it.
     */
    private static ConcurrenceExcutor excutor = new ConcurrenceExcutor(10);

    public LoginPresenter(Context context,InterfaceLoginView loginView, SettingConfigDao configDao, String businessMsg, int businessType) {
        this.context = context;
        this.loginView = loginView;
        this.configDao = configDao;
        this.businessMsg = businessMsg;
        this.businessType = businessType;
    }

    /**
     * 密码登录
     *
     * @param account
     * @param pwd
     * @param isAutoLogin
     */
    public void loadApp(String account, String pwd, boolean isAutoLogin) {
        MultiDexApplication.getProcessName(context, android.os.Process.myPid());
        // Marks the latest login as not third-party before the request starts, whatever its
        // outcome.
        SharedPreferencesUtil.getInstance().setLastestLoginISThirdpart(false);
        LoginTask loginTask = new LoginTask(context);
        loginTask.asyncLogin(account, pwd, isAutoLogin, new LoginTask.ILoginResult() {
            @Override
            public void success(String businessMessaeg, String userId) {
                configDao.saveLoginName(true);
                // Only app type 2 triggers GetCodeManager.getCode(null); every other type reported
                // by the identity callback does nothing.
                LoginAPPTypeManager.getInstance().getUserIdentity(new LoginAppTypeCallBack() {
                    @Override
                    public void apptype(int apptype, String caution, String dataUrl) {
                        if (apptype == 2) {
                            GetCodeManager.getCode(null);
                        }
                    }
                });
                // The view is told of success before the self-note check finishes, so it runs
                // ahead of the events, toast and finish below.
                loginView.onLoginSuccess();
                SelfNoteUtils.checkSelfNote(context, new OnCheckNoteWork() {
                    @Override
                    public void onState(boolean isFinishState) {
                        // Two LoginSuccessEvents are posted: this bare one, and a later one that
                        // carries the request code, business message and activity.
                        LoginSuccessEvent event = new LoginSuccessEvent();
                        EventControler.getDefault().post(event);
                        // Location collection and the upload flag are set only on password login;
                        // fastloginApp skips them.
                        CollectService.startCollectService(context, CollectDBHelper.UploadInfoType.location);
                        CollectDBHelper.getInstance(context).setDataUploadState(true);
                        BaseToastV.getInstance(context).showToastLong(context.getString(R.string.login_success));
                        loginSuccessInitSocket();
                        LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
                        loginSuccessEvent.setRequestCode(businessType);
                        loginSuccessEvent.setBusinessMsg(businessMsg);
                        // Throws ClassCastException if the presenter was built with a non-Activity
                        // context.
                        loginSuccessEvent.setContext((Activity) context);
                        EventControler.getDefault().post(loginSuccessEvent);
                        dealStartApp(context);
                        // When isFinishState is true, a BaseActivity context is finished after a
                        // 1000 ms delay; otherwise it is finished at once. Other context types are
                        // never finished here.
                        if (isFinishState) {
                            // 延迟1秒后关闭登录界面
                            Handler mHandler = new Handler();
                            // The no-argument Handler binds to the calling thread's Looper, so
                            // onState must be invoked on a thread that has one.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).finish();
                                    }
                                }
                            }, 1000);
                        } else {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).finish();
                            }
                        }
                    }
                });
            }

            @Override
            public void failed(String errorMessage) {
                loginView.onLoginFild(errorMessage);
                // A null or empty error falls back to the login_fail string, e.g. "" shows
                // login_fail while "timeout" shows "timeout".
                String message = (errorMessage == null || errorMessage.equals("")) ? context.getString(R.string.login_fail) : errorMessage;
                BaseToastV.getInstance(context).showToastLong(message);
            }
        });
    }

    /**
     * 一键登录
     *
     * @param token
     */
    public void fastloginApp(String token) {
        MultiDexApplication.getProcessName(context, android.os.Process.myPid());
        SharedPreferencesUtil.getInstance().setLastestLoginISThirdpart(false);
        LoginTask loginTask = new LoginTask(context);
        // Token overload of asyncLogin. The success path mirrors loadApp except that location
        // collection and the upload state are not touched.
        loginTask.asyncLogin(token, new LoginTask.ILoginResult() {
            @Override
            public void success(String businessMessaeg, String userId) {
                configDao.saveLoginName(true);
                LoginAPPTypeManager.getInstance().getUserIdentity(new LoginAppTypeCallBack() {
                    @Override
                    public void apptype(int apptype, String caution, String dataUrl) {
                        if (apptype == 2) {
                            GetCodeManager.getCode(null);
                        }
                    }
                });
                loginView.onLoginSuccess();
                SelfNoteUtils.checkSelfNote(context, new OnCheckNoteWork() {
                    @Override
                    public void onState(boolean isFinishState) {
                        LoginSuccessEvent event = new LoginSuccessEvent();
                        EventControler.getDefault().post(event);
                        BaseToastV.getInstance(context).showToastLong(context.getString(R.string.login_success));
                        loginSuccessInitSocket();
                        LoginSuccessEvent loginSxxcessEvent = new LoginSuccessEvent();
                        loginSxxcessEvent.setRequestCode(businessType);
                        loginSxxcessEvent.setBusinessMsg(businessMsg);
                        loginSxxcessEvent.setContext((Activity) context);
                        EventControler.getDefault().post(loginSxxcessEvent);
                        dealStartApp(context);
                        if (isFinishState) {
                            // 延迟1秒后关闭登录界面
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).finish();
                                    }
                                }
                            }, 1000);
                        } else {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).finish();
                            }
                        }
                    }
                });
            }

            @Override
            public void failed(String errorMessage) {
                loginView.onLoginFild(errorMessage);
                // Same fallback as the password path: null or empty text shows login_fail.
                String message = (errorMessage == null || errorMessage.equals("")) ? context.getString(R.string.login_fail) : errorMessage;
                BaseToastV.getInstance(context).showToastLong(message);
            }
        });
    }

    /**
     * Does nothing when no raw login payload is stored. Otherwise it re-serialises the payload's
     * inner context object to JSON and uses that as the token for an OrgLoginTask.
     */
    public static void loginSuccessInitSocket() {
        String contextData = ContextDTO.getOriginString();
        if (contextData != null) {
            String userId = ContextDTO.getInstance().getLoginUserID();
            ContextDTO.ReturnInfo returnInfo = GsonUtil.parseMessage(contextData, ContextDTO.ReturnInfo.class);
            Object objtoken = returnInfo.getContextDTO();
            String token = GsonUtil.format(objtoken);
            // The task is built before userId is checked, so it is discarded unused when the ID is
            // empty.
            OrgLoginTask task = new OrgLoginTask(AppSystem.getInstance().getContext(), userId, token, new ITaskCallBack() {
                @Override
                public void success(Object obj) {
                    // On success, status code 1 is recorded for the last user ID. Then the CCP
                    // notify event is posted, and an InitSocketEvent with message type "oa_msg" is
                    // posted using the application context.
                    UpdateOrgInfoUtils.getInstance().setUserStatusCode(AppSystem.getInstance().getContext(), ILoginService.getIntance().getLastUserId(), 1);
                    LoginSuccessNotifyCCPEvent event = new LoginSuccessNotifyCCPEvent();
                    EventControler.getDefault().post(event);
                    InitSocketEvent initSocketEvent = new InitSocketEvent();
                    initSocketEvent.setContext(AppSystem.getInstance().getContext());
                    initSocketEvent.setMsgType("oa_msg");
                    EventControler.getDefault().post(initSocketEvent);
                }

                @Override
                public void fail(Object obj) {
                    LoginFailNotifyCCPEvent event = new LoginFailNotifyCCPEvent();
                    // The failure payload is cast to String, so a non-String object throws here.
                    event.setError((String) obj);
                    EventControler.getDefault().post(event);
                }
            });
            // An empty or null user ID skips the request. The exception below is thrown and caught
            // immediately, so only a stack trace is printed and the caller sees no error.
            if (!TextUtils.isEmpty(userId)) {
                excutor.appendTask(task);
            } else {
                try {
                    throw new JHException("Network_requests_userId_is_empty");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void dealStartApp(Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.getRunningTasks(2);
    }
}
