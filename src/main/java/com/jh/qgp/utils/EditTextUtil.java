package com.jh.qgp.utils;

import android.widget.EditText;

/**
 * Keeps an amount field to a money value as it is typed.
 */
public class EditTextUtil {
    /** Cuts the field's text to two decimals and to at most maxLength characters. */
    public static void keepTwoDecimals(EditText editText, int maxLength) {
        String text = editText.getText().toString();
        String kept = text;
        int dot = kept.indexOf('.');
        // Cuts to two digits after the dot: "12.345" has dot 2 and length 6, and 6 - 2 > 3, so it
        // becomes "12.34".
        if (dot >= 0 && kept.length() - dot > 3) {
            kept = kept.substring(0, dot + 3);
        }
        if (kept.length() > maxLength) {
            kept = kept.substring(0, maxLength);
        }
        // Sets the text only when it changed, so a TextWatcher calling this is not re-entered
        // without end. The cursor goes to the end.
        if (!kept.equals(text)) {
            editText.setText(kept);
            editText.setSelection(kept.length());
        }
    }
}
