/*
 * Binds the layout_windows layout, rooted at a LinearLayout, to an ImageView, a LinearLayout
 * container and a TextView. Inflation goes through the two inflate overloads, which inflate
 * without attaching, optionally add the root to the parent and call bind. bind finds the three
 * children in a fixed order and either returns the holder or throws naming the first missing one.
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

/**
 * bind is the only way to build an instance, because the constructor is private, and the final
 * fields never change afterwards.
 */
public final class LayoutWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llScreenContent;

  @NonNull
  public final TextView start;

  private LayoutWindowsBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llScreenContent, @NonNull TextView start) {
    this.rootView = rootView;
    this.image = image;
    this.llScreenContent = llScreenContent;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, not the parent, before bind
    // casts it.
    View root = inflater.inflate(R.layout.layout_windows, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowsBinding bind(@NonNull View rootView) {
    // missingView holds the field name of the view looked up last, reported if it is absent.
    int id;
    String missingView;
    missingId: {
      id = R.id.image;
      missingView = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_screen_content;
      missingView = "llScreenContent";
      LinearLayout llScreenContent = rootView.findViewById(id);
      if (llScreenContent == null) {
        // Example: if ll_screen_content is missing, the image lookup has passed, the message names
        // "llScreenContent", and start is never looked up.
        break missingId;
      }

      id = R.id.start;
      missingView = "start";
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutWindowsBinding((LinearLayout) rootView, image, llScreenContent, start);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
