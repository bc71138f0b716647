/*
 * Binds the activity_sign_camera_g layout to typed fields for six required children under a
 * FrameLayout root. The inflate overloads inflate that layout and pass the root to bind, which
 * checks each child in order and throws on the first missing one. Its ids and view types are a
 * subset of those that ActivitySignCameraBinding requires, and both bindings cast the root to
 * FrameLayout. As a result, any tree that passes ActivitySignCameraBinding.bind also passes this
 * bind.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class ActivitySignCameraGBinding implements ViewBinding {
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
    public final RelativeLayout rlSwichCamera;

    /**
     * Private, so instances only come from bind once all six children were found non-null.
     */
    private ActivitySignCameraGBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSignRoot,
            @NonNull FrameLayout flWatermark, @NonNull FrameLayout frameCamera, @NonNull FrameLayout frameFront,
            @NonNull ImageView ivBackDown, @NonNull RelativeLayout rlSwichCamera) {
        this.rootView = rootView;
        this.flSignRoot = flSignRoot;
        this.flWatermark = flWatermark;
        this.frameCamera = frameCamera;
        this.frameFront = frameFront;
        this.ivBackDown = ivBackDown;
        this.rlSwichCamera = rlSwichCamera;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout params of the root element are not resolved against a
     * container and the root stays unattached.
     */
    @NonNull
    public static ActivitySignCameraGBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params during inflation. The root is added afterwards so that
     * bind gets the root rather than the parent, which means attachToParent set to true needs a
     * non-null parent.
     */
    @NonNull
    public static ActivitySignCameraGBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_camera_g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id from fl_sign_root to rl_swich_camera,
     * breaking out at the first null.
     */
    @NonNull
    public static ActivitySignCameraGBinding bind(@NonNull View rootView) {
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

            // Example: with the four FrameLayouts found but no iv_back_down, missingId reads
            // ivBackDown at the break and the thrown message ends with that name.
            id = R.id.iv_back_down;
            missingId = "ivBackDown";
            ImageView ivBackDown = rootView.findViewById(id);
            if (ivBackDown == null) {
                break missingId;
            }

            id = R.id.rl_swich_camera;
            missingId = "rlSwichCamera";
            RelativeLayout rlSwichCamera = rootView.findViewById(id);
            if (rlSwichCamera == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new ActivitySignCameraGBinding((FrameLayout) rootView, flSignRoot, flWatermark, frameCamera,
                    frameFront, ivBackDown, rlSwichCamera);
        }
        // missingId is assigned before each break, so the message always names a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
