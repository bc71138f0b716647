/*
 * Binds the layout_bottom_demonstreet layout, whose root is a LinearLayout, to nine typed child
 * fields. inflate builds the view tree and delegates to bind. bind looks up the children by
 * resource ID one after another and calls the private constructor only once all are found. A
 * missing child ends bind with a NullPointerException that names it, so no instance ever holds a
 * null view.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutBottomDemonstreetBinding implements ViewBinding {
    /**
     * The root is kept private and returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDemon;

    @NonNull
    public final LinearLayout llDemonstrationAdress;

    @NonNull
    public final LinearLayout llDemonstrationTime;

    /**
     * Typed as LinearLayout, so the view with ID rl_demonstration must be a LinearLayout in the
     * layout. Otherwise the assignment from findViewById in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rlDemonstration;

    @NonNull
    public final TextView textShopSize;

    @NonNull
    public final TextView tvDemonstrationName;

    @NonNull
    public final TextView tvOpenAddress;

    @NonNull
    public final TextView tvOpenDistance;

    @NonNull
    public final TextView tvOpenTime;

    /**
     * Parameter order must mirror the call at the end of bind. Several parameters share a type, so
     * a swap would compile yet bind the wrong views.
     */
    private LayoutBottomDemonstreetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgDemon, @NonNull LinearLayout llDemonstrationAdress,
            @NonNull LinearLayout llDemonstrationTime, @NonNull LinearLayout rlDemonstration,
            @NonNull TextView textShopSize, @NonNull TextView tvDemonstrationName,
            @NonNull TextView tvOpenAddress, @NonNull TextView tvOpenDistance,
            @NonNull TextView tvOpenTime) {
        this.rootView = rootView;
        this.imgDemon = imgDemon;
        this.llDemonstrationAdress = llDemonstrationAdress;
        this.llDemonstrationTime = llDemonstrationTime;
        this.rlDemonstration = rlDemonstration;
        this.textShopSize = textShopSize;
        this.tvDemonstrationName = tvDemonstrationName;
        this.tvOpenAddress = tvOpenAddress;
        this.tvOpenDistance = tvOpenDistance;
        this.tvOpenTime = tvOpenTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomDemonstreetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomDemonstreetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the new LinearLayout rather than
        // parent, which bind needs for its lookups and cast.
        View root = inflater.inflate(R.layout.layout_bottom_demonstreet, parent, false);
        // Attaching by hand needs a non-null parent; passing true with a null parent fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomDemonstreetBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingView;
        // Any break leaves the block and lands on the throw. Only a full run of successful lookups
        // reaches the return.
        missingId: {
            // Updated ahead of each lookup so the thrown message names the view that failed.
            missingView = "imgDemon";
            ImageView imgDemon = rootView.findViewById(R.id.img_demon);
            if (imgDemon == null) {
                break missingId;
            }

            missingView = "llDemonstrationAdress";
            LinearLayout llDemonstrationAdress = rootView.findViewById(R.id.ll_demonstration_adress);
            if (llDemonstrationAdress == null) {
                break missingId;
            }

            missingView = "llDemonstrationTime";
            LinearLayout llDemonstrationTime = rootView.findViewById(R.id.ll_demonstration_time);
            if (llDemonstrationTime == null) {
                break missingId;
            }

            missingView = "rlDemonstration";
            LinearLayout rlDemonstration = rootView.findViewById(R.id.rl_demonstration);
            if (rlDemonstration == null) {
                break missingId;
            }

            missingView = "textShopSize";
            TextView textShopSize = rootView.findViewById(R.id.text_shop_size);
            if (textShopSize == null) {
                break missingId;
            }

            missingView = "tvDemonstrationName";
            TextView tvDemonstrationName = rootView.findViewById(R.id.tv_demonstration_name);
            if (tvDemonstrationName == null) {
                break missingId;
            }

            missingView = "tvOpenAddress";
            TextView tvOpenAddress = rootView.findViewById(R.id.tv_open_address);
            if (tvOpenAddress == null) {
                break missingId;
            }

            missingView = "tvOpenDistance";
            TextView tvOpenDistance = rootView.findViewById(R.id.tv_open_distance);
            if (tvOpenDistance == null) {
                break missingId;
            }

            missingView = "tvOpenTime";
            TextView tvOpenTime = rootView.findViewById(R.id.tv_open_time);
            if (tvOpenTime == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, matching the type getRoot
            // returns.
            return new LayoutBottomDemonstreetBinding((LinearLayout) rootView, imgDemon,
                    llDemonstrationAdress, llDemonstrationTime, rlDemonstration, textShopSize,
                    tvDemonstrationName, tvOpenAddress, tvOpenDistance, tvOpenTime);
        }
        // For instance, a layout without tv_open_distance passes the first seven lookups and fails
        // with the name tvOpenDistance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
