/*
 * Gives typed access to the views of the activity_chage_password layout: two EditText fields, an
 * ImageView for each, the btnConfim TextView and a JHTitleBar, all under a LinearLayout root.
 * inflate builds the layout and passes its root to bind, and bind can also take a tree built
 * elsewhere. bind looks up every view by id and throws if one is absent, so all public fields are
 * non-null once an instance exists.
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

public final class ActivityChagePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfim;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final EditText etPasswordNewConfim;

  @NonNull
  public final ImageView ivPasswordNew;

  @NonNull
  public final ImageView ivPasswordNewConfim;

  @NonNull
  public final JHTitleBar jhTitleBar;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityChagePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfim,
      @NonNull EditText etPasswordNew, @NonNull EditText etPasswordNewConfim,
      @NonNull ImageView ivPasswordNew, @NonNull ImageView ivPasswordNewConfim,
      @NonNull JHTitleBar jhTitleBar) {
    this.rootView = rootView;
    this.btnConfim = btnConfim;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordNewConfim = etPasswordNewConfim;
    this.ivPasswordNew = ivPasswordNew;
    this.ivPasswordNewConfim = ivPasswordNewConfim;
    this.jhTitleBar = jhTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChagePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChagePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for it; attachToRoot stays
    // false, and when attaching is asked for, the addView below does it.
    View root = inflater.inflate(R.layout.activity_chage_password, parent, false);
    // With attachToParent true, a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChagePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // missingId is set before each lookup, so the throw names the first absent view in this order:
    // if btn_confim is found but et_password_new is not, the message ends in etPasswordNew, the
    // field name rather than the resource id.
    missingId: {
      missingId = "btnConfim";
      TextView btnConfim = rootView.findViewById(R.id.btn_confim);
      if (btnConfim == null) {
        break missingId;
      }

      missingId = "etPasswordNew";
      EditText etPasswordNew = rootView.findViewById(R.id.et_password_new);
      if (etPasswordNew == null) {
        break missingId;
      }

      missingId = "etPasswordNewConfim";
      EditText etPasswordNewConfim = rootView.findViewById(R.id.et_password_new_confim);
      if (etPasswordNewConfim == null) {
        break missingId;
      }

      missingId = "ivPasswordNew";
      ImageView ivPasswordNew = rootView.findViewById(R.id.iv_password_new);
      if (ivPasswordNew == null) {
        break missingId;
      }

      missingId = "ivPasswordNewConfim";
      ImageView ivPasswordNewConfim = rootView.findViewById(R.id.iv_password_new_confim);
      if (ivPasswordNewConfim == null) {
        break missingId;
      }

      missingId = "jhTitleBar";
      JHTitleBar jhTitleBar = rootView.findViewById(R.id.jh_title_bar);
      if (jhTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a LinearLayout.
      return new ActivityChagePasswordBinding((LinearLayout) rootView, btnConfim, etPasswordNew,
          etPasswordNewConfim, ivPasswordNew, ivPasswordNewConfim, jhTitleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
