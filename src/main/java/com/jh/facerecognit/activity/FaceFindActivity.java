/*
 * Shows the start screen for face capture, titled for entry when the type is 10 and for collection
 * otherwise. Its button opens EnteringCameraActivity and closes this screen, or, for any other
 * type, opens FaceCheckAndFindCameraActivity with type 0 and waits for its result. isToNext links
 * finish() and onActivityResult: a failure callback is sent only when the user leaves without
 * moving on.
 */
package com.jh.facerecognit.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jh.FaceRecognitionComponentInterface.dto.FaceRegisterBean;
import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.INoFaceCallback;
import com.jh.facerecognit.dto.CallBackGroup;
import com.jh.facerecognit.dto.NoFaceCallBackGroup;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;
import com.video.facerecognit.R;

public class FaceFindActivity extends JHBaseTitleActivity {
    private String orgid;
    /**
     * Set when the start button is pressed, which keeps finish() from reporting a failure. It is
     * reset only when the camera screen returns without state true.
     */
    private boolean isToNext = false;
    private int mType;

    /**
     * Overloads without a type leave mType at 0, so they lead to the collection flow.
     */
    public static void toStartActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, FaceFindActivity.class);
        mContext.startActivity(mIntent);
    }

    public static void toStartActivity(Context mContext, String orgId) {
        Intent mIntent = new Intent(mContext, FaceFindActivity.class);
        mIntent.putExtra("orgid", orgId);
        mContext.startActivity(mIntent);
    }

    public static void toStartActivity(Context mContext, int type, String orgId) {
        Intent mIntent = new Intent(mContext, FaceFindActivity.class);
        mIntent.putExtra("orgid", orgId);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }

    public static void toStartActivity(Context mContext, int type, String orgId, String userId, String useraccount) {
        Intent mIntent = new Intent(mContext, FaceFindActivity.class);
        mIntent.putExtra("orgid", orgId);
        mIntent.putExtra("type", type);
        mIntent.putExtra("userId", userId);
        mIntent.putExtra("useraccount", useraccount);
        mContext.startActivity(mIntent);
    }

    @Override
    protected View getContentView() {
        View childView = LayoutInflater.from(this).inflate(R.layout.activity_face_find_layout, null, false);
        return childView;
    }

    @Override
    protected void initActView() {
        orgid = getIntent().getStringExtra("orgid");
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 10) {
            getTitleView().setTitleText("人脸录入");
        } else {
            getTitleView().setTitleText("人脸采集");
        }
        findViewById(R.id.text_start_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before launching, so the finish() calls that follow on this path send no
                // failure callback.
                isToNext = true;
                //人脸录入
                if (mType == 10) {
                    String userId = getIntent().getStringExtra("userId");
                    String userAccount = getIntent().getStringExtra("useraccount");
                    // The user-specific launch needs both extras to be non-empty; if either is
                    // missing, the plain variant is used.
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userAccount)) {
                        EnteringCameraActivity.toStartActivity(FaceFindActivity.this, mType, orgid, 2014, userId, userAccount);
                    } else {
                        EnteringCameraActivity.toStartActivity(FaceFindActivity.this, mType, orgid, 2014);
                    }
                    // The entry flow closes this screen straight away; since isToNext is already
                    // true, no failure is reported from here.
                    finish();
                } else {
                    //采集
                    FaceCheckAndFindCameraActivity.toStartActivity(FaceFindActivity.this, 0, "", orgid, 200);
                }
            }
        });
    }


    @Override
    protected void initActData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onRightClick() {

    }

    /**
     * Type 10 reports to the entry callback with a failure bean and then clears that holder. Other
     * types send null to the shared state callback. Both run only when the user did not move on.
     */
    public void finish() {
        super.finish();
        if (!isToNext) {
            //录入
            if (mType == 10) {
                INoFaceCallback mCallBack = NoFaceCallBackGroup.getInstance().getiFaceStateCallback();
                if (null != mCallBack) {
                    FaceRegisterBean faceFindResult = new FaceRegisterBean();
                    faceFindResult.setSuccess(false);
                    faceFindResult.setMessage("录入失败");
                    mCallBack.onCallBack(faceFindResult);
                    NoFaceCallBackGroup.clearObj();
                }
            } else {
                IFaceStateCallback mCallBack = CallBackGroup.getInstance().getiFaceStateCallback();
                if (null != mCallBack) {
                    mCallBack.onCallBack(null);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FaceCheckAndFindCameraActivity.finish always sets state true, so a normal return closes
        // this screen too. isToNext is still true at that point, so no second callback is sent
        // after the one the camera screen already sent.
        if (data != null) {
            boolean state = data.getBooleanExtra("state", false);
            if (state) {
                finish();
                return;
            }
        }
        // Reached when no data or no state flag came back. This re-arms the failure callback for a
        // later back press.
        isToNext = false;
    }
}
