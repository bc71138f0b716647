package com.jh.common.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.common.image.ImageLoader;
import com.jh.utils.PublicUrls;
import com.pelmedor.commonlib.publiccomponent.R;

/**
 * Shown when too many codes were asked for: an image code from the user service
 * (PublicUrls.GetValidateCode), a field to type it into, confirm and cancel. A tap on the image
 * loads a new one.
 */
public class CodeMaxCheckView extends LinearLayout implements View.OnClickListener {

    public interface OnCodeMaxCheckViewListener {
        void onConfirmImageCode(String code);

        void dismiss();
    }

    private final ImageView imageView;
    private final EditText codeView;
    private final Button confirmView;
    private OnCodeMaxCheckViewListener listener;

    public CodeMaxCheckView(Context context) {
        this(context, null);
    }

    public CodeMaxCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        // 48 dp turned into pixels; for example, at density 2.0 the image is 96 px high.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        codeView = new EditText(context);
        codeView.setHint(R.string.code_max_check_hint);
        addView(codeView);
        confirmView = new Button(context);
        confirmView.setText(R.string.code_max_check_confirm);
        addView(confirmView);
        Button cancelView = new Button(context);
        cancelView.setText(R.string.code_max_check_cancel);
        addView(cancelView);
        imageView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The view stays hidden until the code screen shows it.
        setVisibility(GONE);
    }

    public void setOnCodeMaxCheckViewListener(OnCodeMaxCheckViewListener listener) {
        this.listener = listener;
    }

    /** Loads a new image code. */
    public void notifyClick() {
        // The time stamp makes each URL new, so no earlier picture is reused for the new code.
        ImageLoader.load(getContext(), imageView, PublicUrls.GetValidateCode() + "?t=" + System.currentTimeMillis(), 0);
    }

    public void clearCode() {
        codeView.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v == imageView) {
            notifyClick();
        } else if (listener == null) {
            return;
        } else if (v == confirmView) {
            // The text is sent trimmed, and an empty field is passed on as an empty string.
            listener.onConfirmImageCode(codeView.getText().toString().trim());
        } else {
            listener.dismiss();
        }
    }
}
