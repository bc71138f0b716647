/*
 * Previews a captured or local picture and, on confirm, uploads it through a presenter, then opens
 * GovernmentHotlineReportActivity with the resulting path and closes. It is entered either with a
 * SingleImageModel under local_data, which sets fromLocal, or with a PreviewModel under data,
 * whose start parameter is filled from GRecordedNewActivity's static field. Confirm runs
 * upLoadData, and the presenter answers with upLoadSuccess or upLoadFail. A successful capture
 * upload triggers saveUpdateData, and saveCallbackState or saveLocalCallbackState then finishes
 * the flow. The isFinish flag, set by finishToPreview, stops late callbacks from showing the retry
 * dialog once the screen is closing.
 */
package com.jh.gHotlineReport.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.LocalPicAndVideoParams;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.video.activity.VideoBaseActivity;
import com.jh.video.inter.PreNewViewAndPersenter;
import com.jh.video.model.res.GetClassifiEventBean;
import com.jh.video.persenter.PreviewNewPersenter;
import com.jh.video.utils.ButtonUtil;
import com.video.monitor.R;

import java.util.List;

/**
 *预览页面
 */
public class GHPreviewActivity extends VideoBaseActivity implements View.OnClickListener,  PreNewViewAndPersenter.IPreView {

    private TextView back;
    private TextView confirm;
    private ImageView imgPreview;
    private ImageView iv_back;
    private PreviewModel.PictureModel mPictureModel;
    private PreviewModel.VideoModel mVideoModel;
    private boolean isPhotoClear = true;
    private boolean fromLocal;
    private SingleImageModel singleImageModel;

