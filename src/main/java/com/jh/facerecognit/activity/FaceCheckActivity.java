/*
 * Entry screen for face recognition: pressing its button launches FaceCheckAndFindCameraActivity
 * with type 1 and request code 100. The launch extras decide which overload is used. The screen
 * closes itself when the result carries state true. On any close that happens before the button
 * was pressed, it notifies the shared CallBackGroup callback with null.
 */
package com.jh.facerecognit.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.facerecognit.dto.CallBackGroup;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;
import com.video.facerecognit.R;

public class FaceCheckActivity extends JHBaseTitleActivity {
    private String orgid;
    private String phoneNum;
    private boolean isNoNet = false;
    private boolean isToNext = false;
    /**
     * When no score extra is given, initActView reads -1 back, and that value selects the launches
     * that carry no score.
     */
    private double score = -1;//-1 表示未传入分数

    public static void toStartActivity(Context mContext,String orgid) {
        Intent bundle = new Intent(mContext, FaceCheckActivity.class);
        bundle.putExtra("orgid", orgid);
        mContext.startActivity(bundle);
    }
    public static void toStartActivity(Context mContext,String phoneStr,String orgid) {
        Intent bundle = new Intent(mContext, FaceCheckActivity.class);
        bundle.putExtra("orgid", orgid);
        bundle.putExtra("phoneNum", phoneStr);
        mContext.startActivity(bundle);
    }
    public static void toStartActivity(Context mContext,String phoneStr,String orgid,double score) {
        Intent bundle = new Intent(mContext, FaceCheckActivity.class);
        bundle.putExtra("orgid", orgid);
        bundle.putExtra("phoneNum", phoneStr);
        bundle.putExtra("score", score);
        mContext.startActivity(bundle);
    }
    public static void toStartActivity(Context mContext, String orgid, boolean isNoNet) {
        Intent bundle = new Intent(mContext, FaceCheckActivity.class);
        bundle.putExtra("orgid", orgid);
        bundle.putExtra("isNoNet",isNoNet);
        mContext.startActivity(bundle);
    }

    @Override
    protected View getContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_face_check_layout, null,false);
        return contentView;
    }

    @Override
    protected void initActView() {
        orgid = getIntent().getStringExtra("orgid");
        phoneNum = getIntent().getStringExtra("phoneNum");
        score = getIntent().getDoubleExtra("score",-1);
        // 设置界面标题
        getTitleView().setTitleText("人脸识别");
        isNoNet = getIntent().getBooleanExtra("isNoNet",false);
        findViewById(R.id.text_start_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isToNext = true;
                // A score takes precedence over isNoNet, so the offline launch is used only when
                // no score was passed.
                if(score != -1){
                    Log.e("zlj","score alread add");
                    FaceCheckAndFindCameraActivity.toStartActivity(FaceCheckActivity.this, 1, phoneNum, orgid,score, 100);
                }else if (isNoNet) {
                    FaceCheckAndFindCameraActivity.toStartActivity(FaceCheckActivity.this, 1,orgid, true, 100);
                }else {
                    FaceCheckAndFindCameraActivity.toStartActivity(FaceCheckActivity.this, 1, phoneNum, orgid, 100);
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
     * Only the boolean extra "state" is checked; the request code and result code are not used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getBooleanExtra("state", false)) {
            finish();
        }
    }

    /**
     * isToNext is set on the button click and never cleared, so once the next step has been
     * launched, the null callback is no longer sent.
     */
    @Override
    public void finish() {
        super.finish();
        if (!isToNext) {
            IFaceStateCallback callback = CallBackGroup.getInstance().getiFaceStateCallback();
            if (callback != null) {
                callback.onCallBack(null);
            }
        }
    }

}
