/*
 * Runs one face capture and check against a camera preview, then reports the outcome to the screen
 * that launched it. initActView reads the launch extras and builds the presenter, which
 * initActData then needs inside its capture callback. A captured face bitmap either yields an
 * offline success straight away or goes to the presenter for upload. The presenter answers through
 * setFindFaceState, which decides success, paints the ring and button and waits for the user.
 * FACE_STATE, isBusinessSuccess and isDetory are shared between the camera callbacks, lifecycle
 * methods and finish().
 */
package com.jh.facerecognit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.component.getImpl.ImplerControl;
import com.jh.facerecognit.dto.CallBackGroup;
import com.jh.facerecognit.inter.IFindCheckCameraVP;
import com.jh.facerecognit.persent.CameraCheckFacePersent;
import com.jh.facerecognit.persent.CameraFindFacePersent;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.interpackage.IWhiteFaceControl;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.video.facerecognit.R;

public class FaceCheckAndFindCameraActivity extends JHBaseTitleActivity implements IFindCheckCameraVP.IFindView, View.OnClickListener {

    private View imgCenterAnim, mViewBg;
    private TextView mTextState;
    private IFindCheckCameraVP.IFindPersent mPersent;
    private ResFaceFind faceFindResult;
    private View viewCenterBg, mViewCamrea;
    /**
     * Set to 1 once a bitmap has gone to upload, and reset to 0 only by resetFaceCamera, so that
     * onResume does not restart detection while a result is pending or being shown.
     */
    private int FACE_STATE = 0;//0:default,1:checking
    private TextView mTextBtn;
    /**
     * Drives the ring colour, the status text, and whether the button finishes the screen or
     * retries.
     */
    private boolean isBusinessSuccess = false;
    private int mBusnissType;
    private String orgid, phoneNum;
    /**
     * -1 means no threshold was passed, since that is the default read in initActView; success
     * then follows the presenter's flag alone.
     */
    private double score;
    private IWhiteFaceControl faceControl;
    private FrameLayout mFrameCamera;
    private int viewWidth;
    /**
     * Copied into the result through setBack in finish(); true when the user left by the back key
     * or the left title button.
     */
    private boolean isBack = false;
    /**
     * The first onResume follows initActData, which has just set up the camera, so the resume
     * handling is skipped that time only.
     */
    private boolean isFrist = true;
    private boolean isNoNet;

