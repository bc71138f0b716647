/*
 * Binds map_bottom_equitment_layout to final fields: a LinearLayout root, one ImageView and three
 * TextViews at text_address, text_company and text_state. Both inflate overloads inflate this
 * layout and delegate to bind, which can also wrap a root inflated elsewhere. bind resolves the
 * four children in declaration order and stops at the first absent one, throwing a
 * NullPointerException that names it. The instance stores references only and performs no lookups
 * after construction.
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

/**
 * ViewBinding for R.layout.map_bottom_equitment_layout
 */
public final class MapBottomEquitmentLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found through R.id.img_report. MapBottomReprotLayoutBinding looks up the same id name, but
     * each search is limited to its own root.
     */
    @NonNull
    public final ImageView imgReport;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textCompany;

    @NonNull
    public final TextView textState;

    private MapBottomEquitmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReport, @NonNull TextView textAddress, @NonNull TextView textCompany, @NonNull TextView textState) {
        this.rootView = rootView;
        this.imgReport = imgReport;
        this.textAddress = textAddress;
        this.textCompany = textCompany;
        this.textState = textState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapBottomEquitmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params. The caller is responsible for
        // adding getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapBottomEquitmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, while attachToRoot stays false.
        // Attachment happens only through addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.map_bottom_equitment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapBottomEquitmentLayoutBinding bind(@NonNull View rootView) {
        // Lookups run imgReport, textAddress, textCompany, textState. If the first two are found
        // but text_company is absent, the message ends in textCompany and text_state is never
        // searched.
        String missingId;
        missingId: {
            missingId = "imgReport";
            ImageView imgReport = rootView.findViewById(R.id.img_report);
            if (imgReport == null) {
                break missingId;
            }
            missingId = "textAddress";
            TextView textAddress = rootView.findViewById(R.id.text_address);
            if (textAddress == null) {
                break missingId;
            }
            missingId = "textCompany";
            TextView textCompany = rootView.findViewById(R.id.text_company);
            if (textCompany == null) {
                break missingId;
            }
            missingId = "textState";
            TextView textState = rootView.findViewById(R.id.text_state);
            if (textState == null) {
                break missingId;
            }
            // Casts the root to LinearLayout. Any other root type throws ClassCastException after
            // all four children were found.
            return new MapBottomEquitmentLayoutBinding((LinearLayout) rootView, imgReport, textAddress,
                    textCompany, textState);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
