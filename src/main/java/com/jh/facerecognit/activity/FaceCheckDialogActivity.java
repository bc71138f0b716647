/*
 * Shows a face-recognition flow in a dialog-style activity. A caller starts it for a result,
 * passing an org id. On creation the find fragment goes into the face container, and showFaceCheck
 * later swaps in the check fragment built with that id. The content panel slides in on every
 * resume, and the close button returns RESULT_OK with a serialized result before finishing. Window
 * transitions are turned off both when opening and when finishing.
 */
package com.jh.facerecognit.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jh.facerecognit.dto.BusStrBean;
import com.jh.facerecognit.fragment.FaceCheckFragment;
import com.jh.facerecognit.fragment.FaceFindFragment;
import com.jh.jhtool.baseapi.JHBaseTitleActivity;
import com.jh.util.GsonUtil;
import com.video.facerecognit.R;

public class FaceCheckDialogActivity extends JHBaseTitleActivity implements View.OnClickListener {

    private FrameLayout flFace;
    private FrameLayout flClose;
    private LinearLayout llContent;
    private FaceFindFragment mFaceFindFragment;
    private FaceCheckFragment mFaceCheckFragment;
    private FrameLayout fl_root;
    private Context mContext;
    private String mOrgId = "";

    /**
     * The "orgId" extra is read back in initActView, so callers must use this key for the check
     * fragment to receive the id.
     */
    public static void toStartActivity(Activity activity,String orgId, int REQUEST_CODE) {
        Intent intent = new Intent(activity, FaceCheckDialogActivity.class);
        intent.putExtra("orgId",orgId);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that no window animation plays on entry; the panel
        // animation in showContentAnim is used instead.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_face_check, null);
    }

    @Override
    protected void initActView() {
        mContext = this;
        getTitleView().setVisibility(View.GONE);
        // If the intent has no "orgId" extra, getStringExtra gives null, which then replaces the
        // empty default.
        if (getIntent()!=null){
            mOrgId = getIntent().getStringExtra("orgId");
        }
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        flFace = (FrameLayout) findViewById(R.id.fl_face);
        flClose = (FrameLayout) findViewById(R.id.fl_close);
        fl_root = (FrameLayout) findViewById(R.id.fl_root);
        flClose.setOnClickListener(this);
        initFaceFragment();
    }

    protected void onResume() {
        super.onResume();
        showContentAnim(true);

    }


    @Override
    protected void initActData() {
    }

    private void initFaceFragment() {
        mFaceFindFragment = FaceFindFragment.getInstance();
        // The check fragment is built here but not attached, so showFaceCheck only works after
        // initActView has run; before that it would replace with null.
        mFaceCheckFragment = FaceCheckFragment.getInstance(mOrgId);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_face, mFaceFindFragment);
        fragmentTransaction.commit();
    }

    public void showFaceCheck() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_face, mFaceCheckFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onLeftClick() {


    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returns false without calling super, so no key, including back, is consumed here or
        // passed to the base activity's handling.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_close) {
            Intent intent = new Intent();
            // The result holds a BusStrBean built from 0 and an empty string, sent as a Gson
            // string under "bussStr", plus the fixed value 2 under "wherein".
            BusStrBean busStrBean = new BusStrBean(0,"");
            intent.putExtra("bussStr", GsonUtil.formatString(busStrBean));
            intent.putExtra("wherein", 2);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void showContentAnim(boolean isShow) {
        if (isShow) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.face_role_actionsheet_in);
            animation.setFillEnabled(true);
            // Fill-after keeps the panel at the animation's last frame instead of snapping back to
            // its layout position.
            animation.setFillAfter(true);
            llContent.startAnimation(animation); //开始动画
        } else {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.face_role_actionsheet_out);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            llContent.startAnimation(animation); //开始动画
            // The listener is attached after startAnimation, but it still gets the end callback
            // because the animation runs on a later frame.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The activity closes only once the slide-out ends, and no result is set on
                    // this path.
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void finish() {
        super.finish();
        // Called after super.finish so that no exit window animation plays.
        overridePendingTransition(0, 0);
    }
}
