package com.jh.qgp.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Builds the styled text of a TextView piece by piece: each style call applies to the piece
 * appended last, and create puts the whole text into the view.
 */
public class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Where the last appended piece begins. Every style call covers from here to the end.
     */
    private int start;

    protected SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        // Null appends nothing, so styles set next cover an empty range.
        builder.append(text == null ? "" : text);
        return this;
    }

    /** Appends the drawable resource as an image in the text. */
    public SpanUtils appendImage(int resId) {
        start = builder.length();
        // A space carries the image span, which draws over it.
        builder.append(' ');
        Context context = textView.getContext();
        // EXCLUSIVE_EXCLUSIVE keeps text appended later outside this span.
        builder.setSpan(new ImageSpan(context, resId), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setUnderline() {
        return span(new UnderlineSpan());
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** The size in pixels. */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /** The size in dp when isDp, else in pixels. */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    private SpanUtils span(Object what) {
        // Before any append, start is 0 and the builder empty, so the span covers nothing.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Puts the text into the view, and answers it. */
    public SpannableStringBuilder create() {
        // Returns the same builder that was set on the view.
        textView.setText(builder);
        return builder;
    }
}
