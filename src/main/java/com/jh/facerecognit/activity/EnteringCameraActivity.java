/*
 * Runs face enrolment: it shows a camera preview, waits for a usable face frame, counts down,
 * hands the frame to the presenter for upload, and shows success or failure. initActView reads the
 * launch extras, builds the presenter around mEnteringHandler and sizes the views. initActData
 * then gets the camera control and registers the frame callback. The flags isFaceBitmap and
 * isBusinessSuccess are shared by the callback, the countdown runnable, the handler and the button
 * and back handlers. Messages 100 and 200 on the handler drive the success and failure screens,
 * and setResult is the one exit that returns data to the caller.
 */
package com.jh.facerecognit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.FaceRecognitionComponentInterface.dto.FaceRegisterBean;
import com.jh.FaceRecognitionComponentInterface.dto.INoFaceCallback;
import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.facerecognit.dto.BusStrBean;
import com.jh.facerecognit.dto.NoFaceCallBackGroup;
import com.jh.facerecognit.inter.IFindCheckCameraVP;
import com.jh.facerecognit.persent.CameraEnteringFacePersent;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.interpackage.IWhiteFaceControl;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.util.GsonUtil;
import com.video.facerecognit.R;

import java.lang.ref.WeakReference;

/**
 * Description : 人脸录入
 **/
public class EnteringCameraActivity extends JHBaseTitleActivity implements View.OnClickListener {

    /*录入进来的类型*/
    private int mBusnissType;
    /**
     * Stays null when the component lookup in initActData finds no MonitorVideoInterface.
     */
    private IWhiteFaceControl faceControl;
    /**
     * Set by the first frame of an attempt so that later frames are ignored until it is cleared
     * again.
     */
    private boolean isFaceBitmap;
    private EnteringHandler mEnteringHandler;
    /**
     * 人脸状态，1 为正常
     */
    private int FACE_STATE = 0;
    private String orgid;
    private TextView mTextState;
    private TextView mTextBtn;
    private View mViewCamrea;
    private IFindCheckCameraVP.IFindPersent mPersent;
    private FrameLayout mFrameCamera;
    private View imgCenterAnim;
    private View viewCenterBg;
    private View mViewBg;
    /**
     * Available width after the side margins; half of it is passed to setCenterFaceBoard.
     */
    private int viewWidth;
    /**
     * Chooses between returning a result and plain closing in onLeftClick, onKeyDown, onClick and
     * onDestroy.
     */
    private boolean isBusinessSuccess = false;
    /**
     * Drives the auto-return countdown; nothing in this class resets it.
     */
    private int mCountDown = 4;
    private TextView tvCountdownTime; // 录入成功后自动关闭时间
    /**
     * Its text also serves as the counter: the runnable parses it, and the callback uploads only
     * while it reads "0".
     */
    private TextView tvRecordTimer; // 录入前倒计时，为 0 时上传

    /**
     * Starts enrolment for a result; the caller gets it back through onActivityResult with
     * requestId.
     */
    public static void toStartActivity(Activity mContext, int type, String orgid, int requestId) {
        Intent bundle = new Intent(mContext, EnteringCameraActivity.class);
        bundle.putExtra("type", type);
        bundle.putExtra("orgid", orgid);
        mContext.startActivityForResult(bundle, requestId);
    }

    /**
     * When both userId and useraccount are non-empty, initActView passes them to the longer
     * presenter constructor.
     */
    public static void toStartActivity(Activity mContext, int type, String orgid, int requestId,
                                       String userId, String useraccount) {
        Intent bundle = new Intent(mContext, EnteringCameraActivity.class);
        bundle.putExtra("type", type);
        bundle.putExtra("orgid", orgid);
        bundle.putExtra("userId", userId);
        bundle.putExtra("useraccount", useraccount);
        mContext.startActivityForResult(bundle, requestId);
    }

