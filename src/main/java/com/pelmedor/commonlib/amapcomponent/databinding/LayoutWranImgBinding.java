/*
 * Binds layout_wran_img, a FrameLayout root holding one ImageView at iv_img, to typed fields. The
 * inflate overloads inflate it and call bind. bind throws a NullPointerException if iv_img is
 * absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * ViewBinding for R.layout.layout_wran_img
 */
public final class LayoutWranImgBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImg;

    private LayoutWranImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWranImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWranImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params while attachToRoot is false. addView below attaches
        // only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_wran_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWranImgBinding bind(@NonNull View rootView) {
        // With a single lookup, any failure message always ends in ivImg.
        String missingId;
        missingId: {
            missingId = "ivImg";
            ImageView ivImg = rootView.findViewById(R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutWranImgBinding((FrameLayout) rootView, ivImg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
