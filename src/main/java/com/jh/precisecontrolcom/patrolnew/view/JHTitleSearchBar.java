package com.jh.precisecontrolcom.patrolnew.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar with a back button, a search box and a right button.
 */
public class JHTitleSearchBar extends LinearLayout {

    public interface OnSearchTitleClickListener {
        void onLeftClick();

        void onRightClick();

        void onSearchChanged(String content);
    }

    private final EditText searchEdit;
    private OnSearchTitleClickListener listener;

    public JHTitleSearchBar(Context context) {
        this(context, null);
    }

    public JHTitleSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView left = new TextView(context);
        left.setText("返回");
        // The padding is in pixels, not dp, so the buttons look narrower on denser screens.
        left.setPadding(24, 0, 24, 0);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        TextView right = new TextView(context);
        right.setText("搜索");
        right.setPadding(24, 0, 24, 0);
        addView(left);
        // Width 0 with weight 1 gives the search box all the space the two buttons leave.
        addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Touches before setOnViewClick is called do nothing.
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every change, including text set in code, with an empty string when
                // the box is cleared.
                if (listener != null) {
                    listener.onSearchChanged(s.toString());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setOnViewClick(OnSearchTitleClickListener listener) {
        this.listener = listener;
    }

    public void setSearchHint(String hint) {
        searchEdit.setHint(hint);
    }

    /**
     * Gives an empty string, not null, when the box is empty.
     */
    public String getSearchText() {
        return searchEdit.getText().toString();
    }

    public void hiddenKeyBoad() {
        // Uses the search box's window, so it works only while the bar is attached.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }
}
