/*
 * Provides a clickable row that checks for a newer app version and, if there is one, shows an
 * update dialog. A check starts when the row is tapped or when a matching message-center event
 * arrives, and it runs as a background task. The inner task subclass reports back through
 * callbacks that store the returned UpdateReponse in the shared updateinfo field and then call
 * showUpdateSelectView. That method decides from stored preferences whether to show the dialog and
 * builds it. The dialog's install button requests storage permission and starts the download
 * through AppDownLoader; when getIsValidApp() returns 2, the cancel and dismiss paths exit the
 * app.
 */
package com.jh.common.about.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.about.service.AboutService;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.app.util.Md5Util;
import com.jh.common.appmanager.AppManager;
import com.jh.common.bean.UpdateReponse;
import com.jh.common.download.AppDownLoader;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.common.hardware.HardwareInfo;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.update.ClickUpdateTask;
import com.jh.common.update.service.UpdateUtil;
import com.jh.common.utils.DateUtils;
import com.jh.dialog.IDialog;
import com.jh.dialog.SystemAlertDialog;
import com.jh.event.IsClickUpdateEvent;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.fragment.BaseActivity;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.net.NetStatus;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.pelmedor.commonlib.publiccomponent.R;

import java.util.Date;
import java.util.List;

/**
 * Extends CommonView, whose getContexts, getDrawIds and getTitles supply the context, icon and
 * title used here.
 */
public class CheckUpdateView extends CommonView {

    private TextView textview_about_name;

    private ImageView iamgeview_jiantou;
    /**
     * Overwritten in initView by getContexts(), so it holds what CommonView returns rather than
     * the constructor argument; every dialog and toast below uses it.
     */
    private Context context;

    private AboutService service;

    private SystemAlertDialog systemAlertDialog;
    private DownloadService downloadService;

    private Dialog updateInfoDialog;


    ProgressDialog dialog;

    /**
     * Created and shown only by createProgressDialog and null until then.
     */
    ProgressDialog progress = null;
    private String localPath;
    private float appAllSize;

    /**
     * Set true once storage permission is granted in downloadApp; the update dialog's dismiss
     * listener reads it, so a forced update exits the app only if that grant never happened.
     */
    private boolean isClikUpdate = false;

    /**
     * Tracks registration with EventControler so that initView and onAttachedToWindow never
     * register twice and unregister runs only when registered.
     */
    private boolean isEventRegistered;

