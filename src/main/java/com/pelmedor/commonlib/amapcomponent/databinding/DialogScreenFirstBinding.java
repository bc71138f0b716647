/*
 * Binds the dialog_screen_first layout, whose root is a RelativeLayout, to typed fields for a
 * video view, a LinearLayout, a nested RelativeLayout and a TextView. Both inflate methods create
 * the hierarchy detached and pass it to bind. bind looks up each view by ID and either returns a
 * complete binding or throws, naming the first view that is missing.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.video.view.CustomVideoView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class DialogScreenFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomVideoView ivScreen;

  @NonNull
  public final LinearLayout llRecordScreen;

  @NonNull
  public final RelativeLayout rlRecordScreen;

  @NonNull
  public final TextView text;

  private DialogScreenFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomVideoView ivScreen, @NonNull LinearLayout llRecordScreen,
      @NonNull RelativeLayout rlRecordScreen, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivScreen = ivScreen;
    this.llRecordScreen = llRecordScreen;
    this.rlRecordScreen = rlRecordScreen;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root. Any attaching is done afterwards
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_screen_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenFirstBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in field order. For example, if both iv_screen and text are absent, only
      // "ivScreen" appears in the exception message.
      CustomVideoView ivScreen = rootView.findViewById(R.id.iv_screen);
      if (ivScreen == null) {
        missingId = "ivScreen";
        break missingId;
      }

      LinearLayout llRecordScreen = rootView.findViewById(R.id.ll_record_screen);
      if (llRecordScreen == null) {
        missingId = "llRecordScreen";
        break missingId;
      }

      RelativeLayout rlRecordScreen = rootView.findViewById(R.id.rl_record_screen);
      if (rlRecordScreen == null) {
        missingId = "rlRecordScreen";
        break missingId;
      }

      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        missingId = "text";
        break missingId;
      }

      // Casts the given view to RelativeLayout, so bind accepts only a RelativeLayout root that
      // contains all four IDs.
      return new DialogScreenFirstBinding((RelativeLayout) rootView, ivScreen, llRecordScreen,
          rlRecordScreen, text);
    }
    // Reached only through a break, so missingId is always assigned here. The message uses the
    // field name rather than the layout ID, for example "Missing required view with ID:
    // llRecordScreen".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
