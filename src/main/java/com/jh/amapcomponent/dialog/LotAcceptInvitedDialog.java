package com.jh.amapcomponent.dialog;

import android.app.Dialog;
import android.content.Context;

import com.pelmedor.commonlib.amapcomponent.databinding.DialogLotAcceptInvitedBinding;

/**
 * Asks the user to accept an invitation to share a device: who invites, to which device; accept
 * hands on to the callback, the close icon dismisses.
 */
public class LotAcceptInvitedDialog extends Dialog {
    private LotAcceptInvitedCallBack mCallBack;

    public LotAcceptInvitedDialog(Context context, String userName, String deviceName) {
        super(context);
        DialogLotAcceptInvitedBinding binding = DialogLotAcceptInvitedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvAcceptInviteReminder1.setText(userName + " 邀请您共享设备");
        binding.tvAcceptInviteReminder2.setText(deviceName);
        binding.imgLotAcceptInviteDialogClose.setOnClickListener(v -> dismiss());
        binding.tvLotAcceptInviteDialogAccept.setText("接受邀请");
        // Accepting does not dismiss; the callback has to close the dialog if it should go.
        binding.tvLotAcceptInviteDialogAccept.setOnClickListener(v -> {
            // With no callback set, the accept tap does nothing.
            if (mCallBack != null) {
                mCallBack.onClickAccept();
            }
        });
    }

    /**
     * Read at tap time, so it may be set after construction.
     */
    public void setLotAcceptInvitedCallBack(LotAcceptInvitedCallBack callBack) {
        mCallBack = callBack;
    }

    public interface LotAcceptInvitedCallBack {
        void onClickAccept();
    }
}
