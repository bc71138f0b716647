/*
 * Binds the dialog_lot_accept_invited layout, rooted at a LinearLayout, to typed references for a
 * close ImageView and three TextViews. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks each view up by id in order and either builds the holder or throws with the
 * name of the first view that is absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * All four child references and the root are final, so rebinding means calling bind or inflate
 * again for a new instance.
 */
public final class DialogLotAcceptInvitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLotAcceptInviteDialogClose;

  @NonNull
  public final TextView tvAcceptInviteReminder1;

  @NonNull
  public final TextView tvAcceptInviteReminder2;

  @NonNull
  public final TextView tvLotAcceptInviteDialogAccept;

  /**
   * Reachable only from bind, after every lookup has returned non-null.
   */
  private DialogLotAcceptInvitedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLotAcceptInviteDialogClose, @NonNull TextView tvAcceptInviteReminder1,
      @NonNull TextView tvAcceptInviteReminder2, @NonNull TextView tvLotAcceptInviteDialogAccept) {
    this.rootView = rootView;
    this.imgLotAcceptInviteDialogClose = imgLotAcceptInviteDialogClose;
    this.tvAcceptInviteReminder1 = tvAcceptInviteReminder1;
    this.tvAcceptInviteReminder2 = tvAcceptInviteReminder2;
    this.tvLotAcceptInviteDialogAccept = tvLotAcceptInviteDialogAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotAcceptInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotAcceptInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the dialog root itself; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_lot_accept_invited, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotAcceptInvitedBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // A missing view breaks to the throw below, with missingId naming it. The return inside the
    // block runs only when all four lookups succeed.
    missingId: {
      missingId = "imgLotAcceptInviteDialogClose";
      ImageView imgLotAcceptInviteDialogClose = rootView.findViewById(R.id.img_lot_accept_invite_dialog_close);
      if (imgLotAcceptInviteDialogClose == null) {
        break missingId;
      }

      missingId = "tvAcceptInviteReminder1";
      TextView tvAcceptInviteReminder1 = rootView.findViewById(R.id.tv_accept_invite_reminder_1);
      if (tvAcceptInviteReminder1 == null) {
        break missingId;
      }

      missingId = "tvAcceptInviteReminder2";
      TextView tvAcceptInviteReminder2 = rootView.findViewById(R.id.tv_accept_invite_reminder_2);
      if (tvAcceptInviteReminder2 == null) {
        break missingId;
      }

      missingId = "tvLotAcceptInviteDialogAccept";
      TextView tvLotAcceptInviteDialogAccept = rootView.findViewById(R.id.tv_lot_accept_invite_dialog_accept);
      if (tvLotAcceptInviteDialogAccept == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException.
      return new DialogLotAcceptInvitedBinding((LinearLayout) rootView,
          imgLotAcceptInviteDialogClose, tvAcceptInviteReminder1, tvAcceptInviteReminder2,
          tvLotAcceptInviteDialogAccept);
    }
    // Example: if the close image is found but R.id.tv_accept_invite_reminder_1 is missing, the
    // message ends in tvAcceptInviteReminder1 and the two later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
