/*
 * Shows a URL from the launching intent in a full-screen JHWebView and answers the page's
 * file-upload requests with a photo from the camera or an image from the gallery. onCreate builds
 * the view and shows a progress dialog that onPageFinished hides. When the web view calls
 * openSelectDialog, a bottom sheet starts either takePhoto or chosePic, and onActivityResult
 * delivers the result to whichever static upload callback is pending. Every path that produces no
 * file goes through cancelCallback, so a pending callback is always answered and then cleared.
 * Events from EventControler close the activity, and the registration made in onCreate is removed
 * in onDestroy.
 */
package com.jh.jhwebview.supervise.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.fragment.SelectSystemPhotoInterface;
import com.jh.jhwebview.interfaces.IJHWebviewCallback;
import com.jh.jhwebview.supervise.SuperviseToLoginPage;
import com.jh.jhwebview.view.JHWebView;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.style.ThemeSetting;
import com.jh.templateinterface.event.OnPagerGoBackEvent;
import com.jh.utils.TextUtil;
import com.jh.accountmanager.JHWebReflection;
import com.pelmedor.commonlib.normalwebcomponent.R;

import java.io.File;
import java.util.List;

public class WebViewActiivty extends FragmentActivity implements SelectSystemPhotoInterface, IJHWebviewCallback {
    private JHWebView jhWebView;
    /**
     * Pending upload callbacks, one taking a single value and one taking a Uri array. This class
     * only reads and clears them, so one must be stored before a picker returns; otherwise
     * onActivityResult just cancels.
     */
    public static ValueCallback uploadMessage;
    public static ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request codes that tell onActivityResult whether the result came from the gallery chooser or
     * the camera.
     */
    private int FILE_CHOOSER_RESULT_CODE = 1001;
    private int FILE_CHOOSER_TAKE_CODE = 1002;
    /**
     * Target file of the last camera capture, kept so the result handler can check that the camera
     * actually wrote it.
     */
    private String mCurrentPhotoPath;
    private FrameLayout root;
    private ProgressDialog progressDialog;

    /**
     * Must run before the activity adds any content, because Window.requestFeature throws once
     * content is set; onCreate therefore calls it before super.onCreate and setContentView.
     */
    public static void setStatusBarUpperAPI21(Activity act) {
        act.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置透明导航栏
            Window window = act.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets the layout draw under the status and navigation bars, which are then made
            // transparent.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarUpperAPI21(this);
        ThemeSetting.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        root = (FrameLayout) this.findViewById(R.id.root);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        // The progress dialog stays up until onPageFinished; it is cancelable, so the user can
        // dismiss it while the page is still loading.
        showProgress();
        // Registration is needed for the two onEventMainThread handlers below; onDestroy undoes
        // it.
        EventControler.getDefault().register(this);
        jhWebView = (JHWebView) JHWebReflection.getJHWebView(this);
        String url = getIntent().getStringExtra("url");
        jhWebView.loadUrl(url);
        // These two registrations route page events and file-chooser requests back to this
        // activity's callbacks.
        jhWebView.setJhWebviewCallback(this);
        jhWebView.setMselectSystemPhotoInterface(this);
        root.addView(jhWebView);
    }

    //处理跳转
    public void onEventMainThread(OnPagerGoBackEvent event) {
        // Drops the field before finishing, so later callbacks in this activity must not rely on
        // jhWebView.
        jhWebView = null;
        this.finish();
    }

    //处理跳转登录页
    public void onEventMainThread(SuperviseToLoginPage event) {
        finish();
    }

    @Override
    public boolean addJavascriptInterface() {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageStarted(WebView vw, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        hideProgress();
    }

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void openSelectDialog() {
        // Every button ends in a picker or a cancel. dismiss() does not fire the OnCancelListener,
        // so the Cancel button calls cancelCallback itself, while back or an outside touch cancels
        // the dialog and reaches the listener. Each path therefore answers the callback exactly
        // once.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.select_pic_dialog, null);
        TextView takePhoto = v.findViewById(R.id.takePhoto);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                dialog.dismiss();
            }
        });
        TextView openPhotos = v.findViewById(R.id.openPhotos);
        openPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosePic();
                dialog.dismiss();
            }
        });
        TextView cancle = v.findViewById(R.id.cancel);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelCallback();
            }
        });
        dialog.setContentView(v);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelCallback();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Docks the sheet at the bottom, full width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void takePhoto() {
        PermissionOptions options = new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build();

        // Camera and storage permissions are requested first; a denial, or no camera app to handle
        // the intent, cancels the pending callback instead of leaving it unanswered.
        JHPermission.getInstance(this).request(options, new PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // Builds a unique path from the app directory, a ".image/" folder and the
                    // current time in milliseconds, for example <appDir>.image/1700000000000.jpg.
                    // The folder is created if it is missing, because the camera cannot write into
                    // a folder that does not exist.
                    mCurrentPhotoPath = AppSystem.getInstance().getAppDirPath() + ".image/" + System.currentTimeMillis() + ".jpg";
                    File localFileDirNew = new File(AppSystem.getInstance().getAppDirPath() + ".image/");
                    if (!localFileDirNew.exists()) {
                        localFileDirNew.mkdirs();
                    }
                    File photoFile = new File(mCurrentPhotoPath);
                    Uri photoUri = Uri.fromFile(photoFile);
                    photoUri = TextUtil.getUriForUri(root.getContext(), photoUri);
                    // The grant flags let the camera app write to the output URI passed in
                    // EXTRA_OUTPUT.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, FILE_CHOOSER_TAKE_CODE);
                } else {
                    cancelCallback();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                cancelCallback();

            }
        });
    }

    private void chosePic() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // The gallery path asks for no runtime permission and returns under
        // FILE_CHOOSER_RESULT_CODE.
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Passing null reports that nothing was chosen. Each field is cleared right away, so a later
     * call does nothing and no callback is answered twice.
     */
    public void cancelCallback() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with no pending callback has nobody to receive it, so the method stops here.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            cancelCallback();
            return;
        }
        if (requestCode == FILE_CHOOSER_RESULT_CODE || requestCode == FILE_CHOOSER_TAKE_CODE) {
            // Used only for the single-value callback: the returned data URI, or null when the
            // picker was cancelled or returned no intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * For a camera result, the returned intent is ignored; the file at mCurrentPhotoPath must
     * exist, or the callback is cancelled. For a gallery result, the URI comes from the intent's
     * data. A result that is not OK, for example the user backing out of the camera, cancels.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (uploadMessageAboveL == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Uri result;
            if (requestCode == FILE_CHOOSER_TAKE_CODE) {
                if (TextUtils.isEmpty(mCurrentPhotoPath)) {
                    cancelCallback();
                    return;
                }
                File photoFile = new File(mCurrentPhotoPath);
                if (!photoFile.exists()) {
                    cancelCallback();
                    return;
                }
                result = Uri.fromFile(photoFile);
            } else {
                result = requestCode == FILE_CHOOSER_RESULT_CODE ? intent.getData() : null;
            }
            // The array callback gets a one-element array. Clearing uploadMessage as well means
            // only one callback is answered for this pick.
            uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            uploadMessageAboveL = null;
            if (uploadMessage != null) {
                uploadMessage = null;
            }
        } else {
            cancelCallback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventControler.getDefault().unregister(this);
    }

    //显示进度框
    private void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    //隐藏进度框
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
