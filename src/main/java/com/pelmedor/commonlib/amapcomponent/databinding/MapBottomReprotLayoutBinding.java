/*
 * Binds map_bottom_reprot_layout to ten final fields under a LinearLayout root. The children are
 * an ImageView, two LinearLayout containers, six TextViews and a plain View at view_line. Both
 * inflate overloads inflate this layout and end in bind, which can also wrap a root inflated
 * elsewhere. bind walks the ten ids in the order the fields are declared and stops at the first
 * absent one, throwing a NullPointerException that names it. Only when all ten resolve does it
 * build the instance, which then holds references only.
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
 * ViewBinding for R.layout.map_bottom_reprot_layout
 */
public final class MapBottomReprotLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgReport;

    /**
     * A LinearLayout found through R.id.ll_demonstration_adress. The binding exposes the container
     * itself, not its children, so code reaching inside must look them up.
     */
    @NonNull
    public final LinearLayout llDemonstrationAdress;

    @NonNull
    public final LinearLayout llDemonstrationTime;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textRemark;

    @NonNull
    public final TextView textReprotStore;

    @NonNull
    public final TextView textState;

    @NonNull
    public final TextView tvOpenAddress;

    @NonNull
    public final TextView tvOpenTime;

    /**
     * Typed as plain View, so any widget class with id view_line passes bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Arguments are positional, and six of them share the type TextView. Two swapped TextView
     * arguments would still compile but bind fields to the wrong views, so the order here must
     * match the call at the end of bind.
     */
    private MapBottomReprotLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReport, @NonNull LinearLayout llDemonstrationAdress, @NonNull LinearLayout llDemonstrationTime, @NonNull TextView textContent, @NonNull TextView textRemark, @NonNull TextView textReprotStore, @NonNull TextView textState, @NonNull TextView tvOpenAddress, @NonNull TextView tvOpenTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imgReport = imgReport;
        this.llDemonstrationAdress = llDemonstrationAdress;
        this.llDemonstrationTime = llDemonstrationTime;
        this.textContent = textContent;
        this.textRemark = textRemark;
        this.textReprotStore = textReprotStore;
        this.textState = textState;
        this.tvOpenAddress = tvOpenAddress;
        this.tvOpenTime = tvOpenTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapBottomReprotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root without container layout params. The caller attaches getRoot()
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapBottomReprotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can build layout params for the root, while attachToRoot
        // stays false. The addView below attaches only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.map_bottom_reprot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapBottomReprotLayoutBinding bind(@NonNull View rootView) {
        // Before each lookup, missingId takes that field's name, so a break reports the first gap
        // in the fixed order. For example, if the first four ids resolve but text_remark is
        // absent, the message ends in textRemark. The five later ids are never searched, and the
        // views already found are discarded.
        String missingId;
        missingId: {
            missingId = "imgReport";
            ImageView imgReport = rootView.findViewById(R.id.img_report);
            if (imgReport == null) {
                break missingId;
            }
            missingId = "llDemonstrationAdress";
            // The view with this id must be a LinearLayout or a subclass. Otherwise the
            // assignment's cast throws ClassCastException rather than reporting the view missing.
            LinearLayout llDemonstrationAdress = rootView.findViewById(R.id.ll_demonstration_adress);
            if (llDemonstrationAdress == null) {
                break missingId;
            }
            missingId = "llDemonstrationTime";
            LinearLayout llDemonstrationTime = rootView.findViewById(R.id.ll_demonstration_time);
            if (llDemonstrationTime == null) {
                break missingId;
            }
            missingId = "textContent";
            TextView textContent = rootView.findViewById(R.id.text_content);
            if (textContent == null) {
                break missingId;
            }
            missingId = "textRemark";
            TextView textRemark = rootView.findViewById(R.id.text_remark);
            if (textRemark == null) {
                break missingId;
            }
            missingId = "textReprotStore";
            TextView textReprotStore = rootView.findViewById(R.id.text_reprot_store);
            if (textReprotStore == null) {
                break missingId;
            }
            missingId = "textState";
            TextView textState = rootView.findViewById(R.id.text_state);
            if (textState == null) {
                break missingId;
            }
            missingId = "tvOpenAddress";
            TextView tvOpenAddress = rootView.findViewById(R.id.tv_open_address);
            if (tvOpenAddress == null) {
                break missingId;
            }
            missingId = "tvOpenTime";
            TextView tvOpenTime = rootView.findViewById(R.id.tv_open_time);
            if (tvOpenTime == null) {
                break missingId;
            }
            missingId = "viewLine";
            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }
            // Casts the root to LinearLayout. Any other root type throws ClassCastException, even
            // though all ten children were found.
            return new MapBottomReprotLayoutBinding((LinearLayout) rootView, imgReport,
                    llDemonstrationAdress, llDemonstrationTime, textContent, textRemark,
                    textReprotStore, textState, tvOpenAddress, tvOpenTime, viewLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
