/*
 * Six-box verification-code input. A single EditText from the view_code layout receives typing,
 * and afterTextChanged mirrors its characters into six CodeItemView boxes sized from the screen
 * width. After every change the listener learns whether exactly six characters are present.
 * showKey and hideKey drive the soft keyboard, and showKey requires the context to be a
 * CodeActivity.
 */
package com.jh.common.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jh.common.login.activity.CodeActivity;
import com.pelmedor.commonlib.publiccomponent.R;

import java.util.ArrayList;
import java.util.List;

public class CodeView extends LinearLayout implements TextWatcher {

    private Context context;
    private LinearLayout container;
    private OnCodeViewListener listener;
    private EditText editText;
    private View view;
    /**
     * Indexes 0–5 match the boxes' order in the container.
     */
    private List<CodeItemView> views = new ArrayList<CodeItemView>();

    public CodeView(Context context) {
        super(context);
        initView(context);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.view_code, this);
        container = (LinearLayout) view.findViewById(R.id.container);
        editText = (EditText) view.findViewById(R.id.editText);
        editText.addTextChangedListener(this);

        int screenWidth = getScreenWidth(context);
        int code_container_padding = dip2px(context, 40);
        int code_item_width = dip2px(context, 35);
        // Width left for gaps after two 40 dp side paddings and six 35 dp boxes. At 1080 px and
        // density 3: 1080 − 240 − 630 = 210 px. On narrower screens this can be negative, e.g. 720
        // px gives −150.
        int totalWidth = screenWidth - code_container_padding * 2 - code_item_width * 6;
        // Ten gap slots: each end box takes one, and each of the four middle boxes takes two (1 +
        // 1 + 4×2). In the 210 px example each slot is 21 px.
        int code_item_padding = totalWidth / 10;
        for (int i = 0; i < 6; i++) {
            CodeItemView itemView = new CodeItemView(context);
            if (i == 0) {
                itemView.setLayoutParam(code_item_width, code_item_width, 0, code_item_padding);
            } else if (i == 5) {
                itemView.setLayoutParam(code_item_width, code_item_width, code_item_padding, 0);
            } else {
                itemView.setLayoutParam(code_item_width, code_item_width, code_item_padding, code_item_padding);
            }
            container.addView(itemView);
            views.add(itemView);
        }
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            // A null context yields 1 px instead of a scaled value.
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example, 35 dp at density 2.75 gives 96.25 +
        // 0.5, truncated to 96.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (!TextUtils.isEmpty(text)) {
            // Each branch writes only the newest character and clears the boxes after it; earlier
            // boxes keep what previous calls wrote. For example, typing "12" sets box 1 to "2" and
            // clears boxes 2–5, while box 0 still shows "1". Lengths above six change no box.
            if (text.length() == 1) {
                views.get(0).setText(text);
                views.get(1).setText("");
                views.get(2).setText("");
                views.get(3).setText("");
                views.get(4).setText("");
                views.get(5).setText("");
            } else if (text.length() == 2) {
                views.get(1).setText(String.valueOf(text.charAt(1)));
                views.get(2).setText("");
                views.get(3).setText("");
                views.get(4).setText("");
                views.get(5).setText("");
            } else if (text.length() == 3) {
                views.get(2).setText(String.valueOf(text.charAt(2)));
                views.get(3).setText("");
                views.get(4).setText("");
                views.get(5).setText("");
            } else if (text.length() == 4) {
                views.get(3).setText(String.valueOf(text.charAt(3)));
                views.get(4).setText("");
                views.get(5).setText("");
            } else if (text.length() == 5) {
                views.get(4).setText(String.valueOf(text.charAt(4)));
                views.get(5).setText("");
            } else if (text.length() == 6) {
                views.get(5).setText(String.valueOf(text.charAt(5)));
            }
        } else {
            views.get(0).setText("");
            views.get(1).setText("");
            views.get(2).setText("");
            views.get(3).setText("");
            views.get(4).setText("");
            views.get(5).setText("");
        }

        // The listener fires on every change: onCodeInputCompelet only at exactly six trimmed
        // characters, otherwise onCodeInputCompeletNot.
        if (!TextUtils.isEmpty(text) && text.length() == 6 && null != listener) {
            listener.onCodeInputCompelet(text);
        } else if (null != listener) {
            listener.onCodeInputCompeletNot();
        }
    }

    public void clearCode() {
        // Setting empty text triggers afterTextChanged, which blanks all boxes and reports
        // incomplete input.
        editText.setText("");
    }

    /**
     * Waits 300 ms on the CodeActivity decor view before focusing the field and forcing the soft
     * keyboard open.
     */
    public void showKey() {
        ((CodeActivity) context).getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                editText.setFocusable(true);
                editText.setSelection(0);
                InputMethodManager imm = (InputMethodManager) CodeView.this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    /**
     * Hides the keyboard using the EditText's window token, so the view must be attached to a
     * window.
     */
    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setOnCodeViewListener(OnCodeViewListener listener) {
        this.listener = listener;
    }

    /**
     * Receives completion state from afterTextChanged after every text change.
     */
    public interface OnCodeViewListener {
        void onCodeInputCompelet(String code);
        void onCodeInputCompeletNot();
    }
}
