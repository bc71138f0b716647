/*
 * Holds typed references to the image view, inner linear layout and text view of the
 * item_rcy_event_bottom layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * and bind can also be given a view that was inflated elsewhere. bind resolves every view once by
 * ID and throws if any is absent, so no public field is ever null after construction.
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

public final class ItemRcyEventBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final LinearLayout llEventContent;

  @NonNull
  public final TextView textContent;

  private ItemRcyEventBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEvent,
      @NonNull LinearLayout llEventContent, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.llEventContent = llEventContent;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemRcyEventBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcyEventBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, so bind
    // receives the layout's own top view. Attaching is done separately below, and in that case
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_rcy_event_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcyEventBottomBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_event;
      missingName = "ivEvent";
      ImageView ivEvent = rootView.findViewById(id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ll_event_content;
      missingName = "llEventContent";
      LinearLayout llEventContent = rootView.findViewById(id);
      if (llEventContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      missingName = "textContent";
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a LinearLayout.
      return new ItemRcyEventBottomBinding((LinearLayout) rootView, ivEvent, llEventContent,
          textContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