    /**
     * The overloads without a score leave score at -1, and those without isNoNet leave it false,
     * because of the defaults read in initActView and initActData.
     */
    public static void toStartActivity(Activity activity, int type, String phoneNum, String orgId, double score, int requestCode) {
        Intent mIntent = new Intent(activity, FaceCheckAndFindCameraActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("orgid", orgId);
        mIntent.putExtra("phoneNum", phoneNum);
        mIntent.putExtra("score", score);
        activity.startActivityForResult(mIntent, requestCode);
    }

    public static void toStartActivity(Activity activity, int type, String phoneNum, String orgId, int requestCode) {
        Intent mIntent = new Intent(activity, FaceCheckAndFindCameraActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("orgid", orgId);
        mIntent.putExtra("phoneNum", phoneNum);
        activity.startActivityForResult(mIntent, requestCode);
    }

    public static void toStartActivity(Activity activity, int type, String orgId, boolean isNoNet, int requestCode) {
        Intent mIntent = new Intent(activity, FaceCheckAndFindCameraActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("orgid", orgId);
        mIntent.putExtra("isNoNet", isNoNet);
        activity.startActivityForResult(mIntent, requestCode);
    }

    public static void toStartActivity(Activity activity, int type, String orgId, boolean isNoNet, double faceScore, int requestCode) {
        Intent mIntent = new Intent(activity, FaceCheckAndFindCameraActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("orgid", orgId);
        mIntent.putExtra("isNoNet", isNoNet);
        mIntent.putExtra("score", faceScore);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected View getContentView() {
        View childView = LayoutInflater.from(this).inflate(R.layout.activity_face_camere_find_layout, null);
        return childView;
    }

    @Override
    protected void initActView() {
        phoneNum = getIntent().getStringExtra("phoneNum");
        orgid = getIntent().getStringExtra("orgid");
        mBusnissType = getIntent().getIntExtra("type", 0);
        score = getIntent().getDoubleExtra("score", -1);
        // Type 0 gets the find presenter; any other type gets the check presenter, which also
        // receives phoneNum.
        if (mBusnissType == 0) {
            mPersent = new CameraFindFacePersent(this, this, mBusnissType, orgid);
        } else {
            mPersent = new CameraCheckFacePersent(this, this, mBusnissType, orgid, phoneNum);
        }
        mTextState = (TextView) findViewById(R.id.text_state);
        mTextState.setText(mPersent.getTextHint());
        getTitleView().setTitleText(mPersent.getTitleName());
        imgCenterAnim = findViewById(R.id.img_center);
        viewCenterBg = findViewById(R.id.img_center_bg);
        mViewCamrea = findViewById(R.id.llayout_camera);
        mFrameCamera = (FrameLayout) findViewById(R.id.frm_camera);
        mTextBtn = (TextView) findViewById(R.id.text_start_check);
        mTextBtn.setOnClickListener(this);
        //初始化数据，设置布局宽高。
        ViewGroup.LayoutParams layoutParams = mViewCamrea.getLayoutParams();
        // Worked example: with a 1080 px screen and 72 dp equal to 216 px, viewWidth is 864. The
        // camera box becomes 864x1536 and the background 864x864. The frame becomes 806x1432 after
        // integer division, and the centre ring 795x795.
        viewWidth = getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(this, 72.0F);
        layoutParams.width = viewWidth;
        layoutParams.height = viewWidth * 16 / 9;
        mViewCamrea.setLayoutParams(layoutParams);
        mViewBg = findViewById(R.id.shape_view_camera);
        ViewGroup.LayoutParams bgParams = mViewBg.getLayoutParams();
        bgParams.width = viewWidth;
        bgParams.height = viewWidth;
        mViewBg.setLayoutParams(bgParams);
        ViewGroup.LayoutParams mFrameParams = mFrameCamera.getLayoutParams();
        mFrameParams.width = viewWidth * 14 / 15;
        mFrameParams.height = mFrameParams.width * 16 / 9;
        mFrameCamera.setLayoutParams(mFrameParams);
        ViewGroup.LayoutParams mCenterParams = viewCenterBg.getLayoutParams();
        mCenterParams.width = viewWidth * 280 / 304;
        mCenterParams.height = viewWidth * 280 / 304;
        viewCenterBg.setLayoutParams(mCenterParams);
    }

    @Override
    protected void initActData() {
        isNoNet = getIntent().getBooleanExtra("isNoNet", false);
        // When the registry returns null, faceControl stays null, and the null checks in onResume
        // and relaseCamera skip all camera work.
        MonitorVideoInterface videoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        if (videoInterface != null) {
            faceControl = videoInterface.getVideoUtils().startWhiteFaceCheck();
            faceControl.initFaceView(this, mFrameCamera, new OnFaceBack() {
                @Override
                public void onSuccess(Bitmap bitmap, int faceCount) {
                    // A null bitmap counts as no usable face, so detection simply restarts.
                    if (bitmap != null) {
                        // Offline mode makes a success result locally with data "offline_data" and
                        // closes at once, without any upload.
                        if (isNoNet) {
                            ResFaceFind faceFindResult = new ResFaceFind();
                            faceFindResult.setIsSuccess(true);
                            faceFindResult.setData("offline_data");
                            setFindFaceState(faceFindResult);
                            finish();
                        } else {
                            // Marked before the upload so that a pause and resume during the
                            // request does not start a second detection.
                            FACE_STATE = 1;
                            mPersent.upLoadImg(bitmap);
                        }
                    } else {
                        faceControl.startFace();
                    }
                }

                @Override
                public void onErrow(Exception mE) {
                    // Any capture error silently restarts detection, so the user stays in the
                    // scanning state.
                    faceControl.startFace();
                }
            });
            // The board is centred using half the computed width; with the example above that is
            // 432.
            faceControl.setCenterFaceBoard(viewWidth / 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the first pass, the camera is reattached on each resume, but detection restarts
        // only when no result is pending.
        if (!isFrist && faceControl != null) {
            faceControl.onCamereResume();
            if (FACE_STATE == 0) {
                faceControl.startFace();
            }
        }
        isFrist = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped and released on every pause; onResume is the only place it is
        // brought back.
        relaseCamera();
    }


    private void relaseCamera() {
        if (faceControl != null) {
            faceControl.onCameraStop();
            faceControl.stopFace();
            faceControl.release();
        }
    }


    @Override
    public void onLeftClick() {
        isBack = true;
        relaseCamera();
        finish();
    }

    @Override
    public void onCenterClick() {
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void setFindFaceState(ResFaceFind mFaceFindResult) {
        // Stored before the isDetory check so that finish() can still pass the result on, even
        // when the UI update is skipped.
        faceFindResult = mFaceFindResult;
        // isDetory is set in finish(), so a late presenter reply after closing does not touch the
        // views.
        if (isDetory) { //finish 之后，异步操作不要进行
            return;
        } else if(mFaceFindResult!=null){
            // With a threshold, success also needs the score parsed from the data's JSON text to
            // reach it. For example, a threshold of 0.8 against a returned 0.75 gives false, while
            // 0.8 against 0.8 gives true.
            if (score != -1) {
                if (mFaceFindResult.isIsSuccess()) {
                    Gson gson = new Gson();
                    String str = mFaceFindResult.getData().toString();
                    FaceCheckReq req = gson.fromJson(str, FaceCheckReq.class);
                    isBusinessSuccess = req.getScore() >= score ? true : false;
                } else {
                    isBusinessSuccess = mFaceFindResult.isIsSuccess();
                }
                Log.e("zlj", "setFindFaceState  1" + isBusinessSuccess + "  score:" + score);
            } else {
                isBusinessSuccess = mFaceFindResult.isIsSuccess();
                Log.e("zlj", "setFindFaceState  2 " + isBusinessSuccess);
            }
        }else{
            isBusinessSuccess = false;
            Log.e("zlj", "setFindFaceState  3 " + isBusinessSuccess);
        }
        // runOnUiThread works from any thread, so the presenter can deliver the result from a
        // background callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgCenterAnim.setVisibility(View.GONE);
                viewCenterBg.setVisibility(View.VISIBLE);
                String mColor = isBusinessSuccess ? "#2CD773" : "#FF4934";
                setShape(viewCenterBg, mColor);
                mTextState.setTextColor(Color.parseColor(mColor));
                mTextState.setText(mPersent.getTextStateName(isBusinessSuccess));
                mTextBtn.setVisibility(View.VISIBLE);
                // The label matches onClick: the success label closes the screen and the other
                // label retries.
                mTextBtn.setText(isBusinessSuccess ? "完成" : "重新识别");
                dismissProgress();
            }
        });

    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the left title button: it flags isBack, releases the
        // camera and closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack = true;
            relaseCamera();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_start_check) {
            // Leaving after a success clears isBack, so the result is not marked as a cancel.
            if (isBusinessSuccess) {
                isBack = false;
                finish();
            } else {
                resetFaceCamera();
            }
        }

    }

    /**
     * Restores the scanning look and FACE_STATE 0 before restarting detection, so a later resume
     * may restart it too.
     */
    public void resetFaceCamera() {
        mTextBtn.setVisibility(View.GONE);
        imgCenterAnim.setVisibility(View.VISIBLE);
        viewCenterBg.setVisibility(View.GONE);
        FACE_STATE = 0;
        mTextState.setText(mPersent.getTextHint());
        mTextState.setTextColor(Color.parseColor("#ff428bfe"));
        faceControl.startFace();

    }

    /**
     * Set only in finish(); setFindFaceState checks it to ignore replies that arrive after
     * closing.
     */
    private boolean isDetory = false;

    /**
     * Every exit path ends here. The shared callback gets faceFindResult, which is null if no
     * result arrived yet. The result code 0X6F always carries state true, and the launching
     * FaceFindActivity checks that flag to close itself.
     */
    @Override
    public void finish() {
        if (faceFindResult != null) {
            faceFindResult.setBack(isBack);
        }
        IFaceStateCallback mCallBack = CallBackGroup.getInstance().getiFaceStateCallback();
        if (null != mCallBack) {
            mCallBack.onCallBack(faceFindResult);
        }
        isDetory = true;
        Intent mIntent = new Intent();
        mIntent.putExtra("state", true);
        setResult(0X6F, mIntent);
        super.finish();
    }

    //设置圆形描边背景
    public void setShape(View view, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(12, Color.parseColor(color));
        shape.setColor(Color.parseColor("#00000000"));
        view.setBackground(shape);
    }


}
