package com.jh.jhstyle.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The style library's search box: a one-line text field.
 */
public class JHEditSearchView extends AppCompatEditText {

    public JHEditSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single line also keeps Enter from adding a new line. Only the XML constructor exists.
        setSingleLine(true);
    }
}