    private boolean isVideo;
    private int fiveMode;
    /**
     * Set once finishToPreview runs, and callbacks check it so that no dialog appears on a closing
     * screen.
     */
    private boolean isFinish;
    private FiveVideoStartParam startParam;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gh_preview);
        initView();
        initData();
    }


    private PreNewViewAndPersenter.IPreViewPersenter persenter;
    /**
     * Local-image entry, where initData sees local_data and skips the PreviewModel checks.
     */
    public static void startActivity(Activity activity, SingleImageModel singleImageModel) {
        Intent intent = new Intent(activity, GHPreviewActivity.class);
        intent.putExtra("local_data", singleImageModel);
        activity.startActivity(intent);
    }
    /**
     * Returns false, after a toast, when the data extra is missing or its picture model has no
     * first five-video entry with a non-empty local video path. When it returns true, startParam,
     * fiveMode and the preview image have all been set.
     */
    private boolean checkInputData() {
        PreviewModel mPreviewModel = (PreviewModel) getIntent().getSerializableExtra("data");
        if (mPreviewModel == null) {
            JHToastUtils.showShortToast("未传入相关参数");
            return false;
        }
        // The start parameter comes from GRecordedNewActivity's static field and replaces the null
        // that startActivity put into the intent.
        FiveVideoStartParam mFiveVideoStartParam = GRecordedNewActivity.mFiveVideoStartParam;
        mPreviewModel.setStartParam(mFiveVideoStartParam);
        isPhotoClear = mPreviewModel.isPhotoClear();
        mPictureModel = mPreviewModel.getPictureModel();
        if (mPictureModel == null || mPictureModel.getFiveVideos() == null
                || mPictureModel.getFiveVideos().size() <= 0 ||
                TextUtils.isEmpty(mPictureModel.getFiveVideos().get(0).getLocalVideo())) {
            JHToastUtils.showShortToast("未传入相关图片参数");
            return false;
        }
        this.startParam = mPreviewModel.getStartParam();

        // fiveMode falls back to 0 when no start parameter is available.
        fiveMode = startParam != null ? startParam.getFiveMode() : 0;


        JHImageLoader.with(this)
                .url(mPictureModel.getFiveVideos().get(0).getLocalVideo())
                .scale(2)
                .into(imgPreview);

        return true;
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        imgPreview = (ImageView) findViewById(R.id.img_preview);
        back = (TextView) findViewById(R.id.tv_back);
        confirm = (TextView) findViewById(R.id.tv_confirm);
        back.setOnClickListener(this);
        confirm.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * Capture entry. The start parameter is cleared before the model goes into the intent and is
     * restored from the static field on arrival. It uses request code 99, and the screen replies
     * with result 100 for back and 101 after a completed save.
     */
    public static void startActivity(Activity activity, PreviewModel previewModel) {
        Intent intent = new Intent(activity, GHPreviewActivity.class);
        previewModel.setStartParam(null);
        intent.putExtra("data", previewModel);
        activity.startActivityForResult(intent, 99);
    }
    private void initData() {
        persenter = new PreviewNewPersenter(this, this);
        singleImageModel = (SingleImageModel) getIntent().getSerializableExtra("local_data");
        // A local image takes priority over the data extra, so only the image is loaded and no
        // input check runs.
        if (singleImageModel != null) {
            fromLocal = true;
            imgPreview.setVisibility(View.VISIBLE);
            JHImageLoader.with(this)
                    .url(singleImageModel.path)
                    .scale(2)
                    .into(imgPreview);
            return;
        }
        // Invalid capture input closes the screen at once without calling setResult.
        if (!checkInputData()) {
            finish();
            return;
        }
    }

    @Override
    public void onBackPressed() {
        finishToPreview(true);
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtil reports as a fast double click on the same view id are ignored, so
        // one confirm does not start two uploads.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_back || v.getId() == R.id.iv_back) {
            finishToPreview(true);
        } else if (v.getId() == R.id.tv_confirm) {
            upLoadData();
        }
    }

    private Dialog uploadFailDialog;
    public void showUploadErrorDialog() {
        // The dialog is built once and reused. Its left button retries the whole upload and its
        // right button only dismisses it.
        if (uploadFailDialog == null) {
            uploadFailDialog = DialogUtils.createAlertDialog(
                    this, "提交异常，是否再次提交", "继续", "取消", new DialogUtils.OnDiaLogClick() {
                        @Override
                        public void onLeft() {
                            uploadFailDialog.dismiss();
                            upLoadData();
                        }

                        @Override
                        public void onRight() {
                            uploadFailDialog.dismiss();
                        }
                    });
        }
        // The dialog is not shown again while it is already visible, so repeated failures do not
        // stack dialogs.
        if (!uploadFailDialog.isShowing()) {
            uploadFailDialog.show();
        }
    }

    public void upLoadData() {
        showProgressDialog();
        // Pressing back while the progress dialog is up abandons the upload and closes the screen
        // with result 100. isFinish then keeps any later callback from showing dialogs.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    finishToPreview(true);
                    return true;
                }
                return false;
            }
        });
        setPregressText("提交中...");
        if (fromLocal) {
            persenter.upLoadLocalPicture(singleImageModel);
        } else {
            persenter.upLoadPicture(mPictureModel);
        }
    }

    @Override
    public void upLoadFail(String msg) {
        closeProgressDialog();
        // The progress dialog is closed first, so it is gone even when the screen is finishing.
        if (!isFinish) {
            showUploadErrorDialog();
        }
    }

    @Override
    public void upLoadSuccess(boolean isSuccess) {
        if (!isFinish) {
            if (isSuccess) {
                // The progress dialog stays open through the save step until saveCallbackState
                // closes it.
                persenter.saveUpdateData(isVideo, mVideoModel, mPictureModel, 0L, startParam);
            } else {
                closeProgressDialog();
                showUploadErrorDialog();
            }
        }

    }

    @Override
    public void saveCallbackState(boolean isSuccess, String save_id) {
        closeProgressDialog();
        if (!isFinish) {
            if (isSuccess) {
                // On success the report screen is opened before this one closes with result 101.
                callbackBusness(save_id);
                finishToPreview(false);
            } else {
                showUploadErrorDialog();
            }
        }
    }

    @Override
    public void saveLocalCallbackState(boolean isSuccess, LocalPicAndVideoParams localPicAndVideoParams) {
        // Runs whether or not isSuccess is true and passes the url of the local upload to the
        // report screen.
        GovernmentHotlineReportActivity.Companion.startActivity(this,localPicAndVideoParams.url);
        finishToPreview(false);
    }

    public void finishToPreview(boolean isResultBack) {
        // Set before anything else, so callbacks arriving after this point skip their dialogs.
        isFinish = true;
        closeProgressDialog();
        if (isResultBack) {
            setResult(100);
        } else {
            setResult(101);
        }
        finish();
    }
    public void callbackBusness(String saveId) {
        FiveVideoReturnParam returnParam = new FiveVideoReturnParam();
        returnParam.setSuccess(true);
        returnParam.setVideo(isVideo);
        returnParam.setSaveId(saveId);
        returnParam.setPictureModel(mPictureModel);
        // Success was set just above, so the report-screen branch is the one taken here.
        if (returnParam.isSuccess()) {

            PreviewModel.PictureModel pictureModel = returnParam.getPictureModel();
            // Stays empty when there is no picture model. Otherwise it is the video path of the
            // first five-video entry.
            String videoPath = "";
            if (pictureModel != null) {
                videoPath =  pictureModel.getFiveVideos().get(0).getVideoPath();
            }
            GovernmentHotlineReportActivity.Companion.startActivity(this,videoPath);

        } else {
            BaseToast.getInstance(this, "提交失败").show();
        }
    }

    /**
     * Required by IPreView. This screen shows no event list or view state, so both callbacks do
     * nothing.
     */
    @Override
    public void setViewEvent(List<GetClassifiEventBean.DataBean.EventListBean> list) {

    }

    @Override
    public void setViewState(boolean isError, boolean isData, String errormsg) {

    }
}
