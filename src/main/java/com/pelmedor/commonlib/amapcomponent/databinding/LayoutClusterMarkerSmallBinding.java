package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.attendance.view.ImageViewPlus;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * The type Cluster marker small binding.
 */
public final class LayoutClusterMarkerSmallBinding implements ViewBinding {

    /**
     * Root is a LinearLayout; bind casts the given view to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Img marker head big.
     */
    @NonNull
    public final ImageViewPlus imgMarkerHeadBig;

    /**
     * The Img marker head small.
     */
    @NonNull
    public final ImageViewPlus imgMarkerHeadSmall;

    /**
     * The Rl marker big.
     */
    @NonNull
    public final RelativeLayout rlMarkerBig;

    /**
     * The Rl marker small.
     */
    @NonNull
    public final RelativeLayout rlMarkerSmall;

    /**
     * The Tv marker name.
     */
    @NonNull
    public final TextView tvMarkerName;

    private LayoutClusterMarkerSmallBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageViewPlus imgMarkerHeadBig, @NonNull ImageViewPlus imgMarkerHeadSmall,
                                            @NonNull RelativeLayout rlMarkerBig, @NonNull RelativeLayout rlMarkerSmall,
                                            @NonNull TextView tvMarkerName) {
        this.rootView = rootView;
        this.imgMarkerHeadBig = imgMarkerHeadBig;
        this.imgMarkerHeadSmall = imgMarkerHeadSmall;
        this.rlMarkerBig = rlMarkerBig;
        this.rlMarkerSmall = rlMarkerSmall;
        this.tvMarkerName = tvMarkerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout cluster marker small binding.
     *
     * @param inflater the inflater
     * @return the layout cluster marker small binding
     */
    @NonNull
    public static LayoutClusterMarkerSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout cluster marker small binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the layout cluster marker small binding
     */
    @NonNull
    public static LayoutClusterMarkerSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching happens separately so bind always receives the layout root
        // itself.
        View root = inflater.inflate(R.layout.layout_cluster_marker_small, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind layout cluster marker small binding.
     *
     * @param rootView the root view
     * @return the layout cluster marker small binding
     */
    @NonNull
    public static LayoutClusterMarkerSmallBinding bind(@NonNull View rootView) {
        String missingId;
        // Every lookup below breaks to the throw on null, so a constructed binding has all five
        // views present.
        missingId:
        {
            missingId = "imgMarkerHeadBig";
            ImageViewPlus imgMarkerHeadBig = rootView.findViewById(R.id.img_marker_head_big);
            if (imgMarkerHeadBig == null) {
                break missingId;
            }

            missingId = "imgMarkerHeadSmall";
            ImageViewPlus imgMarkerHeadSmall = rootView.findViewById(R.id.img_marker_head_small);
            if (imgMarkerHeadSmall == null) {
                break missingId;
            }

            missingId = "rlMarkerBig";
            RelativeLayout rlMarkerBig = rootView.findViewById(R.id.rl_marker_big);
            if (rlMarkerBig == null) {
                break missingId;
            }

            missingId = "rlMarkerSmall";
            RelativeLayout rlMarkerSmall = rootView.findViewById(R.id.rl_marker_small);
            if (rlMarkerSmall == null) {
                break missingId;
            }

            missingId = "tvMarkerName";
            TextView tvMarkerName = rootView.findViewById(R.id.tv_marker_name);
            if (tvMarkerName == null) {
                break missingId;
            }

            // Fails with ClassCastException if the bound view is not a LinearLayout.
            return new LayoutClusterMarkerSmallBinding((LinearLayout) rootView, imgMarkerHeadBig,
                    imgMarkerHeadSmall, rlMarkerBig, rlMarkerSmall, tvMarkerName);
        }
        // missingId names the first absent view, e.g. "rlMarkerSmall" if both marker layouts exist
        // but only the big one was found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