    /**
     * Latest update response, set by the task callbacks or setUpdateinfo; every dialog and
     * listener below dereferences it, so it must be non-null before they run.
     */
    UpdateReponse updateinfo;
    /**
     * Retry action for the download-failure alert in downloadApp: it closes the alert and restarts
     * the permission request and download.
     */
    private DialogInterface.OnClickListener reDownLoadListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            downloadApp();
        }
    };

    /**
     * Each constructor stores the context and then runs initView, which inflates the row and
     * registers for events.
     */
    public CheckUpdateView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CheckUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CheckUpdateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    @Override
    public void initView() {
        context = getContexts();
        service = new AboutService();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout is added to this view and the returned view is this
        // container, so the layout params below apply to the row itself.
        View view = inflater.inflate(R.layout.common_about_layout_child_items, this, true);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        textview_about_name = (TextView) view.findViewById(R.id.textview_about_name);
        iamgeview_jiantou = (ImageView) view.findViewById(R.id.iamgeview_jiantou);

        // This queue is touched only by the cancel button in createProgressDialog, which stops the
        // download of updateinfo's URL.
        downloadService = DownloadService.newDownLoadQueue(2);
        // Registration happens at construction so events can arrive before attachment;
        // onDetachedFromWindow undoes it.
        EventControler.getDefault().register(this);
        isEventRegistered = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach and reattach; the flag skips a second registration right
        // after initView.
        if (!isEventRegistered) {
            EventControler.getDefault().register(this);
            isEventRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isEventRegistered) {
            EventControler.getDefault().unregister(this);
            isEventRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    /**
     * When true, the task skips the loading dialog and the failure and no-update toasts, so checks
     * run silently; set through setMainActivity.
     */
    boolean isMainActivity = false;

    /**
     * When true, showUpdateSelectView skips the daily reminder limit; the task constructor sets it
     * to true, so every check started by executUpdate bypasses that limit.
     */
    private boolean isAppAboutActivity = false;

    public void setIsAppAboutActivity(boolean isAppAboutActivity) {
        this.isAppAboutActivity = isAppAboutActivity;
    }

    /**
     * A zero drawable id or a null title leaves the layout's own icon or text in place.
     */
    public void setResourcesContent() {
        if (getDrawIds() != 0) {
            iamgeview_jiantou.setImageResource(getDrawIds());
        }
        if (getTitles() != null) {
            textview_about_name.setText(getTitles());
        }
    }

    public void setTextSize(float fontSize) {
        textview_about_name.setTextSize(fontSize);
    }

    public void setTextColor(int color) {
        textview_about_name.setTextColor(color);
    }

    /**
     * Update-check task whose callbacks drive this view's UI; it casts context to IDialog for
     * loading, so that context must implement IDialog or a ClassCastException follows.
     */
    public class BaseActivityClickUpdateTask extends ClickUpdateTask {

        private ProgressDialog progressDialog;

        public BaseActivityClickUpdateTask(Context context) {
            super(context);
            // Calls the outer view's setter, so any check run through this task lifts the daily
            // limit in showUpdateSelectView.
            setIsAppAboutActivity(true);
        }

        @Override
        public void prepareTask(Void... params) {
            super.prepareTask(params);
            // The loading dialog appears only for non-silent checks, though every callback below
            // still calls hideLoading.
            if (!isMainActivity) {
                ((IDialog) context).showLoading(context.getString(R.string.getting_newst_version_info));
            }
        }

        @Override
        public void fail(String errorContent) {
            super.fail(errorContent);
            // The failure toast is suppressed for silent checks, but the loading dialog is hidden
            // either way.
            if (!isMainActivity) {
                BaseToast.getInstance(context, context.getString(R.string.get_version_fail_try_again)).show();
            }
            ((IDialog) context).hideLoading();
        }

        @Override
        public void noUpdate() {
            super.noUpdate();
            ((IDialog) context).hideLoading();
            if (!isMainActivity) {
                // This toast uses the application context from AppSystem rather than the task's
                // context.
                BaseToast.getInstance(AppSystem.getInstance().getContext(), R.string.current_is_newest).show();
            }
        }

        @Override
        public void forceUpdate() {
            super.forceUpdate();
            // The response must be copied into the outer field before showUpdateSelectView reads
            // it; with the order reversed the dialog would use stale or null data.
            CheckUpdateView.this.updateinfo = getUpdateinfo();

            showUpdateSelectView();
            ((IDialog) context).hideLoading();
        }

        @Override
        public void normalUpdate() {
            super.normalUpdate();
            // Same order as forceUpdate; both paths share one dialog builder, which branches on
            // getIsValidApp().
            CheckUpdateView.this.updateinfo = getUpdateinfo();
            showUpdateSelectView();
            ((IDialog) context).hideLoading();
        }

        /**
         * Empty overrides; loading is shown and hidden through IDialog on the context instead.
         */
        public void showLoading(String text) {
        }

        public void hideLoading() {
        }
    }

    /**
     * Runs a check only when NetStatus reports a connection, handing the task to
     * executeTaskIfNotExist; otherwise it shows a no-network toast.
     */
    public void executUpdate(Context context) {

        if (NetStatus.hasNet(context)) {
            BaseActivityClickUpdateTask createCachedThreadPool = new BaseActivityClickUpdateTask(context);
            ConcurrenceExcutor.getInstance().executeTaskIfNotExist(createCachedThreadPool);
        } else {
            BaseToast.getInstance(context, R.string.no_network).show();
        }
    }

    /**
     * Row click handler: it records the user's request in preferences and in a sticky
     * IsClickUpdateEvent, then checks with the clicked view's own context, which therefore needs
     * to be an IDialog Activity.
     */
    public OnClickListener onClickListener = new OnClickListener() {


        @Override
        public void onClick(View v) {
            SharedPreferencesUtil.getInstance().saveIsClickUpdate(true);
            IsClickUpdateEvent updateEvent = new IsClickUpdateEvent();
            EventControler.getDefault().postSticky(updateEvent);

            Context contexts = v.getContext();
            if (contexts instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) contexts;
            }
            executUpdate(contexts);
        }
    };

    /**
     * Listener handed to UpdateUtil.update by downLoadListener; only failed and success do any
     * work.
     */
    public DownloadListener downAppListener = new DownloadListener() {

        @Override
        public void setDownloadedSize(float length) {
        }

        @Override
        public void setDownAllSize(float allSize) {
        }

        @Override
        public void failed(String arg0, Exception e) {

            // Shows a retry alert whose button runs downLoadListener again; cancelling the alert
            // exits the app when getIsValidApp() is 2.
            SystemAlertDialog.showSystemDialog(context, context.getString(R.string.down_fail), context.getString(R.string.sdcard_full_reload), downLoadListener).getDialog().
                    setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (updateinfo.getIsValidApp() == 2) {
                                AppManager.getInstance().exitApp(context);
                            }
                        }
                    });
        }

        @Override
        public void success(String url, String localPath) {
            UpdateUtil.finishDownLoad(context, localPath);
        }
    };
    /**
     * Retry path that calls UpdateUtil.update again with the same updateinfo; a JHException is
     * reported as a long toast instead of being thrown.
     */
    public DialogInterface.OnClickListener downLoadListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            try {
                UpdateUtil.update(context, updateinfo, downAppListener);
            } catch (JHException e) {
                BaseToastV.getInstance(context).showToastLong(context.getString(R.string.down_fail));
            }
        }
    };

    /**
     * Builds and shows the update dialog for updateinfo, returning early when today's reminders
     * are spent or the context is not a live Activity.
     */
    public synchronized void showUpdateSelectView() {
        //可选更新且不在关于页面时，每天最多提醒 updateNumber 次
        if (updateinfo.getIsValidApp() == 1 && updateinfo.getUpdateType() == 1 && !isAppAboutActivity) {
            // Example: if the server sends updateNumber 3 and the stored date is not today, 2 is
            // saved with today's date and the dialog shows; the next two calls save 1 and 0 and
            // show; the fourth finds 0 and returns. An updateNumber of 0 never shows.
            int updateNum = SharedPreferencesUtil.getInstance().getUpdateNum();
            String nowDateStr = DateUtils.getDateToString("yyyy-MM-dd", new Date());
            String showDateStr = SharedPreferencesUtil.getInstance().getShowUpdateDialogDate();
            // The stored date string must be non-null, since equals is called on it.
            if (showDateStr.equals(nowDateStr)) {
                if (updateNum <= 0) return;
                SharedPreferencesUtil.getInstance().saveUpdateNum(updateNum - 1);
            } else {
                if (updateinfo.getUpdateNumber() <= 0) {
                    return;
                } else {
                    SharedPreferencesUtil.getInstance().saveUpdateNum(updateinfo.getUpdateNumber() - 1);
                    SharedPreferencesUtil.getInstance().saveShowUpdateDialogDate(nowDateStr);
                }
            }
        }
        // A dialog needs an Activity window, so it is skipped for other contexts and for an
        // Activity that is finishing.
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }

        final View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_update_dialog, null);
        updateInfoDialog = new Dialog(context, R.style.process_dialog);
        TextView updateVersion = (TextView) view.findViewById(R.id.update_verson_tv);
        TextView content_tv = (TextView) view.findViewById(R.id.update_content_tv);
        TextView now_install_tv = (TextView) view.findViewById(R.id.im_install_tv);

        TextView new_version_tv = (TextView) view.findViewById(R.id.new_verson_tv);

        TextView update_close_tv = (TextView) view.findViewById(R.id.im_close_tv);

        View view_line = view.findViewById(R.id.view_line);
        // When getIsValidApp() is 2, the close button and its divider are hidden, leaving install
        // as the only button.
        if (updateinfo.getIsValidApp() == 2) {
            update_close_tv.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            update_close_tv.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(updateinfo.getNewVersion())) {
            updateVersion.setText(updateinfo.getNewVersion());
        } else {
            updateVersion.setText("");
        }

        // Appends a newline, splits on it and rejoins with newlines; split drops trailing empty
        // strings, so "a\nb\n\n" becomes "a\nb". A null description becomes the text "null".
        String content = updateinfo
                .getDescription() + "\n";
        String contentText = "";
        String[] split = content.split("\n");
        for ( int i = 0; i < split.length; i++) {
            if (i == 0) {
                contentText += split[i];
            } else {
                contentText += "\n" + split[i];
            }
        }

        content_tv.setText(contentText);

        // Starts the download and closes the dialog, except that when getIsValidApp() is 2 it
        // stays open while storage permission is not yet granted.
        now_install_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                downloadApp();

                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                boolean has_read_phone_state_permission = JHPermission.getInstance(getContext()).checkPermission(permission);

                if (updateinfo.getIsValidApp() == 2 && !has_read_phone_state_permission) {
                } else {
                    updateInfoDialog.dismiss();
                }
            }
        });

        update_close_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                updateInfoDialog.dismiss();
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateInfoDialog.addContentView(view, layoutParams);
        // Forced dialogs ignore outside touches, but back can still dismiss them, which triggers
        // the exit in the dismiss listener.
        if (updateinfo.getIsValidApp() == 2) {
            updateInfoDialog.setCanceledOnTouchOutside(false);
        }
        updateInfoDialog.show();
        // Exits the app when a forced dialog closes before storage permission was granted in
        // downloadApp, because isClikUpdate is still false then.
        updateInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                if (updateinfo.getIsValidApp() == 2 && !isClikUpdate) {
                    AppManager.getInstance().exitApp(context);


                }
            }
        });
        HardwareInfo hardwareInfo = new HardwareInfo(context);


        // The window is sized after show(): width is 295 dp through CommonUtils.dp2px, and height
        // is that width plus 70 dp converted the same way.
        Window dialogWindow = updateInfoDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        lp.width = CommonUtils.dp2px(context, 295);
        lp.height = lp.width + CommonUtils.dp2px(context, 70);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 去下载app
     */
    private void downloadApp() {
        // Requests read and write storage permission through the application context; all download
        // work happens in onGranted.
        JHPermission.getInstance(AppSystem.getInstance().getContext()).
                request(new PermissionOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        isClikUpdate = true;
                        // The file name joins the app label, the new version and the MD5 of the
                        // download URL, ending in .apk, so different URLs for the same version get
                        // different files.
                        String appName = context.getPackageManager().getApplicationLabel(
                                context.getApplicationInfo())
                                + updateinfo.getNewVersion()
                                + Md5Util.getMD5Str(updateinfo.getDownLoadUrl())
                                + ".apk";

                        // The forced dialog is closed only after isClikUpdate is set, so its
                        // dismiss listener does not exit the app.
                        if (updateinfo.getIsValidApp() == 2 && updateInfoDialog != null) {
                            updateInfoDialog.dismiss();
                        }

                        AppDownLoader mAppDownLoader = new AppDownLoader(getContext());
                        mAppDownLoader.showDownLoadProgress(appName, updateinfo.getDownLoadUrl(), new AppDownLoader.AppDownLoadListener() {
                            @Override
                            public void showProgress(ProgressDialog progress2) {
                            }

                            @Override
                            public void downloadSuccess(String path, String packageName) {

                            }

                            @Override
                            public void cancelProgress() {
                                // When getIsValidApp() is 2, cancelling the download progress
                                // exits the app, since the old version may not continue.
                                if (updateinfo.getIsValidApp() == 2) {
                                    AppManager.getInstance().exitApp(context);
                                }
                            }

                            @Override
                            public void downloadFailed(String path, Exception exception) {
                                // The retry button runs reDownLoadListener, which repeats the
                                // whole permission request and download; cancelling the alert
                                // exits a forced update.
                                SystemAlertDialog.showSystemDialog(context, context.getString(R.string.down_fail), context.getString(R.string.sdcard_full_reload), reDownLoadListener).getDialog().
                                        setOnCancelListener(new DialogInterface.OnCancelListener() {

                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                if (updateinfo.getIsValidApp() == 2) {
                                                    AppManager.getInstance().exitApp(context);
                                                }
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial only a short toast asking for storage permission appears, and
                        // the update dialog is left as it is.
                        BaseToastV.getInstance(context).showToastShort("请您开启存储权限!");
                    }
                });

    }

    private void showRedownloadDialog() {
    }

    /**
     * Horizontal progress dialog from 0 to 100 that the user cannot back out of; its cancel button
     * stops downloadService's download of the current URL and closes it.
     */
    private void createProgressDialog() {
        progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setIndeterminate(false);
        progress.setCancelable(false);
        progress.setMessage(context.getString(R.string.download_holdon));
        progress.setMax(100);
        progress.setButton(context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        downloadService.stopDownload(updateinfo
                                .getDownLoadUrl());
                        progress.dismiss();
                    }
                });
        progress.show();

    }

    /**
     * When the event's JSON equals MessageCenterConstants.UPDATEMESSAGEID, this runs an update
     * check with this view's context and returns true. It returns false for a null event, any
     * other JSON, or any exception, including one thrown by executUpdate.
     */
    public boolean onEventPostPro(BusinessMessageClickEvent event) {

        if (event != null) {
            try {

                String josn = event.getJson();

                if (josn != null && josn.equals(MessageCenterConstants.UPDATEMESSAGEID)) {
                    executUpdate(context);
                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;

    }

    /***
     * 获取 updateinfo
     *
     */
    public UpdateReponse getUpdateinfo() {
        return updateinfo;
    }

    /**
     * Lets callers supply a response directly, for example before calling showUpdateSelectView
     * without running a check.
     */
    public void setUpdateinfo(UpdateReponse updateinfo) {
        this.updateinfo = updateinfo;
    }

    /**
     * Set true for silent checks, so the task callbacks show neither the loading dialog nor the
     * failure and no-update toasts.
     */
    public void setMainActivity(boolean mainActivity) {
        isMainActivity = mainActivity;
    }
}
