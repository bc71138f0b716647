/*
 * Holds typed references to the views of the activity_recorded layout so callers use fields
 * instead of repeated lookups. Both inflate overloads inflate that layout and then hand its root
 * to bind, and a caller with an already inflated tree can call bind directly. bind looks up each
 * of the sixteen required children by resource id and fails on the first one it cannot find. Only
 * when every lookup succeeds does it build the instance, whose fields never change afterwards.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.video.view.RecordedButton;
import com.video.monitor.R;

/**
 * Every field is final and set once in the private constructor, so a new view tree always needs a
 * new binding from bind.
 */
public final class ActivityRecordedBinding implements ViewBinding {
    /**
     * The top of the tree, exposed only through getRoot; bind casts it to RelativeLayout only
     * after all children are found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backDown;

    @NonNull
    public final FrameLayout frameFront;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView keepHint;

    @NonNull
    public final TextView leftTopFirst;

    @NonNull
    public final TextView leftTopSecond;

    @NonNull
    public final ImageView quJingKuang;

    /**
     * Typed as RecordedButton, so the view with id rb_start must be that class or a subclass; a
     * view of another type there makes bind throw ClassCastException instead of the missing-view
     * message.
     */
    @NonNull
    public final RecordedButton rbStart;

    @NonNull
    public final TextView rightBottom;

    @NonNull
    public final TextView rightTopFirst;

    @NonNull
    public final TextView rightTopSecond;

    @NonNull
    public final RelativeLayout rlTuya;

    @NonNull
    public final SurfaceView svFfmpeg;

    @NonNull
    public final TextView tvBottomRightMenu;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTopTip;

    /**
     * Private, so bind is the only way to get an instance, and each argument has been checked
     * non-null before it arrives here.
     */
    private ActivityRecordedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backDown,
            @NonNull FrameLayout frameFront, @NonNull ImageView ivPhoto, @NonNull TextView keepHint,
            @NonNull TextView leftTopFirst, @NonNull TextView leftTopSecond, @NonNull ImageView quJingKuang,
            @NonNull RecordedButton rbStart, @NonNull TextView rightBottom, @NonNull TextView rightTopFirst,
            @NonNull TextView rightTopSecond, @NonNull RelativeLayout rlTuya, @NonNull SurfaceView svFfmpeg,
            @NonNull TextView tvBottomRightMenu, @NonNull TextView tvHint, @NonNull TextView tvTopTip) {
        this.rootView = rootView;
        this.backDown = backDown;
        this.frameFront = frameFront;
        this.ivPhoto = ivPhoto;
        this.keepHint = keepHint;
        this.leftTopFirst = leftTopFirst;
        this.leftTopSecond = leftTopSecond;
        this.quJingKuang = quJingKuang;
        this.rbStart = rbStart;
        this.rightBottom = rightBottom;
        this.rightTopFirst = rightTopFirst;
        this.rightTopSecond = rightTopSecond;
        this.rlTuya = rlTuya;
        this.svFfmpeg = svFfmpeg;
        this.tvBottomRightMenu = tvBottomRightMenu;
        this.tvHint = tvHint;
        this.tvTopTip = tvTopTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout params of the root element are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static ActivityRecordedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only so it can build matching layout params. Attaching is done
     * separately so that bind gets the inflated root rather than the parent. When attachToParent
     * is true, parent must not be null or addView throws.
     */
    @NonNull
    public static ActivityRecordedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recorded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws here after the root has already been added to parent
        // when attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static ActivityRecordedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        // Holds the field name, not the resource name, of the view being looked up, and is
        // overwritten before each lookup, so at a break it names the view that failed.
        String missingId;
        // A labelled block used as a single failure exit: each break skips the return and lands on
        // the throw after the block.
        missingId: {
            id = R.id.backDown;
            missingId = "backDown";
            ImageView backDown = rootView.findViewById(id);
            if (backDown == null) {
                break missingId;
            }

            // Example: if backDown is found but frame_front is not, missingId already reads
            // frameFront when the break runs, so the message ends in frameFront.
            id = R.id.frame_front;
            missingId = "frameFront";
            FrameLayout frameFront = rootView.findViewById(id);
            if (frameFront == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            missingId = "ivPhoto";
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.keep_hint;
            missingId = "keepHint";
            TextView keepHint = rootView.findViewById(id);
            if (keepHint == null) {
                break missingId;
            }

            id = R.id.left_top_first;
            missingId = "leftTopFirst";
            TextView leftTopFirst = rootView.findViewById(id);
            if (leftTopFirst == null) {
                break missingId;
            }

            id = R.id.left_top_second;
            missingId = "leftTopSecond";
            TextView leftTopSecond = rootView.findViewById(id);
            if (leftTopSecond == null) {
                break missingId;
            }

            id = R.id.qu_jing_kuang;
            missingId = "quJingKuang";
            ImageView quJingKuang = rootView.findViewById(id);
            if (quJingKuang == null) {
                break missingId;
            }

            id = R.id.rb_start;
            missingId = "rbStart";
            RecordedButton rbStart = rootView.findViewById(id);
            if (rbStart == null) {
                break missingId;
            }

            id = R.id.right_bottom;
            missingId = "rightBottom";
            TextView rightBottom = rootView.findViewById(id);
            if (rightBottom == null) {
                break missingId;
            }

            id = R.id.right_top_first;
            missingId = "rightTopFirst";
            TextView rightTopFirst = rootView.findViewById(id);
            if (rightTopFirst == null) {
                break missingId;
            }

            id = R.id.right_top_second;
            missingId = "rightTopSecond";
            TextView rightTopSecond = rootView.findViewById(id);
            if (rightTopSecond == null) {
                break missingId;
            }

            id = R.id.rl_tuya;
            missingId = "rlTuya";
            RelativeLayout rlTuya = rootView.findViewById(id);
            if (rlTuya == null) {
                break missingId;
            }

            id = R.id.sv_ffmpeg;
            missingId = "svFfmpeg";
            SurfaceView svFfmpeg = rootView.findViewById(id);
            if (svFfmpeg == null) {
                break missingId;
            }

            id = R.id.tv_bottom_right_menu;
            missingId = "tvBottomRightMenu";
            TextView tvBottomRightMenu = rootView.findViewById(id);
            if (tvBottomRightMenu == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            missingId = "tvHint";
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_top_tip;
            missingId = "tvTopTip";
            TextView tvTopTip = rootView.findViewById(id);
            if (tvTopTip == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. The cast throws
            // ClassCastException if the root is some other layout type.
            return new ActivityRecordedBinding((RelativeLayout) rootView, backDown, frameFront, ivPhoto, keepHint,
                    leftTopFirst, leftTopSecond, quJingKuang, rbStart, rightBottom, rightTopFirst, rightTopSecond,
                    rlTuya, svFfmpeg, tvBottomRightMenu, tvHint, tvTopTip);
        }
        // missingId is set before every break, so the message always names a field, even though
        // the exception thrown is a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
