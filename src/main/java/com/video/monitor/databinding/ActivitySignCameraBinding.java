/*
 * Binds the activity_sign_camera layout to typed fields for eleven required children under a
 * FrameLayout root. The inflate overloads inflate the layout and pass the inflated root to bind.
 * bind looks up each child by resource id in declaration order, throws on the first one it cannot
 * find, and only then constructs the immutable binding. The same child ids are looked up inside
 * each tree handed to bind, so a view with the same id in a different tree is never picked up.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.video.view.BigView;
import com.video.monitor.R;

/**
 * All fields are final and set in the private constructor, so each binding stays tied to the
 * single tree it was built from.
 */
public final class ActivitySignCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flSignRoot;

    @NonNull
    public final FrameLayout flWatermark;

    @NonNull
    public final FrameLayout frameCamera;

    @NonNull
    public final FrameLayout frameFront;

    @NonNull
    public final ImageView ivBackDown;

    @NonNull
    public final ImageView ivCloseScreen;

    /**
     * Typed as BigView, so the view with id iv_screen must be of that class; any other type there
     * makes bind throw ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final BigView ivScreen;

    @NonNull
    public final LinearLayout llRecordScreen;

    @NonNull
    public final RelativeLayout rlSwichCamera;

    @NonNull
    public final RelativeLayout rlTipsScreen;

    @NonNull
    public final TextView tvScreenCapControl;

    /**
     * Private, so instances only come from bind after all eleven lookups returned non-null.
     */
    private ActivitySignCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSignRoot,
            @NonNull FrameLayout flWatermark, @NonNull FrameLayout frameCamera, @NonNull FrameLayout frameFront,
            @NonNull ImageView ivBackDown, @NonNull ImageView ivCloseScreen, @NonNull BigView ivScreen,
            @NonNull LinearLayout llRecordScreen, @NonNull RelativeLayout rlSwichCamera,
            @NonNull RelativeLayout rlTipsScreen, @NonNull TextView tvScreenCapControl) {
        this.rootView = rootView;
        this.flSignRoot = flSignRoot;
        this.flWatermark = flWatermark;
        this.frameCamera = frameCamera;
        this.frameFront = frameFront;
        this.ivBackDown = ivBackDown;
        this.ivCloseScreen = ivCloseScreen;
        this.ivScreen = ivScreen;
        this.llRecordScreen = llRecordScreen;
        this.rlSwichCamera = rlSwichCamera;
        this.rlTipsScreen = rlTipsScreen;
        this.tvScreenCapControl = tvScreenCapControl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the layout params during inflation. Attaching is a separate addView, so
     * bind gets the inflated root and not the parent. When attachToParent is true, parent must be
     * non-null.
     */
    @NonNull
    public static ActivitySignCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order from fl_sign_root to tv_screen_cap_control. Each one first
     * stores the field name in missingId, so a break reports exactly the view that failed.
     */
    @NonNull
    public static ActivitySignCameraBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.fl_sign_root;
            missingId = "flSignRoot";
            FrameLayout flSignRoot = rootView.findViewById(id);
            if (flSignRoot == null) {
                break missingId;
            }

            id = R.id.fl_watermark;
            missingId = "flWatermark";
            FrameLayout flWatermark = rootView.findViewById(id);
            if (flWatermark == null) {
                break missingId;
            }

            id = R.id.frame_camera;
            missingId = "frameCamera";
            FrameLayout frameCamera = rootView.findViewById(id);
            if (frameCamera == null) {
                break missingId;
            }

            id = R.id.frame_front;
            missingId = "frameFront";
            FrameLayout frameFront = rootView.findViewById(id);
            if (frameFront == null) {
                break missingId;
            }

            id = R.id.iv_back_down;
            missingId = "ivBackDown";
            ImageView ivBackDown = rootView.findViewById(id);
            if (ivBackDown == null) {
                break missingId;
            }

            // Example: if every view up to iv_back_down is found but iv_close_screen is missing,
            // the break leaves missingId as ivCloseScreen and the thrown message ends with it.
            id = R.id.iv_close_screen;
            missingId = "ivCloseScreen";
            ImageView ivCloseScreen = rootView.findViewById(id);
            if (ivCloseScreen == null) {
                break missingId;
            }

            id = R.id.iv_screen;
            missingId = "ivScreen";
            BigView ivScreen = rootView.findViewById(id);
            if (ivScreen == null) {
                break missingId;
            }

            id = R.id.ll_record_screen;
            missingId = "llRecordScreen";
            LinearLayout llRecordScreen = rootView.findViewById(id);
            if (llRecordScreen == null) {
                break missingId;
            }

            id = R.id.rl_swich_camera;
            missingId = "rlSwichCamera";
            RelativeLayout rlSwichCamera = rootView.findViewById(id);
            if (rlSwichCamera == null) {
                break missingId;
            }

            id = R.id.rl_tips_screen;
            missingId = "rlTipsScreen";
            RelativeLayout rlTipsScreen = rootView.findViewById(id);
            if (rlTipsScreen == null) {
                break missingId;
            }

            id = R.id.tv_screen_cap_control;
            missingId = "tvScreenCapControl";
            TextView tvScreenCapControl = rootView.findViewById(id);
            if (tvScreenCapControl == null) {
                break missingId;
            }

            // Reached only with all eleven children found. The FrameLayout cast throws if the root
            // is of another type, and that check happens only after the child lookups.
            return new ActivitySignCameraBinding((FrameLayout) rootView, flSignRoot, flWatermark, frameCamera,
                    frameFront, ivBackDown, ivCloseScreen, ivScreen, llRecordScreen, rlSwichCamera, rlTipsScreen,
                    tvScreenCapControl);
        }
        // Reached only through a break, so missingId always names the first missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