    @Override
    protected View getContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_face_camere_entering, null);
        return contentView;
    }

    @Override
    protected void initActView() {
        orgid = getIntent().getStringExtra("orgid");
        mBusnissType = getIntent().getIntExtra("type", 0);
        tvCountdownTime = (TextView) findViewById(R.id.tv_countdown_time);
        mEnteringHandler = new EnteringHandler(this);

        String userId = getIntent().getStringExtra("userId");
        String useraccount = getIntent().getStringExtra("useraccount");

        // If either value is missing, both are ignored and the shorter constructor is used.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(useraccount)) {
            mPersent = new CameraEnteringFacePersent(this, mBusnissType, orgid, tvCountdownTime, mEnteringHandler);
        } else {
            mPersent = new CameraEnteringFacePersent(this, mBusnissType, orgid, tvCountdownTime, mEnteringHandler, userId, useraccount);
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

        // The preview box is the screen width less 72dp, with a 9:16 portrait ratio; on a 1080px
        // screen where 72dp is 216px, it is 864 by 1536.
        ViewGroup.LayoutParams layoutParams = mViewCamrea.getLayoutParams();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        widthPixels = widthPixels - TextUtil.dp2px(this, 72.0F);
        viewWidth = widthPixels;
        layoutParams.width = widthPixels;
        layoutParams.height = 16 * widthPixels / 9;
        mViewCamrea.setLayoutParams(layoutParams);

        mViewBg = findViewById(R.id.shape_view_camera);
        ViewGroup.LayoutParams layoutParams1 = mViewBg.getLayoutParams();
        // The background is a square of the same width, 864 by 864 in that example.
        layoutParams1.width = widthPixels;
        layoutParams1.height = widthPixels;
        mViewBg.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = mFrameCamera.getLayoutParams();
        // The camera frame is 14/15 of that width, using integer division: 864*14/15 = 806, and
        // its height is 16*806/9 = 1432.
        layoutParams2.width = 14 * widthPixels / 15;
        layoutParams2.height = 16 * layoutParams2.width / 9;
        mFrameCamera.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = viewCenterBg.getLayoutParams();
        // The centre ring is 280/304 of the width, so 864*280/304 truncates to 795.
        layoutParams3.width = 280 * widthPixels / 304;
        layoutParams3.height = 280 * widthPixels / 304;
        viewCenterBg.setLayoutParams(layoutParams3);

        tvRecordTimer = (TextView) findViewById(R.id.tvCountDown);

        // Hiding the button for types 2 and 10 applies only at start; a later failure view shows
        // it again.
        controlEnteringView();
    }

    /**
     * 类型 2、10 下不显示重新录入按钮
     */
    private void controlEnteringView() {
        if (mBusnissType == 2 || mBusnissType == 10) {
            mTextBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initActData() {
        // Looked up by string names, so a missing component leaves the activity without a camera
        // and without a face callback.
        MonitorVideoInterface videoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        if (null != videoInterface) {
            faceControl = videoInterface.getVideoUtils().startWhiteFaceCheck();
            faceControl.initFaceView(this, mFrameCamera, new OnFaceBack() {
                @Override
                public void onSuccess(Bitmap bitmap, int faceState) {
                    // Takes only one frame per attempt. The flag is cleared by the retry button,
                    // by the countdown runnable and by a frame with no bitmap.
                    if (isFaceBitmap) {
                        return;
                    }
                    isFaceBitmap = true;
                    if (null != bitmap) {
                        FACE_STATE = faceState;
                        if (FACE_STATE == 1) {
                            // The first good frame usually finds the timer above "0", so it starts
                            // the countdown instead of uploading; the runnable restarts capture at
                            // zero, and the next good frame is uploaded.
                            if (tvRecordTimer.getText().toString().trim().equals("0")) {
                                mPersent.upLoadImg(bitmap);
                            } else { // 倒计时结束后在再执行人脸采集
                                tvRecordTimer.setVisibility(View.VISIBLE);
                                tvRecordTimer.postDelayed(runnable, 1000);
                            }
                        } else {
                            // A frame whose state is not 1 fails at once, and isFaceBitmap stays
                            // set until the retry button clears it.
                            isBusinessSuccess = false;
                            setEnteringStateView();
                        }
                    } else {
                        // A callback with no bitmap clears the flag again and restarts capture.
                        isFaceBitmap = false;
                        faceControl.startFace();
                    }
                }

                @Override
                public void onErrow(Exception e) {
                    // On an error, capture is restarted without changing isFaceBitmap.
                    faceControl.startFace();
                }
            });
            // The face guide is centred at half the computed preview width.
            faceControl.setCenterFaceBoard(viewWidth / 2);
        }
    }

    /**
     * The first onResume comes right after initActData has set the camera up, so only later
     * resumes call onCamereResume.
     */
    private boolean isFrist = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFrist && faceControl != null) {
            faceControl.onCamereResume();
        }
        isFrist = false;
    }

    @Override
    protected void onPause() {
        // Every pause stops and releases the camera; the next onResume depends on onCamereResume
        // to bring it back.
        super.onPause();
        if (null != faceControl) {
            faceControl.onCameraStop();
            faceControl.stopFace();
            faceControl.release();
        }
    }


    /**
     * After success, setResult returns the upload address and finishes; otherwise the screen
     * closes with no result.
     */
    @Override
    public void onLeftClick() {
        // 录入成功 返回结果
        if(isBusinessSuccess) {
            setResult(GsonUtil.formatString(new BusStrBean(1, mEnteringHandler.getmUploadUrl())));
        }else{
            finish();
        }
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onRightClick() {
    }

    /**
     * Given to the presenter in initActView; as an inner class it changes the activity's fields
     * directly.
     */
    public class EnteringHandler extends Handler {
        private String mUploadUrl;

        WeakReference<Activity> activity;

        EnteringHandler(Activity act) {
            activity = new WeakReference<Activity>(act);
        }

        public String getmUploadUrl() {
            return mUploadUrl;
        }


        @Override
        public void handleMessage(Message msg) {
            // Code 100 means success and also serves as the once-per-second tick that the handler
            // sends to itself.
            if (msg.what == 100) {
                isBusinessSuccess = true;
                setEnteringStateView();
                // The self-sent ticks carry no object, so the address stored from the first
                // message is kept.
                if (msg.obj != null) {
                    mUploadUrl = msg.obj.toString();
                }
                // Starting from 4, ticks show 3s, 2s and 1s; the fourth tick finds 1, which is not
                // above 1, and returns the result about three seconds after the first success.
                if (mCountDown > 1) {
                    mCountDown--;
                    if (tvCountdownTime != null) {
                        tvCountdownTime.setText("自动返回(" + mCountDown + "s)");
                    }
                    sendEmptyMessageDelayed(100, 1000);
                } else {
                    // A failure while building or delivering the result is only logged, so the
                    // screen stays open.
                    try {
                        setResult(GsonUtil.formatString(new BusStrBean(1, mUploadUrl)));
                    } catch (Exception err) {
                        Log.e("wlj", "CameraEnteringFacePersent_error:" + err.toString());
                    }
                }
            } else if (msg.what == 200) {
                isBusinessSuccess = false;
                setEnteringStateView();
            }
        }
    }

    /**
     * Reads isBusinessSuccess, so callers must set that flag before calling; it draws a green ring
     * on success and a red one on failure.
     */
    private void setEnteringStateView() {
        imgCenterAnim.setVisibility(View.GONE);
        viewCenterBg.setVisibility(View.VISIBLE);
        boolean isSuccess = isBusinessSuccess;
        String colorValue = isSuccess ? "#2CD773" : "#FF4934";
        setShape(viewCenterBg, colorValue);
        if (isSuccess) {
            mTextBtn.setVisibility(View.GONE);
            mTextState.setText("录入成功");
            tvCountdownTime.setVisibility(View.VISIBLE);
        } else {
            mTextBtn.setVisibility(View.VISIBLE);
            mTextState.setText("录入失败");
            mTextBtn.setText("重新录入");
            tvCountdownTime.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // Reports the final outcome once to any registered callback, then clears that
        // registration, before the activity is torn down.
        INoFaceCallback iFaceStateCallback = NoFaceCallBackGroup.getInstance().getiFaceStateCallback();
        if (iFaceStateCallback != null) {
            FaceRegisterBean bean = new FaceRegisterBean();
            if (isBusinessSuccess) {
                bean.setSuccess(true);
                bean.setMessage("录入成功");
            } else {
                bean.setSuccess(false);
                bean.setMessage("录入失败");
            }
            iFaceStateCallback.onCallBack(bean);
            NoFaceCallBackGroup.clearObj();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After success, Back returns the result instead of closing plainly; in every other case
        // the default behaviour runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBusinessSuccess) {
                setResult(GsonUtil.formatString(new BusStrBean(1, mEnteringHandler.getmUploadUrl())));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_start_check) {
            if (isBusinessSuccess) {
                // setResult already calls finish, so the finish that follows is a second call.
                setResult(GsonUtil.formatString(new BusStrBean(1, mEnteringHandler.getmUploadUrl())));
                finish();
            } else {
                // Before success, the button retries by re-arming frame capture.
                isFaceBitmap = false;
                resetFaceCamera();
            }
            
        }
    }

    /**
     * 重新识别
     */
    public void resetFaceCamera() {
        mTextBtn.setVisibility(View.GONE);
        imgCenterAnim.setVisibility(View.VISIBLE);
        viewCenterBg.setVisibility(View.GONE);
        FACE_STATE = 0;
        mTextState.setText(mPersent.getTextHint());
        mTextState.setTextColor(Color.parseColor("#ff428bfe"));
        faceControl.startFace();
        tvRecordTimer.setText(String.valueOf(3));
    }

    /**
     * Draws a transparent oval with a 12px stroke in the given colour, used as the result ring.
     */
    public void setShape(View view, String colorValue) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        int strokeWidth = 12;
        String strokeColor = colorValue;
        gd.setStroke(strokeWidth, Color.parseColor(strokeColor));
        gd.setColor(Color.parseColor("#00000000"));
        view.setBackground(gd);
    }

    /**
     * 返回录入结果并关闭界面
     */
    private void setResult(String bussStr) {
        mEnteringHandler.removeMessages(100);
        Intent intent = new Intent();
        intent.putExtra("bussStr", bussStr);
        intent.putExtra("wherein", 1);
        setResult(Activity.RESULT_OK, intent);
        if (mBusnissType == 10) {
            BaseToastV.getInstance(EnteringCameraActivity.this).showToastShort("录入成功");
        }
        finish();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The label text is parsed as an int, so it must hold digits when this runs.
            int i = Integer.parseInt(tvRecordTimer.getText().toString());
            if (i > 1) {
                i--;
                tvRecordTimer.setVisibility(View.VISIBLE);
                tvRecordTimer.setText(String.valueOf(i));
                tvRecordTimer.postDelayed(runnable, 1000);
            } else {
                // At zero, the flag and state are cleared and capture restarts, so the next frame
                // with state 1 reaches upLoadImg.
                tvRecordTimer.setText(String.valueOf(0));
                tvRecordTimer.setVisibility(View.GONE);
                mTextState.setVisibility(View.VISIBLE);
                isFaceBitmap = false;
                FACE_STATE = 0;
                faceControl.startFace();
            }
        }
    };
}
