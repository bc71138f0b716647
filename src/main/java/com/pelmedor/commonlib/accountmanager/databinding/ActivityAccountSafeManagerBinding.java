/*
 * Binds the account-safety management layout, whose root is a RelativeLayout, to twenty typed
 * child views. inflate loads the layout, optionally adds it to a parent, and passes the root to
 * bind; bind resolves every child by id in a fixed order and either returns an instance holding
 * them all or throws a NullPointerException naming the first field whose view was not found. All
 * fields are final and set once in the constructor, and getRoot returns the same root view that
 * bind received.
 */
package com.pelmedor.commonlib.accountmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.jhstyle.view.JHTitleBar;
import com.pelmedor.commonlib.accountmanager.R;

public final class ActivityAccountSafeManagerBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it receives to RelativeLayout, so this is the
   * same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JHTitleBar accountSafeTop;

  @NonNull
  public final LinearLayout accountzone;

  @NonNull
  public final LinearLayout accountzone2;

  @NonNull
  public final ImageView cellphoneBindingImg;

  @NonNull
  public final LinearLayout cellphoneBindingRl;

  @NonNull
  public final TextView cellphoneBindingTv;

  @NonNull
  public final TextView cellphoneBindingTvShow;

  @NonNull
  public final LinearLayout changeDealpassRl;

  @NonNull
  public final TextView changeDealpassTv;

  @NonNull
  public final LinearLayout changeLonginpassRl;

  @NonNull
  public final TextView changeLonginpassTv;

  @NonNull
  public final LinearLayout findbackDealpassRl;

  @NonNull
  public final TextView findbackDealpassTv;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View lineChangeBusinessPsw;

  @NonNull
  public final LinearLayout llSetPassword;

  @NonNull
  public final LinearLayout logOff;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout realname;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvSetPassword;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAccountSafeManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull JHTitleBar accountSafeTop, @NonNull LinearLayout accountzone,
      @NonNull LinearLayout accountzone2, @NonNull ImageView cellphoneBindingImg,
      @NonNull LinearLayout cellphoneBindingRl, @NonNull TextView cellphoneBindingTv,
      @NonNull TextView cellphoneBindingTvShow, @NonNull LinearLayout changeDealpassRl,
      @NonNull TextView changeDealpassTv, @NonNull LinearLayout changeLonginpassRl,
      @NonNull TextView changeLonginpassTv, @NonNull LinearLayout findbackDealpassRl,
      @NonNull TextView findbackDealpassTv, @NonNull View lineChangeBusinessPsw,
      @NonNull LinearLayout llSetPassword, @NonNull LinearLayout logOff, @NonNull TextView logout,
      @NonNull LinearLayout realname, @NonNull ScrollView scrollview,
      @NonNull TextView tvSetPassword) {
    this.rootView = rootView;
    this.accountSafeTop = accountSafeTop;
    this.accountzone = accountzone;
    this.accountzone2 = accountzone2;
    this.cellphoneBindingImg = cellphoneBindingImg;
    this.cellphoneBindingRl = cellphoneBindingRl;
    this.cellphoneBindingTv = cellphoneBindingTv;
    this.cellphoneBindingTvShow = cellphoneBindingTvShow;
    this.changeDealpassRl = changeDealpassRl;
    this.changeDealpassTv = changeDealpassTv;
    this.changeLonginpassRl = changeLonginpassRl;
    this.changeLonginpassTv = changeLonginpassTv;
    this.findbackDealpassRl = findbackDealpassRl;
    this.findbackDealpassTv = findbackDealpassTv;
    this.lineChangeBusinessPsw = lineChangeBusinessPsw;
    this.llSetPassword = llSetPassword;
    this.logOff = logOff;
    this.logout = logout;
    this.realname = realname;
    this.scrollview = scrollview;
    this.tvSetPassword = tvSetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflation never attaches; the parent only lends layout
    // params, and the explicit addView below does the attaching, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_safe_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeManagerBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup below searches rootView and its descendants; the first id that returns null sets
    // missingId to its field name and breaks out of the labeled block, skipping the remaining
    // lookups and the constructor. For example, if the layout has cellphone_binding_rl but no
    // cellphone_binding_tv, the five earlier views are found and the exception names
    // cellphoneBindingTv.
    missingId: {
      JHTitleBar accountSafeTop = rootView.findViewById(R.id.account_safe_top);
      if (accountSafeTop == null) {
        missingId = "accountSafeTop";
        break missingId;
      }

      LinearLayout accountzone = rootView.findViewById(R.id.accountzone);
      if (accountzone == null) {
        missingId = "accountzone";
        break missingId;
      }

      LinearLayout accountzone2 = rootView.findViewById(R.id.accountzone2);
      if (accountzone2 == null) {
        missingId = "accountzone2";
        break missingId;
      }

      ImageView cellphoneBindingImg = rootView.findViewById(R.id.cellphone_binding_img);
      if (cellphoneBindingImg == null) {
        missingId = "cellphoneBindingImg";
        break missingId;
      }

      LinearLayout cellphoneBindingRl = rootView.findViewById(R.id.cellphone_binding_rl);
      if (cellphoneBindingRl == null) {
        missingId = "cellphoneBindingRl";
        break missingId;
      }

      TextView cellphoneBindingTv = rootView.findViewById(R.id.cellphone_binding_tv);
      if (cellphoneBindingTv == null) {
        missingId = "cellphoneBindingTv";
        break missingId;
      }

      TextView cellphoneBindingTvShow = rootView.findViewById(R.id.cellphone_binding_tv_show);
      if (cellphoneBindingTvShow == null) {
        missingId = "cellphoneBindingTvShow";
        break missingId;
      }

      LinearLayout changeDealpassRl = rootView.findViewById(R.id.change_dealpass_rl);
      if (changeDealpassRl == null) {
        missingId = "changeDealpassRl";
        break missingId;
      }

      TextView changeDealpassTv = rootView.findViewById(R.id.change_dealpass_tv);
      if (changeDealpassTv == null) {
        missingId = "changeDealpassTv";
        break missingId;
      }

      LinearLayout changeLonginpassRl = rootView.findViewById(R.id.change_longinpass_rl);
      if (changeLonginpassRl == null) {
        missingId = "changeLonginpassRl";
        break missingId;
      }

      TextView changeLonginpassTv = rootView.findViewById(R.id.change_longinpass_tv);
      if (changeLonginpassTv == null) {
        missingId = "changeLonginpassTv";
        break missingId;
      }

      LinearLayout findbackDealpassRl = rootView.findViewById(R.id.findback_dealpass_rl);
      if (findbackDealpassRl == null) {
        missingId = "findbackDealpassRl";
        break missingId;
      }

      TextView findbackDealpassTv = rootView.findViewById(R.id.findback_dealpass_tv);
      if (findbackDealpassTv == null) {
        missingId = "findbackDealpassTv";
        break missingId;
      }

      // Looked up as a generic View, matching the field type, so any view class carrying this id
      // satisfies the check.
      View lineChangeBusinessPsw = rootView.findViewById(R.id.line_change_business_psw);
      if (lineChangeBusinessPsw == null) {
        missingId = "lineChangeBusinessPsw";
        break missingId;
      }

      LinearLayout llSetPassword = rootView.findViewById(R.id.ll_set_password);
      if (llSetPassword == null) {
        missingId = "llSetPassword";
        break missingId;
      }

      LinearLayout logOff = rootView.findViewById(R.id.log_off);
      if (logOff == null) {
        missingId = "logOff";
        break missingId;
      }

      // The logout TextView and the logOff LinearLayout above use separate ids, logout and
      // log_off; renaming either in the layout breaks only its own lookup.
      TextView logout = rootView.findViewById(R.id.logout);
      if (logout == null) {
        missingId = "logout";
        break missingId;
      }

      LinearLayout realname = rootView.findViewById(R.id.realname);
      if (realname == null) {
        missingId = "realname";
        break missingId;
      }

      // The scrollview is looked up from rootView like the rest, and since findViewById searches
      // all descendants, how views are nested in the layout does not affect any lookup.
      ScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        missingId = "scrollview";
        break missingId;
      }

      TextView tvSetPassword = rootView.findViewById(R.id.tv_set_password);
      if (tvSetPassword == null) {
        missingId = "tvSetPassword";
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new ActivityAccountSafeManagerBinding((RelativeLayout) rootView, accountSafeTop,
          accountzone, accountzone2, cellphoneBindingImg, cellphoneBindingRl, cellphoneBindingTv,
          cellphoneBindingTvShow, changeDealpassRl, changeDealpassTv, changeLonginpassRl,
          changeLonginpassTv, findbackDealpassRl, findbackDealpassTv, lineChangeBusinessPsw,
          llSetPassword, logOff, logout, realname, scrollview, tvSetPassword);
    }
    // Only reachable via a break, so missingId is always assigned here; the message is the fixed
    // prefix followed by the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
