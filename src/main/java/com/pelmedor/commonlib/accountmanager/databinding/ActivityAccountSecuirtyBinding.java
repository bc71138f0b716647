/*
 * Binds the account-security layout, whose root is a LinearLayout, to eleven typed child views.
 * inflate loads the layout and passes its root to bind; bind looks up each child by id in
 * declaration order and returns an instance holding all of them, or throws a NullPointerException
 * naming the first field whose view was not found. Because the constructor is private, bind is the
 * only place instances are created, so every public field is non-null.
 */
package com.pelmedor.commonlib.accountmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.accountmanager.R;

public final class ActivityAccountSecuirtyBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accounTextWx;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backImageWx;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAccountChageIphone;

  @NonNull
  public final RelativeLayout rlAccountModifyDeal;

  @NonNull
  public final RelativeLayout rlAccountModifyLogin;

  @NonNull
  public final RelativeLayout rlAccountRealNameAuth;

  @NonNull
  public final RelativeLayout rlAccountWx;

  @NonNull
  public final TextView textAccoutIphone;

  @NonNull
  public final TextView tvAccountRealNameAuthInfo;

  /**
   * Stores the already-checked views; it performs no lookups or null checks itself.
   */
  private ActivityAccountSecuirtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accounTextWx, @NonNull ImageView backImage, @NonNull ImageView backImageWx,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlAccountChageIphone,
      @NonNull RelativeLayout rlAccountModifyDeal, @NonNull RelativeLayout rlAccountModifyLogin,
      @NonNull RelativeLayout rlAccountRealNameAuth, @NonNull RelativeLayout rlAccountWx,
      @NonNull TextView textAccoutIphone, @NonNull TextView tvAccountRealNameAuthInfo) {
    this.rootView = rootView;
    this.accounTextWx = accounTextWx;
    this.backImage = backImage;
    this.backImageWx = backImageWx;
    this.ivBack = ivBack;
    this.rlAccountChageIphone = rlAccountChageIphone;
    this.rlAccountModifyDeal = rlAccountModifyDeal;
    this.rlAccountModifyLogin = rlAccountModifyLogin;
    this.rlAccountRealNameAuth = rlAccountRealNameAuth;
    this.rlAccountWx = rlAccountWx;
    this.textAccoutIphone = textAccoutIphone;
    this.tvAccountRealNameAuthInfo = tvAccountRealNameAuthInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecuirtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by delegating to the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecuirtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only shapes the root's layout
    // params, and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_secuirty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecuirtyBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup break straight to the throw with missingId set;
    // lookups run top to bottom, so with back_image and iv_back both absent the message names
    // backImage, the earlier one.
    missingId: {
      TextView accounTextWx = rootView.findViewById(R.id.accoun_text_wx);
      if (accounTextWx == null) {
        missingId = "accounTextWx";
        break missingId;
      }

      ImageView backImage = rootView.findViewById(R.id.back_image);
      if (backImage == null) {
        missingId = "backImage";
        break missingId;
      }

      ImageView backImageWx = rootView.findViewById(R.id.back_image_wx);
      if (backImageWx == null) {
        missingId = "backImageWx";
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      RelativeLayout rlAccountChageIphone = rootView.findViewById(R.id.rl_account_chage_iphone);
      if (rlAccountChageIphone == null) {
        missingId = "rlAccountChageIphone";
        break missingId;
      }

      RelativeLayout rlAccountModifyDeal = rootView.findViewById(R.id.rl_account_modify_deal);
      if (rlAccountModifyDeal == null) {
        missingId = "rlAccountModifyDeal";
        break missingId;
      }

      RelativeLayout rlAccountModifyLogin = rootView.findViewById(R.id.rl_account_modify_login);
      if (rlAccountModifyLogin == null) {
        missingId = "rlAccountModifyLogin";
        break missingId;
      }

      // Error messages report the camel-case field name, not the resource id: a missing
      // rl_account_real_name_auth is reported as rlAccountRealNameAuth.
      RelativeLayout rlAccountRealNameAuth = rootView.findViewById(R.id.rl_account_real_name_auth);
      if (rlAccountRealNameAuth == null) {
        missingId = "rlAccountRealNameAuth";
        break missingId;
      }

      RelativeLayout rlAccountWx = rootView.findViewById(R.id.rl_account_wx);
      if (rlAccountWx == null) {
        missingId = "rlAccountWx";
        break missingId;
      }

      TextView textAccoutIphone = rootView.findViewById(R.id.text_accout_iphone);
      if (textAccoutIphone == null) {
        missingId = "textAccoutIphone";
        break missingId;
      }

      TextView tvAccountRealNameAuthInfo = rootView.findViewById(R.id.tv_account_real_name_auth_info);
      if (tvAccountRealNameAuthInfo == null) {
        missingId = "tvAccountRealNameAuthInfo";
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityAccountSecuirtyBinding((LinearLayout) rootView, accounTextWx, backImage,
          backImageWx, ivBack, rlAccountChageIphone, rlAccountModifyDeal, rlAccountModifyLogin,
          rlAccountRealNameAuth, rlAccountWx, textAccoutIphone, tvAccountRealNameAuthInfo);
    }
    // missingId is always set when control gets here, because the only way out of the block other
    // than return is a break after assigning it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
