/*
 * Binds the activity_qgpreal_auth layout: a LinearLayout root holding two TextViews and one
 * ImageView. inflate creates the tree, attaches it if asked, and passes it to bind. bind finds
 * each child by id in a fixed order and either returns a binding with all three non-null or
 * throws, naming the first one it could not find.
 */
package com.pelmedor.commonlib.accountmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.accountmanager.R;

public final class ActivityQgprealAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qgpRealAuthCertNumTv;

  @NonNull
  public final ImageView qgpRealAuthIconIv;

  @NonNull
  public final TextView qgpRealAuthNameTv;

  private ActivityQgprealAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qgpRealAuthCertNumTv, @NonNull ImageView qgpRealAuthIconIv,
      @NonNull TextView qgpRealAuthNameTv) {
    this.rootView = rootView;
    this.qgpRealAuthCertNumTv = qgpRealAuthCertNumTv;
    this.qgpRealAuthIconIv = qgpRealAuthIconIv;
    this.qgpRealAuthNameTv = qgpRealAuthNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQgprealAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQgprealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because the addView below does the
    // attaching; the parent still lets the inflater produce matching layout params.
    View root = inflater.inflate(R.layout.activity_qgpreal_auth, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQgprealAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // Lookups run cert number, icon, then name; if only qgp_real_auth_icon_iv is absent, the
    // exception reads "Missing required view with ID: qgpRealAuthIconIv".
    missingId: {
      missingId = "qgpRealAuthCertNumTv";
      TextView qgpRealAuthCertNumTv = rootView.findViewById(R.id.qgp_real_auth_cert_num_tv);
      if (qgpRealAuthCertNumTv == null) {
        break missingId;
      }

      missingId = "qgpRealAuthIconIv";
      ImageView qgpRealAuthIconIv = rootView.findViewById(R.id.qgp_real_auth_icon_iv);
      if (qgpRealAuthIconIv == null) {
        break missingId;
      }

      missingId = "qgpRealAuthNameTv";
      TextView qgpRealAuthNameTv = rootView.findViewById(R.id.qgp_real_auth_name_tv);
      if (qgpRealAuthNameTv == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ActivityQgprealAuthBinding((LinearLayout) rootView, qgpRealAuthCertNumTv,
          qgpRealAuthIconIv, qgpRealAuthNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
