/*
 * Shows an already enrolled face image and lets the user start enrolment again. The caller passes
 * an image URL and an org id as intent extras through toStartActivity. initActView reads the org
 * id, and initActData loads the image as a circle, making the background frame visible only when
 * loading succeeds. Tapping the re-enter text opens the camera screen with the org id and closes
 * this screen.
 */
package com.jh.facerecognit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.ImageLoadStateListener;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;
import com.video.facerecognit.R;

/**
 * 描述：已录入界面
 */
public class BrowseFaceActivity extends JHBaseTitleActivity {
    private ImageView ivHead;
    private TextView tvReStart;
    private FrameLayout flHeadBg;
    private String mOrgId;

    /**
     * Minimum gap in milliseconds between accepted taps on the re-enter text; lastTimeClick holds
     * the time of the last accepted tap.
     */
    private int CLICKDELAYTIME = 1500;
    private long lastTimeClick;

    public static void toStartActivity(Context context, String imgUrl,String orgId) {
        Intent mIntent = new Intent(context, BrowseFaceActivity.class);
        mIntent.putExtra("imgUrl", imgUrl);
        mIntent.putExtra("orgId", orgId);
        context.startActivity(mIntent);
    }

    @Override
    protected View getContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_face_browse, null, false);
        return contentView;
    }

    @Override
    protected void initActView() {
            ivHead = (ImageView) findViewById(R.id.iv_head);
            tvReStart = (TextView) findViewById(R.id.tv_re_start);
        flHeadBg = (FrameLayout) findViewById(R.id.fl_head_bg);
        mOrgId = getIntent().getStringExtra("orgId");
    }

    @Override
    protected void initActData() {
        getTitleView().setTitleText("人脸录入");
        String imgUrl = getIntent().getStringExtra("imgUrl");
        // With no URL no load is started, so this code never makes the background frame visible.
        if (imgUrl != null) {

            JHImageLoader.with(this).url(imgUrl).asCircle().setLoadStateListener(new ImageLoadStateListener() {
                @Override
                public void onLoadStarted(Object model) {

                }

                @Override
                public void onLoadFailed(Exception e) {

                }

                @Override
                public void onLoadSucceed(Drawable drawable) {

                flHeadBg.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoading(float progress) {

                }
            }).into(ivHead);
        }


        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 1500 ms of the last accepted one is ignored: taps at 0 ms and 1200
                // ms open the camera once. lastTimeClick starts at 0, so the first tap always
                // passes.
                if(System.currentTimeMillis()-lastTimeClick>CLICKDELAYTIME) {
                    lastTimeClick = System.currentTimeMillis();
                    //重新录入
                    EnteringCameraActivity.toStartActivity(BrowseFaceActivity.this, 10, mOrgId,2014);
                    finish();
                }
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }
}
