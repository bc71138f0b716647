/*
 * Binds an event selection row: a LinearLayout root holding an event image and an event name text.
 * Each inflate overload ends in bind. bind looks up the image first and the name second, and
 * throws naming the first one absent, so a built instance never holds a null view.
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

public final class ItemEventMapSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEventPic;

    @NonNull
    public final TextView tvEventName;

    /**
     * Private so instances come only from bind, after both lookups have returned non-null.
     */
    private ItemEventMapSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEventPic,
            @NonNull TextView tvEventName) {
        this.rootView = rootView;
        this.ivEventPic = ivEventPic;
        this.tvEventName = tvEventName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventMapSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the row with the parent's layout params while
        // attachToRoot stays false; attaching then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_event_map_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventMapSelectBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // The break out of this block skips the return, so the throw runs only after a failed
        // lookup; a missing name view, for example, yields "Missing required view with ID:
        // tvEventName".
        missingId: {
            missingId = "ivEventPic";
            ImageView ivEventPic = rootView.findViewById(R.id.iv_event_pic);
            if (ivEventPic == null) {
                break missingId;
            }

            missingId = "tvEventName";
            TextView tvEventName = rootView.findViewById(R.id.tv_event_name);
            if (tvEventName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ItemEventMapSelectBinding((LinearLayout) rootView, ivEventPic, tvEventName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
