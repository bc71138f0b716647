package com.jh.video.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.video.monitor.databinding.DialogAskTakePhotoBinding;

/**
 * Asks, when a photo is not clear, whether to take it again or upload it as it is.
 */
public abstract class AskReTakePhotoDialog extends Dialog {

    public AskReTakePhotoDialog(Context context) {
        super(context);
    }

    public abstract void onReTakePhoto();

    public abstract void onContinueUpload();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogAskTakePhotoBinding binding = DialogAskTakePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back and outside taps do nothing: one of the two buttons must be chosen.
        setCancelable(false);
        binding.tvRetakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the subclass's action runs.
                dismiss();
                onReTakePhoto();
            }
        });
        binding.tvContinueUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onContinueUpload();
            }
        });
    }
}
