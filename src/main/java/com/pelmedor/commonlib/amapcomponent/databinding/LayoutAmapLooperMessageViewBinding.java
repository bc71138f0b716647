/*
 * Wraps the view tree inflated from layout_amap_looper_message_view, exposing a LinearLayout root
 * and a single TextView, msgLooper. Both inflate methods funnel into bind. bind returns a binding
 * only when msg_looper is found, so msgLooper is never null afterwards.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutAmapLooperMessageViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView msgLooper;

    private LayoutAmapLooperMessageViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView msgLooper) {
        this.rootView = rootView;
        this.msgLooper = msgLooper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmapLooperMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmapLooperMessageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches by hand when asked. A null parent together with
        // attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.layout_amap_looper_message_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmapLooperMessageViewBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is assigned before the lookup so the exception below can name the view. With
        // only one child, the only possible message ends in "msgLooper".
        missingId: {
            missingId = "msgLooper";
            TextView msgLooper = rootView.findViewById(R.id.msg_looper);
            if (msgLooper == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new LayoutAmapLooperMessageViewBinding((LinearLayout) rootView, msgLooper);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
