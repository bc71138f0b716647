/*
 * Binds layout dialog_screen, exposing a LinearLayout, an inner RelativeLayout, a TextView and the
 * CustomVideoView vv_screen, alongside the RelativeLayout root from getRoot. Inflation flows
 * through inflate to bind. bind finds the four children by ID and either builds the binding or
 * throws NullPointerException naming the first missing field.
 */
package com.video.monitor.databinding;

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
import com.video.monitor.R;

public final class DialogScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRecordScreen;

  @NonNull
  public final RelativeLayout rlRecordScreen;

  @NonNull
  public final TextView text;

  /**
   * Looked up with the CustomVideoView type, so the view at vv_screen must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CustomVideoView vvScreen;

  private DialogScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRecordScreen, @NonNull RelativeLayout rlRecordScreen,
      @NonNull TextView text, @NonNull CustomVideoView vvScreen) {
    this.rootView = rootView;
    this.llRecordScreen = llRecordScreen;
    this.rlRecordScreen = rlRecordScreen;
    this.text = text;
    this.vvScreen = vvScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; attaching happens next, so bind is given the dialog's
    // root and never parent.
    View root = inflater.inflate(R.layout.dialog_screen, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks run in the order ll_record_screen, rl_record_screen, text, vv_screen. If only
    // vv_screen is absent, the message is "Missing required view with ID: vvScreen".
    missingId: {
      id = R.id.ll_record_screen;
      LinearLayout llRecordScreen = rootView.findViewById(id);
      if (llRecordScreen == null) {
        missingId = "llRecordScreen";
        break missingId;
      }

      id = R.id.rl_record_screen;
      RelativeLayout rlRecordScreen = rootView.findViewById(id);
      if (rlRecordScreen == null) {
        missingId = "rlRecordScreen";
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        missingId = "text";
        break missingId;
      }

      id = R.id.vv_screen;
      CustomVideoView vvScreen = rootView.findViewById(id);
      if (vvScreen == null) {
        missingId = "vvScreen";
        break missingId;
      }

      return new DialogScreenBinding((RelativeLayout) rootView, llRecordScreen, rlRecordScreen,
          text, vvScreen);
    }
    // Only reachable through a break, so missingId is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
