/*
 * Binds a selection indicator row: a LinearLayout root with a single image view under the
 * img_select_icon ID. inflate builds the row and passes it to bind. bind requires the image before
 * it creates the binding, and otherwise throws naming "imgSelectIcon".
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemListUpDownLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once bind succeeds, and final, so it always refers to the image found at bind time.
     */
    @NonNull
    public final ImageView imgSelectIcon;

    private ItemListUpDownLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgSelectIcon) {
        this.rootView = rootView;
        this.imgSelectIcon = imgSelectIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListUpDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListUpDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the row is added afterwards when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_up_down_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListUpDownLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "imgSelectIcon";
            // The only lookup; a null result breaks out of the block to the throw below.
            ImageView imgSelectIcon = rootView.findViewById(R.id.img_select_icon);
            if (imgSelectIcon == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ItemListUpDownLayoutBinding((LinearLayout) rootView, imgSelectIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
