/*
 * Binds map_view_store_task_layout, a LinearLayout root containing a LinearLayout exposed as
 * llayoutTwo and eight TextViews named text01 to text04 and text11 to text14. inflate creates the
 * tree and passes its root to bind. bind resolves the nine children in order and either builds the
 * binding or throws for the first one missing. References are captured once and are not refreshed.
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

/**
 * This binding operates upon the layout file: map_view_store_task_layout.xml
 */
public final class MapViewStoreTaskLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llayoutTwo;

  public final TextView text01;

  public final TextView text02;

  public final TextView text03;

  public final TextView text04;

  public final TextView text11;

  public final TextView text12;

  public final TextView text13;

  public final TextView text14;

  /**
   * Private so instances come only from bind. The argument order must match the field order, since
   * all eight TextView parameters share a type and a swap would not be caught at compile time.
   */
  private MapViewStoreTaskLayoutBinding(LinearLayout rootView, LinearLayout llayoutTwo,
      TextView text01, TextView text02, TextView text03, TextView text04, TextView text11,
      TextView text12, TextView text13, TextView text14) {
    this.rootView = rootView;
    this.llayoutTwo = llayoutTwo;
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.text04 = text04;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewStoreTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewStoreTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root handed to bind is the layout's LinearLayout. The optional
    // attach below needs a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.map_view_store_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewStoreTaskLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // The labelled block turns each failed lookup into a jump to the throw. Only a run in which
    // all nine lookups succeed reaches the return inside.
    missingId: {
      id = R.id.llayout_two;
      missingId = "llayoutTwo";
      LinearLayout llayoutTwo = rootView.findViewById(id);
      if (llayoutTwo == null) {
        break missingId;
      }

      id = R.id.text_01;
      missingId = "text01";
      // Resource ids use underscores while the reported names use field names. A missing
      // R.id.text_01 yields a message ending in "text01".
      TextView text01 = rootView.findViewById(id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text_02;
      missingId = "text02";
      TextView text02 = rootView.findViewById(id);
      if (text02 == null) {
        break missingId;
      }

      id = R.id.text_03;
      missingId = "text03";
      TextView text03 = rootView.findViewById(id);
      if (text03 == null) {
        break missingId;
      }

      id = R.id.text_04;
      missingId = "text04";
      TextView text04 = rootView.findViewById(id);
      if (text04 == null) {
        break missingId;
      }

      id = R.id.text_11;
      missingId = "text11";
      TextView text11 = rootView.findViewById(id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text_12;
      missingId = "text12";
      TextView text12 = rootView.findViewById(id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text_13;
      missingId = "text13";
      TextView text13 = rootView.findViewById(id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text_14;
      missingId = "text14";
      TextView text14 = rootView.findViewById(id);
      if (text14 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown despite all
      // children being found.
      return new MapViewStoreTaskLayoutBinding((LinearLayout) rootView, llayoutTwo, text01, text02,
          text03, text04, text11, text12, text13, text14);
    }
    // Lookups stop at the first miss. If text_03 and text_12 are both absent, only "text03" is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
