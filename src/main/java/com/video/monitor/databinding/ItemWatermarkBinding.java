/*
 * Binds the item_watermark layout, a LinearLayout root with one image view and one text view, to
 * typed fields. inflate creates the hierarchy and delegates to bind. bind finds both children
 * under the root and builds the instance only when both exist.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class ItemWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final TextView tvWatermark;

  private ItemWatermarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWatermark,
      @NonNull TextView tvWatermark) {
    this.rootView = rootView;
    this.ivWatermark = ivWatermark;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the layout's own top view, which bind
    // expects. The optional addView then places it in parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_watermark;
      missingName = "ivWatermark";
      ImageView ivWatermark = rootView.findViewById(id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      missingName = "tvWatermark";
      TextView tvWatermark = rootView.findViewById(id);
      if (tvWatermark == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root, so passing a view of
      // another type throws ClassCastException.
      return new ItemWatermarkBinding((LinearLayout) rootView, ivWatermark, tvWatermark);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
