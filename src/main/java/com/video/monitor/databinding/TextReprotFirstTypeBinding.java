/*
 * Binds the text_reprot_first_type layout, whose root is itself a TextView, to the field
 * tvFirstType. Both inflate overloads end in bind, which looks up that ID and throws if it is
 * absent.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class TextReprotFirstTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFirstType;

  /**
   * A TextView has no children, and findViewById tests the view it is called on, so a successful
   * bind always passes the same object twice.
   */
  private TextReprotFirstTypeBinding(@NonNull TextView rootView, @NonNull TextView tvFirstType) {
    this.rootView = rootView;
    this.tvFirstType = tvFirstType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextReprotFirstTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextReprotFirstTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TextView root, not the parent.
    View root = inflater.inflate(R.layout.text_reprot_first_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextReprotFirstTypeBinding bind(@NonNull View rootView) {
    // Can only match the root itself, so this succeeds only when the root TextView carries the ID
    // tv_first_type.
    TextView tvFirstType = rootView.findViewById(R.id.tv_first_type);
    if (tvFirstType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvFirstType"));
    }

    // The cast throws ClassCastException if the view passed to bind is not a TextView.
    return new TextReprotFirstTypeBinding((TextView) rootView, tvFirstType);
  }
}
