/*
 * Runs one face-enrollment session in a fragment. Setup sizes the camera views and creates a
 * presenter that reports back through EnteringHandler; it then starts face detection from the
 * monitor-video component. The first usable frame with state 1 is uploaded through the presenter.
 * A 101 message marks success: the fragment shows the success view, returns the data to the
 * activity as a result, finishes the activity and notifies the shared IFaceStateCallback. A 200
 * message, or any other frame state, shows failure with a retry button that restarts detection.
 */
package com.jh.facerecognit.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.facerecognit.dto.BusStrBean;
import com.jh.facerecognit.dto.CallBackGroup;
import com.jh.facerecognit.inter.IFindCheckCameraVP;
import com.jh.facerecognit.persent.CameraEnteringFacePersent;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.interpackage.IWhiteFaceControl;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.util.GsonUtil;
import com.video.facerecognit.R;

import java.lang.ref.WeakReference;

public class FaceCheckFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private FrameLayout mFrameCamera;
    private View imgCenterAnim,viewCenterBg;
    private TextView mTextState, mTextBtn, tvFaceHint;
    // 为 1 时上传人脸图片
    private int FACE_STATE = 0;
    private View mViewCamrea, mViewBg;
    private int viewWidth;
    private IWhiteFaceControl faceControl;
    private IFindCheckCameraVP.IFindPersent mPersent;

    /**
     * Set only by the handler or the detection callback; setEnteringStateView reads it to choose
     * the success or failure look.
     */
    private boolean isBusinessSuccess = false;

    private EnteringHandler mEnteringHandler;

    private String mOrgId;

    /**
     * Latch so that onSuccess acts on one frame only. It is cleared when a null bitmap arrives and
     * when the retry button is clicked.
     */
    private boolean isFaceBitmap;

    /**
     * orgId travels in the fragment arguments rather than a field, so it is still there when the
     * fragment is recreated.
     */
    public static FaceCheckFragment getInstance(String orgId) {
        FaceCheckFragment faceCheckFragment = new FaceCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        faceCheckFragment.setArguments(bundle);
        return faceCheckFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_face_check, container, false);
        // The view setup must run first, because initActData needs mFrameCamera and viewWidth.
        initActView();
        initActData();
        return rootView;
    }

    protected void initActView() {
        // The handler has to exist before the presenter, which receives it and posts its results
        // to it.
        mEnteringHandler = new EnteringHandler(getActivity());
        if (null != getArguments()) {
            // Falls back to an empty string if the key is missing. If there are no arguments at
            // all, mOrgId stays null.
            mOrgId = getArguments().getString("orgId", "");
        }
        mPersent = new CameraEnteringFacePersent(getActivity(), 3, mOrgId, mEnteringHandler);
        mTextState = rootView.findViewById(R.id.text_state);

        imgCenterAnim = rootView.findViewById(R.id.img_center);
        viewCenterBg=rootView.findViewById(R.id.img_center_bg);
        mViewCamrea = rootView.findViewById(R.id.llayout_camera);
        mFrameCamera = rootView.findViewById(R.id.frm_camera);

        mTextBtn = rootView.findViewById(R.id.text_start_check);
        tvFaceHint = rootView.findViewById(R.id.tv_face_hint);
        mTextBtn.setOnClickListener(this);

        ViewGroup.LayoutParams paramsCameraLayout = mViewCamrea.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen where 72 dp comes to 216 px gives viewWidth 864, so
        // the camera layout becomes 864 × 1536.
        viewWidth = displayMetrics.widthPixels - TextUtil.dp2px(getActivity(), 72);
        paramsCameraLayout.width = viewWidth;
        paramsCameraLayout.height = viewWidth * 16 / 9;
        mViewCamrea.setLayoutParams(paramsCameraLayout);

        mViewBg = rootView.findViewById(R.id.shape_view_camera);
        ViewGroup.LayoutParams paramsViewBg = mViewBg.getLayoutParams();
        paramsViewBg.width = viewWidth;
        // The background is a square with side viewWidth.
        paramsViewBg.height = viewWidth;
        mViewBg.setLayoutParams(paramsViewBg);

        ViewGroup.LayoutParams paramsLayout = mFrameCamera.getLayoutParams();
        // With viewWidth 864: 864 × 14 / 15 = 806 after integer division, and the height is 806 ×
        // 16 / 9 = 1432.
        paramsLayout.width = viewWidth * 14 / 15;
        paramsLayout.height = paramsLayout.width * 16 / 9;
        mFrameCamera.setLayoutParams(paramsLayout);

        ViewGroup.LayoutParams layoutParams = viewCenterBg.getLayoutParams();
        // The multiplication comes first so integer division doesn't collapse 280/304 to 0. With
        // 864 this gives 241920 / 304 = 795.
        layoutParams.width= viewWidth*280/304;
        layoutParams.height= viewWidth*280/304;
        viewCenterBg.setLayoutParams(layoutParams);
    }

    /**
     * Skips the camera resume on the first onResume, because detection was only just set up in
     * onCreateView.
     */
    private  boolean isFrist = true;
    protected void initActData() {
        // If no implementation is registered, faceControl stays null and detection never starts.
        MonitorVideoInterface monitorVideoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        if (monitorVideoInterface != null) {
            faceControl = monitorVideoInterface.getVideoUtils().startWhiteFaceCheck();
            faceControl.initFaceView(getActivity(), mFrameCamera, new OnFaceBack() {
                @Override
                public void onSuccess(Bitmap bitmap, int state) {
                    // Ignores any further frames until the latch is cleared.
                    if(isFaceBitmap){
                        return;
                    }
                    isFaceBitmap = true;
                    if (bitmap != null) {
                        FACE_STATE = state;
                        // State 1 goes to upload, and the outcome arrives later as a handler
                        // message. Any other state is shown as a failure straight away.
                        if (FACE_STATE == 1) {
                            mPersent.upLoadImg(bitmap);
                            return;
                        }
                        isBusinessSuccess = false;
                        setEnteringStateView();
                    } else {
                        // A null bitmap reopens the latch and restarts detection so another frame
                        // can be taken.
                        isFaceBitmap = false;
                        faceControl.startFace();
                    }
                }
                @Override
                public void onErrow(Exception e) {
                    // A detection error simply restarts detection, without changing the UI.
                    faceControl.startFace();
                }
            });
            // Passes half of viewWidth, for example 432 when the width is 864.
            faceControl.setCenterFaceBoard(viewWidth/2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFrist) {
            if (faceControl != null) {
                faceControl.onCamereResume();
            }
        }
        isFrist = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detection is stopped and released every time the fragment pauses; onResume later calls
        // only onCamereResume.
        if (faceControl != null) {
            faceControl.onCameraStop();
            faceControl.stopFace();
            faceControl.release();
        }
    }

    /**
     * Created on the main thread in initActView, so presenter results are handled on the main
     * thread. Only codes 101 and 200 are acted on.
     */
    public class EnteringHandler extends Handler {
        WeakReference<Activity> activity;

        EnteringHandler(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == 101) {
                // The success view is shown even when message.obj is null; the result and the
                // callback need obj to be present.
                isBusinessSuccess = true;
                setEnteringStateView();
                if (null != message && null != message.obj) {
                    BaseToastV.getInstance(getActivity()).showToastShort("录入成功");
                    //业务数据回传
                    setResult(GsonUtil.formatString(new BusStrBean(1, message.obj.toString())));
                    //保证业务数据返回 + IFaceStateCallback回调
                    IFaceStateCallback iFaceStateCallback = CallBackGroup.getInstance().getiFaceStateCallback();
                    // When no callback is registered, the data reaches the caller only through the
                    // activity result. The callback still runs after finish has been requested.
                    if (iFaceStateCallback != null) {
                        ResFaceFind resFaceFind = new ResFaceFind();
                        resFaceFind.setData(GsonUtil.formatString(new BusStrBean(1, message.obj.toString())));
                        iFaceStateCallback.onCallBack(resFaceFind);
                    }
                }
            } else if (message.what == 200){
                // Failure: shows the red state with the retry button.
                isBusinessSuccess = false;
                setEnteringStateView();
            }
        }
    }

    //录入状态
    private void setEnteringStateView() {
        // Swaps the scanning animation for a ring whose color depends on isBusinessSuccess.
        imgCenterAnim.setVisibility(View.GONE);
        viewCenterBg.setVisibility(View.VISIBLE);

        String bgcolor=isBusinessSuccess ? "#2CD773":"#FF4934";
        setShape(viewCenterBg,bgcolor);
        if (isBusinessSuccess) {
            mTextBtn.setVisibility(View.GONE);
            tvFaceHint.setText("人脸信息录入成功！");
            tvFaceHint.setTextColor(Color.parseColor(bgcolor));
            mTextState.setVisibility(View.GONE);
        } else {
            tvFaceHint.setText("人脸信息录入失败！");
            tvFaceHint.setTextColor(Color.parseColor(bgcolor));
            mTextBtn.setVisibility(View.VISIBLE);
            mTextBtn.setText("重新录入");
            mTextState.setVisibility(View.GONE);
        }
    }

    // 返回业务数据
    public void setResult(String bussStr) {
        Intent intent = new Intent();
        intent.putExtra("bussStr", bussStr);
        // Sent alongside bussStr so the receiver of the result can read both extras.
        intent.putExtra("wherein", 2);
        // If the fragment is detached, nothing is returned and the activity is not finished.
        if (null != getActivity()) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.text_start_check) {
            // The latch must be cleared before detection restarts, or the next onSuccess would
            // return immediately.
            isFaceBitmap=false;
            tvFaceHint.setText("正在录入人脸信息...");
            tvFaceHint.setTextColor(Color.parseColor("#2F3856"));
            resetFaceCamera();
        }
    }

    /**
     * Puts the UI back into scanning mode: hides the button, shows the animation, restores the
     * presenter's hint text and restarts face detection.
     */
    public void resetFaceCamera() {
        mTextBtn.setVisibility(View.GONE);
        imgCenterAnim.setVisibility(View.VISIBLE);
        viewCenterBg.setVisibility(View.GONE);
        // Resets the last frame state so an earlier value can't carry into the new attempt.
        FACE_STATE = 0;
        mTextState.setText(mPersent.getTextHint());
        mTextState.setTextColor(Color.parseColor("#ff428bfe"));
        faceControl.startFace();
    }

    /**
     * Builds a fresh oval ring each call. colorStr must be a format Color.parseColor accepts,
     * otherwise it throws IllegalArgumentException.
     */
    public void setShape(View view,String colorStr) {
        GradientDrawable drawable = new GradientDrawable();

        //绘制圆形
        drawable.setShape(GradientDrawable.OVAL);
        //给边框设置粗细度和颜色
        drawable.setStroke(12, Color.parseColor(colorStr));
        //把内容设置为透明颜色
        drawable.setColor(Color.parseColor("#00000000"));

        //这是把图形绘制到view里面
        view.setBackground(drawable);
    }

}
