/*
 * Binds layout_fillter_event, whose root FrameLayout must contain a RecyclerView with ID
 * rv_fillter_event. inflate loads the layout and hands it to bind. bind returns the binding, or
 * throws an exception naming rvFillterEvent when that view is absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFillterEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFillterEvent;

  private LayoutFillterEventBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFillterEvent) {
    this.rootView = rootView;
    this.rvFillterEvent = rvFillterEvent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillterEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fillter_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillterEventBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "rvFillterEvent";
      RecyclerView rvFillterEvent = rootView.findViewById(R.id.rv_fillter_event);
      if (rvFillterEvent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // RecyclerView was found.
      return new LayoutFillterEventBinding((FrameLayout) rootView, rvFillterEvent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
