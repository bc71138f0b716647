/*
 * Binds the activity_find_business_psw layout, whose only required child is a JHTitleBar under a
 * LinearLayout root. inflate builds the layout, adds it to a parent if asked, and hands the root
 * to bind. bind looks up the title bar and throws if it is absent, so jhTitleBar is never null on
 * a returned instance.
 */
package com.pelmedor.commonlib.accountmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.jhstyle.view.JHTitleBar;
import com.pelmedor.commonlib.accountmanager.R;

public final class ActivityFindBusinessPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JHTitleBar jhTitleBar;

  private ActivityFindBusinessPswBinding(@NonNull LinearLayout rootView,
      @NonNull JHTitleBar jhTitleBar) {
    this.rootView = rootView;
    this.jhTitleBar = jhTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBusinessPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBusinessPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_business_psw, parent, false);
    // A true flag with a null parent throws NullPointerException here; the inflate call above
    // never attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBusinessPswBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "jhTitleBar";
      JHTitleBar jhTitleBar = rootView.findViewById(R.id.jh_title_bar);
      if (jhTitleBar == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityFindBusinessPswBinding((LinearLayout) rootView, jhTitleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
