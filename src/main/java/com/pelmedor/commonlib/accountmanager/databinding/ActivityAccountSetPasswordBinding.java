/*
 * Binds the set-password layout, rooted at a LinearLayout, to eight child views: two EditTexts,
 * two ImageViews, a JHTitleBar and three TextViews. inflate loads the layout and hands its root to
 * bind, which finds each view by id and returns an instance, or throws a NullPointerException
 * naming the first view it could not find.
 */
package com.pelmedor.commonlib.accountmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.jhstyle.view.JHTitleBar;
import com.pelmedor.commonlib.accountmanager.R;

public final class ActivityAccountSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordConfirm;

  @NonNull
  public final JHTitleBar titleBar;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvPwdConfirm;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAccountSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etPasswordConfirm,
      @NonNull ImageView ivPassword, @NonNull ImageView ivPasswordConfirm,
      @NonNull JHTitleBar titleBar, @NonNull TextView tvPwd, @NonNull TextView tvPwdConfirm,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.ivPassword = ivPassword;
    this.ivPasswordConfirm = ivPasswordConfirm;
    this.titleBar = titleBar;
    this.tvPwd = tvPwd;
    this.tvPwdConfirm = tvPwdConfirm;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing supplies layout params for the root and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSetPasswordBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null; with a layout missing both
    // et_password_confirm and tv_submit, only etPasswordConfirm is reported because it is checked
    // first.
    missingId: {
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        missingId = "etPassword";
        break missingId;
      }

      EditText etPasswordConfirm = rootView.findViewById(R.id.et_password_confirm);
      if (etPasswordConfirm == null) {
        missingId = "etPasswordConfirm";
        break missingId;
      }

      ImageView ivPassword = rootView.findViewById(R.id.iv_password);
      if (ivPassword == null) {
        missingId = "ivPassword";
        break missingId;
      }

      ImageView ivPasswordConfirm = rootView.findViewById(R.id.iv_password_confirm);
      if (ivPasswordConfirm == null) {
        missingId = "ivPasswordConfirm";
        break missingId;
      }

      // This id is camel-case in the resource (titleBar), unlike the snake-case ids around it, and
      // the field keeps the same name.
      JHTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      TextView tvPwd = rootView.findViewById(R.id.tv_pwd);
      if (tvPwd == null) {
        missingId = "tvPwd";
        break missingId;
      }

      TextView tvPwdConfirm = rootView.findViewById(R.id.tv_pwd_confirm);
      if (tvPwdConfirm == null) {
        missingId = "tvPwdConfirm";
        break missingId;
      }

      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        missingId = "tvSubmit";
        break missingId;
      }

      // Only reached when all eight views were found; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAccountSetPasswordBinding((LinearLayout) rootView, etPassword,
          etPasswordConfirm, ivPassword, ivPasswordConfirm, titleBar, tvPwd, tvPwdConfirm,
          tvSubmit);
    }
    // The message is the fixed prefix plus the field name set just before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
