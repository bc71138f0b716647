/*
 * Binds the activity_sign_camera_preview layout to typed fields for twelve required children under
 * a RelativeLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks each child up by resource id in a fixed order, throws naming the first one missing, and
 * only then builds the immutable binding. Each field's type is what bind expects to find at that
 * id, whatever the field name suggests.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class ActivitySignCameraPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout frameVideo;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final ImageView ivBackDown;

    /**
     * Typed as LinearLayout, so the view with id iv_confirm must be a LinearLayout, not an image
     * view; any other type makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout ivConfirm;

    @NonNull
    public final ImageView ivSavePicture;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout llayoutBack;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView textReview;

    @NonNull
    public final TextView textSure;

    /**
     * Typed as VideoView, so the view with id video_image_view must be a VideoView or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final VideoView videoImageView;

    @NonNull
    public final LinearLayout xxx;

    /**
     * Private, so bind is the only caller, and each argument has passed its null check before
     * reaching it.
     */
    private ActivitySignCameraPreviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout frameVideo,
            @NonNull ImageView imgPreview, @NonNull ImageView ivBackDown, @NonNull LinearLayout ivConfirm,
            @NonNull ImageView ivSavePicture, @NonNull ImageView ivVideo, @NonNull LinearLayout llayoutBack,
            @NonNull RelativeLayout rlBack, @NonNull TextView textReview, @NonNull TextView textSure,
            @NonNull VideoView videoImageView, @NonNull LinearLayout xxx) {
        this.rootView = rootView;
        this.frameVideo = frameVideo;
        this.imgPreview = imgPreview;
        this.ivBackDown = ivBackDown;
        this.ivConfirm = ivConfirm;
        this.ivSavePicture = ivSavePicture;
        this.ivVideo = ivVideo;
        this.llayoutBack = llayoutBack;
        this.rlBack = rlBack;
        this.textReview = textReview;
        this.textSure = textSure;
        this.videoImageView = videoImageView;
        this.xxx = xxx;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the layout params of the inflated root. The root is added to parent in a
     * separate step, so bind receives the root itself. A true attachToParent with a null parent
     * throws at addView.
     */
    @NonNull
    public static ActivitySignCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_camera_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs twelve lookups from frame_video to xxx, each under rootView and its descendants. Each
     * lookup sets missingId first, so a break names the view that failed.
     */
    @NonNull
    public static ActivitySignCameraPreviewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.frame_video;
            missingId = "frameVideo";
            RelativeLayout frameVideo = rootView.findViewById(id);
            if (frameVideo == null) {
                break missingId;
            }

            id = R.id.img_preview;
            missingId = "imgPreview";
            ImageView imgPreview = rootView.findViewById(id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.iv_back_down;
            missingId = "ivBackDown";
            ImageView ivBackDown = rootView.findViewById(id);
            if (ivBackDown == null) {
                break missingId;
            }

            // The LinearLayout type of this lookup is where a mismatch in the layout would surface
            // as a ClassCastException rather than as a missing view.
            id = R.id.iv_confirm;
            missingId = "ivConfirm";
            LinearLayout ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.iv_save_picture;
            missingId = "ivSavePicture";
            ImageView ivSavePicture = rootView.findViewById(id);
            if (ivSavePicture == null) {
                break missingId;
            }

            id = R.id.iv_video;
            missingId = "ivVideo";
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.llayout_back;
            missingId = "llayoutBack";
            LinearLayout llayoutBack = rootView.findViewById(id);
            if (llayoutBack == null) {
                break missingId;
            }

            id = R.id.rl_back;
            missingId = "rlBack";
            RelativeLayout rlBack = rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.text_review;
            missingId = "textReview";
            TextView textReview = rootView.findViewById(id);
            if (textReview == null) {
                break missingId;
            }

            id = R.id.text_sure;
            missingId = "textSure";
            TextView textSure = rootView.findViewById(id);
            if (textSure == null) {
                break missingId;
            }

            // Example: if all views through text_sure exist but video_image_view does not, the
            // break leaves missingId as videoImageView and the thrown message ends with that name.
            id = R.id.video_image_view;
            missingId = "videoImageView";
            VideoView videoImageView = rootView.findViewById(id);
            if (videoImageView == null) {
                break missingId;
            }

            id = R.id.xxx;
            missingId = "xxx";
            LinearLayout xxx = rootView.findViewById(id);
            if (xxx == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The RelativeLayout cast throws if the
            // root passed in is of another type.
            return new ActivitySignCameraPreviewBinding((RelativeLayout) rootView, frameVideo, imgPreview, ivBackDown,
                    ivConfirm, ivSavePicture, ivVideo, llayoutBack, rlBack, textReview, textSure, videoImageView, xxx);
        }
        // Reached only through a break, so missingId always holds the field name of the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
