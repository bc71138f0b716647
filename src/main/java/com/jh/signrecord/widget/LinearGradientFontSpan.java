/*
 * Draws a text range in a vertical two-colour gradient, in place of the normal text, for use
 * inside a SpannableStringBuilder. getSize measures the range with the paint's own width, so
 * surrounding text keeps its spacing. draw then puts a new gradient shader on the paint that
 * layout passes in and draws the same characters at the given baseline.
 */
package com.jh.signrecord.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {
	private int startColor = Color.parseColor("#26BAFF");
	private int endColor = Color.parseColor("#0036A0");
	private int mSize;
	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		mSize = (int) paint.measureText(text, start, end);
		return mSize;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		// The gradient runs from y 0 to the font height (descent minus ascent) in the span's
		// drawing coordinates and repeats past it. Changing the colours through the setters only
		// affects later draws.
		LinearGradient linearGradient = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), startColor, endColor, Shader.TileMode.REPEAT);
		paint.setShader(linearGradient);
		canvas.drawText(text, start, end, x, y, paint);
	}

	public void setEndColor(int endColor) {
		this.endColor = endColor;
	}

	public void setStartColor(int startColor) {
		this.startColor = startColor;
	}
}
