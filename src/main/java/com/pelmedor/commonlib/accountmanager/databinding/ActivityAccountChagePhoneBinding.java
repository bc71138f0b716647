/*
 * Binds the change-phone layout to typed fields: inflate loads the layout and hands its root to
 * bind, which looks up five child views by id and either builds an instance holding them or
 * throws, naming the first view it did not find. The constructor is private, so callers get an
 * instance through inflate or bind and use getRoot as the view to display.
 */
package com.pelmedor.commonlib.accountmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.accountmanager.R;

public final class ActivityAccountChagePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnGetAuthCode;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhoneNew;

  @NonNull
  public final ImageView ivPhoneNew;

  private ActivityAccountChagePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfim, @NonNull Button btnGetAuthCode, @NonNull EditText etAuthCode,
      @NonNull EditText etPhoneNew, @NonNull ImageView ivPhoneNew) {
    this.rootView = rootView;
    this.btnConfim = btnConfim;
    this.btnGetAuthCode = btnGetAuthCode;
    this.etAuthCode = etAuthCode;
    this.etPhoneNew = etPhoneNew;
    this.ivPhoneNew = ivPhoneNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountChagePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountChagePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // while the attaching is done below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_chage_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountChagePhoneBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and the first null jumps out of this labeled block, so only one
    // missing id is reported, e.g. a layout lacking et_auth_code yields "Missing required view
    // with ID: etAuthCode".
    missingId: {
      Button btnConfim = rootView.findViewById(R.id.btn_confim);
      if (btnConfim == null) {
        missingId = "btnConfim";
        break missingId;
      }

      Button btnGetAuthCode = rootView.findViewById(R.id.btn_get_auth_code);
      if (btnGetAuthCode == null) {
        missingId = "btnGetAuthCode";
        break missingId;
      }

      EditText etAuthCode = rootView.findViewById(R.id.et_auth_code);
      if (etAuthCode == null) {
        missingId = "etAuthCode";
        break missingId;
      }

      EditText etPhoneNew = rootView.findViewById(R.id.et_phone_new);
      if (etPhoneNew == null) {
        missingId = "etPhoneNew";
        break missingId;
      }

      ImageView ivPhoneNew = rootView.findViewById(R.id.iv_phone_new);
      if (ivPhoneNew == null) {
        missingId = "ivPhoneNew";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAccountChagePhoneBinding((LinearLayout) rootView, btnConfim,
          btnGetAuthCode, etAuthCode, etPhoneNew, ivPhoneNew);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
