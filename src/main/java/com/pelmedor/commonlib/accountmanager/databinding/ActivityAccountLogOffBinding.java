/*
 * Binds the log-off layout: inflate loads it and passes the root to bind, which finds the log-off
 * TextView and the JHTitleBar by id and wraps them with the LinearLayout root, throwing a
 * NullPointerException when either is absent.
 */
package com.pelmedor.commonlib.accountmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.jhstyle.view.JHTitleBar;
import com.pelmedor.commonlib.accountmanager.R;

public final class ActivityAccountLogOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountBtnLogOff;

  @NonNull
  public final JHTitleBar accountLoginOffTitle;

  private ActivityAccountLogOffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountBtnLogOff, @NonNull JHTitleBar accountLoginOffTitle) {
    this.rootView = rootView;
    this.accountBtnLogOff = accountBtnLogOff;
    this.accountLoginOffTitle = accountLoginOffTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_account_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogOffBinding bind(@NonNull View rootView) {
    String missingId;
    // The text view is checked before the title bar, so if both are missing the message names
    // accountBtnLogOff.
    missingId: {
      TextView accountBtnLogOff = rootView.findViewById(R.id.account_btn_log_off);
      if (accountBtnLogOff == null) {
        missingId = "accountBtnLogOff";
        break missingId;
      }

      JHTitleBar accountLoginOffTitle = rootView.findViewById(R.id.account_login_off_title);
      if (accountLoginOffTitle == null) {
        missingId = "accountLoginOffTitle";
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityAccountLogOffBinding((LinearLayout) rootView, accountBtnLogOff,
          accountLoginOffTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
