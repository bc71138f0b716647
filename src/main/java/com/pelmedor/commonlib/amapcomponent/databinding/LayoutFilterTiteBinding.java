/*
 * Binds layout_filter_tite, a LinearLayout holding a single TextView, textEventTitle. bind looks
 * the text view up and either wraps it with the root or throws NullPointerException carrying its
 * name.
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

public final class LayoutFilterTiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEventTitle;

  private LayoutFilterTiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textEventTitle) {
    this.rootView = rootView;
    this.textEventTitle = textEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterTiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterTiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_tite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTiteBinding bind(@NonNull View rootView) {
    String id;
    // The labeled block lets the single failed lookup skip the return and reach the throw with id
    // already set.
    missingId: {
      TextView textEventTitle = rootView.findViewById(R.id.text_event_title);
      if (textEventTitle == null) {
        id = "textEventTitle";
        break missingId;
      }
      return new LayoutFilterTiteBinding((LinearLayout) rootView, textEventTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
